/*
 * Decides whether and when interstitials run, using the shared AdPool as the store.
 * showAdWithListener fetches or creates the pooled interstitial and starts a load when it needs
 * one or its last load has expired. showWithInterval shows a loaded one only after a cooldown and,
 * on close, calls showAd to load again; showAd's own listener removes and destroys the pooled ad
 * on its next close. Both entry points stop early when the user is subscribed or the config turns
 * interstitials off.
 */
package ad.cache;

import android.content.Context;

import ads.AdsConfigManager;
import ads.AdsInitializer;
import ads.PrefsHelper;
import ads.TimeUtils;
import c.h.a.ads.InterstitialAdAdapter;
import c.h.a.adbase.AdBase;
import ad.adbase.AdManager;
import c.h.a.billing.SubscriptionPrefs;
import core.Clock;

public class InterstitialManager implements AdManager {

    public static InterstitialManager getInstance() {
        return InterstitialManager.Holder.getInstance();
    }

    public static class Holder {
        public static InterstitialManager instance = new InterstitialManager();

        public static InterstitialManager getInstance() {
            return instance;
        }
    }
        /*
     * 获取广告
     */
    public void showAd(final Context context, final int adId, int type) {
        final AdBase.AdCallback adListener = new AdBase.AdCallback(){
            @Override
            public void onClosed() {
                super.onClosed();
                destroyAd(adId);
            }
        };
        showAdWithListener(context, adId,adListener, type);
    }


    /**
     * Returns true only when a load was started. Type 0 leaves adBase null and returns false, and
     * a ready, unexpired ad just gets the new listener and returns false.
     */
    public boolean showAdWithListener(Context context,
                                      int adId, AdBase.AdCallback listener, int type) {
        if (!isAdAllowed()) return false;

        AdBase adBase = null;
        switch (type) {
            case 0:
                // type 0 loads nothing
                break;
            case 1:
                adBase = AdPool.getInstance().loadAd(context, InterstitialAdAdapter.class , adId);
                break;
            default:
                adBase = AdPool.getInstance().loadAd(context, InterstitialAdAdapter.class , adId);
                break;
        }

        if (adBase == null){
            return false;
        }

        if (adBase.needsLoad() || TimeUtils.isExpired(adBase.getLastLoadTime())){

            adBase.setListener(listener);
            adBase.load(context);
            return true;
        }  else {
            adBase.setListener(listener);
            return false;
        }
    }

    public void showWithInterval(final int adId){
        if (!isAdAllowed()) {
            return;
        }
        // The last show time is read here and written only after a real show, so a skipped or
        // unloaded call does not restart the cooldown. For example, with a freeze of 30000, a last
        // time of 100000 and now at 120000, the gap of 20000 is below the freeze and nothing is
        // shown.
        long time = PrefsHelper.getLong2("last_inter_ad_time", 0L);
        if (Clock.getInstance().now() - time<AdsConfigManager.getInstance().getConfig().getInterAdFreeze()){
            return;
        }
        AdBase adBase = AdPool.getInstance().getAd(adId);
        if (adBase!=null&&adBase.isLoaded()){
            adBase.show();
            adBase.setListener(new AdBase.AdCallback(){
                @Override
                public void onClosed() {
                    super.onClosed();
                    InterstitialManager.getInstance().showAd(AdsInitializer.getInstance().getContext(),adId,1);
                }
            });
            PrefsHelper.putLong2("last_inter_ad_time", Clock.getInstance().now());
        }
    }

    public final boolean isAdAllowed() {
        return !SubscriptionPrefs.isSubscribed() && AdsConfigManager.getInstance().getConfig().isInterAdEnable();
    }

    public boolean destroyAd(int adId) {
        AdBase adBase = AdPool.getInstance().removeAd(adId);
        if (adBase!=null){
            adBase.setListener(null);
            adBase.destroy();
            return true;
        }
        return false;
    }




}
