/*
 * Keeps one process-wide observable of ACTION_USER_PRESENT, the broadcast sent after the user
 * unlocks the device. getInstance creates the single instance lazily under a lock and keeps the
 * application context. The receiver is registered when the first observer is added and
 * unregistered when deleting an observer leaves none. Observers get a Boolean that tells whether
 * the broadcast's action was USER_PRESENT.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import java.util.Observable;
import java.util.Observer;

public class UserPresentMonitor extends Observable {

    public static final Object lock = new Object();
    public static UserPresentMonitor instance;
    public UserPresentReceiver userPresentReceiver = new UserPresentReceiver();
    public Context context;

    public UserPresentMonitor(@NonNull Context c) {
        context = c.getApplicationContext();
    }

    @Override
    public void addObserver(Observer observer) {
        super.addObserver(observer);
        // The registered flag stops a second registration when more observers are added.
        if (countObservers() > 0 && !userPresentReceiver.isRegistered()) {
            userPresentReceiver.register(context);
        }
    }

    @Override
    public synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        // Unregisters only once the last observer is gone.
        if (countObservers() == 0 && userPresentReceiver.isRegistered()) {
            userPresentReceiver.unregister(context);
        }
    }

    public static UserPresentMonitor getInstance(@NonNull Context c) {
        synchronized (lock) {
            if (UserPresentMonitor.instance == null) {
                UserPresentMonitor.instance = new UserPresentMonitor(c);
            }
            return UserPresentMonitor.instance;
        }
    }

    public class UserPresentReceiver extends BroadcastReceiver {

        public boolean registered = false;

        public void register(Context context) {
            if (context != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_USER_PRESENT);
                // The filter asks for system high priority, ahead of receivers with a lower
                // priority.
                filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
                context.registerReceiver(userPresentReceiver, filter);
                registered = true;
            }
        }

        public void unregister(Context context) {
            if (context != null) {
                context.unregisterReceiver(userPresentReceiver);
                registered = false;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Every broadcast that reaches this receiver notifies observers, and the action check
            // only sets the Boolean argument.
            setChanged();
            notifyObservers(Intent.ACTION_USER_PRESENT.equals(action));
        }

        public boolean isRegistered() {
            return registered;
        }
    }
}
