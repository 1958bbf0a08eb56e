/*
 * Reports system-dialog close broadcasts to observers through one shared instance, registering its
 * receiver only while at least one observer exists. A static enabled flag starts true and is set
 * to false when a close broadcast gives the reason "recentapps"; only setEnabled turns it back on.
 * Every broadcast notifies observers with the current flag value.
 */
package app.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

public class DialogMonitor extends Observable {
	public static final Object LOCK = new Object();
	public static DialogMonitor instance;
	/**
	 * Static, so the value is shared across the process and outlives observer changes.
	 */
	public static boolean enabled = true;
	public DialogReceiver receiver = new DialogReceiver();
	public Context context;

	public static boolean isEnabled() {
		return enabled;
	}

	public static boolean setEnabled(boolean value) {
		enabled = value;
		return enabled;
	}

	public static DialogMonitor getInstance(Context context) {
		synchronized (LOCK) {
			if (instance == null) {
				instance = new DialogMonitor(context);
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

	public DialogMonitor(Context context) {
		this.context = context.getApplicationContext();
	}

	public class DialogReceiver extends BroadcastReceiver {
		public boolean registered = false;

		public boolean isRegistered() {
			return registered;
		}

		public void register(Context context) {
			if (context != null) {
				IntentFilter filter = new IntentFilter();
				filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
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
			// Marked changed before the reason check, so observers are notified on every
			// broadcast, even when the flag stays the same.
			setChanged();
			String reason = intent.getStringExtra("reason");
			// A broadcast with no reason extra leaves the flag unchanged.
			if (reason != null) {
				if (reason.equals("recentapps")) {
					setEnabled(false);
				}
			}
			notifyObservers(isEnabled());
		}
	}
}
