package app.player;

import app.model2.PlayMode;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import media.player.base.MediaPlayerControl;

/**
 * Events of the plus PlayService to the screens bound to it (PlayService.addListener). Every
 * method has an empty body, so an implementer overrides only the events it shows.
 */
public interface PlayServiceListener {

    /** Playback went into the playing state. */
    default void onPlay() {
    }

    /** The player was released (state idle). */
    default void onPlayStop() {
    }

    /** Playback paused or stopped. */
    default void onStopped() {
    }

    default void onPrepared() {
    }

    default void onInfo(MediaPlayerControl mp, int what, int extra) {
    }

    default void onBuffering(int percent) {
    }

    /** Position in milliseconds. */
    default void onProgress(int progress) {
    }

    default void onMusicChanged(Music music) {
    }

    default void onPlayListLoaded() {
    }

    default void onPlayListCleared() {
    }

    default void onPlayListChanged() {
    }

    /** The list restarted after the playing music was removed. */
    default void onPlayListRestart() {
    }

    default void onPlayModeChanged(PlayMode playMode) {
    }
}
