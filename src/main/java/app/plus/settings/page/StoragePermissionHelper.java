/*
 * Runs the read-storage permission steps for LocalScanFragment. The request and result handlers
 * share request code 6, and a grant at either step starts the scan.
 */
package app.plus.settings.page;

import permissions.dispatcher.PermissionUtils;

public final class StoragePermissionHelper {
    public static final String[] STORAGE_PERMISSIONS =
            {"android.permission.READ_EXTERNAL_STORAGE"};

    public static void requestStoragePermission(LocalScanFragment fragment) {
        // When access is already held, the scan starts at once and no dialog is shown.
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), STORAGE_PERMISSIONS)) {
            fragment.startScan();
        } else {
            // The request code must match the one checked in handlePermissionResult, or the answer
            // is dropped.
            fragment.requestPermissions(STORAGE_PERMISSIONS, 6);
        }
    }

    public static void handlePermissionResult(LocalScanFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 6) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.startScan();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, STORAGE_PERMISSIONS))
                // 权限被拒绝（不再询问）
                fragment.showPermissionDenied();
            else {
                // 权限被拒绝（显示说明）
                fragment.showPermissionRationale();
            }
        }
    }
}
