package com.selvatra.sleep.music.plus.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.notification2.NotifyCenter;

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
        // Types 3 to 8 map in order to the reminder tasks (recent play, downloaded, playlist, day two, day one, day three); a missing extra reads as -1, and any
        // value outside 3 to 8 shows nothing.
        int type = intent.getIntExtra("NOTIFY_TYPE", -1);
        switch (type) {
            case 3:
                NotifyCenter.recentPlayTask.run();
                break;
            case 4:
                NotifyCenter.downloadedTask.run();
                break;
            case 5:
                NotifyCenter.playlistTask.run();
                break;
            case 6:
                NotifyCenter.dayTwoTask.run();
                break;
            case 7:
                NotifyCenter.dayOneTask.run();
                break;
            case 8:
                NotifyCenter.dayThreeTask.run();
                break;
        }
    }
}
