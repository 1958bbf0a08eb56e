/*
 * Reports the user-present broadcast, sent when the device is unlocked, to observers through one
 * shared instance. The receiver is registered when an observer is added and none is registered
 * yet, and unregistered when the last observer is removed. Observers get a Boolean saying whether
 * the broadcast action was USER_PRESENT.
 */
package app.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

public class UserPresentMonitor extends Observable {
	public static final Object LOCK = new Object();
	public static UserPresentMonitor instance;
	public UserPresentReceiver receiver = new UserPresentReceiver();
	public Context context;

	public static UserPresentMonitor getInstance(Context context) {
		synchronized (LOCK) {
			if (instance == null) {
				instance = new UserPresentMonitor(context);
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

	public UserPresentMonitor(Context context) {
		this.context = context.getApplicationContext();
	}

	public class UserPresentReceiver extends BroadcastReceiver {
		public boolean registered = false;

		public boolean isRegistered() {
			return registered;
		}

		public void register(Context context) {
			if (context != null) {
				IntentFilter filter = new IntentFilter();
				filter.addAction(Intent.ACTION_USER_PRESENT);
				// Priority 1000 asks for this receiver to be among the first to get the broadcast.
				filter.setPriority(1000);
				context.registerReceiver(this, filter);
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
			setChanged();
			// The filter holds only USER_PRESENT, so broadcasts delivered through it pass true.
			notifyObservers(Intent.ACTION_USER_PRESENT.equals(intent.getAction()));
		}
	}
}
