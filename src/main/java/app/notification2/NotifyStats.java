/*
 * Counts how many reminder notifications were shown and clicked today, and drives the reminder
 * tasks' schedules. Each alarm task calls recordShown before it posts, recordClick raises the
 * click count, and the getters report today's values. restartAll cancels and restarts each daily
 * task in NotifyCenter.allTasks, while startDelayedTasks and cancelAll act only on the one-day and
 * three-day tasks.
 */
package app.notification2;

import app.alarm.ScheduledTask;
import app.util.PrefsHelper;
import app.util3.TimeUtils;

/**
 * Per-day notification counters kept in Prefs. A day is keyed by TimeUtils.today(), and
 * counts stored under any other date read as 0.
 */
public class NotifyStats {

    public static NotifyStats instance;

    public static NotifyStats getInstance() {
        if (instance == null) {
            synchronized (NotifyCenter.class) {
                if (instance == null) {
                    instance = new NotifyStats();
                }
            }
        }
        return instance;
    }

    public void recordClick() {
        long lastShowDate = PrefsHelper.getLong("NOTIFY_LAST_SHOW_DATE", 0L);
        long todayDate = TimeUtils.today().getTime();
        // On a new day only the click count is reset here; the no-click count is zeroed
        // unconditionally just below anyway.
        if (lastShowDate != todayDate) {
            PrefsHelper.setLong("NOTIFY_LAST_SHOW_DATE", todayDate);
            PrefsHelper.setInt("NOTIFY_CLICK_COUNT", 0);
        }
        // As a result, the no-click count means shows since the last click today. For example,
        // three shows give 3, and a click then resets it to 0 and raises the click count to 1.
        PrefsHelper.setInt("NOTIFY_NO_CLICK_COUNT", 0);
        int clickCount = PrefsHelper.getInt("NOTIFY_CLICK_COUNT", 0);
        PrefsHelper.setInt("NOTIFY_CLICK_COUNT", ++clickCount);
    }

    public void recordShown() {
        long lastShowDate = PrefsHelper.getLong("NOTIFY_LAST_SHOW_DATE", 0L);
        long todayDate = TimeUtils.today().getTime();
        // The first show on a new day zeroes both counters, so the increment below leaves the
        // no-click count at 1.
        if (lastShowDate != todayDate) {
            PrefsHelper.setLong("NOTIFY_LAST_SHOW_DATE", todayDate);
            PrefsHelper.setInt("NOTIFY_CLICK_COUNT", 0);
            PrefsHelper.setInt("NOTIFY_NO_CLICK_COUNT", 0);
        }

        int noClickCount = PrefsHelper.getInt("NOTIFY_NO_CLICK_COUNT", 0);
        PrefsHelper.setInt("NOTIFY_NO_CLICK_COUNT", ++noClickCount);

        // This value is not keyed by day: getLastShowTime returns it even from earlier days, and
        // returns 0 if nothing was ever shown.
        PrefsHelper.setLong("NOTIFY_LAST_SHOW_TIME", System.currentTimeMillis());
    }

    public int getClickCount() {
        long lastShowDate = PrefsHelper.getLong("NOTIFY_LAST_SHOW_DATE", 0L);
        long todayDate = TimeUtils.today().getTime();
        // Returns 0 when the stored date is not today, even though the old count stays in Prefs
        // until the next record call resets it.
        return lastShowDate == todayDate ? PrefsHelper.getInt("NOTIFY_CLICK_COUNT", 0) : 0;
    }

    public int getNoClickCount() {
        long lastShowDate = PrefsHelper.getLong("NOTIFY_LAST_SHOW_DATE", 0L);
        long todayDate = TimeUtils.today().getTime();
        return lastShowDate == todayDate ? PrefsHelper.getInt("NOTIFY_NO_CLICK_COUNT", 0) : 0;
    }

    public long getLastShowTime() {
        return PrefsHelper.getLong("NOTIFY_LAST_SHOW_TIME", 0L);
    }

    public void restartAll() {
        for (ScheduledTask task : NotifyCenter.allTasks) {
            // Each task is cancelled before it is started, the same order that startDayOneTask and
            // startDayThreeTask use.
            task.cancel();
            task.start();
        }
    }

    public void cancelAll() {
        cancelDayOneTask();
        cancelDayThreeTask();
    }

    public void startDelayedTasks() {
        startDayOneTask();
        startDayThreeTask();
    }

    public final void cancelDayOneTask() {
        NotifyCenter.dayOneTask.cancel();
    }

    public final void startDayOneTask() {
        cancelDayOneTask();
        NotifyCenter.dayOneTask.start();
    }

    public final void cancelDayThreeTask() {
        NotifyCenter.dayThreeTask.cancel();
    }

    public final void startDayThreeTask() {
        cancelDayThreeTask();
        NotifyCenter.dayThreeTask.start();
    }

}
