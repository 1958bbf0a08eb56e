/*
 * Gates MeFragment's account sync behind the GET_ACCOUNTS permission. The request method syncs at
 * once if the permission is held, or asks the system under code 8. MeFragment hands the answer to
 * the result method, which ignores other codes.
 */
package app.plus.playlist;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

public final class AccountPermissionHelper {
    public static final String[] ACCOUNT_PERMISSIONS = {Manifest.permission.GET_ACCOUNTS};

    public static void requestAccountPermission(MeFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), ACCOUNT_PERMISSIONS)) {
            fragment.startAccountSync();
        } else {
            fragment.requestPermissions(ACCOUNT_PERMISSIONS, 8);
        }
    }

    public static void handlePermissionResult(MeFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode != 8) {
            return;
        }

        if (PermissionUtils.verifyPermissions(grantResults)) {
            fragment.startAccountSync();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, ACCOUNT_PERMISSIONS)) {
            // If the system gives no rationale after a refusal, it has stopped prompting, so only
            // the denied notice is shown.
            fragment.showPermissionDenied();
        } else {
            fragment.showPermissionRationale();
        }
    }
}
