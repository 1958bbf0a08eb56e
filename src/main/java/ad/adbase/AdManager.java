package ad.adbase;

/**
 * Marks the AdMob ad managers (interstitials, rewarded videos) that work on AdPool.
 */
public interface AdManager {
}
