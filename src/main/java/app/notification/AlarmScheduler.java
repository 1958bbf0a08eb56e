/*
 * Registers and unregisters one static receiver on the application context, passes exact alarms to
 * the c.m.a.a.alarm scheduler, and cancels a reminder alarm by rebuilding its PendingIntent.
 * Because the receiver is one shared instance, unregisterAlarmReceiver must follow a
 * registerAlarmReceiver. Unregistering a receiver that is not registered throws
 * IllegalArgumentException.
 */
package app.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.util3.AppHolder;
import c.m.a.a.p.reminder.Notify15Reminder;
import c.m.a.a.p.reminder.Notify21Reminder;
import c.m.a.a.p.reminder.Notify22Reminder;
import c.m.a.a.p.reminder.Notify8Reminder;
import c.m.a.a.p.reminder.Reminder;

/**
 * Alarms of the daily reminders (c.m.a.a.p.reminder). Their alarms broadcast
 * com.selvatra.sleep.music.ACTION_ALARM_OPEN with NOTIFY_TYPE set to the reminder's id; the
 * receiver registered here while PlayService runs shows that reminder's notification.
 */
public class AlarmScheduler {

    public static final String ACTION_ALARM_OPEN = "com.selvatra.sleep.music.ACTION_ALARM_OPEN";

    public static final BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Reminder reminder;
            // A missing extra gives -1, which falls to the default branch.
            switch (intent.getIntExtra("NOTIFY_TYPE", -1)) {
                // Ids 3 to 6 select Notify8Reminder, Notify15Reminder, Notify21Reminder and
                // Notify22Reminder in that order. Each instance is created just to show its
                // notification.
                case 3:
                    reminder = new Notify8Reminder();
                    break;
                case 4:
                    reminder = new Notify15Reminder();
                    break;
                case 5:
                    reminder = new Notify21Reminder();
                    break;
                case 6:
                    reminder = new Notify22Reminder();
                    break;
                default:
                    // an alarm-clock broadcast, handled by AlarmClockReceiver
                    return;
            }
            reminder.showNotification();
        }
    };

    public static void registerAlarmReceiver() {
        AppHolder.getAppContext().registerReceiver(alarmReceiver, new IntentFilter(ACTION_ALARM_OPEN));
    }

    public static void unregisterAlarmReceiver() {
        AppHolder.getAppContext().unregisterReceiver(alarmReceiver);
    }

    public static void scheduleExact(AlarmManager am, long triggerAtMillis, PendingIntent operation) {
        // Delegates to the singleton of the other AlarmScheduler class, the one in c.m.a.a.alarm.
        c.m.a.a.alarm.AlarmScheduler.getInstance().setAlarm(am, triggerAtMillis, operation);
    }

    /**
     * Matches the PendingIntent ReminderBase schedules: same action, request code id.
     */
    public static void cancelAlarm(Context context, int id) {
        Intent intent = new Intent(ACTION_ALARM_OPEN);
        // PendingIntent matching ignores extras, so the action plus request code id identify the
        // alarm without NOTIFY_TYPE. FLAG_IMMUTABLE meets the mutability flag that newer Android
        // targets require.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // cancel removes every alarm whose PendingIntent matches this one.
        alarmManager.cancel(pendingIntent);
    }
}
