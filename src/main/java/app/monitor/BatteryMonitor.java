/*
 * Publishes battery changes to java.util.Observer listeners through one shared instance. The
 * battery broadcast receiver is registered when an observer is added and none is registered yet,
 * and unregistered when the last observer is removed, so broadcasts arrive only while someone
 * listens. Each battery broadcast writes the charging state and level to PrefsHelper and then
 * notifies observers without an argument, so observers read the values back from preferences.
 */
package app.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.util.PrefsHelper;

import java.util.Observable;
import java.util.Observer;

public class BatteryMonitor extends Observable {
	public static final Object LOCK = new Object();
	public static BatteryMonitor instance;
	public Context context;
	public BatteryReceiver receiver = new BatteryReceiver();

	/**
	 * Creates the singleton lazily under LOCK; only the context from the first call is used, and
	 * later contexts are ignored.
	 */
	public static BatteryMonitor getInstance(Context context) {
		synchronized (LOCK) {
			if (instance == null) {
				instance = new BatteryMonitor(context);
			}
			return instance;
		}
	}

	@Override
	public void addObserver(Observer observer) {
		super.addObserver(observer);
		if (countObservers() > 0 && ! receiver.isRegistered()) {
			receiver.register(context);
		}
	}

	@Override
	public synchronized void deleteObserver(Observer observer) {
		super.deleteObserver(observer);
		if (countObservers() == 0 && receiver.isRegistered()) {
			receiver.unregister(context);
		}
	}

	public BatteryMonitor(Context context) {
		// Holds the application context, since the singleton outlives any activity that asks for
		// it.
		this.context = context.getApplicationContext();
	}

	public class BatteryReceiver extends BroadcastReceiver {
		/**
		 * Tracks registration so register and unregister run only when the observer count crosses
		 * zero, not on every add or delete.
		 */
		public boolean registered = false;

		public void register(Context context) {
			if (context != null) {
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
				context.registerReceiver(this, intentFilter);
				registered = true;
			}
		}

		public void unregister(Context context) {
			if (context != null) {
				context.unregisterReceiver(this);
				registered = false;
			}
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
				// Missing extras default to 0; status 0 matches neither charging nor full, so
				// battery_charge is then stored as false.
				int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
				int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
				PrefsHelper.setBoolean("battery_charge", status == BatteryManager.BATTERY_STATUS_CHARGING ||
						status == BatteryManager.BATTERY_STATUS_FULL);
				PrefsHelper.setInt("battery_level", level);
				// Without setChanged, notifyObservers returns without calling any observer.
				setChanged();
				notifyObservers();
			}
		}

		public boolean isRegistered() {
			return registered;
		}
	}
}
