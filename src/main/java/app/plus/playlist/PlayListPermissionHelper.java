/*
 * Gates PlayListFragment's YouTube import behind GET_ACCOUNTS. The request method imports at once
 * if the permission is held, or asks under code 9. The fragment hands the answer to the result
 * method, which ignores other codes. It then imports, shows a denied notice, or shows a rationale
 * whose retry asks again.
 */
package app.plus.playlist;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

public final class PlayListPermissionHelper {
    public static final String[] ACCOUNT_PERMISSIONS = {Manifest.permission.GET_ACCOUNTS};

    public static void requestPlayListPermission(PlayListFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), ACCOUNT_PERMISSIONS)) {
            fragment.showAccountDialog();
        } else {
            fragment.requestPermissions(ACCOUNT_PERMISSIONS, 9);
        }
    }

    public static void handlePermissionResult(PlayListFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode != 9) {
            return;
        }

        if (PermissionUtils.verifyPermissions(grantResults)) {
            fragment.showAccountDialog();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, ACCOUNT_PERMISSIONS)) {
            fragment.showPermissionDenied();
        } else {
            fragment.showCreatePlayListPermissionRationale();
        }
    }
}
