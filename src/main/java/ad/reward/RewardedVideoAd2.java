/*
 * Drives one rewarded-video ad unit through load, show and close with the MoPub static
 * rewarded-video API, reporting to the AdCallback held by AdBase. load registers the listener,
 * requests the ad and schedules a 30-second main-thread timeout. The listener callbacks cancel
 * that timeout, update state, notify the callback and send tracking events. releaseAd clears the
 * callback and flags after a close, a load failure or a playback error. show2 and attachListener
 * register the listener again before use.
 */
package ad.reward;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import ads.AdsInitializer;
import ads.callback.AdCallback;
import ads.config.AdPrefs;
import ads.model.AdType;
import ads.model.LoadState;
import ad.tracking.SuccessTracker;
import app.ad.AdBase;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.mopub.mobileads.MoPubRewardedVideos;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import static ad.log.AdLog.log;

public class RewardedVideoAd2 extends AdBase {
	/**
	 * Set by timeoutTask after it fails a load. startPendingTimeout clears it and schedules the
	 * timeout again.
	 */
	public boolean pendingShow;
	/**
	 * Bound to the main looper, so timeoutTask and the callbacks it fires run on the UI thread.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());
	public Runnable timeoutTask = new Runnable() {
		@Override
		public void run() {
			// Acts only while the load is still pending and no ad is ready. hasAvailableAd also
			// counts state SUCCESS as ready.
			if (!hasAvailableAd() && getState() == LoadState.LOADING && !pendingShow) {
				log("MVR加载激励视频广告过期：" + adId);
				state = LoadState.FAIL;
				if (callback != null) {
					callback.onFailed();
				}
				// With autoShow and callback cleared, a load success arriving after the timeout
				// neither notifies nor auto-shows.
				autoShow = false;
				callback = null;
				// 标记为等待状态，供 startPendingTimeout 重新开始计时
				pendingShow = true;
			}
		}
	};
	public MoPubRewardedVideoListener rewardedListener = new MoPubRewardedVideoListener() {
		// Completion arrives before close, so the flag carries over between callbacks and is reset
		// after each close of this unit.
		public boolean rewardCompleted;

		@Override
		public void onRewardedVideoCompleted(Set<String> adUnitIds,
				MoPubReward reward) {
			rewardCompleted = true;
		}

		@Override
		public void onRewardedVideoClicked(String adUnitId) {
			if (adId.equals(adUnitId) && callback != null) {
				callback.onClicked();
			}
		}

		@Override
		public void onRewardedVideoClosed(String adUnitId) {
			// The state is reset before the unit check, so a close for any unit id returns this
			// instance to IDLE.
			state = LoadState.IDLE;
			if (adId.equals(adUnitId)) {
				if (rewardCompleted) {
					log("MVR激励视频广告关闭：" + adUnitId);

					// The persisted count goes up by one per rewarded close, e.g. a stored 4
					// becomes 5 and is passed to the tracker.
					int showCount = AdPrefs.getRewardedShowCount() + 1;
					AdPrefs.setRewardedShowCount(showCount);
					SuccessTracker.trackVideoSuccess(showCount);

					if (callback != null) {
						callback.onRewarded();
					}
				}
				rewardCompleted = false;
				if (callback != null) {
					callback.onClosed();
				}
			}
			// Runs for every close, including closes for other unit ids.
			releaseAd();
		}

		@Override
		public void onRewardedVideoLoadFailure(String adUnitId,
				MoPubErrorCode errorCode) {
			// The timeout is cancelled before the unit check, and the failure event below is
			// tracked for every unit.
			handler.removeCallbacks(timeoutTask);
			if (adId.equals(adUnitId)) {
				log("MVR激励视频广告请求失败：" + adUnitId + " errorCode = " + errorCode);
				state = LoadState.FAIL;
				if (callback != null) {
					callback.onFailed();
				}
				if (showErrorToast) {
					Toast.makeText(AdsInitializer.getInstance().getContext(), "load error",
							Toast.LENGTH_SHORT).show();
				}
				releaseAd();
			}
			Map map = new HashMap<>();
			map.put("Failure errorCode ", "" + errorCode);
			SuccessTracker.trackEventWithParams("ad_rv_fail", map);
		}

		@Override
		public void onRewardedVideoStarted(String adUnitId) {
			if (adId.equals(adUnitId)) {
				log("MVR激励视频广告开始显示：" + adUnitId);
				if (callback != null) {
					callback.onStart();
				}
			}
			SuccessTracker.trackEvent("ad_rv_show");
		}

		@Override
		public void onRewardedVideoPlaybackError(String adUnitId,
				MoPubErrorCode errorCode) {
			if (adId.equals(adUnitId)) {
				log("MVR激励视频广告显示失败：" + adUnitId);
				state = LoadState.FAIL;
				if (callback != null) {
					callback.onFailed();
				}
				releaseAd();
			}
		}

		@Override
		public void onRewardedVideoLoadSuccess(String adUnitId) {
			handler.removeCallbacks(timeoutTask);
			if (adId.equals(adUnitId)) {
				log("MVR激励视频广告请求成功：" + adUnitId);
				state = LoadState.SUCCESS;
				if (callback != null) {
					callback.onShown();
				}
				// With autoShow set, playback starts at once, reusing the same callback.
				if (autoShow) {
					RewardedVideoAd2.this.show2(callback);
				}
			}
			SuccessTracker.trackEvent("ad_rv_fill");
		}
	};
	public boolean showErrorToast;

	public RewardedVideoAd2(String unitId) {
		super(unitId);
		AdType adType = AdType.REWARD_VIDEO;
		// showErrorToast stays false until load sets it, so only load-initiated failures show the
		// toast.
		this.state = LoadState.IDLE;
		showErrorToast = false;
	}

	/**
	 * 启动等待展示激励广告超时
	 */
	public void startPendingTimeout() {
		// Acts at most once per timed-out load. A second call without a new timeout does nothing.
		if (pendingShow) {
			pendingShow = false;
			handler.postDelayed(timeoutTask, 30000);
		}
	}

