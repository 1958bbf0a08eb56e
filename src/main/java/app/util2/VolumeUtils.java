/*
 * Reads, caps and sets the music stream volume through AudioManager; setting it also shows the
 * system volume panel.
 */
package app.util2;

import android.media.AudioManager;

public class VolumeUtils {

    public static int getMaxVolume(AudioManager audioManager) {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getVolume(AudioManager audioManager) {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setVolume(AudioManager audioManager, int volume) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
    }
}
