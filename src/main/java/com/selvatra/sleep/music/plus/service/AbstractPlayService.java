/*
 * A base Android service that holds two media players, a native one and a YouTube one, and picks
 * which of them is current for each track. onCreate builds the native player, then the YouTube
 * player, and makes the native player current. switchPlayer later moves currentPlayer between the
 * two and detaches the inactive one from its view. The service registers itself as every listener
 * of each player, so subclasses receive callbacks by overriding the empty handlers at the end. The
 * enabled flag is cleared if the YouTube player cannot be built, and it gates most YouTube calls
 * in switching, releasing, resuming and pausing.
 */
package com.selvatra.sleep.music.plus.service;

import android.app.Service;
import android.view.ViewGroup;

import media.player.base.MediaPlayerControl;
import lib.media.player.base.system.NativeMediaPlayer;
import player.youtube.YouTubePlayer;

import com.selvatra.sleep.music.plus.dao.MusicType;
import com.selvatra.sleep.music.plus.dao.entity.Music;

public abstract class AbstractPlayService extends Service implements
        MediaPlayerControl.OnCompletionListener,
        MediaPlayerControl.OnErrorListener,
        MediaPlayerControl.OnInfoListener,
        MediaPlayerControl.OnPreparedListener,
        MediaPlayerControl.OnBufferingUpdateListener,
        MediaPlayerControl.OnProgressListener,
        MediaPlayerControl.OnPrepareListener,
        MediaPlayerControl.OnPauseListener {

    /**
     * Playback commands reach this player through getCurrentPlayer; switchPlayer,
     * recreateLocalPlayer and onCreate point it at one of the two players below.
     */
    public MediaPlayerControl currentPlayer;
    public NativeMediaPlayer localPlayer;
    public YouTubePlayer youtubePlayer;

    // Cleared when the YouTube player cannot be created.
    public boolean enabled = true;
    /**
     * The native player is chosen unless the YouTube player is usable, the track is YouTube and it
     * is not finished. For example, a finished YouTube track or a LOCAL_MP4 track goes to the
     * native player with its surface shown, while any other non-YouTube type hides the surface and
     * detaches the native player from its view.
     */
    public void switchPlayer(Music music) {
        if (music == null) return;
        if (!enabled || music.getMusicType() != MusicType.YOUTUBE || music.isFinished()) {
            if (currentPlayer != localPlayer) {
                currentPlayer = localPlayer;
                if (enabled && youtubePlayer != null) {
                    youtubePlayer.detachFromView();
                }
            }
            // A video surface is needed both for YouTube tracks played natively and for local MP4
            // files.
            boolean surfaceViewVisible = (music.getMusicType() == MusicType.YOUTUBE || music.getMusicType() == MusicType.LOCAL_MP4);
            localPlayer.setSurfaceVisible(surfaceViewVisible);
            if (!surfaceViewVisible) {
                localPlayer.detachFromView();
            }
        } else {
            if (currentPlayer != youtubePlayer) {
                currentPlayer = youtubePlayer;
                if (localPlayer != null) {
                    localPlayer.detachFromView();
                }
            }
        }
    }

    /**
     * recreateLocalPlayer and initYoutubePlayer call this on each new player, so events from
     * whichever player is current reach the handlers below.
     */
    public final void registerListeners(MediaPlayerControl player) {
        if (player != null) {
            player.setCompletionListener(this);
            player.setErrorListener(this);
            player.setInfoListener(this);
            player.setPreparedListener(this);
            player.setBufferingListener(this);
            player.setProgressListener(this);
            player.setPrepareListener(this);
            player.setPauseListener(this);
        }
    }

    /**
     * Called before a player is released, so callbacks from a dying player no longer reach this
     * service.
     */
    public final void unregisterListeners(MediaPlayerControl player) {
        if (player != null) {
            player.setCompletionListener(null);
            player.setErrorListener(null);
            player.setInfoListener(null);
            player.setPreparedListener(null);
            player.setBufferingListener(null);
            player.setProgressListener(null);
            player.setPrepareListener(null);
            player.setPauseListener(null);
        }
    }

    /**
     * Listeners come off first, then the player is reset, released and detached. The field is then
     * nulled so later null checks skip it.
     */
    public final void releaseLocalPlayer() {
        if (localPlayer != null) {
            unregisterListeners(localPlayer);
            localPlayer.reset();
            localPlayer.release();
            localPlayer.detachFromView();
            localPlayer = null;
        }
    }
    public void releaseAll() {
        releaseLocalPlayer();
        releaseYoutubePlayer();
    }

    /**
     * Does nothing once enabled is false; in that case youtubePlayer is already null or was never
     * used.
     */
    public final void releaseYoutubePlayer() {
        if (enabled && youtubePlayer != null) {
            unregisterListeners(youtubePlayer);
            youtubePlayer.release();
            youtubePlayer = null;
        }
    }

    public MediaPlayerControl getCurrentPlayer() {
        return currentPlayer;
    }

    /**
     * Rebuilds the native player in place and keeps its container, its surface visibility and
     * whether it was current. If the existing player has no source path, it returns without
     * changes. On the first call from onCreate localPlayer is null, so a fresh player with a
     * hidden surface and no container is made.
     */
    public void recreateLocalPlayer() {
        // Read before releaseLocalPlayer nulls the field; afterwards the comparison could no
        // longer be made.
        boolean isCurrentPlayer = currentPlayer == localPlayer;
        ViewGroup container = null;
        boolean surfaceViewVisible = false;
        if (localPlayer != null) {
            if (localPlayer.getSourcePath() == null) return;
            container = localPlayer.getContainer();
            surfaceViewVisible = localPlayer.getSurfaceVisible();
        }
        releaseLocalPlayer();
        localPlayer = new NativeMediaPlayer(this);
        registerListeners(localPlayer);
        if (isCurrentPlayer) {
            currentPlayer = localPlayer;
        }
        if (container != null) {
            localPlayer.attachTo(container);
        }
        localPlayer.setSurfaceVisible(surfaceViewVisible);
    }

    /**
     * If the constructor throws, enabled is cleared, so later YouTube calls are skipped and the
     * service runs on the native player alone.
     */
    public final void initYoutubePlayer() {
        if (!enabled) return;
        try {

            releaseYoutubePlayer();
            youtubePlayer = new YouTubePlayer(this);
            registerListeners(youtubePlayer);

        } catch (RuntimeException ex) {
            enabled = false;
        }
    }

    /**
     * Only the current player is revived: YouTube is stopped and prepared again, and the native
     * player is rebuilt through recreateLocalPlayer.
     */
    public void resumePlayers() {
        if (enabled && youtubePlayer != null && currentPlayer == youtubePlayer) {
            youtubePlayer.stop();
            youtubePlayer.prepare();
        }
        if (localPlayer != null && currentPlayer == localPlayer) {
            recreateLocalPlayer();
        }
    }

    /**
     * Both players are stopped whether current or not. The native player is released but the field
     * keeps the released object, so resumePlayers has to rebuild it.
     */
    public void pausePlayers() {
        if (enabled && youtubePlayer != null) {
            youtubePlayer.stop();
        }
        if (localPlayer != null) {
            localPlayer.stop();
            localPlayer.reset();
            localPlayer.release();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recreateLocalPlayer();
        initYoutubePlayer();
        // Must follow recreateLocalPlayer, which creates the object this assigns.
        currentPlayer = localPlayer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseAll();
    }

    /**
     * Each existing player receives the view together with a flag telling it whether it is the
     * current one.
     */
    public void attachToView(ViewGroup view) {
        MediaPlayerControl player = this.getCurrentPlayer();
        if (localPlayer != null) {
            localPlayer.attachToView(view, player == localPlayer);
        }
        if (youtubePlayer != null) {
            youtubePlayer.attachToView(view, player == youtubePlayer);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayerControl player, int percent) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public boolean onError(MediaPlayerControl player, int what, int extra) {
        // Both onError and onInfo return true here; subclasses override them to react to player
        // events.
        return true;
    }

    @Override
    public void onPause() {

    }

    @Override
    public boolean onInfo(MediaPlayerControl player, int what, int extra) {
        return true;
    }

    @Override
    public void onCompletion(MediaPlayerControl player) {

    }

    @Override
    public void onPrepared(MediaPlayerControl player) {

    }

}
