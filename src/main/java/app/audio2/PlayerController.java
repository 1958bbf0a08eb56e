/*
 * Minimal player surface that AudioFocusHelper drives when audio focus changes.
 */
package app.audio2;

import android.content.Context;

public interface PlayerController {

	void start2();

	void pause2();

	boolean isPreparing();

	boolean isPlaying();

	Context getContext();
}
