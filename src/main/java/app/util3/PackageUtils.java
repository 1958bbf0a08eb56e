/*
 * Reads an installed package's version code, falling back to 100 when the package is not found.
 */
package app.util3;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    public static int getVersionCode(Context context, String packageName) {
        int versionCode = 100;
        try {
            // The flag value is passed to getPackageInfo as is.
            versionCode = context.getPackageManager().getPackageInfo(packageName, 8192).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            //ignore
        }

        return versionCode;
    }
}
