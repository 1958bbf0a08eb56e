/*
 * Static helpers for reminder alarms. schedule() sets an RTC_WAKEUP alarm through a Scheduler
 * chosen by API level, and cancel2() cancels an alarm by request code. One shared AlarmReceiver is
 * registered for, or removed from, the ACTION_ALARM_OPEN broadcast on the application context. The
 * three Scheduler classes differ only in which AlarmManager call they use.
 */
package app.notification2;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.util3.AppHolder;

import com.selvatra.sleep.music.plus.notification.AlarmReceiver;

import java.lang.reflect.Method;

public class AlarmScheduler {

    /**
     * A single shared instance lets unregisterReceiver3 remove the same object that
     * registerReceiver3 added. Unregistering a receiver that is not registered makes Android throw
     * IllegalArgumentException.
     */
    public static final AlarmReceiver alarmReceiver = new AlarmReceiver();

    public static void schedule(AlarmManager alarmManager, long triggerAtMillis, PendingIntent operation) {
        // A new, stateless Scheduler is picked on every call.
        getScheduler().set(alarmManager, triggerAtMillis, operation);
    }

    public static void registerReceiver3() {

        IntentFilter filter = new IntentFilter("com.selvatra.sleep.music.plus.ACTION_ALARM_OPEN");
        AppHolder.getAppContext().registerReceiver(alarmReceiver, filter);
    }

    public static void unregisterReceiver3() {

        AppHolder.getAppContext().unregisterReceiver(alarmReceiver);
    }

    public static void cancel2(Context context, int id) {
        Intent localIntent = new Intent("com.selvatra.sleep.music.plus.ACTION_ALARM_OPEN");
        // AlarmManager.cancel matches on the request code and Intent.filterEquals (action, data,
        // type, component and categories, with extras ignored). So this removes only an alarm
        // whose PendingIntent used request code id and an Intent equal to this bare action Intent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, localIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * For example, API 26 gets ExactIdleScheduler, API 21 gets ExactScheduler and API 18 gets
     * LegacyScheduler.
     */
    public static AlarmScheduler.Scheduler getScheduler() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new AlarmScheduler.ExactIdleScheduler();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return new AlarmScheduler.ExactScheduler();
        }
        return new AlarmScheduler.LegacyScheduler();
    }

    public interface Scheduler {
        void set(AlarmManager am, long triggerAtMillis, PendingIntent operation);
    }

    @TargetApi(23)
    public static final class ExactIdleScheduler implements Scheduler {

        @Override
        public void set(AlarmManager am, long triggerAtMillis, PendingIntent operation) {

            // looked up reflectively; falls back to setExact if unavailable
            try {
                Method m = am.getClass().getMethod("setExactAndAllowWhileIdle",
                        int.class, long.class, PendingIntent.class);
                // Catching ReflectiveOperationException also covers InvocationTargetException, so
                // an exception thrown by setExactAndAllowWhileIdle itself falls back to setExact
                // as well.
                m.invoke(am, AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
            } catch (ReflectiveOperationException e) {
                am.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
            }
        }
    }

    @TargetApi(19)
    public static final class ExactScheduler implements Scheduler {

        @Override
        public void set(AlarmManager am, long triggerAtMillis, PendingIntent operation) {

            am.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
        }
    }

    public static final class LegacyScheduler implements Scheduler {
        @Override
        public void set(AlarmManager am, long triggerAtMillis, PendingIntent operation) {

            // Plain set() is reached only below API 19, where setExact does not exist.
            am.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
        }
    }
}
