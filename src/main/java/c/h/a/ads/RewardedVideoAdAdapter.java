/*
 * Wraps the Google Mobile Ads rewarded video in the AdBase contract, with the same idle, shown and
 * lastLoadTime rules as the interstitial adapter. load takes the rewarded video object from
 * MobileAds for the given context and installs a listener that forwards load, failure, close and
 * reward events to the AdCallback. It then passes the first ad unit id, which AdsConfigManager
 * resolves, to loadAd. Opened, started, completed and left-application events are ignored.
 */
package c.h.a.ads;

import android.content.Context;

import ads.AdsConfigManager;
import c.h.a.adbase.AdBase;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardedVideoAdAdapter extends AdBase {
    public RewardedVideoAd rewardedVideoAd;

    @Override
    public boolean isLoaded() {
        return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
    }

    @Override
    public void show() {
        super.show();
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
            shown = true;
            String msg = name + " RewardedVideo: show";
        }
    }

    @Override
    public void load(Context context) {
        super.load(context);
        if (adUnitIds == null) {
            return;
        }
        try {
            shown = false;
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
            rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    idle = false;
                    lastLoadTime = System.currentTimeMillis();
                    if (listener != null) {
                        listener.onLoaded();
                    }
                    String msg = name + " RewardedVideo: onAdLoaded";
                }

                @Override
                public void onRewardedVideoAdOpened() {
                }

                @Override
                public void onRewardedVideoStarted() {
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    if (listener != null) {
                        listener.onClosed();
                    }
                    String msg = name + " RewardedVideo: onAdClosed";
                }

                @Override
                public void onRewarded(RewardItem rewardItem) {
                    // A reward reaches the listener only through this event; closing the video
                    // does not report one.
                    if (listener != null) {
                        listener.onRewarded(rewardItem);
                    }
                    String msg = name + " RewardedVideo: onRewarded";
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                    // A failed load marks the adapter idle, so needsLoad requests another load.
                    idle = true;
                    if (listener != null) {
                        listener.onFailed();
                    }
                    String msg = name + " reward_ad_ids: onAdFailed" + errorCode;
                }

                @Override
                public void onRewardedVideoCompleted() {
                }
            });
            // Marked busy before the request, so needsLoad stays false while the load is in
            // flight.
            idle = false;
            String msg = name + " reward_ad_ids: preLoadAd";
            // The ad unit id is not stored on the ad object; it is sent with each loadAd call.
            rewardedVideoAd.loadAd(AdsConfigManager.getInstance().getAdId(adUnitIds[0]), new AdRequest.Builder().build());
        } catch (IllegalArgumentException ex) {
            // An IllegalArgumentException counts as a failed load: idle returns to true and
            // onFailed fires. Unlike the interstitial adapter, no stack trace is printed.
            idle = true;
            if (listener != null) {
                listener.onFailed();
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (rewardedVideoAd != null) {
            // Detaching the listener stops later SDK events from updating this adapter after
            // destroy.
            rewardedVideoAd.setRewardedVideoAdListener(null);
            rewardedVideoAd = null;
        }
        shown = false;
        idle = true;
        String msg = name + " RewardedVideo: destroy";
    }
}
