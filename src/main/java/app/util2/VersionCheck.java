package app.util2;

import android.os.Build;

/**
 * Which vendor's overlay-permission screen a device has, by its manufacturer; "generic" is a
 * device before Android M, where the permission is an app op without a public settings screen.
 */
public class VersionCheck {

    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMeizu() {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isGeneric() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
