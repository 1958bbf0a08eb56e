/*
 * Pools rewarded video ads by unit id. load creates or refreshes one ad per listed id and attaches
 * the caller's callback. hasReadyAd and takeReadyAd scan the map for an entry that can be shown.
 * destroy releases every ad and clears the SDK's rewarded-video listener. The readiness scans
 * follow HashMap iteration order, not the order of adUnitIds.
 */
package ads.cache;

import android.app.Activity;

import com.mopub.mobileads.MoPubRewardedVideos;

import app.ad.AdBase;
import ad.reward.RewardedVideoAd2;
import ads.callback.AdCallback;
import ad.log.AdLog;
import ads.model.LoadState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardedVideoCache extends BaseAdCache {
    public Map<String, RewardedVideoAd2> ads;
    public List<String> adUnitIds;
    
    public RewardedVideoCache(Activity activity, List<String> adUnitIds) {
        super(activity);
        AdLog.log("RVL初始化激励视频缓存器");
        this.adUnitIds = adUnitIds;
        this.ads = new HashMap<>();
    }
    
    // 检查是否有就绪的广告
    public boolean hasReadyAd() {
        AdLog.log("RVL激励视频缓存池大小：" + ads.entrySet().size());
        for (Map.Entry<String, RewardedVideoAd2> entry : ads.entrySet()) {
            String id = entry.getKey();
            RewardedVideoAd2 ad = entry.getValue();
            
            // An id counts as ready if either the MoPub SDK reports a rewarded video for it or the
            // wrapper reports an available ad; takeReadyAd applies only the second test.
            if (MoPubRewardedVideos.hasRewardedVideo(id) || ad.hasAvailableAd()) {
                AdLog.log("RVL有激励视频缓存：" + id);
                return true;
            }
        }
        AdLog.log("RVL没有激励视频缓存");
        return false;
    }
    
    // 获取就绪的广告并从缓存中移除
    public AdBase takeReadyAd() {
        for (Map.Entry<String, RewardedVideoAd2> entry : ads.entrySet()) {
            String id = entry.getKey();
            RewardedVideoAd2 ad = entry.getValue();
            if (ad.hasAvailableAd()) {
                AdLog.log("RVL获取激励视频缓存并移除：" + id);
                // Removing during the entrySet loop is safe here only because the method returns
                // immediately, before the iterator advances again.
                ads.remove(id);
                return ad;
            }
        }
        return null;
    }
    
    // 销毁所有广告
    public void destroy() {
        AdLog.log("RVL销毁全部激励视频缓存");
        
        for (Map.Entry<String, RewardedVideoAd2> entry : ads.entrySet()) {
            RewardedVideoAd2 ad = entry.getValue();
            ad.releaseAd();
        }
        
        ads.clear();
        MoPubRewardedVideos.setRewardedVideoListener(null);
        activity = null;
    }
    
    // 加载激励视频广告并设置回调
    public void load(AdCallback callback) {
        for (String id : adUnitIds) {
            if (!ads.containsKey(id)) {
                // 没有该广告，直接加载
                RewardedVideoAd2 ad = new RewardedVideoAd2(id);
                ad.load(callback);
                ads.put(id, ad);
                AdLog.log("RVL直接加载激励视频广告并放入缓存池：" + id);
            } else {
                // 有该广告
                RewardedVideoAd2 ad = ads.get(id);
                
                // A load still in flight is reused rather than restarted: the previous callback
                // gets onFailed, a pending timeout starts, auto-show is switched on and the new
                // callback is attached.
                if (ad.getState() == LoadState.LOADING) {
                    AdLog.log("RVL从缓存池获取激励视频广告并设置：" + id);

                    if (ad.getCallback() != null) {
                        ad.getCallback().onFailed();
                    }

                    ad.startPendingTimeout();
                    ad.setAutoShow(true);
                    ad.attachListener(callback);
                } else {
                    AdLog.log("RVL从激励视频缓存池移除重新缓存：" + id);
                    // Any other state (IDLE, SUCCESS or FAIL) releases the old ad and replaces it
                    // with a fresh load carrying the new callback.
                    ad.releaseAd();
                    
                    ads.remove(id);
                    RewardedVideoAd2 newAd = new RewardedVideoAd2(id);
                    newAd.load(callback);
                    ads.put(id, newAd);
                }
            }
        }
    }
}
