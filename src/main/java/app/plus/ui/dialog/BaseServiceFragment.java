/*
 * Base page bound to PlayService for its whole life. onCreate binds; onServiceConnected takes the
 * service from its binder, registers this page as a listener and calls onPlayServiceConnected;
 * onDestroy unbinds and removes the listener. All listener callbacks are empty defaults, so
 * subclasses override only the events they need. playService stays null until the connection
 * arrives, so code has to check it before use.
 */
package app.plus.ui.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.databinding.ViewDataBinding;

import app.model2.PlayMode;
import app.player.PlayServiceListener;

import media.player.base.MediaPlayerControl;

import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.service.PlayService;

public abstract class BaseServiceFragment<T extends ViewDataBinding> extends BaseFragment<T> implements ServiceConnection, PlayServiceListener {

    public PlayService playService;

    public final void bindPlayService() {
        Intent intent = new Intent(getContext(), PlayService.class);
        // BIND_AUTO_CREATE starts the service if it isn't running, and the connection arrives
        // later, asynchronously, through onServiceConnected.
        getContext().bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    public abstract void onPlayServiceConnected();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindPlayService();
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, while the fragment is still attached and getContext still
        // returns its context.
        getContext().unbindService(this);
        if (playService != null) {
            playService.removeListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // A binder of any other type is ignored, which leaves playService null and
        // onPlayServiceConnected uncalled.
        if (service instanceof PlayService.PlayBinder) {
            playService = ((PlayService.PlayBinder) service).getService();
            if (playService != null) {
                playService.addListener(this);
                onPlayServiceConnected();
            }
        }
    }

    /**
     * A disconnection leaves playService and the listener registration untouched.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onPlay() {

    }

    @Override
    public void onPlayModeChanged(PlayMode playMode) {

    }

    @Override
    public void onMusicChanged(Music music) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onInfo(MediaPlayerControl mp, int what, int extra) {

    }

    public void onTimerFinished() {

    }

    public void onBufferingEnd() {

    }

    @Override
    public void onPlayStop() {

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

    @Override
    public void onPlayListRestart() {

    }

    public void onPlayComplete() {

    }

    @Override
    public void onStopped() {

    }

    public void onTimerUpdate(int sleepTime) {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onBuffering(int percent) {

    }
}
