/*
 * Google Play services helpers for the YouTube import. They launch the account picker, the
 * authorization consent and the Play services error dialog with request codes 1000, 1001 and 1002,
 * and YouTubeImportManager.onActivityResult handles the results.
 */
package app.util2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;

public class PlayServicesUtil {

    public static void startAccountPicker(Fragment f, GoogleAccountCredential credential) {
        if(f != null && !f.isDetached()) {
            Intent intent = credential.newChooseAccountIntent();
            // Started from the fragment so the result reaches that fragment's onActivityResult.
            f.startActivityForResult(intent, 1000);
        }

    }

    public static void startAuthorization(Fragment f, UserRecoverableAuthIOException authorizationImpl) {
        // f must not be null here, unlike in startAccountPicker.
        f.startActivityForResult(authorizationImpl.getIntent(), 1001);
    }

    public static boolean isPlayServicesAvailable(Fragment f) {

        GoogleApiAvailability gaa = GoogleApiAvailability.getInstance();
        int code = gaa.isGooglePlayServicesAvailable(f.getContext());

        // Any code other than SUCCESS, including one the user could resolve, counts as
        // unavailable.
        if(code == ConnectionResult.SUCCESS) {
            // Google Play Services are available
            return true;
        }
        return false;
    }

    public static void checkPlayServices(Activity activity) {
        if(activity == null || activity.isFinishing()) {
            return;
        }

        GoogleApiAvailability mGoogleApiAvailability = GoogleApiAvailability.getInstance();
        int code = mGoogleApiAvailability.isGooglePlayServicesAvailable(activity.getApplicationContext());

        // For a code the user cannot resolve, no dialog is shown and no request 1002 result
        // follows.
        if (mGoogleApiAvailability.isUserResolvableError(code)) {
            showErrorDialog(activity, code);
        }
    }


    public static void showErrorDialog(Activity activity, int code) {

        if (!PlayDialogs.isActivityAlive(activity)) return;

        GoogleApiAvailability mGoogleApiAvailability = GoogleApiAvailability.getInstance();
        Dialog d = mGoogleApiAvailability.getErrorDialog(activity, code, 1002);
        d.show();
    }
}
