/*
 * Counts seconds of play for the current music item and notifies listeners once per second.
 * startTracking restarts a one-second timer and resets the count only when a different item is
 * passed, so restarting the same item resumes from its elapsed time. stopTimer halts the ticks
 * without clearing the count. One shared instance holds the listener list and the state.
 */
package app.timer;

import app.util3.TaskUtils;

import com.selvatra.sleep.music.data.IMusic;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class PlayTimeTracker {

    public static PlayTimeTracker instance;
    public List<PlayTimeListener> listeners;
    public Subscription tickSubscription;

    public long elapsedMillis;
    public IMusic music;

    public static PlayTimeTracker getInstance() {
        if (instance == null) {
            synchronized (SleepTimer.class) {
                if (instance == null) {
                    instance = new PlayTimeTracker();
                }
            }
        }
        return instance;
    }

    public void stopTimer() {
        TaskUtils.dispose(tickSubscription);
    }

    public void removeListener(final PlayTimeListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void startTracking(final IMusic item) {
        // Compared by reference: an equal but distinct object still resets the count to zero.
        if (this.music != item) {
            elapsedMillis = 0;
        }
        this.music = item;
        // Disposing the old timer first keeps a single tick source; with two running, the count
        // would rise by 2000 ms each second.
        TaskUtils.dispose(tickSubscription);
        tickSubscription = TaskUtils.runTimer(1000L, new Runnable() {
            @Override
            public void run() {
                // After three ticks on the same item, getElapsed returns 3000.
                elapsedMillis += 1000;
                notifyListeners();
            }
        });
    }

    public long getElapsed() {
        return elapsedMillis;
    }

    public PlayTimeTracker() {
        listeners = new ArrayList<>();
    }

    public interface PlayTimeListener {
        void onTick3();
    }

    public void addListener(final PlayTimeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void notifyListeners() {
        for (PlayTimeListener e : listeners) {
            if (e != null) {
                e.onTick3();
            }
        }
    }
}
