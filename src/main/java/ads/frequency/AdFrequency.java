/*
 * Blocks interstitials for subscribers, or until the configured freeze interval has passed since
 * the stored last-interstitial time.
 */
package ads.frequency;

import core.Clock;

import ads.AdsConfigManager;
import ads.PrefsHelper;
import c.h.a.billing.SubscriptionPrefs;

public class AdFrequency {

    public static boolean isInterstitialCooldown() {
        if (SubscriptionPrefs.isSubscribed()) return true;

        long now = Clock.getInstance().now();
        long lastInterstitialTime = PrefsHelper.getLong2("last_inter_ad_time", 0);
        long cooldown = AdsConfigManager.getInstance().getConfig().getInterAdFreeze();
        // Example: freeze 60000, last 1000 and now 50000 give 49000 < 60000, so it is still
        // blocked.
        return now - lastInterstitialTime < cooldown;
    }
}
