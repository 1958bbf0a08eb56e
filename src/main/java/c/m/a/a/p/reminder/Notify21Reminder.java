/*
 * Daily 21:00 reminder with id 5. start() sets an exact alarm for the next 21:00.
 * showNotification() does nothing but reschedule while the app is in the foreground. Otherwise it
 * hands a check to TaskUtils.runAsync. If c.m.a.a.alarm.AlarmScheduler reports an enabled alarm,
 * this reminder is skipped; if not, the notification is posted. Both branches set the alarm again.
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
import app.util3.TaskUtils;
import app.util.analytics.AnalyticsLogger;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.notification.NotificationClickReceiver;

public class Notify21Reminder extends ReminderBase {
    @Override
    public int getId() { return 5; }
    @Override
    public void start() {
        // At 22:30, for example, 21:00 today has passed, so the trigger is 21:00 tomorrow.
        long trigger = computeNextTrigger(21, 0);
        AlarmManager am = (AlarmManager) AppHolder.getAppContext().getSystemService(Context.ALARM_SERVICE);
        AlarmScheduler.scheduleExact(am, trigger, getPendingIntent());
    }

    @Override
    public void showNotification() {
        if (!isEnabled()) {
            reschedule();
            return;
        }
        // The posting and rearming happen inside the runnable, whenever runAsync runs it, not
        // before showNotification returns.
        TaskUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                // This scheduler is the fully qualified alarm one, not the imported
                // app.notification.AlarmScheduler. A reminder at this hour is suppressed while any
                // alarm is enabled.
                if (c.m.a.a.alarm.AlarmScheduler.getInstance().hasEnabledAlarm()) {
                    reschedule();
                    return;
                }
                Intent intent = new Intent("com.selvatra.sleep.music.freemusic.NOTIFICATION_CLICK");
                // Addressed to the receiver itself: only it hears the tap, once, whether or not PlayService runs.
                intent.setClass(AppHolder.getAppContext(), NotificationClickReceiver.class);
                intent.putExtra("extra", "extra_notify_21");
                intent.putExtra("FRAGMENT_BUNDLE", new Bundle());
                // Request code 5 matches getId(), so this tap intent stays separate from the
                // intents of the other reminders.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(AppHolder.getAppContext(), 5, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                NotificationHelper.showNotification(4097, "", AppHolder.getAppContext().getString(R.string.notify_21), pendingIntent);
                reschedule();
                AnalyticsLogger.logEvent(AppHolder.getAppContext(), "21_trig");
            }
        });
    }
}
