/*
 * Requests RECORD_AUDIO for EqualizerFragment with request code 2 and sends the result back to the
 * fragment: a grant calls onPermissionGranted, and a denial shows either the settings dialog or
 * the rationale dialog.
 */
package app.audio;

import android.Manifest;
import android.content.Context;

import permissions.dispatcher.PermissionUtils;

/**
 * permission helper for EqualizerFragment
 */
public final class EqualizerPermissions {

    public static final String[] permissions = {Manifest.permission.RECORD_AUDIO};

    public static void requestRecordPermission(EqualizerFragment fragment) {
        // If the permission is already held, the system prompt is skipped and the grant is
        // reported directly.
        if (PermissionUtils.hasSelfPermissions((Context) fragment.requireActivity(), permissions)) {
            fragment.onPermissionGranted();
        } else {
            fragment.requestPermissions(permissions, 2);
        }
    }

    public static void handlePermissionResult(EqualizerFragment fragment, int requestCode, int[] grantResults) {
        // 2 is the request code used in requestRecordPermission
        if (requestCode == 2) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.onPermissionGranted();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, permissions)) {
                fragment.showPermissionSettings();
            } else {
                fragment.showPermissionRationale();
            }
        }
    }
}
