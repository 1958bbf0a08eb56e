/*
 * Shared alarm logic for the daily reminders. Each subclass provides getId() and start(). The base
 * class builds the alarm broadcast keyed by that id, cancels it by id, decides when a notification
 * may show, and computes the next wall-clock trigger.
 */
package c.m.a.a.p.reminder;

import android.app.PendingIntent;
import android.content.Intent;

import app.notification.AlarmScheduler;
import app.util3.AppHolder;

import com.selvatra.sleep.music.application.App;

import java.util.Calendar;

public abstract class ReminderBase implements Reminder {
    /**
     * The request code equals the type, so every reminder id gets its own PendingIntent, and
     * FLAG_UPDATE_CURRENT refreshes the extra when an existing one is rebuilt.
     */
    public PendingIntent buildPendingIntent(int type) {
        Intent intent = new Intent("com.selvatra.sleep.music.ACTION_ALARM_OPEN");
        intent.putExtra("NOTIFY_TYPE", type);
        return PendingIntent.getBroadcast(AppHolder.getAppContext(), type, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void cancelAlarm() {
        AlarmScheduler.cancelAlarm(AppHolder.getAppContext(), this.getId());
    }

    public PendingIntent getPendingIntent() {
        return this.buildPendingIntent(this.getId());
    }

    /**
     * The old alarm is cancelled before start() sets the next one.
     */
    public void reschedule() {
        this.cancelAlarm();
        this.start();
    }

    /**
     * Reminders show only when the app is not in the foreground.
     */
    public boolean isEnabled() {
        return !App.getInstance().isForeground();
    }

    // Next moment the clock shows hour:minute, today if still ahead, otherwise tomorrow.
    public long computeNextTrigger(int hour, int minute) {
        long now = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(now);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long trigger = cal.getTimeInMillis();
        // Strictly greater: an alarm firing at exactly its set time gets tomorrow, not the same
        // instant again.
        if (trigger > now) return trigger;
        // Adding to DAY_OF_MONTH rolls over months and years; Jan 31 becomes Feb 1.
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return cal.getTimeInMillis();
    }
}
