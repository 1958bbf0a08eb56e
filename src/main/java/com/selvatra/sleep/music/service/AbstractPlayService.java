/*
 * Base service that owns a single NativeMediaPlayer, registers itself as every listener on it, and
 * gives subclasses empty callback hooks to override. onCreate builds the player and onDestroy
 * releases it. createController and refreshController rebuild the player in place and keep its
 * view container and surface visibility, while suspendPlayer stops it but keeps the field set.
 */
package com.selvatra.sleep.music.service;

import android.app.Service;
import android.view.ViewGroup;

import media.player.base.MediaPlayerControl;
import lib.media.player.base.system.NativeMediaPlayer;

/**
 * 通用功能播放服务
 */
public abstract class AbstractPlayService extends Service implements MediaPlayerControl.OnCompletionListener,
        MediaPlayerControl.OnErrorListener, MediaPlayerControl.OnInfoListener, MediaPlayerControl.OnPreparedListener,
        MediaPlayerControl.OnBufferingUpdateListener, MediaPlayerControl.OnProgressListener, MediaPlayerControl.OnPrepareListener,
        MediaPlayerControl.OnPauseListener {

    /**
     * 设置播放监听
     */
    public final void attachListeners(MediaPlayerControl player) {
        // Null is ignored, so callers may pass the player field before it has been created.
        if (player != null) {
            player.setCompletionListener((MediaPlayerControl.OnCompletionListener) this);
            player.setErrorListener((MediaPlayerControl.OnErrorListener) this);
            player.setInfoListener((MediaPlayerControl.OnInfoListener) this);
            player.setPreparedListener((MediaPlayerControl.OnPreparedListener) this);
            player.setBufferingListener((MediaPlayerControl.OnBufferingUpdateListener) this);
            player.setProgressListener((MediaPlayerControl.OnProgressListener) this);
            player.setPrepareListener((MediaPlayerControl.OnPrepareListener) this);
            player.setPauseListener((MediaPlayerControl.OnPauseListener)this);
        }
    }

    /**
     * 取消设置播放监听
     */
    public final void detachListeners(MediaPlayerControl player) {
        // Clearing every listener stops a released player from calling back into this service.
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

    @Override
    public void onCompletion(MediaPlayerControl mp) {

    }

    /**
     * Returns true by default; subclasses such as AlarmPlayService override the hooks they need.
     */
    @Override
    public boolean onError(MediaPlayerControl mp, int what, int extra) {
        return true;
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onPrepared(MediaPlayerControl mp) {

    }

    @Override
    public void onBufferingUpdate(MediaPlayerControl mp, int percent) {

    }

    @Override
    public boolean onInfo(MediaPlayerControl mp, int what, int extra) {
        return true;
    }

    /**
     * Set by createController and cleared only by releaseController; suspendPlayer leaves it
     * non-null.
     */
    public NativeMediaPlayer player;

    /**
     * 释放播放器
     */
    public final void releaseController() {
        // Listeners are detached before reset and release, so no callback reaches this service
        // during teardown.
        if (player != null) {
            detachListeners(player);
            player.reset();
            player.release();
            player.detachFromView();
            player = null;
        }
    }

    /**
     * 释放播放者
     */
    public void releasePlayer() {
        releaseController();
    }

    /**
     * 获取播放器
     *
     * @return 播放器
     */
    public MediaPlayerControl getPlayer() {
        return player;
    }

    /**
     * 重建播放控制器
     */
    public void createController() {
        // With no previous player, the new one gets no container and a hidden surface.
        ViewGroup container = null;
        boolean visible = false;

        if (player != null) {
            // A player that has no source yet is kept as it is and is not rebuilt.
            if (player.getSourcePath() == null) {
                return;
            }

            container = player.getContainer();
            visible = player.getSurfaceVisible();
        }

        // The old player is released only after its container and visibility have been read.
        releaseController();

        player = new NativeMediaPlayer(this);
        attachListeners(player);

        if (container != null) {
            player.attachTo(container);
        }

        player.setSurfaceVisible(visible);
    }

    /**
     * 重建播放器
     */
    public void refreshController() {
        // Unlike createController, this does nothing when no player exists yet.
        if (player != null) {
            createController();
        }
    }


    /**
     * 停止、重置并释放播放器
     */
    public void suspendPlayer() {
        // Unlike releaseController, this keeps the listeners attached and does not clear the
        // field.
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createController();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }
}
