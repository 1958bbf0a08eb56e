/*
 * Sends named events to Firebase Analytics through the application context, either with no
 * parameters or with a string map copied into a Bundle.
 */
package ad.tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.Set;

/**
 * description： 数据上报
 */
public class AnalyticsLogger {


    public static void logEvent2(Context context, String event) {
        FirebaseAnalytics.getInstance(context.getApplicationContext()).logEvent(event, null);
        String message = "AppsFlyerTracker key " + event;
    }

    /**
     * Each map entry becomes a string parameter, and a null map throws NullPointerException at
     * keySet.
     */
    public static void  logEventWithParams(Context context, String event, Map<String, String> map) {
        Bundle params = new Bundle();
        Set<String> keyset = map.keySet();
        for (String key : keyset) {
            params.putString(key, map.get(key));
        }
        FirebaseAnalytics.getInstance(context.getApplicationContext()).logEvent(event, params);
        String message = "AppsFlyerTracker Map " + map;
    }
}
