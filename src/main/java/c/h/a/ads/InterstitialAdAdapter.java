/*
 * Wraps a Google Mobile Ads interstitial in the AdBase contract. load builds a new InterstitialAd
 * for the first ad unit id, which AdsConfigManager resolves. It attaches a listener that updates
 * idle and lastLoadTime and forwards each event to the AdCallback, then requests an ad. show acts
 * only when the SDK reports the ad loaded, and it then marks the ad shown so needsLoad turns true.
 * destroy detaches the listener and drops the ad.
 */
package c.h.a.ads;

import android.content.Context;

import ads.AdsConfigManager;
import c.h.a.adbase.AdBase;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdAdapter extends AdBase {
    public InterstitialAd interstitialAd;

    @Override
    public boolean isLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    @Override
    public void show() {
        super.show();
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            shown = true;
            System.currentTimeMillis();
            String msg = name + " inner_ad_ids: show";
        }
    }

    @Override
    public void load(Context context) {
        super.load(context);
        // With no ids set, load returns without touching any state, so idle and shown keep their
        // old values.
        if (adUnitIds == null) {
            return;
        }
        // Cleared so that needsLoad stops reporting true because of an ad that was already shown.
        shown = false;
        try {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(AdsConfigManager.getInstance().getAdId(adUnitIds[0]));
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if(listener != null) {
                        listener.onClicked();
                    }
                    String msg = name + " inner_ad_ids: onAdClicked";
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if(listener != null) {
                        listener.onClosed();
                    }
                    String msg = name + " inner_ad_ids: onAdClosed";
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // A failed request marks the adapter idle again, so needsLoad asks for a new
                    // load.
                    idle = true;
                    if(listener != null) {
                        listener.onFailed();
                    }
                    String msg = name + " inner_ad_ids: onAdFailed" + errorCode;
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    if(listener != null) {
                        listener.onImpression();
                    }
                    String msg = name + " inner_ad_ids: onAdImpression";
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    idle = false;
                    lastLoadTime = System.currentTimeMillis();
                    if(listener != null) {
                        listener.onLoaded();
                    }
                    String msg = name + " inner_ad_ids: onAdLoaded";
                }
            });
            // Set false before the request is sent, so a load in flight reads as not needing
            // another one until it fails.
            idle = false;
            String msg = name + " inner_ad_ids: preLoadAd";
            interstitialAd.loadAd(new AdRequest.Builder().build());
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            idle = true;
            if(listener != null) {
                listener.onFailed();
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            // Clearing the listener before dropping the reference stops later SDK events from
            // changing this adapter's state or reaching the AdCallback.
            interstitialAd.setAdListener(null);
            interstitialAd = null;
        }
        shown = false;
        idle = true;
        String msg = name + " inner_ad_ids: destroy";
    }
}
