/*
 * Runs periodic tasks on time-tick notifications and counts their runs per day in preferences. A
 * process-wide TickerManager observes TimeTickMonitor. Each notification walks the tickers list on
 * a background thread, asks each TickerTask whether its interval has elapsed, and schedules it if
 * so. A scheduled task passes its recorded run count for today to canRun and, when allowed,
 * records its run time and bumps that count in TickerStore.
 */
package app.ticker;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.monitor.TimeTickMonitor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class TickerManager extends PreferenceStore {
    public TickerStore tickerStore;
    public Context context;
    public static volatile TickerManager instance;

    public TickerManager(Context context) {
        super(context);
        this.context = context;
        this.tickerStore = new TickerStore(context);
        // Each monitor notification triggers runPendingTasks for every ticker in the list.
        TimeTickMonitor.getInstance(context).addObserver((o, arg) -> runPendingTasks());
    }

    public static final TickerManager getInstance(Context paramContext) {
        if (instance == null) {
            synchronized (TickerManager.class) {
                if (instance == null) {
                    // Only the application context is kept, so the process-wide instance never
                    // holds an activity.
                    if (!(paramContext instanceof Application))
                        paramContext = paramContext.getApplicationContext();
                    instance = new TickerManager(paramContext);
                }
            }
        }
        return instance;
    }

    @Override
    public String getPreferenceName(Context context) {
        return "__toollib_ticker_updatetime";
    }

    @Override
    public int getMode(Context context) {
        return Context.MODE_PRIVATE;
    }

    public List<TickerTask> tickers = new ArrayList<>();

    /**
     * The lock covers only starting the thread; the list itself is walked on that new thread,
     * outside the lock.
     */
    public synchronized void runPendingTasks() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (TickerTask ticker : tickers) {
                    if (ticker != null && ticker.shouldRun(context)) {
                        ticker.schedule(context);
                    }
                }
            }
        }).start();
    }


    public TickerStore getTickerStore() {
        return tickerStore;
    }

    public class TickerStore extends PreferenceStore {

        public TickerStore(Context context) {
            super(context);
        }

        /**
         * Returns -2 for an empty key, -1 if the key has never run, 0 if its last recorded day is
         * before today, and otherwise today's stored count (-1 if that count is missing).
         */
        public int getRemainingShows(Context context, String key) {
            if (TextUtils.isEmpty(key)) {
                return -2;
            }
            int day = readInt(context, key + "_day", 0);
            if (day == 0)
                return -1;

            int now = getTodayDate();
            if (now > day)
                return 0;

            return readInt(context, key + "_count", -1);
        }

        public void saveTimestamp(Context context, String key, long timeInMillis) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            writeLong(context, key, timeInMillis);

        }

        public void recordShow(Context context, String key) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            int day = readInt(context, key + "_day", 0);
            int now = getTodayDate();
            int count = 0;
            // A new day resets the count: the day is rewritten and the count becomes 1. On the
            // same day the count is read and incremented, so 2 becomes 3.
            if (now > day) {
                writeInt(context, key + "_day", now);
            } else {
                count = readInt(context, key + "_count", 0);
            }

            writeInt(context, key + "_count", count + 1);
        }

        // Date encoded as a comparable number (month is zero-based)
        public int getTodayDate() {
            Calendar cal = Calendar.getInstance();
            // year*10000 + month*100 + day stays ordered because the day is under 100 and the
            // month under 12, so the methods above compare days as plain ints.
            return cal.get(Calendar.YEAR) * 10000 + cal.get(Calendar.MONTH) * 100 + cal.get(Calendar.DAY_OF_MONTH);
        }

        @Override
        public String getPreferenceName(Context context) {
            // Uses the same file name as the outer manager, so both stores read and write the same
            // preferences.
            return "__toollib_ticker_updatetime";
        }

        @Override
        public int getMode(Context context) {
            return Context.MODE_PRIVATE;
        }
    }

    /**
     * Task settings are plain fields; lastRunTime is kept only in memory, starts at 0 and is
     * updated only by recordRun.
     */
    public abstract static class TickerTask {
        public long intervalMillis;
        public boolean mainThread;
        public boolean randomDelay;
        public String key;
        public boolean finished;
        public long lastRunTime;
        public Context context;

        public static final Handler handler = new Handler(Looper.getMainLooper());

        public final String getKey() {
            return key;
        }

        public abstract boolean canRun(Context context, int remainingShows);

        @SuppressWarnings("WeakerAccess")
        final public void recordRun() {
            lastRunTime = System.currentTimeMillis();
            // Both writes use the key: the raw key holds the timestamp, while key_day and
            // key_count hold the daily count.
            TickerManager.getInstance(context).getTickerStore().saveTimestamp(context, getKey(), lastRunTime);
            TickerManager.getInstance(context).getTickerStore().recordShow(context, getKey());
        }


        @SuppressWarnings("WeakerAccess")
        public final void schedule(final Context context) {
            boolean mainThread = this.mainThread;
            boolean randomDelay = this.randomDelay;
            long delay = 0;
            if (randomDelay) {
                Random random = new Random(System.nanoTime());
                // The delay is a whole number of seconds from 0 to 39, expressed in milliseconds.
                delay = (Math.abs(random.nextInt()) % 40) * 1000;
            }

            final Runnable task = new Runnable() {
                @Override
                public void run() {
                    // Uses the task's own context field, not the schedule parameter, and passes
                    // today's count from getRemainingShows to canRun.
                    if (canRun(TickerTask.this.context, getInstance(TickerTask.this.context).getTickerStore().getRemainingShows(TickerTask.this.context, getKey()))) {
                        recordRun();
                    }
                }
            };

            // Main-thread tasks go through the shared main-looper Handler; other tasks get a new
            // thread, which sleeps first when a delay is wanted.
            if (mainThread) {
                if (randomDelay) {
                    handler.postDelayed(task, delay);
                } else {
                    handler.post(task);
                }
            } else {
                if (randomDelay) {
                    final long sleepMillis = delay;
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                Thread.sleep(sleepMillis);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            task.run();
                        }
                    }).start();
                } else {
                    new Thread(task).start();
                }
            }

        }

        // Short intervals always run; longer ones allow 20 seconds of slack
        public boolean shouldRun(Context context) {
            if (finished) {
                return false;
            }

            long lastRunTime = this.lastRunTime;
            long thistime = System.currentTimeMillis();
            long duration = this.intervalMillis;
            // With intervalMillis 300000 and a run at time T, this returns true once now exceeds T
            // + 280000; a task that has never run has lastRunTime 0 and passes at once.
            if (duration <= 60 * 1000) {
                return true;
            } else if (thistime - lastRunTime > duration - 20 * 1000) {
                return true;
            } else     {
                return false;
            }
        }

    }

}
