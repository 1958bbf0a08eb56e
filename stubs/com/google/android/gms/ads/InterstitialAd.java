/*
 * Stand-in for Google Mobile Ads (play-services-ads is not served here): loadAd never fills
 * (onAdFailedToLoad with "no fill", or "invalid request" without an ad unit id) unless a test
 * has called MobileAds.setTestFill(true); a filled ad, when shown, reports its impression and
 * closes at once. Called members only.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        loaded = false;
        final boolean fill = MobileAds.isTestFill() && !TextUtils.isEmpty(adUnitId);
        final int errorCode = TextUtils.isEmpty(adUnitId) ? MobileAds.ERROR_CODE_INVALID_REQUEST : MobileAds.ERROR_CODE_NO_FILL;
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (fill) {
                    loaded = true;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else if (listener != null) {
                    listener.onAdFailedToLoad(errorCode);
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
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdImpression();
                    listener.onAdClosed();
                }
            }
        });
    }
}
