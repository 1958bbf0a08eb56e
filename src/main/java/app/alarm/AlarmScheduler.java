/*
 * Base for scheduled alarm tasks. It builds the broadcast PendingIntent keyed by the task id,
 * cancels through the notification-side scheduler and works out the next wall-clock trigger time.
 * Subclasses supply getId() and start() from ScheduledTask, and restart() depends on both.
 */
package app.alarm;

import android.app.PendingIntent;
import android.content.Intent;

import app.lifecycle.AppInitializer;
import app.notification2.NotifyStats;
import app.util3.AppHolder;

import java.util.Calendar;

public abstract class AlarmScheduler implements ScheduledTask {

    @Override
    public void cancel() {
        app.notification2.AlarmScheduler.cancel2(AppHolder.getAppContext(), getId());
    }

    /**
     * The id is both the request code and the NOTIFY_TYPE extra, so each id maps to its own
     * PendingIntent; FLAG_UPDATE_CURRENT refreshes the extra on an existing one.
     */
    public PendingIntent buildPendingIntent(int id) {
        Intent intent = new Intent("com.selvatra.sleep.music.plus.ACTION_ALARM_OPEN");
        intent.putExtra("NOTIFY_TYPE", id);
        return PendingIntent.getBroadcast(AppHolder.getAppContext(), id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public PendingIntent getPendingIntent() {
        return buildPendingIntent(getId());
    }

    /**
     * True only when no activity is counted as running, fewer than 2 clicks and fewer than 3
     * unclicked shows are recorded, and more than 5 minutes (300000 ms) have passed since the last
     * show.
     */
    public boolean isReminderDue() {
        int activityCount = AppInitializer.getInstance().getActivityCount();
        if (activityCount > 0) return false;
        int clickCount = NotifyStats.getInstance().getClickCount();
        int showCount = NotifyStats.getInstance().getNoClickCount();
        long lastShow = NotifyStats.getInstance().getLastShowTime();
        return clickCount < 2 && showCount < 3 && (System.currentTimeMillis() - lastShow) > 5 * 60 * 1000;
    }

    public void restart() {
        // Cancelling first keeps the old alarm from staying armed alongside the new one.
        cancel();
        start();
    }

    /**
     * Returns today's hour:minute:00.000 if it is still ahead, else the same time tomorrow. At
     * 14:30 with 9:00 it gives 09:00 the next day, and a target equal to now also rolls over
     * because the test is strict.
     */
    public long getNextTriggerTime(int hour, int minute) {
        long now = System.currentTimeMillis();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(now);
        target.set(Calendar.HOUR_OF_DAY, hour);
        target.set(Calendar.MINUTE, minute);
        target.set(Calendar.SECOND, 0);
        target.set(Calendar.MILLISECOND, 0);

        long triggerTime = target.getTimeInMillis();
        if (triggerTime > now) {
            return triggerTime;
        }

        target.add(Calendar.DATE, 1);
        return target.getTimeInMillis();
    }

}
