/*
 * Gates image picking for ThemeFragment behind the read-external-storage permission.
 * requestStoragePermission picks at once if the permission is granted, or asks with request code
 * 14; onPermissionResult, called from the fragment's permission callback, picks on grant. On
 * denial it shows the fragment's storage permission dialog when
 * shouldShowRequestPermissionRationale is false, and otherwise asks again through the rationale
 * path.
 */
package app.wallpaper.preview;

import android.Manifest;
import android.content.Context;

import permissions.dispatcher.PermissionUtils;

/**
 * Storage permission checks before picking a theme image.
 */
public final class StoragePermissions {

    public static final String[] storagePermissions = {
        Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static void requestStoragePermission(ThemeFragment fragment) {
        Context context = fragment.requireActivity();
        if (PermissionUtils.hasSelfPermissions(context, storagePermissions)) {
            fragment.pickImage();
        } else {
            fragment.requestPermissions(storagePermissions, 14);
        }
    }

    public static void onPermissionResult(ThemeFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 14:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.pickImage();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, storagePermissions)) {
                        fragment.showStoragePermissionDialog();
                    } else {
                        fragment.requestStoragePermissionWithRationale();
                    }
                }
                break;
            default:
                break;
        }
    }
}
