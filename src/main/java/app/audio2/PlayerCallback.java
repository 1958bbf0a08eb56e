/*
 * Declares callbacks for player errors and readiness, plus playback commands: play, pause, resume,
 * seek, stop, volume and release.
 */
package app.audio2;

import com.selvatra.sleep.music.data.IMusic;

import media.player.base.MediaPlayerControl;

public interface PlayerCallback {

	void onError(MediaPlayerControl mp, int what, int extra);

	void onPrepared();

	void play(IMusic music);

	void pause();

	void resume();

	void seekTo(int percent);

	void stop();

	void setVolume(int percent);

	void release();
}
