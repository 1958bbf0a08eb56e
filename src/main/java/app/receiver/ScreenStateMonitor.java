/*
 * Keeps one process-wide observable of screen on and off broadcasts, created lazily by getInstance
 * under a lock and holding the application context. The receiver is registered when the first
 * observer arrives and unregistered when deleting an observer leaves none. Each broadcast updates
 * the static screenOff flag and passes it to observers as a Boolean argument.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import java.util.Observable;
import java.util.Observer;

public class ScreenStateMonitor extends Observable {

    public static final Object lock = new Object();
    public static ScreenStateMonitor instance;
    public ScreenStateReceiver screenStateReceiver = new ScreenStateReceiver();
    /**
     * Starts true and changes only when a screen broadcast arrives, so it reads true until the
     * first broadcast after registration.
     */
    public static boolean screenOff = true;
    public Context context;

    public ScreenStateMonitor(@NonNull Context c) {
        context = c.getApplicationContext();
    }

    @Override
    public void addObserver(Observer observer) {
        super.addObserver(observer);
        // The registered flag stops a second registration when a further observer is added.
        if (countObservers() > 0 && !screenStateReceiver.isRegistered()) {
            screenStateReceiver.register(context);
        }
    }

    @Override
    public synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        if (countObservers() == 0 && screenStateReceiver.isRegistered()) {
            screenStateReceiver.unregister(context);
        }
    }

    public static ScreenStateMonitor getInstance(@NonNull Context c) {
        synchronized (lock) {
            if (ScreenStateMonitor.instance == null) {
                ScreenStateMonitor.instance = new ScreenStateMonitor(c);
            }
            return ScreenStateMonitor.instance;
        }
    }

    public class ScreenStateReceiver extends BroadcastReceiver {

        public boolean registered = false;

        public void register(Context context) {
            if (context != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_SCREEN_ON);
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                // Screen on and off broadcasts are delivered only to receivers registered at run
                // time, which is why this filter is built in code.
                filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
                context.registerReceiver(screenStateReceiver, filter);
                registered = true;
            }
        }

        public void unregister(Context context) {
            if (context != null) {
                context.unregisterReceiver(screenStateReceiver);
                registered = false;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The change is flagged before notifying, or Observable would skip the observers.
            setChanged();
            // Any action other than SCREEN_OFF, which here can only be SCREEN_ON, sets the flag to
            // false.
            ScreenStateMonitor.screenOff = Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
            notifyObservers(ScreenStateMonitor.screenOff);
        }

        public boolean isRegistered() {
            return registered;
        }
    }
}
