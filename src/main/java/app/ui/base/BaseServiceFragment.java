/*
 * Fragment base that binds to PlayService in onCreate and unbinds in onDestroy. When the service
 * connects, it takes the service out of the binder, registers itself as a player listener and then
 * calls onPlayServiceConnected. All PlayerCallback methods are empty, so subclasses override only
 * the ones they need. playService stays null until the connection arrives.
 */
package app.ui.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.audio2.PlayerCallback;

import com.selvatra.sleep.music.data.IMusic;
import com.selvatra.sleep.music.service.PlayService;

import media.player.base.MediaPlayerControl;

public abstract class BaseServiceFragment<T extends ViewDataBinding> extends BaseBindingFragment<T>
        implements ServiceConnection, PlayerCallback {

    public PlayService playService;

    public final void bindPlayService() {
        Intent intent = new Intent(getContext(), PlayService.class);
        // BIND_AUTO_CREATE starts the service if it is not already running, and the fragment
        // itself serves as the ServiceConnection.
        getContext().bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindPlayService();
    }

    @Override
    public void onDestroy() {
        // Unbinding happens before super.onDestroy, while getContext is still available. Removing
        // the listener stops the service from calling back into a dead fragment.
        getContext().unbindService(this);
        if (this.playService != null) {
            playService.removeListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // A binder of any other type is ignored, which leaves playService null and
        // onPlayServiceConnected never called.
        if (service instanceof PlayService.PlayBinder) {
            this.playService = ((PlayService.PlayBinder) service).getService();
            if (this.playService != null) {
                this.playService.addListener(this);
                onPlayServiceConnected();
            }
        }
    }

    public abstract void onPlayServiceConnected();

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @Override
    public void play(IMusic music) {

    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void seekTo(int timeMillis) {

    }

    @Override
    public void release() {
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onError(MediaPlayerControl baseMediaPlayer, int what, int extra) {

    }

    @Override
    public void setVolume(int what) {
    }
}
