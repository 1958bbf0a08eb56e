/*
 * Base service that observes the screen and user-present monitors and registers
 * NoisyAudioStreamReceiver for as long as the service lives. A true screen event launches
 * LockerActivity when the locker is enabled and no call is active, reports onLocked and clears the
 * static active flag. A false screen event reports onUnlocked. A true user-present event sets
 * active again.
 */
package com.selvatra.sleep.music.service;

import android.bluetooth.BluetoothHeadset;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;

import app.monitor.ScreenMonitor;
import app.monitor.UserPresentMonitor;
import app.util3.AppSettings;
import app.util3.DeviceUtils;

import com.selvatra.sleep.music.locker.LockerActivity;
import com.selvatra.sleep.music.receiver.NoisyAudioStreamReceiver;

import java.util.Observable;
import java.util.Observer;

public abstract class LockerService extends AbstractPlayService implements Observer {

	/**
	 * Static, so all instances share it; it is false between a true screen event and the next true
	 * user-present event.
	 */
	public static boolean active = true;

	public NoisyAudioStreamReceiver noisyReceiver;

	public LockerListener listener;

	public interface LockerListener {

		void onLocked();

		void onUnlocked();
	}

	public void setListener(LockerListener listener) {
		this.listener = listener;
	}

	public boolean shouldShowLocker() {
		return AppSettings.isLockerEnabled() && DeviceUtils.isCallIdle(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		ScreenMonitor.getInstance(this).addObserver(this);
		UserPresentMonitor.getInstance(this).addObserver(this);

		noisyReceiver = new NoisyAudioStreamReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
		// Headset plug events are subscribed only on API 21 and later.
		if (Build.VERSION.SDK_INT >= 21) {
			filter.addAction(Intent.ACTION_HEADSET_PLUG);
		}
		// NoisyAudioStreamReceiver has no branch for Bluetooth connection changes, so these
		// broadcasts arrive but are ignored.
		filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
		this.registerReceiver(noisyReceiver, filter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ScreenMonitor.getInstance(this).deleteObserver(this);
		UserPresentMonitor.getInstance(this).deleteObserver(this);

		if (noisyReceiver != null) {
			unregisterReceiver(noisyReceiver);
		}
	}

	public void onScreenStateChanged(boolean on) {

	}

	@Override
	public void update(Observable o, Object arg) {
		if (o instanceof ScreenMonitor) {
			if (arg instanceof Boolean) {
				if ((boolean) arg) {
					if (shouldShowLocker()) {
						// The locker is launched before the listener runs, and active is cleared
						// even when no locker is shown.
						LockerActivity.launch(this, false);
					}

					if (listener != null) {
						listener.onLocked();
					}

					active = false;
				} else {
					if (listener != null) {
						listener.onUnlocked();
					}
				}
			}
		} else if (o instanceof UserPresentMonitor) {
			if (arg instanceof Boolean) {
				if ((boolean) arg && !active) {
					active = true;
				}
			}
		}
	}
}
