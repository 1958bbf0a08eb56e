/*
 * Gets the GET_ACCOUNTS permission for the YouTube import in DownloadQueueFragment. If the
 * permission is already held, the import starts at once; otherwise a request is made with code 4.
 * Its result comes back through handlePermissionResult, which routes to the import, the rationale
 * or the default dialog.
 */
package app.like.fragment;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

public final class AccountPermissionHelper {
    public static final String[] accountPermissions = {Manifest.permission.GET_ACCOUNTS};

    public static void requestAccountPermission(DownloadQueueFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), accountPermissions)) {
            fragment.registerYoutubeImport();
        } else {
            fragment.requestPermissions(accountPermissions, 4);
        }
    }

    public static void handlePermissionResult(
            DownloadQueueFragment fragment, int requestCode, int[] grantResults) {
        // 4 is the request code used in requestAccountPermission
        if (requestCode != 4) return;

        if (PermissionUtils.verifyPermissions(grantResults)) {
            fragment.registerYoutubeImport();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, accountPermissions)) {
            fragment.showPermissionDialog();
        } else {
            fragment.startImportWithPermission();
        }
    }
}
