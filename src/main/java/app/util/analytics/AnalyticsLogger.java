/*
 * Sends a named Firebase Analytics event with no parameters, using the application context so any
 * passed Context works.
 */
package app.util.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsLogger {

    public static void logEvent(Context context, String event) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
        firebaseAnalytics.logEvent(event, null);
    }
}
