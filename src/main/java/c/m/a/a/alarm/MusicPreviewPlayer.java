/*
 * Plays one Music at a time through a muted MediaPlayer that streams from its play URL. Playback
 * stops once the cache proxy reports the file behind its music URL fully cached. play tears down
 * any earlier player first, registers the cache listener and prepares asynchronously. onPrepared
 * starts playback, and stop releases the player and drops the listener.
 */
package c.m.a.a.alarm;

import android.media.MediaPlayer;

import com.danikula.videocache.CacheListener;
import com.selvatra.sleep.music.application.App;
import com.selvatra.sleep.music.data.Music;

import java.io.File;
import java.io.IOException;

public class MusicPreviewPlayer implements MediaPlayer.OnPreparedListener {
    /**
     * Reaching 100 percent calls stop, which frees the player and unregisters this listener.
     */
    public CacheListener downloadListener = new CacheListener() {

        @Override
        public void onCacheAvailable(File file, String url, int percentDone) {
            if (percentDone == 100) {
                stop();
            }
        }
    };

    public MediaPlayer player;

    public static MusicPreviewPlayer instance;

    public MusicPreviewPlayer() {

    }

    public static MusicPreviewPlayer getInstance() {
        if (instance == null) {
            synchronized (MusicPreviewPlayer.class) {
                if (instance == null) {
                    instance = new MusicPreviewPlayer();
                }
            }
        }
        return instance;
    }

    public void play(Music music) {
        if (music == null) return;
        stop();
        String url = music.getMusicUrl();

        App.getInstance().getProxy().registerCacheListener(downloadListener, url);
        player = new MediaPlayer();
        // Both channels are set to zero, so the preview is silent.
        player.setVolume(0, 0);
        try {
            player.setDataSource(music.getPlayUrl());
            player.prepareAsync();
            player.setOnPreparedListener(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The player is null when stop ran before preparation finished, and then nothing is
        // started.
        if (player != null) {
            player.start();
        }
    }

    /**
     * 释放播放器
     */
    public void stop() {
        // Does nothing when no player exists; the listener is unregistered only together with a
        // live player.
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            player = null;
            App.getInstance().getProxy().unregisterCacheListener(downloadListener);
        }
    }
}
