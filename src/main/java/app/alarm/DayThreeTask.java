/*
 * Posts a one-off reminder notification, id 8, two days after start() is called. start() schedules
 * now plus 172,800,000 ms (48 h) through the notification2 AlarmScheduler. run() checks
 * isReminderDue(), counts the show and posts one of two texts. run() never calls restart(), so
 * nothing here sets it up again.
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
import app.util2.AppPrefs;
import app.util2.NotificationUtils;

public class DayThreeTask extends app.alarm.AlarmScheduler {

    @Override
    public void run() {
        if (!isReminderDue()) {
            return;
        }
        NotifyStats.getInstance().recordShown();

        Intent intent = new Intent("com.selvatra.sleep.music.plus.NOTIFICATION_CLICK");
        intent.setClass(AppHolder.getAppContext(), com.selvatra.sleep.music.plus.receiver.NotificationClickReceiver.class);
        intent.putExtra("extra", "extra_notify_48");
        intent.putExtra("FRAGMENT_BUNDLE", new Bundle());
        // Request code 8 equals getId() and the notification id, which keeps this click intent
        // apart from the other reminders that share the same action and receiver.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                AppHolder.getAppContext(),
                8,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String content;
        // The _dl text is used when AppPrefs.isSupported() is true and the _no_dl text otherwise,
        // the same split DayOneTask makes.
        if (AppPrefs.isSupported()) {
            content = AppHolder.getAppContext().getString(StringRes.app_plus_notification_content_48_dl);
        } else {
            content = AppHolder.getAppContext().getString(StringRes.app_plus_notification_content_48_no_dl);
        }
        NotificationUtils.showNotification(8, "", content, pendingIntent);
    }

    @Override
    public void start() {
        long trigger = System.currentTimeMillis() + 48 * 60 * 60 * 1000;
        AlarmScheduler.schedule((AlarmManager) AppHolder.getAppContext().getSystemService(Context.ALARM_SERVICE),
                trigger, getPendingIntent());
    }

    @Override
    public int getId() {
        return 8;
    }
}
