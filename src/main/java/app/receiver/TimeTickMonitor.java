/*
 * Keeps one process-wide observable that passes the system's once-a-minute ACTION_TIME_TICK
 * broadcast to observers, with no argument. getInstance creates the single instance lazily under a
 * lock and keeps the application context. The receiver is registered by the first addObserver and
 * unregistered when deleteObserver leaves no observers, so nothing listens while no one observes.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import java.util.Observable;
import java.util.Observer;

public class TimeTickMonitor extends Observable {

    public static final Object lock = new Object();
    public static TimeTickMonitor instance;
    public TimeTickReceiver timeTickReceiver = new TimeTickReceiver();
    public Context context;

    public TimeTickMonitor(@NonNull Context c) {
        context = c.getApplicationContext();
    }

    @Override
    public void addObserver(Observer observer) {
        super.addObserver(observer);
        // The registered flag keeps later observers from registering the receiver again.
        if (countObservers() > 0 && !timeTickReceiver.isRegistered()) {
            timeTickReceiver.register(context);
        }
    }

    @Override
    public synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        if (countObservers() == 0 && timeTickReceiver.isRegistered()) {
            timeTickReceiver.unregister(context);
        }
    }

    public static TimeTickMonitor getInstance(@NonNull Context c) {
        synchronized (lock) {
            if (TimeTickMonitor.instance == null) {
                TimeTickMonitor.instance = new TimeTickMonitor(c);
            }
            return TimeTickMonitor.instance;
        }
    }

    public class TimeTickReceiver extends BroadcastReceiver {

        public boolean registered = false;

        public void register(Context context) {
            if (context != null) {
                IntentFilter filter = new IntentFilter();
                // Time ticks are delivered only to receivers registered at run time, so this must
                // be done in code.
                filter.addAction(Intent.ACTION_TIME_TICK);
                context.registerReceiver(timeTickReceiver, filter);
                registered = true;
            }
        }

        public void unregister(Context context) {
            if (context != null) {
                context.unregisterReceiver(timeTickReceiver);
                registered = false;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Other actions are ignored and produce no notification.
            if (Intent.ACTION_TIME_TICK.equals(action)) {
                // Without setChanged, notifyObservers would not reach any observer.
                setChanged();
                notifyObservers();
            }
        }

        public boolean isRegistered() {
            return registered;
        }
    }
}
