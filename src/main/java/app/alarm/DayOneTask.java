/*
 * Posts a one-off reminder notification, id 7, a day after start() is called. start() schedules
 * now plus 86,400,000 ms (24 h) through the notification2 AlarmScheduler. run() checks
 * isReminderDue(), counts the show in NotifyStats and posts one of two texts. Unlike the daily
 * tasks, run() never calls restart().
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

public class DayOneTask extends app.alarm.AlarmScheduler {

    @Override
    public void run() {
        if (!isReminderDue()) {
            return;
        }
        NotifyStats.getInstance().recordShown();

        Intent intent = new Intent("com.selvatra.sleep.music.plus.NOTIFICATION_CLICK");
        intent.setClass(AppHolder.getAppContext(), com.selvatra.sleep.music.plus.receiver.NotificationClickReceiver.class);
        intent.putExtra("extra", "extra_notify_24");
        intent.putExtra("FRAGMENT_BUNDLE", new Bundle());
        // Request code 7 matches getId() and the notification id. FLAG_UPDATE_CURRENT reuses an
        // existing PendingIntent with this code and replaces its extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                AppHolder.getAppContext(),
                7,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String content;
        if (AppPrefs.isSupported()) {
            content = AppHolder.getAppContext().getString(StringRes.app_plus_notification_content_24_dl);
        } else {
            content = AppHolder.getAppContext().getString(StringRes.app_plus_notification_content_24_no_dl);
        }
        NotificationUtils.showNotification(7, "", content, pendingIntent);
    }

    @Override
    public void start() {
        long trigger = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
        // The unqualified AlarmScheduler here is the imported notification2 class, not the
        // superclass, because a single-type import shadows the same-package name.
        AlarmScheduler.schedule((AlarmManager) AppHolder.getAppContext().getSystemService(Context.ALARM_SERVICE),
                trigger, getPendingIntent());
    }

    @Override
    public int getId() {
        return 7;
    }
}
