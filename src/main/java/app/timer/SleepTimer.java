/*
 * Runs one shared sleep countdown and tells registered listeners about ticks, cancellation and the
 * end. start replaces any running CountDownTimer and records the total, the step and the chosen
 * menu index. Each tick lowers remainingMillis by the step, and the finish callback lowers it once
 * more. One second after finishing, it resets the state and calls onFinish on the listeners. A
 * remainingMillis of -1 means no timer is set.
 */
package app.timer;

import android.os.CountDownTimer;

import app.util3.TaskUtils;

import java.util.ArrayList;
import java.util.List;

public class SleepTimer {

    public static SleepTimer instance;
    public List<TimerListener> listeners;
    public CountDownTimer timer;
    public long totalMillis;
    public long tickStep;
    public int selectedIndex;

    public long getRemaining() {
        return remainingMillis;
    }

    public long remainingMillis;

    public static SleepTimer getInstance() {
        if (instance == null) {
            synchronized (SleepTimer.class) {
                if (instance == null) {
                    instance = new SleepTimer();
                }
            }
        }
        return instance;
    }

    public boolean isRunning() {
        // The -1 set by the constructor or by reset reads as not running.
        return getRemaining() >= 0;
    }

    public SleepTimer() {
        listeners = new ArrayList<>();
        remainingMillis = -1;
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
        // Listeners get onProgress before reset, so during the call they still read the old index
        // and remainder.
        notifyProgress();
        reset();
    }

    public final void reset() {
        selectedIndex = 0;
        remainingMillis = -1;
        totalMillis = 0;
        tickStep = 0;
    }

    public interface TimerListener {
        void onTick2();
        void onProgress();
        void onFinish();
    }

    public void removeListener(final TimerListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public final void notifyProgress() {
        for (TimerListener e : listeners) {
            if (e != null) {
                e.onProgress();
            }
        }
    }

    public void addListener(final TimerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void notifyFinished() {
        for (TimerListener e : listeners) {
            if (e != null) {
                e.onFinish();
            }
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getProgressPercent() {
        // Share of time used: a total of 900000 and a remainder of 450000 give (450000 / 900000) *
        // 100 = 50. The result is only meaningful after start, when totalMillis is above zero.
        return (int) ((totalMillis - remainingMillis) * 1.0f / totalMillis * 100);
    }

    public final void notifyTick() {
        for (TimerListener e : listeners) {
            if (e != null) {
                e.onTick2();
            }
        }
    }

    public final void createTimer(long millis, long counter) {
        timer = new CountDownTimer(millis, counter) {
            @Override
            public void onFinish() {
                // The remainder counts callbacks instead of reading millisUntilFinished, so here
                // it drops by one step just as it does in onTick.
                remainingMillis -= tickStep;
                notifyTick();
                TaskUtils.runDelayed(1000L, new Runnable() {
                    @Override
                    public void run() {
                        reset();
                        notifyFinished();
                    }
                });
            }

            @Override
            public void onTick(final long millisUntilFinished) {
                remainingMillis -= tickStep;
                notifyTick();
            }
        };
    }

    public void start(final long millis, final long counter, final int selected) {
        // The old timer is cancelled first; otherwise both timers would keep lowering the same
        // remainingMillis.
        if (timer != null) {
            timer.cancel();
        }
        createTimer(millis, counter);
        remainingMillis = millis;
        tickStep = counter;
        totalMillis = millis;
        selectedIndex = selected;
        timer.start();
    }
}
