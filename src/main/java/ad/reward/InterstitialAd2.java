/*
 * Wraps one SDK interstitial in the shared AdBase state. load() creates and requests an ad, and
 * the listener then moves state from LOADING to SUCCESS or FAIL. show2() displays the ad and sends
 * events to a caller's callback. Load events are logged and tracked, and each displayed ad bumps a
 * stored show counter and last-show time. Failure and dismissal both tear down the interstitial
 * and clear the activity, so after either one this instance can no longer load and a new instance
 * is needed.
 */
package ad.reward;

import android.app.Activity;
import android.text.TextUtils;

import ads.PrefsHelper;
import app.ad.AdBase;
import ads.callback.AdCallback;
import ads.config.AdPrefs;
import ad.log.AdLog;
import ads.model.AdType;
import ads.model.LoadState;
import ad.tracking.SuccessTracker;
import core.Clock;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAd2 extends AdBase {
    public Activity activity;
    public MoPubInterstitial interstitial;

    public InterstitialAd2(Activity activity, String adId) {
        super(adId);
        AdType adType = AdType.INTER_COMMON;
        state = LoadState.IDLE;
        this.activity = activity;
    }

    public boolean isLoaded() {
        // Ready only when the SDK reports ready and this object's own state is SUCCESS; after
        // teardown the interstitial is null, so this gives false.
        return interstitial != null && interstitial.isReady() && state == LoadState.SUCCESS;
    }

    public void load() {
        // Returns silently without an id or activity; failure and destroyAll null the activity, so
        // a reused instance stops here.
        if (TextUtils.isEmpty(adId) || activity == null) return;
        AdLog.log("预加载插屏广告：" + adId);
        state = LoadState.LOADING;
        interstitial = new MoPubInterstitial(activity, adId);
        // The listener is attached before load() so that the load result reaches the state updates
        // below.
        interstitial.setInterstitialAdListener(adListener);
        interstitial.load();
        SuccessTracker.trackEvent("ad_inter_request");
    }

    public void destroyAll() {
        AdLog.log("销毁所有插屏广告：" + adId);
        state = LoadState.IDLE;
        if (interstitial != null) {
            interstitial.destroy();
            interstitial = null;
        }
        callback = null;
        activity = null;
    }

    /**
     * 显示插屏广告
     */
    @Override
    public void show2(AdCallback adCallback) {
        AdLog.log("显示插屏广告：" + adId);
        this.callback = adCallback;
        // Without an interstitial nothing is shown, but the callback is still kept for any later
        // events.
        if (interstitial != null) {
            interstitial.show();
        }

    }

    public MoPubInterstitial.InterstitialAdListener adListener = new MoPubInterstitial.InterstitialAdListener() {
        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            AdLog.log("插屏广告请求成功：" + adId);
            state = LoadState.SUCCESS;
            if (callback != null)
                callback.onShown();
            // With autoShow set, the ad is shown as soon as it loads, reusing the callback already
            // stored.
            if (autoShow) {
                show2(callback);
            }
            SuccessTracker.trackEvent("ad_inter_fill");
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
            AdLog.log("插屏广告请求失败：" + adId + " errorCode = " + errorCode);
            state = LoadState.FAIL;
            if (callback != null)
                callback.onFailed();
            if (InterstitialAd2.this.interstitial != null) {
                InterstitialAd2.this.interstitial.destroy();
                InterstitialAd2.this.interstitial = null;
            }
            callback = null;
            activity = null;
            Map<String, String> map = new HashMap<>();
            map.put("Failure errorCode ", "" + errorCode);
            SuccessTracker.trackEventWithParams("ad_inter_fail", map);
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {
            AdLog.log("插屏广告开始显示：" + adId);
            if (callback != null)
                callback.onStart();
            // The stored count goes up by one per display, and the new value is passed to the
            // success tracker.
            int count = AdPrefs.getShowCount();
            count++;
            AdPrefs.setShowCount(count);
            SuccessTracker.trackEvent("ad_inter_show");
            SuccessTracker.trackInterSuccess(count);
            PrefsHelper.putLong2("last_inter_ad_time", Clock.getInstance().now());
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial) {
            if (callback != null) {
                callback.onClicked();
            }

        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            AdLog.log("插屏广告关闭：" + adId);
            state = LoadState.IDLE;
            if (callback != null) {
                callback.onClosed();
            }
            // Dismissal ends this instance: destroyAll frees the interstitial and nulls the
            // callback and activity.
            destroyAll();
        }
    };

}
