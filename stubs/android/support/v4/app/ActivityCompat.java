/*
 * Stand-in for the pre-AndroidX support library's ActivityCompat, which arouter-api 1.5.2 calls to
 * start a route's activity (an Android build's jetifier rewrites those calls to AndroidX; this
 * build has none): the two called members hand on to AndroidX.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
