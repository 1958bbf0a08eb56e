/*
 * Stand-in for the MoPub SDK (an ad service: not used here, though served): loadRewardedVideo
 * never fills (onRewardedVideoLoadFailure with NO_FILL, on the main thread) unless a test has
 * called MoPub.setTestFill(true); a filled video, when shown, plays its events at once:
 * started, completed with a reward, closed. Showing a unit with no video reports a playback
 * error. Called members only.
 */
package com.mopub.mobileads;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedVideos {
    private static final Set<String> loaded = Collections.synchronizedSet(new HashSet<String>());
    private static volatile MoPubRewardedVideoListener listener;

    private MoPubRewardedVideos() {
    }

    public static void setRewardedVideoListener(MoPubRewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return loaded.contains(adUnitId);
    }

    public static void loadRewardedVideo(final String adUnitId,
                                         MoPubRewardedVideoManager.RequestParameters requestParameters) {
        final boolean fill = MoPub.isTestFill();
        MoPub.post(new Runnable() {
            @Override
            public void run() {
                MoPubRewardedVideoListener current = listener;
                if (fill) {
                    loaded.add(adUnitId);
                    if (current != null) {
                        current.onRewardedVideoLoadSuccess(adUnitId);
                    }
                } else if (current != null) {
                    current.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
                }
            }
        });
    }

    public static void showRewardedVideo(final String adUnitId) {
        final boolean available = loaded.remove(adUnitId);
        MoPub.post(new Runnable() {
            @Override
            public void run() {
                MoPubRewardedVideoListener current = listener;
                if (current == null) {
                    return;
                }
                if (!available) {
                    current.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.VIDEO_NOT_AVAILABLE);
                    return;
                }
                current.onRewardedVideoStarted(adUnitId);
                current.onRewardedVideoCompleted(Collections.singleton(adUnitId), MoPubReward.success("", 1));
                current.onRewardedVideoClosed(adUnitId);
            }
        });
    }
}
