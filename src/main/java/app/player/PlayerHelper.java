/*
 * Owns one MediaSession for a PlayControl, from construction until release(). After release,
 * mediaSession is null and both setMusic and refresh return without doing anything.
 */
package app.player;

import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

import com.selvatra.sleep.music.plus.dao.entity.Music;

/**
 * The plus player's media session: setMusic publishes the current music (title, artist, duration,
 * list size), refresh() publishes the play state, and the session's transport controls (headset
 * and lock-screen buttons) reach the player. release() ends the session.
 */
public class PlayerHelper {

    /**
     * Only play, pause and toggle are advertised, so controllers offer no skip or seek.
     */
    public static final long ACTIONS = PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE
            | PlaybackState.ACTION_PLAY_PAUSE;

    public final PlayControl player;
    public MediaSession mediaSession;

    public PlayerHelper(PlayControl player) {
        this.player = player;
        mediaSession = new MediaSession(player.getContext(), "PlusPlayService");
        mediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
        // Both callbacks go straight to PlayControl. The framework turns a headset play/pause key
        // into onPlay or onPause according to the published state, so refresh has to keep that
        // state current.
        mediaSession.setCallback(new MediaSession.Callback() {
            @Override
            public void onPlay() {
                player.resume();
            }

            @Override
            public void onPause() {
                player.pause();
            }
        });
        // The session must be active for the system to route media buttons to it.
        mediaSession.setActive(true);
    }

    public void setMusic(Music music, int count) {
        if (mediaSession == null || music == null) {
            return;
        }
        MediaMetadata metadata = new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, music.getDisplayTitle())
                .putString(MediaMetadata.METADATA_KEY_ARTIST, music.getArtistOrUnknown())
                .putLong(MediaMetadata.METADATA_KEY_DURATION, music.getDuration())
                .putLong(MediaMetadata.METADATA_KEY_NUM_TRACKS, count)
                .build();
        mediaSession.setMetadata(metadata);
    }

    public void refresh() {
        if (mediaSession == null) {
            return;
        }
        // Playing takes precedence over preparing. Playing gives STATE_PLAYING; otherwise
        // preparing gives STATE_BUFFERING; anything else, stopped included, is STATE_PAUSED.
        int state = player.isPlaying() ? PlaybackState.STATE_PLAYING
                : player.isPreparing() ? PlaybackState.STATE_BUFFERING : PlaybackState.STATE_PAUSED;
        mediaSession.setPlaybackState(new PlaybackState.Builder()
                .setActions(ACTIONS)
                .setState(state, PlaybackState.PLAYBACK_POSITION_UNKNOWN, 1f)
                .build());
    }

    public void release() {
        if (mediaSession != null) {
            // Removing the callback first keeps transport events from reaching the player while
            // the session is torn down.
            mediaSession.setCallback(null);
            mediaSession.setActive(false);
            mediaSession.release();
            mediaSession = null;
        }
    }
}
