/*
 * Single app-wide entry point that owns one rewarded cache and one interstitial cache, plus an
 * impression listener that forwards revenue fields to SuccessTracker. init must run first: it
 * registers the listener, builds both caches from AdUnitIds and preloads. Showing and preloading
 * depend on the SDK being ready and not destroyed. Interstitials also depend on subscription
 * status and the AdFrequency cooldown. Closing an ad starts another preload, and destroyAll
 * releases both caches and unregisters the listener.
 */
package ads.manager;

import android.app.Activity;

import ad.init.MoPubSetup;
import app.ad.AdBase;
import ads.cache.InterstitialCache;
import ads.cache.RewardedVideoCache;
import ads.callback.AdCallback;
import ads.config.AdUnitIds;
import ads.frequency.AdFrequency;
import ad.log.AdLog;
import ad.tracking.SuccessTracker;
import c.h.a.billing.SubscriptionPrefs;

import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionListener;
import com.mopub.network.ImpressionsEmitter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AdManager {
    /**
     * Eagerly created singleton with public mutable fields, so every caller shares the same
     * caches.
     */
    public static final AdManager instance = new AdManager();
    public RewardedVideoCache rewardedCache;
    public InterstitialCache interstitialCache;
    public ImpressionListener impressionListener;
    
    public static AdManager getInstance() {
        return instance;
    }
    
    // 初始化
    public void init(Activity activity) {
        // 注册 ImpressionData 监听器
        registerImpressionListener();

        // Arrays.asList gives fixed-size lists backed by the static arrays in AdUnitIds.
        rewardedCache = new RewardedVideoCache(activity, Arrays.asList(AdUnitIds.rewardedUnitIds));
        interstitialCache = new InterstitialCache(activity, Arrays.asList(AdUnitIds.interstitialUnitIds));
        
        // 预加载所有广告
        preloadAll();
    }
    
    /**
     * 注册 ImpressionData 监听器，用于追踪付费事件
     */
    public final void registerImpressionListener() {
        impressionListener = new ImpressionListener() {
            @Override
            public void onImpression(String adUnitId, ImpressionData data) {
                if (data == null) {
                    AdLog.log("impression data not available for adUnitId= " + adUnitId);
                    return;
                }
                
                // 构建付费事件参数
                Map<String, String> revenuePayload = new HashMap<>();
                // Concatenating with "" turns every getter result, null included, into text, so a
                // missing field is sent as "null".
                revenuePayload.put("adunit_name", "" + data.getAdUnitName());
                revenuePayload.put("adgroup_name", "" + data.getAdGroupName());
                revenuePayload.put("publisher_revenue", "" + data.getPublisherRevenue());
                revenuePayload.put("adunit_format", "" + data.getAdUnitFormat());
                revenuePayload.put("network_placement_id", "" + data.getNetworkPlacementId());
                
                // 发送付费事件
                SuccessTracker.trackEventWithParams("mopub_ilrd", revenuePayload);
                AdLog.log("af_ad_revenue:" + revenuePayload.toString());
            }
        };
        // The emitter registration is global; unregisterImpressionListener removes it using this
        // same reference.
        ImpressionsEmitter.addListener(impressionListener);
    }
    
    public void preloadAll() {
        // 已订阅时直接返回
        if (SubscriptionPrefs.isSubscribed()) return;

        AdLog.log("AM缓存所有广告");
        
        // If the SDK is not ready, nothing is scheduled; the next attempt comes from a later
        // preload call.
        if (!canShowAds()) return;
        
        // 缓存插屏广告
        if (!interstitialCache.hasCachedAd()) {
            interstitialCache.preloadAll();
        }
    }

    // 显示常规插屏广告
    public void showInterstitial() {
        if (!canShowAds()) {
            return;
        }
        
        // 检查插屏广告冷却状态
        if (AdFrequency.isInterstitialCooldown()) {
            return;
        }
        
        // 显示插屏广告
        AdCallback callback = new AdCallback() {
            @Override
            public void onFailed() {}

            @Override
            public void onShown() {}
            
            @Override
            public void onClosed() {
                // Each close restarts the staggered interstitial preload so the next show has a
                // candidate.
                AdManager.getInstance().preloadInterstitial();
            }
            
            @Override
            public void onClicked() {}
            
            @Override
            public void onRewarded() {}

            @Override
            public void onStart() {}
        };
        
        // If nothing is cached, show does nothing and none of these callbacks fire.
        interstitialCache.show(callback);
    }
    
    public void showRewarded(Activity activity, final AdCallback callback) {
        // The wrapper null-checks the caller's callback and adds a preloadAll after close.
        AdCallback wrappedCallback = new AdCallback() {
            @Override
            public void onShown() {
                if (callback != null) callback.onShown();
            }
            
            @Override
            public void onClosed() {
                if (callback != null) callback.onClosed();
                AdManager.getInstance().preloadAll();
            }
            
            @Override
            public void onClicked() {
                if (callback != null) callback.onClicked();
            }
            
            @Override
            public void onRewarded() {
                if (callback != null) callback.onRewarded();
            }
            
            @Override
            public void onFailed() {
                if (callback != null) callback.onFailed();
            }

            @Override
            public void onStart() {
                if (callback != null) callback.onStart();
            }
        };
        
        // A ready ad is taken from the pool and shown with the wrapper. Otherwise load gets the
        // caller's own callback, so the preload after close is not attached on that path.
        if (hasRewardedReady()) {
            AdLog.log("AM有激励视频广告缓存，直接显示");
            if (rewardedCache != null) {
                AdBase ad = rewardedCache.takeReadyAd();
                ad.show2(wrappedCallback);
            }
        } else {
            AdLog.log("AM没有缓存广告，开始加载激励视频广告");
            if (rewardedCache != null) {
                rewardedCache.load(callback);
            }
        }
    }

    // 检查广告系统是否可用
    public boolean canShowAds() {
        return MoPubSetup.isSdkReady() && !MoPubSetup.isDestroyed();
    }

    // 检查激励视频广告是否已准备好
    public boolean hasRewardedReady() {
        // The checks run in order, so hasReadyAd is skipped while the SDK is not ready or before
        // init has created the cache.
        return canShowAds() && rewardedCache != null && rewardedCache.hasReadyAd();
    }

    public void preloadInterstitial() {
        // Unlike preloadAll, this ignores subscription and whether an ad is already cached; the
        // cache itself rebuilds only missing, failed or idle entries.
        if (!canShowAds() || interstitialCache == null) return;

        AdLog.log("AM加载插屏广告");
        interstitialCache.preloadAll();
    }

    // 应用退出时销毁所有广告
    public void destroyAll() {
        AdLog.log("AM应用退出，销毁所有广告");
        // The null checks let destroyAll run safely even if init never ran.
        if (rewardedCache != null) {
            rewardedCache.destroy();
        }
        if (interstitialCache != null) {
            interstitialCache.destroy();
        }
        // 注销 ImpressionData 监听器
        unregisterImpressionListener();
    }
    
    /**
     * 注销 ImpressionData 监听器
     */
    public final void unregisterImpressionListener() {
        if (impressionListener != null) {
            // Clearing the field turns a second call into a no-op.
            ImpressionsEmitter.removeListener(impressionListener);
            impressionListener = null;
        }
    }
}
