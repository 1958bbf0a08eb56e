/*
 * Static ad unit id arrays that AdManager wraps into the id lists for its two caches.
 */
package ads.config;

public class AdUnitIds {
    public static final String[] interstitialUnitIds = new String[]{"YOUR_AD_UNIT_ID_1"};
    public static final String[] rewardedUnitIds = new String[]{"YOUR_AD_UNIT_ID_2"};
}
