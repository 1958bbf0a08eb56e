/*
 * Stand-in for Google Mobile Ads (play-services-ads is not served here): the ad events, empty
 * by default. Called members only.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
