/*
 * Permission helpers: a check of the granted state, plus two dialog flows shown through
 * PlayDialogs. In those flows the dialog's result callback either runs the caller's action or
 * opens the app settings screen.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns false without running r when the context or r is null, or the permission string is
     * empty.
     */
    public static boolean checkPermissionAndRun(Context context, Runnable r, String permission) {
        if (context == null || r == null || TextUtils.isEmpty(permission)) {
            return false;
        }
        r.run();
        return !hasPermission(context, permission);
    }

    /**
     * The click listener does nothing; r runs only from the dialog's result callback.
     */
    public static void requestPermission(Activity activity, int resId, final Runnable r) {
        PlayDialogs.showCallbackDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new PlayDialogs.Callback() {
            @Override
            public void onResult(Object result) {
                r.run();
            }
        }, resId);
    }

    public static void requestPermissionDefault(Activity activity, int resId) {
        PlayDialogs.showCallbackDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new PlayDialogs.Callback() {
            @Override
            public void onResult(Object result) {
                Navigator.openAppSettings();
            }
        }, resId);
    }
}
