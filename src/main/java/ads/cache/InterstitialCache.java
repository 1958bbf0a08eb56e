/*
 * Keeps at most one interstitial per ad unit id in a map. preloadAll fills the map with loads that
 * are spaced apart and posted on the inherited main-thread handler. hasCachedAd and takeCachedAd
 * look at the first id in list order that has an entry. show takes that ad out of the map and
 * shows it, and destroy releases every entry and drops the activity reference.
 */
package ads.cache;

import android.app.Activity;

import ad.init.MoPubSetup;
import app.ad.AdBase;
import ad.reward.InterstitialAd2;
import ads.callback.AdCallback;
import ad.log.AdLog;
import ads.model.LoadState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterstitialCache extends BaseAdCache {
    public Map<String, InterstitialAd2> ads;
    public List<String> adUnitIds;
    
    public InterstitialCache(Activity activity, List<String> adUnitIds) {
        super(activity);
        AdLog.log("初始化插屏广告缓存器");
        this.adUnitIds = adUnitIds;
        this.ads = new HashMap<>();
    }
    
    // 检查是否有缓存广告
    public boolean hasCachedAd() {
        // The first unit id that has an entry decides.
        for (String id : adUnitIds) {
            // Example: with ids [A, B], if A is still loading and B is loaded, the result is false
            // because B is never reached.
            if (ads.containsKey(id)) {
                InterstitialAd2 ad = ads.get(id);
                boolean loaded = ad.isLoaded();
                if (loaded) {
                    AdLog.log("有常规插屏缓存");
                } else {
                    AdLog.log("没有常规插屏缓存");
                }
                return loaded;
            }
        }
        return false;
    }
    
    // 获取缓存的广告并从缓存中移除
    public AdBase takeCachedAd() {
        for (String id : adUnitIds) {
            if (ads.containsKey(id)) {
                // The entry is removed whether or not its ad finished loading, so the caller now
                // owns it and a later preloadAll builds a fresh one for that id.
                return ads.remove(id);
            }
        }
        return null;
    }
    
    // 显示插屏广告
    public void show(AdCallback callback) {
        AdBase ad = takeCachedAd();
        // When nothing is cached the callback is never invoked.
        if (ad != null) {
            AdLog.log("显示常规插屏缓存");
            ad.show2(callback);
        }
    }
    
    // 预加载所有插屏广告
    public void preloadAll() {
        int delay = 0;
        for (String id : adUnitIds) {
            final String finalId = id;
            handler.postDelayed(new Runnable() {
                public void run() {
                    // The task can run seconds after it was posted, so it rechecks MoPubSetup's
                    // destroyed flag at run time.
                    if (MoPubSetup.isDestroyed()) return;
                    
                    if (!ads.containsKey(finalId)) {
                        // 创建新的广告实例并加载
                        InterstitialAd2 newAd = new InterstitialAd2(activity, finalId);
                        newAd.load();
                        // The entry is stored as soon as loading starts, so a later preloadAll
                        // sees the id and leaves an in-flight load alone.
                        ads.put(finalId, newAd);
                        AdLog.log("cacheAds 加入插屏缓存池：" + finalId);
                    } else {
                        // 广告已存在，检查状态
                        AdBase ad = ads.get(finalId);
                        // Entries that are LOADING or SUCCESS stay in place; only FAIL or IDLE
                        // entries are rebuilt.
                        if (ad.getState() == LoadState.FAIL || ad.getState() == LoadState.IDLE) {
                            // 移除旧的并重新创建
                            ads.remove(finalId);
                            InterstitialAd2 newAd = new InterstitialAd2(activity, finalId);
                            newAd.load();
                            ads.put(finalId, newAd);
                            AdLog.log("cacheAds 从插屏缓存池移除重新缓存：" + finalId);
                        }
                    }
                }
            }, delay);
            // The first id loads at once, the second after 5000 ms, the third after 10000 ms, and
            // so on.
            delay += 5000; // 每个间隔5秒
        }
    }

    // 销毁全部插屏缓存
    public void destroy() {
        AdLog.log("销毁全部插屏缓存");
        // 释放资源
        activity = null;
        // 遍历并销毁所有广告
        for (Map.Entry<String, InterstitialAd2> entry : ads.entrySet()) {
            entry.getValue().destroyAll();
        }
        // 清空缓存
        ads.clear();
    }
}
