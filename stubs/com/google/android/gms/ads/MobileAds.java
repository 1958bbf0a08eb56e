/*
 * Stand-in for Google Mobile Ads (play-services-ads is not served here): nothing is requested
 * and no ad ever fills. initialize reports completion; every load answers "no fill"
 * (error code 3) on the main thread. setTestFill is the stand-in's own switch, for a test that
 * wants loads to fill: loads then succeed and show plays the ad's events at once.
 * Called members only.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    static final int ERROR_CODE_INVALID_REQUEST = 1;
    static final int ERROR_CODE_NO_FILL = 3;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean testFill;
    private static RewardedVideoAd rewardedVideoAd;

    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus() {
                    @Override
                    public String toString() {
                        return "InitializationStatus{stand-in, no adapters}";
                    }
                });
            }
        });
    }

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd();
        }
        return rewardedVideoAd;
    }

    /** Stand-in only: true makes later loads fill (a test's own call); false, the default, never fills. */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    /** Stand-in only: whether loads fill. */
    public static boolean isTestFill() {
        return testFill;
    }

    /** Stand-in only: runs the ad's events on the main thread, after the caller's current work. */
    public static void post(Runnable event) {
        MAIN.post(event);
    }
}
