/*
 * Shows a short toast built from a string resource with the application context, on the main
 * thread: it shows at once when called there, or is posted through a new main-looper Handler
 * otherwise. NO_GRAVITY leaves the system's default placement alone.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import app.util3.AppHolder;

/**
 * Short toasts from any thread (posted to the main thread).
 */
public class ToastHelper {

    public static void showShortToast(final int resId) {
        show(resId, Gravity.NO_GRAVITY);
    }

    /** A short toast at the top of the screen. */
    public static void showTopToast(final int resId) {
        show(resId, Gravity.TOP);
    }

    private static void show(final int resId, final int gravity) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(AppHolder.getAppContext(), resId, Toast.LENGTH_SHORT);
                if (gravity != Gravity.NO_GRAVITY) {
                    // Adding CENTER_HORIZONTAL keeps a top toast centered across the width, with
                    // zero offsets.
                    toast.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
