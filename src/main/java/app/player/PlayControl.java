package app.player;

import android.content.Context;

/**
 * What the plus PlayService offers its helpers (PlayerController, PlayerHelper): its state and the
 * play/pause commands.
 */
public interface PlayControl {

    boolean isPlaying();

    boolean isPreparing();

    /** Starts (or resumes) the current music. */
    void resume();

    void pause();

    void togglePlayPause();

    Context getContext();
}