	/**
	 * 释放广告相关数据
	 */
	public void releaseAd() {
		log("MVR销毁激励视频广告：" + adId);
		// After this, events for this unit reach no callback until load, show2 or attachListener
		// sets one.
		callback = null;
		handler.removeCallbacks(timeoutTask);
		autoShow = false;
		showErrorToast = false;
	}

	/**
	 * 是否有可用的激励广告
	 */
	public boolean hasAvailableAd() {
		// True if the SDK reports a ready ad or the local state is SUCCESS. The result is logged
		// on each call.
		boolean hasRewardedVideo = MoPubRewardedVideos.hasRewardedVideo(adId)
				|| state == LoadState.SUCCESS;
		log("MVR是否有激励视频广告：" + hasRewardedVideo + " mUnitId = " + adId);
		return hasRewardedVideo;
	}

	/**
	 * 加载激励视频广告
	 */
	public void load(AdCallback callback) {
		// Returns without storing the callback when the unit id is empty or an ad is already
		// loaded, so that callback hears nothing.
		if (TextUtils.isEmpty(adId) || MoPubRewardedVideos.hasRewardedVideo(adId)) {
			return;
		}
		showErrorToast = true;
		log("MVR加载激励视频广告：" + adId);
		this.callback = callback;
		state = LoadState.LOADING;

		MoPubRewardedVideos.setRewardedVideoListener(rewardedListener);
		MoPubRewardedVideos.loadRewardedVideo(adId,
				new MoPubRewardedVideoManager.RequestParameters("BidMachine"));
		// Removing before posting keeps a single pending timeout, so repeated loads restart the
		// 30-second window.
		handler.removeCallbacks(timeoutTask);
		handler.postDelayed(timeoutTask, 30000);

		SuccessTracker.trackEvent("ad_rv_request");
	}

	@Override
	public void show2(AdCallback callback) {
		log("MVR显示激励视频广告：" + adId);
		// The callback is stored before showing so that started, clicked and closed events reach
		// it.
		this.callback = callback;
		MoPubRewardedVideos.setRewardedVideoListener(rewardedListener);
		MoPubRewardedVideos.showRewardedVideo(adId);
	}

	public void attachListener(AdCallback withCallback) {
		log("MVR设置激励视频广告监听器：" + adId);
		this.callback = withCallback;
		MoPubRewardedVideos.setRewardedVideoListener(rewardedListener);
	}
}
