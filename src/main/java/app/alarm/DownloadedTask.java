/*
 * Daily reminder with id 4. start() takes its trigger from getNextTriggerTime(15, 0) and schedules
 * it through the notification2 AlarmScheduler. run() posts a fixed message when isReminderDue()
 * allows it. The 15 matches the "extra_notify_15" click tag.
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

public class DownloadedTask extends app.alarm.AlarmScheduler {

    @Override
    public void run() {
        if (!isReminderDue()) {
            // restart() is called here and again after posting, so every run, whether it is due or
            // not, ends with the same call.
            restart();
            return;
        }

        NotifyStats.getInstance().recordShown();

        Intent intent = new Intent("com.selvatra.sleep.music.plus.NOTIFICATION_CLICK");
        intent.setClass(AppHolder.getAppContext(), com.selvatra.sleep.music.plus.receiver.NotificationClickReceiver.class);
        intent.putExtra("extra", "extra_notify_15");
        intent.putExtra("FRAGMENT_BUNDLE", new Bundle());
        // Request code 4 matches getId() and the notification id. With FLAG_UPDATE_CURRENT a later
        // run replaces the extras of the earlier PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                AppHolder.getAppContext(),
                4,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationUtils.showNotification(4, "",
                AppHolder.getAppContext().getString(StringRes.app_plus_notification_content_15),
                pendingIntent);

        restart();
    }

    @Override
    public void start() {
        long trigger = getNextTriggerTime(15, 0);

        AlarmScheduler.schedule((AlarmManager) AppHolder.getAppContext().getSystemService(Context.ALARM_SERVICE),
                trigger, getPendingIntent());
    }

    @Override
    public int getId() {
        return 4;
    }
}
