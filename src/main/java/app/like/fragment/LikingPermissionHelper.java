/*
 * Gates the YouTube import on the GET_ACCOUNTS permission, using request code 5, and starts the
 * import once the permission is granted.
 */
package app.like.fragment;

import permissions.dispatcher.PermissionUtils;

public final class LikingPermissionHelper {
    public static final String[] accountPermissions = new String[]{
        "android.permission.GET_ACCOUNTS"};

    public static void requestAccountPermission(LikingFragment fragment) {
        if (!PermissionUtils.hasSelfPermissions(fragment.requireActivity(), accountPermissions)) {
            fragment.requestPermissions(accountPermissions, 5);
        } else {
            fragment.startImportIfIdle();
        }
    }

    public static void handlePermissionResult(LikingFragment fragment, int requestCode, int[] grantResults) {
        // On denial, the fragment explains and asks again when a rationale is due; otherwise it
        // shows the default permission dialog.
        if (requestCode == 5) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.startImportIfIdle();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, accountPermissions)) {
                fragment.showPermissionDeniedDialog();
            } else {
                fragment.requestAccountPermission();
            }
        }
    }
}
