/*
 * Sets window flags on an activity's window for the full-screen player: keep the screen on, hide
 * the system bars in sticky immersive mode, or switch the full-screen and keep-on flags together.
 */
package app.util2;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window flags of the full-screen player.
 */
public class WindowUtils {

    /**
     * Only adds the flag. Here only applyWindowFlags with keepOn false clears it.
     */
    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Hides the status and navigation bars until the user swipes them back. */
    public static void hideSystemUi(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // The LAYOUT flags lay the content out as if the bars were hidden, so it does not shift
        // when they appear. With IMMERSIVE_STICKY a swipe shows the bars only for a moment.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** fullScreen drops the status bar; keepOn keeps the screen on. */
    public static void applyWindowFlags(Activity activity, boolean fullScreen, boolean keepOn) {
        Window window = activity.getWindow();
        // Each flag is either set or cleared on every call, so passing false undoes an earlier
        // true.
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (keepOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
