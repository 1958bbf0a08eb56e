package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The overlay permission on Meizu devices: checked like any device (GenericPermission); asked
 * for on the vendor's permission screen (com.meizu.safe.security.SHOW_APPSEC), or on the app's details screen when the
 * device has none.
 */
public class MeizuPermission {

    public static boolean hasPermission(Context context) {
        return GenericPermission.hasPermission(context);
    }

    public static void requestPermission(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.putExtra("packageName", context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
