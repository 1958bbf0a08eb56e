package com.selvatra.sleep.music.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.databinding.ViewDataBinding;

import app.audio2.PlayerCallback;

import com.selvatra.sleep.music.data.IMusic;
import com.selvatra.sleep.music.service.PlayService;

import media.player.base.MediaPlayerControl;

/**
 * An activity bound to PlayService while it lives. Once connected it listens to the player and
 * hands its events to the hooks below: track change, player event (info/error codes), playing,
 * paused.
 */
public abstract class BasePlayerActivity<B extends ViewDataBinding> extends BaseActivity<B>
        implements ServiceConnection, PlayerCallback {
    public PlayService service;
    /** The binding of getLayoutId (subclasses may keep other bindings under their own names). */
    public B pagerBinding;

    @Override
    public void initData() {
        pagerBinding = binding;
        init();
        bindService(new Intent(this, PlayService.class), this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        if (service != null) {
            service.removeListener(this);
        }
        unbindService(this);
        super.onDestroy();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder instanceof PlayService.PlayBinder) {
            service = ((PlayService.PlayBinder) binder).getService();
            if (service != null) {
                service.addListener(this);
                onServiceConnected();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    /** Views are set up here, before the service is bound. */
    public abstract void init();

    /** Called once service is set and this activity listens to it. */
    public abstract void onServiceConnected();

    public void onMusicChanged(IMusic music) {
    }

    public void onPlayerEvent(MediaPlayerControl mediaPlayerControl, int event, int extra) {
    }

    public void onPlaying() {
    }

    public void onPaused() {
    }

    /** The sleep timer ran out and the service paused playback. */
    public void handleTimerFinished() {
        onPaused();
    }

    @Override
    public void play(IMusic music) {
        onMusicChanged(music);
    }

    @Override
    public void onPrepared() {
        onPlaying();
    }

    @Override
    public void resume() {
        onPlaying();
    }

    @Override
    public void pause() {
        onPaused();
    }

    @Override
    public void stop() {
        onPaused();
    }

    /** The service reports info codes (buffering 701/702) and errors through this one call. */
    @Override
    public void onError(MediaPlayerControl mp, int what, int extra) {
        onPlayerEvent(mp, what, extra);
    }

    @Override
    public void seekTo(int percent) {
    }

    @Override
    public void setVolume(int percent) {
    }

    /** The service reports a pause by the user as a release of the player. */
    @Override
    public void release() {
        onPaused();
    }
}
