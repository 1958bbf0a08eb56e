package app.util2;

import android.os.Build;
import android.view.WindowManager;

/**
 * The overlay window type for the running API level (float window, quit dialog).
 */
public class ApiLevels {

    public static int getSdkLevel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        return WindowManager.LayoutParams.TYPE_PHONE;
    }
}
