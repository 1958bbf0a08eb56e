/*
 * Storage-permission gate for TrendingFragment, using request codes 15 for sending and 16 for
 * downloading. The check methods run passDataToParent or startDownloadSelected at once when
 * WRITE_EXTERNAL_STORAGE is held, and otherwise ask the system. onPermissionResult, which the
 * fragment calls from onRequestPermissionsResult, repeats the action after a grant. After a denial
 * it shows the fragment's denied message, or a prompt that retries the check.
 */
package app.plus.playlist;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

public final class TrendingPermissionKt
{
    public static final String[] storagePermissionsForSend = {
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Both arrays hold the same single permission, each paired with its own request code.
     */
    public static final String[] storagePermissionsForDownload = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void checkSendPermission(TrendingFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), storagePermissionsForSend)) {
            fragment.passDataToParent();
        } else {
            // Code 15 must match the case in onPermissionResult, or the grant would never reach
            // passDataToParent.
            fragment.requestPermissions(storagePermissionsForSend, 15);
        }
    }

    public static void checkDownloadPermission(TrendingFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), storagePermissionsForDownload)) {
            fragment.startDownloadSelected();
        } else {
            fragment.requestPermissions(storagePermissionsForDownload, 16);
        }
    }

    /**
     * Codes other than 15 and 16 are ignored.
     */
    public static void onPermissionResult(TrendingFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 15: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.passDataToParent();
                } else {
                    // When no rationale should be shown, the fragment shows its default
                    // storage-permission message instead of asking again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, storagePermissionsForSend)) {
                        fragment.showPermissionDenied();
                    } else {
                        app.util2.PermissionUtils.requestPermission(fragment.getActivity(), app.databinding2.StringRes.app_plus_permission_dialog_storage_content, new Runnable() {
                            @Override
                            public void run() {
                                // Confirming the explanation re-enters checkSendPermission, which
                                // asks again with code 15.
                                checkSendPermission(fragment);
                            }
                        });
                    }
                }
                return;
            }
            case 16: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.startDownloadSelected();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, storagePermissionsForDownload)) {
                        fragment.showPermissionDenied();
                    } else {
                        // The download retry runs through the fragment, whose dialog calls
                        // checkDownloadPermission again.
                        fragment.requestDownloadPermission();
                    }
                }
            }
            default: {
            }
        }
    }

}
