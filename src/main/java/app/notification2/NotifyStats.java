package app.notification2;

import app.alarm.ScheduledTask;
import app.util2.Prefs;
import app.util2.TimeUtils;

/**
 * Per-day notification counters kept in Prefs. A day is keyed by TimeUtils.getTodayStart(), and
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
        long lastShowDate = Prefs.get("NOTIFY_LAST_SHOW_DATE", 0L);
        long todayDate = TimeUtils.getTodayStart().getTime();
        // A click on a new day resets only the click count; the no-click count is zeroed just
        // below in every case.
        if (lastShowDate != todayDate) {
            Prefs.put("NOTIFY_LAST_SHOW_DATE", todayDate);
            Prefs.put("NOTIFY_CLICK_COUNT", 0);
        }
        // A click ends the run of unclicked shows. For example, three shows and then one click
        // leave no-click at 0 and click at 1.
        Prefs.put("NOTIFY_NO_CLICK_COUNT", 0);
        int clickCount = Prefs.get("NOTIFY_CLICK_COUNT", 0);
        Prefs.put("NOTIFY_CLICK_COUNT", ++clickCount);
    }

    public void recordShown() {
        long lastShowDate = Prefs.get("NOTIFY_LAST_SHOW_DATE", 0L);
        long todayDate = TimeUtils.getTodayStart().getTime();
        if (lastShowDate != todayDate) {
            Prefs.put("NOTIFY_LAST_SHOW_DATE", todayDate);
            Prefs.put("NOTIFY_CLICK_COUNT", 0);
            Prefs.put("NOTIFY_NO_CLICK_COUNT", 0);
        }

        int noClickCount = Prefs.get("NOTIFY_NO_CLICK_COUNT", 0);
        Prefs.put("NOTIFY_NO_CLICK_COUNT", ++noClickCount);

        Prefs.put("NOTIFY_LAST_SHOW_TIME", System.currentTimeMillis());
    }

    public int getClickCount() {
        long lastShowDate = Prefs.get("NOTIFY_LAST_SHOW_DATE", 0L);
        long todayDate = TimeUtils.getTodayStart().getTime();
        // Stale counts are not cleared here. They read as 0 until recordShown or recordClick
        // writes today's date.
        return lastShowDate == todayDate ? Prefs.get("NOTIFY_CLICK_COUNT", 0) : 0;
    }

    public int getNoClickCount() {
        long lastShowDate = Prefs.get("NOTIFY_LAST_SHOW_DATE", 0L);
        long todayDate = TimeUtils.getTodayStart().getTime();
        return lastShowDate == todayDate ? Prefs.get("NOTIFY_NO_CLICK_COUNT", 0) : 0;
    }

    public long getLastShowTime() {
        return Prefs.get("NOTIFY_LAST_SHOW_TIME", 0L);
    }

    /**
     * Each task is cancelled before start, so a daily task keeps at most one pending alarm.
     */
    public void restartAll() {
        for (ScheduledTask task : NotifyCenter.allTasks) {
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
