/*
 * Handles taps on notifications that carry a string extra named "extra". Each of four known values
 * opens the main page on a matching section and logs a matching click event. Null intents, missing
 * or empty extras and unknown values do nothing.
 */
package com.selvatra.sleep.music.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util3.AppHolder;
import app.util3.IntentUtils;
import app.util.analytics.AnalyticsLogger;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String flag = intent.getStringExtra("extra");
        if (TextUtils.isEmpty(flag)) {
            return;
        }
        // A switch on a String compares with equals; values not listed fall through with no
        // action.
        switch (flag) {
            case "extra_notify_8": {
                IntentUtils.launchMainPage(context, "MAIN_MORNING_WAKE_UP", false);
                AnalyticsLogger.logEvent(AppHolder.getAppContext(), "8_click");
            }
            break;
            case "extra_notify_15": {
                // For example "extra_notify_15" opens MAIN_RELAX and logs "15_click"; every case
                // passes false as the third argument.
                IntentUtils.launchMainPage(context, "MAIN_RELAX", false);
                AnalyticsLogger.logEvent(AppHolder.getAppContext(), "15_click");
            }
            break;
            case "extra_notify_21": {
                IntentUtils.launchMainPage(context, "MAIN_ALARM", false);
                AnalyticsLogger.logEvent(AppHolder.getAppContext(), "21_click");
            }
            break;
            case "extra_notify_22": {
                IntentUtils.launchMainPage(context, "MAIN_DEEP_SLEEPING", false);
                AnalyticsLogger.logEvent(AppHolder.getAppContext(), "22_click");
            }
            break;
        }
    }
}
