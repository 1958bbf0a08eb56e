/*
 * Forwards the system time tick broadcast, sent once a minute, to observers through one shared
 * instance. The receiver is registered when an observer is added and none is registered yet, and
 * unregistered when the last observer leaves; observers are notified without an argument, so they
 * read the time themselves.
 */
package app.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

public class TimeTickMonitor extends Observable {
	public static final Object LOCK = new Object();
	public static TimeTickMonitor instance;
	public TimeTickReceiver receiver = new TimeTickReceiver();
	public Context context;

	public static TimeTickMonitor getInstance(Context context) {
		synchronized (LOCK) {
			if (instance == null) {
				instance = new TimeTickMonitor(context);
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

	public TimeTickMonitor(Context context) {
		this.context = context.getApplicationContext();
	}

	public class TimeTickReceiver extends BroadcastReceiver {
		public boolean registered = false;

		public boolean isRegistered() {
			return registered;
		}

		public void register(Context context) {
			if (context != null) {
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction(Intent.ACTION_TIME_TICK);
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
			// Checks the action so only time tick broadcasts reach observers.
			if (Intent.ACTION_TIME_TICK.equals(action)) {
				setChanged();
				notifyObservers();
			}
		}
	}
}
