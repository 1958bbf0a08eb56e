package app.audio;

import android.Manifest;
import android.content.Context;

/**
 * permission helper for EqualizerFragment
 */
public final class EqualizerPermissions {

    public static final String[] permissions = {Manifest.permission.RECORD_AUDIO};

    /**
     * The fragment is told at once when this check passes. Otherwise the system dialog is
     * requested with code 2.
     */
    public static void requestRecordPermission(EqualizerFragment fragment) {
        if (n.a.a_2.a((Context) fragment.requireActivity(), permissions)) {
            fragment.onPermissionGranted();
        } else {
            fragment.requestPermissions(permissions, 2);
        }
    }

    public static void handlePermissionResult(EqualizerFragment fragment, int requestCode, int[] grantResults) {
        // 2 is the request code used in requestRecordPermission
        if (requestCode == 2) {
            if (n.a.a_2.a(grantResults)) {
                fragment.onPermissionGranted();
            } else if (!n.a.a_2.a(fragment, permissions)) {
                fragment.showPermissionSettings();
            } else {
                fragment.showPermissionRationale();
            }
        }
    }
}
