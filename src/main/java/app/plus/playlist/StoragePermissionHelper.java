/*
 * Makes a HomeFragment's music download depend on the write-storage permission.
 * requestStoragePermission downloads at once when the permission is held and otherwise requests it
 * with code 3. onStoragePermissionResult handles only that code: it downloads on grant, shows the
 * denied message when no rationale should be shown, and otherwise requests again.
 */
package app.plus.playlist;

import android.Manifest;
import android.content.Context;

import permissions.dispatcher.PermissionUtils;

public final class StoragePermissionHelper {

    public static final String[] WRITE_STORAGE_PERMISSIONS = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void requestStoragePermission(HomeFragment requester) {
        String[] perms = WRITE_STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions((Context) requester.requireActivity(), perms)) {
            requester.downloadMusic();
        } else {
            requester.requestPermissions(perms, 3);
        }
    }

    public static void onStoragePermissionResult(HomeFragment requester, int requestCode, int[] grantResults) {
        if (requestCode == 3) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                requester.downloadMusic();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(requester, WRITE_STORAGE_PERMISSIONS)) {
                requester.showPermissionDenied();
            } else {
                requester.requestStoragePermission();
            }
        }
    }
}
