/*
 * Keeps one process-wide observable of battery broadcasts, created lazily by getInstance under a
 * lock and holding the application context. The ACTION_BATTERY_CHANGED receiver is registered when
 * an observer is added while none is registered, and unregistered when deleting an observer leaves
 * none. Each battery broadcast stores the charging flag and level in preferences under
 * battery_charge and battery_level, then notifies observers with no argument.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import androidx.annotation.NonNull;

import app.util.PrefsHelper;

import java.util.Observable;
import java.util.Observer;

public class BatteryStateMonitor extends Observable {

    public static final Object lock = new Object();
    public static BatteryStateMonitor instance;
    public BatteryReceiver batteryReceiver = new BatteryReceiver();
    public Context context;

    public BatteryStateMonitor(@NonNull Context c) {
        // The application context is kept so the singleton holds no Activity.
        context = c.getApplicationContext();
    }

    @Override
    public void addObserver(Observer observer) {
        super.addObserver(observer);
        // The registered flag prevents a second registration when more observers join.
        if (countObservers() > 0 && !batteryReceiver.isRegistered()) {
            batteryReceiver.register(context);
        }
    }

    @Override
    public synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        // Unregisters only when the last observer has left, so broadcasts are received only while
        // someone observes.
        if (countObservers() == 0 && batteryReceiver.isRegistered()) {
            batteryReceiver.unregister(context);
        }
    }

    public static BatteryStateMonitor getInstance(@NonNull Context c) {
        synchronized (lock) {
            if (BatteryStateMonitor.instance == null) {
                BatteryStateMonitor.instance = new BatteryStateMonitor(c);
            }
            return BatteryStateMonitor.instance;
        }
    }

    public class BatteryReceiver extends BroadcastReceiver {

        public boolean registered = false;

        public void register(Context context) {
            if (context != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_BATTERY_CHANGED);
                // Registers the outer batteryReceiver field, which is this same receiver instance.
                context.registerReceiver(batteryReceiver, filter);
                registered = true;
            }
        }

        public void unregister(Context context) {
            if (context != null) {
                context.unregisterReceiver(batteryReceiver);
                registered = false;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // A missing extra reads as 0, and the level is stored as reported, without scaling
                // by the battery's scale extra.
                int level = intent.getIntExtra("level", 0);
                int status = intent.getIntExtra("status", 0);
                // A full battery also counts as charging.
                boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
                PrefsHelper.setBoolean("battery_charge", isCharging);
                PrefsHelper.setInt("battery_level", level);
                // setChanged must come first; without it, Observable.notifyObservers sends
                // nothing.
                setChanged();
                notifyObservers();
            }
        }

        public boolean isRegistered() {
            return registered;
        }
    }

}
