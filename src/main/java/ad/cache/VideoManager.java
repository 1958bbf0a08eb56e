/*
 * Handles rewarded video ads through the shared AdPool, following the same load rules as
 * interstitials but gated only by subscription, with no config switch or cooldown. showVideoAd
 * creates or fetches the pooled ad and loads it when it needs a load or has expired, and playVideo
 * later shows it if it reports loaded.
 */
package ad.cache;

import android.content.Context;

import ads.TimeUtils;
import c.h.a.ads.RewardedVideoAdAdapter;
import c.h.a.adbase.AdBase;
import ad.adbase.AdManager;
import c.h.a.billing.SubscriptionPrefs;

public class VideoManager implements AdManager {


    public static VideoManager getInstance() {
        return VideoManager.Holder.getInstance();
    }

    public static class Holder {
        public static VideoManager instance = new VideoManager();

        public static VideoManager getInstance() {
            return instance;
        }
    }

    /**
     * Missing or unloaded ads are skipped silently.
     */
    public void playVideo(int adId) {
        if (SubscriptionPrefs.isSubscribed()) {
            return;
        }

        AdBase adBase = AdPool.getInstance().getAd(adId);

        if (adBase!=null&&adBase.isLoaded()){
            adBase.show();
        }

    }
    /**
     * As in the interstitial path, true means a load was started; type 0 or a failed create
     * returns false, and a ready ad only gets the new listener.
     */
    public boolean showVideoAd(Context context,
                               int adId, AdBase.AdCallback listener, int type) {

        if (SubscriptionPrefs.isSubscribed()) return false;

        AdBase adBase = null;
        switch (type) {
            case 0:
                // type 0 loads nothing
                break;
            case 1:
                adBase = AdPool.getInstance().
                        loadAd(context, RewardedVideoAdAdapter.class , adId);
                break;
            default:
                adBase = AdPool.getInstance().
                        loadAd(context, RewardedVideoAdAdapter.class , adId);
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

    public AdBase getAd(int adId){
        return AdPool.getInstance().getAd(adId);
    }

}
