package com.selvatra.sleep.music.plus.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.databinding.ViewDataBinding;

import app.model2.PlayMode;
import app.player.PlayServiceListener;

import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.service.PlayService;

import media.player.base.MediaPlayerControl;

/**
 * A plus screen bound to the plus PlayService while it lives. Once bound it listens to the
 * player and hands the events to the hooks below (track changed, prepared, playing, paused,
 * stopped, progress, buffering, player info).
 */
public abstract class BasePlayerActivity<B extends ViewDataBinding> extends BaseActivity<B>
        implements ServiceConnection, PlayServiceListener {
    public PlayService playService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindService(new Intent(this, PlayService.class), this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        if (playService != null) {
            playService.removeListener(this);
            playService = null;
        }
        unbindService(this);
        super.onDestroy();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (service instanceof PlayService.PlayBinder) {
            playService = ((PlayService.PlayBinder) service).getService();
            if (playService != null) {
                playService.addListener(this);
                onPlayServiceBound();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        playService = null;
    }

    /** Called once playService is set and this screen listens to it. */
    public abstract void onPlayServiceBound();

    /** Playback started or resumed. */
    public void onPlaying() {
    }

    /** Playback paused or stopped by the user. */
    public void onPaused() {
    }

    /** The player was released (nothing loaded any more). */
    public void onTrackReset() {
    }

    /** Playback stopped (before onPaused). */
    public void onPlaybackStopped() {
    }

    /** Info codes from the player (701/702 buffering start/end). */
    public void onPlayerInfo(MediaPlayerControl mp, int what, int extra) {
    }

    public void onBufferingUpdate(int percent) {
    }

    public void onProgressUpdate(int progress) {
    }

    /** The list restarted playback: a web player is brought back in step. */
    public void resumeWebView() {
    }

    // PlayServiceListener: the service's events, handed to the hooks above.

    @Override
    public void onMusicChanged(Music music) {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onPlay() {
        onPlaying();
    }

    @Override
    public void onStopped() {
        onPlaybackStopped();
        onPaused();
    }

    @Override
    public void onPlayStop() {
        onTrackReset();
    }

    @Override
    public void onInfo(MediaPlayerControl mp, int what, int extra) {
        onPlayerInfo(mp, what, extra);
    }

    @Override
    public void onBuffering(int percent) {
        onBufferingUpdate(percent);
    }

    @Override
    public void onProgress(int progress) {
        onProgressUpdate(progress);
    }

    @Override
    public void onPlayListRestart() {
        resumeWebView();
    }

    @Override
    public void onPlayModeChanged(PlayMode playMode) {
    }

    @Override
    public void onPlayListLoaded() {
    }

    @Override
    public void onPlayListCleared() {
    }

    @Override
    public void onPlayListChanged() {
    }
}
