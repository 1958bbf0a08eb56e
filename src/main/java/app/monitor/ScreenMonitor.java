/*
 * Reports screen on and off broadcasts to observers through one shared instance, registering its
 * receiver only while at least one observer exists. Each broadcast updates a static screenOff flag
 * and passes it to observers as a Boolean, true when the screen turned off.
 */
package app.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

public class ScreenMonitor extends Observable {
	public static final Object LOCK = new Object();
	public static ScreenMonitor instance;
	public ScreenReceiver receiver = new ScreenReceiver();
	public Context context;
	/**
	 * Starts true and keeps that value until the first screen broadcast arrives after
	 * registration.
	 */
	public static boolean screenOff = true;

	public static ScreenMonitor getInstance(Context context) {
		synchronized (LOCK) {
			if (instance == null) {
				instance = new ScreenMonitor(context);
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

	public ScreenMonitor(Context context) {
		this.context = context.getApplicationContext();
	}

	public class ScreenReceiver extends BroadcastReceiver {
		public boolean registered = false;

		public boolean isRegistered() {
			return registered;
		}

		public void register(Context context) {
			if (context != null) {
				IntentFilter filter = new IntentFilter();
				filter.addAction(Intent.ACTION_SCREEN_ON);
				filter.addAction(Intent.ACTION_SCREEN_OFF);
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
			// The filter holds only screen on and off, so any action other than SCREEN_OFF is read
			// as the screen turning on.
			screenOff = Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
			notifyObservers(screenOff);
		}
	}

}
