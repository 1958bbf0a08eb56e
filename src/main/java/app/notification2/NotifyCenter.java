/*
 * Holds the app-wide notification objects: a lazily created NotifyManager backed by
 * CustomNotifyManager, and one shared instance of each reminder task. allTasks lists only the four
 * daily tasks, which NotifyStats.restartAll cycles. The one-day and three-day tasks are left out
 * and handled by NotifyStats.startDelayedTasks and cancelAll.
 */
package app.notification2;

import app.alarm.DayOneTask;
import app.alarm.DayThreeTask;
import app.alarm.DayTwoTask;
import app.alarm.DownloadedTask;
import app.alarm.PlaylistTask;
import app.alarm.RecentPlayTask;
import app.alarm.ScheduledTask;

import com.selvatra.sleep.music.plus.notification.CustomNotifyManager;

public class NotifyCenter {
    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully built
     * manager to other threads.
     */
    public static volatile NotifyManager instance;

    public static NotifyManager getInstance() {
        if (instance == null) {
            synchronized (NotifyCenter.class) {
                if (instance == null) {
                    instance = new CustomNotifyManager();
                }
            }
        }
        return instance;
    }

    public static final ScheduledTask recentPlayTask = new RecentPlayTask();
    public static final ScheduledTask downloadedTask = new DownloadedTask();
    public static final ScheduledTask playlistTask = new PlaylistTask();
    public static final ScheduledTask dayTwoTask = new DayTwoTask();
    public static final ScheduledTask dayOneTask = new DayOneTask();
    public static final ScheduledTask dayThreeTask = new DayThreeTask();

    public static final ScheduledTask[] allTasks = new ScheduledTask[]{recentPlayTask, downloadedTask, playlistTask, dayTwoTask};
}
