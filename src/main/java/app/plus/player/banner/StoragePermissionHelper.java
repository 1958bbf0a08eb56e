/*
 * Gates a download of the current item in PlayerBannerFragment on the storage-write permission.
 * requestStoragePermission downloads at once when the permission is already granted, and otherwise
 * asks for it with request code 12. handleRequestPermissionsResult takes that result and either
 * downloads on a grant or shows the fragment's tip.
 */
package app.plus.player.banner;

import android.content.Context;

import permissions.dispatcher.PermissionUtils;

import androidx.annotation.NonNull;

public final class StoragePermissionHelper {

    public static final String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void requestStoragePermission(@NonNull PlayerBannerFragment target) {
        // The Context cast selects the permission-check overload
        if (PermissionUtils.hasSelfPermissions((Context) target.requireActivity(), storagePermissions)) {
            target.downloadCurrent();
        } else {
            // The code 12 must match the case handled in handleRequestPermissionsResult.
            target.requestPermissions(storagePermissions, 12);
        }
    }

    /**
     * Only request code 12 is handled; any other code is ignored. A refusal leads to the tip.
     */
    public static void handleRequestPermissionsResult(@NonNull PlayerBannerFragment target, int requestCode, int[] results) {
        switch (requestCode) {
            case 12:
                if (PermissionUtils.verifyPermissions(results)) {
                    target.downloadCurrent();
                } else {
                    target.showStoragePermissionTip();
                }
                break;
            default:
                break;
        }

    }

}
