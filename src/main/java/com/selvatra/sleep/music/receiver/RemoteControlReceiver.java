/*
 * Maps media button key events from other apps to PlayService actions: play, pause, play-pause and
 * the headset hook all toggle playback, while next and previous skip tracks.
 */
package com.selvatra.sleep.music.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.selvatra.sleep.music.service.PlayService;

/**
 * 其它应用控制广播
 */
public class RemoteControlReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
		// Acting only on key release handles each press once, although the key goes down and then
		// up; a missing event is ignored.
		if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
			switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_HEADSETHOOK:
				case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
				case KeyEvent.KEYCODE_MEDIA_PLAY:
				case KeyEvent.KEYCODE_MEDIA_PAUSE:
					PlayService.startWithAction(context, "com.selvatra.sleep.music.freemusic.ACTION_MEDIA_PLAY_PAUSE");
					break;
				case KeyEvent.KEYCODE_MEDIA_NEXT:
					PlayService.startWithAction(context, "com.selvatra.sleep.music.freemusic.ACTION_MEDIA_NEXT");
					break;
				case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
					PlayService.startWithAction(context, "com.selvatra.sleep.music.freemusic.ACTION_MEDIA_PREVIOUS");
					break;
			}
		}
	}
}
