/*
 * Checks and requests the write-external-storage permission for MainActivity. When the permission
 * is held, the activity refreshes its content. Otherwise the system is asked, with request code 7.
 * handleStorageResult ignores every other code. On a grant it refreshes. On a denial it shows a
 * tip if the system will not show a rationale, and otherwise asks the activity to request again.
 */
package app.plus.permission;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.selvatra.sleep.music.plus.main.activity.MainActivity;

import permissions.dispatcher.PermissionUtils;

public final class StoragePermissionHelper {
    public static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStorage(@NonNull MainActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.refreshContent();
        } else {
            // The 7 must match the check in handleStorageResult, or the result is ignored.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 7);
        }
    }

    public static void handleStorageResult(@NonNull MainActivity activity, int requestCode, @NonNull int[] grantResults) {
        if (requestCode != 7) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            activity.refreshContent();
        } else {
            if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                // Never ask again selected, or device policy prohibits the app from having that permission.
                activity.showStoragePermissionTip();
            } else {
                // Reached when the user denied but may still be asked, so the request goes back
                // through the activity.
                activity.requestStoragePermission();
            }
        }
    }
}
