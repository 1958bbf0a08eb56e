/*
 * Stand-in for the MoPub SDK (an ad service: not used here, though served): nothing is requested
 * and no ad ever fills. initializeSdk marks the SDK initialized and calls the
 * SdkInitializationListener on the main thread; the activity lifecycle calls do nothing.
 * setTestFill is the stand-in's own switch, for a test that wants loads to fill.
 * Called members only.
 */
package com.mopub.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean sdkInitialized;
    private static volatile boolean testFill;

    private MoPub() {
    }

    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     final SdkInitializationListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                sdkInitialized = true;
                if (listener != null) {
                    listener.onInitializationFinished();
                }
            }
        });
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    /** Stand-in only: true makes later loads fill (a test's own call); false, the default, never fills. */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    /** Stand-in only: whether loads fill. */
    public static boolean isTestFill() {
        return testFill;
    }

    /** Stand-in only: runs an ad event on the main thread, after the caller's current work. */
    public static void post(Runnable event) {
        MAIN.post(event);
    }
}
