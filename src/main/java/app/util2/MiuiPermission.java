package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The overlay permission on Miui devices: checked like any device (GenericPermission); asked
 * for on the vendor's permission screen (miui.intent.action.APP_PERM_EDITOR), or on the app's details screen when the
 * device has none.
 */
public class MiuiPermission {

    public static boolean hasPermission(Context context) {
        return GenericPermission.hasPermission(context);
    }

    public static void requestPermission(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
