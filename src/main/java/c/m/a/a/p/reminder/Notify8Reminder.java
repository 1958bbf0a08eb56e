/*
 * Daily 08:00 reminder with id 3. start() sets an exact alarm for the next 08:00. When
 * showNotification() runs with the app in the background, it posts a notification whose tap
 * broadcast carries extra_notify_8, logs 8_trig and rearms. In the foreground it only rearms, so
 * the daily chain is never broken.
 */
package c.m.a.a.p.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.notification.AlarmScheduler;
import app.util3.AppHolder;
import app.util3.NotificationHelper;
import app.util.analytics.AnalyticsLogger;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.notification.NotificationClickReceiver;

public class Notify8Reminder extends ReminderBase {
    @Override
    public int getId() { return 3; }
    @Override
    public void start() {
        // At 07:59 this gives 08:00 today; at 08:00:00.000 exactly, the trigger is no longer
        // ahead, so it is tomorrow.
        long trigger = computeNextTrigger(8, 0);
        AlarmManager am = (AlarmManager) AppHolder.getAppContext().getSystemService(Context.ALARM_SERVICE);
        AlarmScheduler.scheduleExact(am, trigger, getPendingIntent());
    }

    @Override
    public void showNotification() {
        // The foreground case skips the notification but still sets tomorrow's alarm.
        if (!isEnabled()) {
            reschedule();
            return;
        }
        Intent intent = new Intent("com.selvatra.sleep.music.freemusic.NOTIFICATION_CLICK");
        // Addressed to the receiver itself: only it hears the tap, once, whether or not PlayService runs.
        intent.setClass(AppHolder.getAppContext(), NotificationClickReceiver.class);
        intent.putExtra("extra", "extra_notify_8");
        intent.putExtra("FRAGMENT_BUNDLE", new Bundle());
        // Request code 3 equals getId(), so each reminder's tap PendingIntent stays distinct even
        // though they share the action.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(AppHolder.getAppContext(), 3, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationHelper.showNotification(4097, "", AppHolder.getAppContext().getString(R.string.notify_8), pendingIntent);
        AnalyticsLogger.logEvent(AppHolder.getAppContext(), "8_trig");
        // Here the analytics event is logged before the alarm is rearmed.
        reschedule();
    }
}
