/*
 * Checks for and requests the storage write permission on behalf of SongSearchFragment, then
 * routes the outcome back to it: a download when granted, otherwise an explanation or a denied
 * message.
 */
package app.search.fragment;

import android.content.Context;

import permissions.dispatcher.PermissionUtils;

public final class StoragePermissionHelper {

    public static final String[] STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void requestStoragePermission(SongSearchFragment fragment) {
        // When the permission is already held, the download starts at once with no system dialog.
        if (PermissionUtils.hasSelfPermissions((Context) fragment.requireActivity(), STORAGE_PERMISSIONS)) {
            fragment.downloadMusic();
        } else {
            fragment.requestPermissions(STORAGE_PERMISSIONS, 13);
        }
    }

    // 13 is the request code used for the storage permission request above.
    public static void onPermissionResult(SongSearchFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 13) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.downloadMusic();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, STORAGE_PERMISSIONS)) {
                fragment.showStoragePermissionDenied();
            } else {
                fragment.requestStoragePermission();
            }
        }
    }
}
