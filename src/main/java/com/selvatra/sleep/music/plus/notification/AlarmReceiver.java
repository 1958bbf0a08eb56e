package com.selvatra.sleep.music.plus.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.media.audio.app.sleep.notify.ClockNotification;

/**
 * Shows one time-of-day notification per alarm broadcast.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String ackAction = "com.selvatra.sleep.music.plus.ACTION_ALARM_OPEN";
        // Any action other than the open-alarm one is ignored.
        if (!action.equals(ackAction)) {
            return;
        }
        // Types 3 to 8 map in order from morning to midnight; a missing extra reads as -1, and any
        // value outside 3 to 8 shows nothing.
        int type = intent.getIntExtra("NOTIFY_TYPE", -1);
        switch (type) {
            case 3:
                ClockNotification.MORNING.show();
                break;
            case 4:
                ClockNotification.DAY.show();
                break;
            case 5:
                ClockNotification.AFTERNOON.show();
                break;
            case 6:
                ClockNotification.EVENING.show();
                break;
            case 7:
                ClockNotification.NIGHT.show();
                break;
            case 8:
                ClockNotification.MIDNIGHT.show();
                break;
        }
    }
}
