/*
 * Plays one looping alarm track on the inherited player and tracks its own PlayerState instead of
 * asking the player. play sets the state to preparing, and the onPrepare callback moves it to
 * playing. Pause, resume and stop move the state among paused and idle, and start2 and pause2
 * route a single toggle through them. Start and stop are reported to PlayService as alarm actions,
 * and audio focus gates resuming.
 */
package com.selvatra.sleep.music.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import app.databinding2.PlayAidlInterface;
import app.audio2.AudioFocusHelper;
import app.audio2.PlayerController;
import app.audio2.PlayerState;
import media.player.base.MediaPlayerControl;

import com.selvatra.sleep.music.data.Music;

import java.io.IOException;

public class AlarmPlayService extends AbstractPlayService implements PlayerController {

    public abstract class PlayerCallbacks extends PlayAidlInterface.Stub {
        @Override
        public void play(int state, long currentPosition, boolean isSeekable, float speed, double position, String currentSubtitlePath) {
        }
    }

    /**
     * Binder handed to bound clients; getService gives them direct access to this instance.
     */
    public class ServiceBinder extends PlayerCallbacks {
        public AlarmPlayService getService() {
            return AlarmPlayService.this;
        }
    }

    public PlayerState state = PlayerState.STATE_IDLE;
    public AudioFocusHelper mediaPlayer;
    public boolean buffering;
    public boolean useUri;
    /**
     * Kept after a stop, so start2 can replay the last track from idle with the same useUri
     * choice.
     */
    public Music currentMusic;

    /**
     * 播放歌曲
     *
     * @param music String
     */
    public void play(Music music, boolean useUri) {
        this.useUri = useUri;
        // This guard checks the play URL even when the music URL is used as the source.
        if (TextUtils.isEmpty(music.getPlayUrl())) {
            return;
        }

        currentMusic = music;
        try {
            // Rebuilds the existing player, so the previous source is dropped before the new one
            // is set.
            refreshController();
            if (useUri) {
                getPlayer().setDataSource(this, Uri.parse(music.getMusicUrl()));
            } else {
                getPlayer().setDataSource(music.getPlayUrl());
            }
            getPlayer().setLooping(true);
            getPlayer().prepare();
            // The state becomes playing later, in onPrepare.
            state = PlayerState.STATE_PREPARING;
            sendStartBroadcast();
        } catch (SecurityException | IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // The player is rebuilt so that the next play starts from a fresh instance; the state
            // is left unchanged.
            createController();
        }
    }

    @Override
    public boolean isPreparing() {
        return state == PlayerState.STATE_PREPARING;
    }

    public boolean isIdle() {
        return state == PlayerState.STATE_IDLE;
    }

    public boolean isPaused() {
        return state == PlayerState.STATE_PAUSE;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new AudioFocusHelper(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mediaPlayer is the audio focus helper created in onCreate, not the player itself.
        mediaPlayer.abandonFocus();
    }

    public void sendStartBroadcast() {
        PlayService.startWithAction(this, "com.selvatra.sleep.music.ACTION_ALARM_MUSIC_START");
    }

    public void sendStopBroadcast() {
        PlayService.startWithAction(this, "com.selvatra.sleep.music.ACTION_ALARM_MUSIC_STOP");
    }


    public void pausePlayback() {
        if (getPlayer() == null) {
            return;
        }
        if (isPlaying()) {
            getPlayer().pause();
            state = PlayerState.STATE_PAUSE;
        } else if (isPreparing()) {
            // Stopping during preparation only resets the state; the player is not paused.
            state = PlayerState.STATE_IDLE;
        }
    }

    public void resumePlayback() {
        if (!isPreparing() && !isPaused()) {
            return;
        }

        // Playback starts only if audio focus is granted; otherwise nothing happens.
        if (mediaPlayer.requestFocus()) {
            getPlayer().start();
        }
    }

    public void stopPlayback() {
        if (isIdle()) {
            return;
        }
        // Pausing first records the paused state before suspendPlayer stops and releases the
        // player.
        pausePlayback();
        suspendPlayer();
        state = PlayerState.STATE_IDLE;
        sendStopBroadcast();
    }


    @Override
    public void onCompletion(MediaPlayerControl mp) {
        super.onCompletion(mp);
    }

    @Override
    public void start2() {
        if (isPreparing()) {
            stopPlayback();
        } else if (isPlaying()) {
            // 缓冲中且播放位置仍为0时不暂停
            if (!buffering || getPosition() != 0) {
                pausePlayback();
            }
        } else if (isPaused()) {
            resumePlayback();
        } else {
            // From idle this replays the last track, and does nothing if no track has been played
            // yet.
            if (currentMusic != null) {
                play(currentMusic, useUri);
            }
        }
    }

    @Override
    public void pause2() {
        if (isPlaying()) {
            pausePlayback();
        } else if (isPreparing()) {
            stopPlayback();
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // The state moves to playing only when a track was set through play.
        if (!isPlaying() && currentMusic != null) {
            state = PlayerState.STATE_PLAYING;
        }
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public boolean onInfo(MediaPlayerControl mp, int what, int extra) {
        // 701 starts buffering and 702 ends it. While buffering at position 0, start2 will not
        // pause.
        if (what == 701) {
            // 开始缓冲
            buffering = true;
        } else if (what == 702) {
            // 缓冲结束
            buffering = false;
        }
        return true;
    }

    @Override
    public boolean isPlaying() {
        return state == PlayerState.STATE_PLAYING;
    }

    public int getPosition() {
        // Other states report 0 without querying the player, which may be released or not yet
        // ready.
        if (isPlaying() || isPaused()) {
            return getPlayer().getCurrentPosition();
        }
        return 0;
    }
}
