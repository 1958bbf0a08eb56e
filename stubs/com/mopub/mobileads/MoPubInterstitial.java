/*
 * Stand-in for the MoPub SDK (an ad service: not used here, though served): load never fills
 * (onInterstitialFailed with NO_FILL, on the main thread) unless a test has called
 * MoPub.setTestFill(true); a filled ad, when shown, reports shown and dismissed at once.
 * Called members only.
 */
package com.mopub.mobileads;

import android.app.Activity;

import com.mopub.common.MoPub;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        /**
         * This stub never calls onInterstitialClicked, because no ad is ever clicked.
         */
        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;
    private boolean destroyed;

    /**
     * The activity is ignored and the ad unit id is never read, so even an empty id loads once
     * test fill is on; the real SDK requests an ad for this id from MoPub's servers.
     */
    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void load() {
        final boolean fill = MoPub.isTestFill();
        MoPub.post(new Runnable() {
            @Override
            public void run() {
                InterstitialAdListener current = listener;
                if (destroyed || current == null) {
                    return;
                }
                if (fill) {
                    ready = true;
                    current.onInterstitialLoaded(MoPubInterstitial.this);
                } else {
                    current.onInterstitialFailed(MoPubInterstitial.this, MoPubErrorCode.NO_FILL);
                }
            }
        });
    }

    public boolean show() {
        if (!ready || destroyed) {
            return false;
        }
        ready = false;
        MoPub.post(new Runnable() {
            @Override
            public void run() {
                InterstitialAdListener current = listener;
                if (destroyed || current == null) {
                    return;
                }
                current.onInterstitialShown(MoPubInterstitial.this);
                current.onInterstitialDismissed(MoPubInterstitial.this);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
    }
}
