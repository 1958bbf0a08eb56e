/*
 * Stand-in for Google Mobile Ads (play-services-ads is not served here): the one rewarded video
 * ad of MobileAds.getRewardedVideoAdInstance. loadAd never fills (onRewardedVideoAdFailedToLoad
 * with "no fill") unless a test has called MobileAds.setTestFill(true); a filled ad, when shown,
 * plays its events at once: opened, started, completed, rewarded, closed. Called members only.
 */
package com.google.android.gms.ads.reward;

import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {
    private static final int ERROR_CODE_INVALID_REQUEST = 1;
    private static final int ERROR_CODE_NO_FILL = 3;

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = false;
        final boolean fill = MobileAds.isTestFill() && !TextUtils.isEmpty(adUnitId);
        final int errorCode = TextUtils.isEmpty(adUnitId) ? ERROR_CODE_INVALID_REQUEST : ERROR_CODE_NO_FILL;
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                RewardedVideoAdListener current = listener;
                if (fill) {
                    loaded = true;
                    if (current != null) {
                        current.onRewardedVideoAdLoaded();
                    }
                } else if (current != null) {
                    current.onRewardedVideoAdFailedToLoad(errorCode);
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                RewardedVideoAdListener current = listener;
                if (current == null) {
                    return;
                }
                current.onRewardedVideoAdOpened();
                current.onRewardedVideoStarted();
                current.onRewardedVideoCompleted();
                current.onRewarded(new RewardItem() {
                });
                current.onRewardedVideoAdClosed();
            }
        });
    }
}
