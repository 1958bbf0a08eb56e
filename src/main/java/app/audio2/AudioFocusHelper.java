/*
 * Reacts to system audio focus changes for a PlayerController by pausing, resuming or ducking it,
 * and requests or abandons music-stream focus on its behalf. Two fields carry state between
 * callbacks: resumeOnGain, set when a transient loss pauses active playback, and savedVolume, the
 * stream volume saved before ducking. A later gain uses both to restart playback and restore the
 * volume, then clears them.
 */
package app.audio2;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
	public PlayerController player;
	public AudioManager audioManager;
	/**
	 * Music stream volume saved before ducking; 0 means there is nothing to restore on gain.
	 */
	public int savedVolume;
	/**
	 * True only after a transient loss paused a player that was playing or preparing, so gain does
	 * not start a player the user had paused.
	 */
	public boolean resumeOnGain;

	public AudioFocusHelper(PlayerController player) {
		this.player = player;
		audioManager = (AudioManager) player.getContext().getSystemService(Context.AUDIO_SERVICE);
	}

	public boolean requestFocus() {
		int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
	}

	public void abandonFocus() {
		audioManager.abandonAudioFocus(this);
	}

	public final boolean isPlayingOrPreparing() {
		return player.isPreparing() || player.isPlaying();
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		switch (focusChange) {
			case AudioManager.AUDIOFOCUS_GAIN:
				if (! isPlayingOrPreparing() && resumeOnGain) {
					player.start2();
				}

				// Restore the volume if it is still the halved value set while ducking
				int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				// Ducking stores the old volume and sets half of it with integer division, e.g. 7
				// becomes 3; the volume is put back only if it still reads 3, so a change the user
				// made while ducked is kept.
				if (savedVolume > 0 && streamVolume == savedVolume / 2) {
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
				}
				resumeOnGain = false;
				savedVolume = 0;
				break;
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
				streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				// A volume of 0 is not ducked, since half of it is still 0 and savedVolume would
				// stay 0, leaving nothing to restore.
				if (isPlayingOrPreparing() && streamVolume > 0) {
					savedVolume = streamVolume;
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume / 2, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
				}
				break;
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				if (isPlayingOrPreparing()) {
					pausePlayer();
					resumeOnGain = true;
				}
				break;
			// Permanent loss pauses without setting resumeOnGain and gives focus back to the
			// system.
			case AudioManager.AUDIOFOCUS_LOSS:
				if (isPlayingOrPreparing()) {
					pausePlayer();
				}
				abandonFocus();
				break;
		}
	}

	public final void pausePlayer() {
		player.pause2();
	}
}
