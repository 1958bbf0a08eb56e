/*
 * Daily reminder with id 6. start() takes its trigger from the superclass getNextTriggerTime(21,
 * 0) and schedules it through the notification2 AlarmScheduler. run() posts a fixed message when
 * isReminderDue() allows it. The 21 in the trigger call matches the "extra_notify_21" click tag.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.databinding2.StringRes;
import app.notification2.AlarmScheduler;
import app.notification2.NotifyStats;
import app.util3.AppHolder;
import app.util2.NotificationUtils;

public class DayTwoTask extends app.alarm.AlarmScheduler {

    @Override
    public void run() {
        if (!isReminderDue()) {
            // Both the skipped path and the posted path call restart(), so a run that is not due
            // ends the same way as one that posts.
            restart();
            return;
        }
        NotifyStats.getInstance().recordShown();

        Intent intent = new Intent("com.selvatra.sleep.music.plus.NOTIFICATION_CLICK");
        intent.setClass(AppHolder.getAppContext(), com.selvatra.sleep.music.plus.receiver.NotificationClickReceiver.class);
        intent.putExtra("extra", "extra_notify_21");
        intent.putExtra("FRAGMENT_BUNDLE", new Bundle());
        // Request code 6 equals getId() and the notification id, keeping this click intent
        // distinct from the other tasks' intents.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                AppHolder.getAppContext(),
                6,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationUtils.showNotification(6, "",
                AppHolder.getAppContext().getString(StringRes.app_plus_notification_content_21),
                pendingIntent);

        restart();
    }

    @Override
    public void start() {
        long trigger = getNextTriggerTime(21, 0);

        AlarmScheduler.schedule((AlarmManager) AppHolder.getAppContext().getSystemService(Context.ALARM_SERVICE),
                trigger, getPendingIntent());
    }

    @Override
    public int getId() {
        return 6;
    }
}
