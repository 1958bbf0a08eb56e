/*
 * Handles headset plug and audio-becoming-noisy broadcasts. The first plug-in, when headset
 * handling is enabled, may post a headset notification, and a noisy event pauses playback through
 * PlayService. The static headsetPlugged flag carries state between these two events.
 */
package com.selvatra.sleep.music.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import app.notification3.NotificationHelper;
import c.m.a.a.p.reminder.HeadsetNotification;
import app.util.analytics.AnalyticsLogger;
import app.util3.AppSettings;

import com.selvatra.sleep.music.application.App;
import com.selvatra.sleep.music.service.PlayService;

/**
 * 耳机连接/断开与音频重定向监听
 */
public class NoisyAudioStreamReceiver extends BroadcastReceiver {

	/**
	 * Set on the first plug-in with state 1 and cleared only by a noisy event, so repeated plug
	 * broadcasts post nothing more until the audio becomes noisy.
	 */
	public static boolean headsetPlugged;

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Any other action, including Bluetooth connection changes registered by LockerService,
		// matches neither branch and does nothing.
		if (Intent.ACTION_HEADSET_PLUG.equals(action) && AppSettings.isHeadsetEnabled()) {
			if(!headsetPlugged) {
				if (intent.hasExtra("state")) {
					int state = intent.getIntExtra("state", 0);
					if (state == 1) {
						// Notification 4097 is posted only when the app is in the background and
						// PlayService is not playing, but the flag below is set either way.
						if (!App.getInstance().isForeground() && !PlayService.isServicePlaying()) {
							NotificationHelper.getInstance().createBuilder(new HeadsetNotification(context)).show(4097);
							AnalyticsLogger.logEvent(context, "耳机通知的触发次数");
						}
						headsetPlugged = true;
					}
				}
			}
		} else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
			// 耳机拔出的操作
			PlayService.startWithAction(context, "com.selvatra.sleep.music.freemusic.ACTION_MEDIA_PAUSE");
			headsetPlugged = false;
		}
	}
}
