package app.player;

import android.content.Context;
import android.media.AudioManager;

/**
 * Audio focus of the plus player: canPlay() asks for focus before playback starts; a transient
 * loss pauses and the gain resumes what the loss paused; a loss that may duck halves the volume
 * and the gain restores it; release() gives the focus back.
 */
public class PlayerController implements AudioManager.OnAudioFocusChangeListener {

    public final PlayControl player;
    public final AudioManager audioManager;
    /** Volume before ducking; 0 means nothing to restore. */
    public int savedVolume;
    /** Set only when a transient loss paused playback. */
    public boolean resumeOnGain;

    public PlayerController(PlayControl player) {
        this.player = player;
        audioManager = (AudioManager) player.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** Requests audio focus; true when granted, so the player may start. */
    public boolean canPlay() {
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void release() {
        audioManager.abandonAudioFocus(this);
    }

    public boolean isActive() {
        return player.isPlaying() || player.isPreparing();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (!isActive() && resumeOnGain) {
                    player.resume();
                }
                int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (savedVolume > 0 && volume == savedVolume / 2) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                }
                resumeOnGain = false;
                savedVolume = 0;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (isActive() && volume > 0) {
                    savedVolume = volume;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume / 2, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (isActive()) {
                    player.pause();
                    resumeOnGain = true;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                if (isActive()) {
                    player.pause();
                }
                resumeOnGain = false;
                break;
        }
    }
}
