/*
 * Acts as both a broadcast receiver and the playback-notification controller. bindService stores
 * the service, gets the notification manager, clears the DAO session cache, and registers this
 * object for five notification actions. It also creates the music channel on Android O and later,
 * then posts a placeholder notification. Playback callbacks forward to show with different flag
 * combinations, and button broadcasts become service play actions, a favorite toggle or a
 * shutdown. setEnabled stops playback and removes notification id 1, and detaches as well when
 * passed true.
 */
package com.selvatra.sleep.music.plus.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.service.PlayService;
import app.db.DatabaseManager;
import app.notification2.NotifyManager;
import app.util2.MusicUtils;
import app.util2.NotificationUtils;

import rx.Subscription;

public abstract class CustomNotifyManagerBase extends BroadcastReceiver implements NotifyManager {

    /**
     * Null before bindService and after detachService; every method that would call show returns
     * early while it is null.
     */
    public PlayService service;

    /**
     * True once the first post has been attempted. setEnabled resets it, so the next post goes
     * through startForeground again.
     */
    public boolean foregroundStarted;

    /**
     * The music from the latest show call; a state whose music differs from it is not posted.
     */
    public Music currentMusic;

    public NotificationManager notificationManager;

    /**
     * The text pipeline of the latest show call; the subclass cancels it before starting a new
     * one.
     */
    public Subscription subscription;

    public boolean playing;

    /**
     * The notification manager must be set before refreshNotification posts. The receiver is
     * registered on the application context, which is the same context detachService unregisters
     * from.
     */
    @Override
    public void bindService(PlayService play) {
        this.service = play;
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // 刷新数据库缓存
        DatabaseManager.getInstance().getDaoSession().clear();
        IntentFilter filter = new IntentFilter("com.selvatra.sleep.music.plus.notification.ACTION_FAVORITE");
        filter.addAction("com.selvatra.sleep.music.plus.notification.ACTION_NEXT");
        filter.addAction("com.selvatra.sleep.music.plus.notification.ACTION_PREV");
        filter.addAction("com.selvatra.sleep.music.plus.notification.ACTION_PLAY_PAUSE");
        filter.addAction("com.selvatra.sleep.music.plus.notification.ACTION_CANCEL");
        service.getApplicationContext().registerReceiver(this, filter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建渠道
            NotificationUtils.createChannel(notificationManager, "com.selvatra.sleep.music.plus.MUSIC_CHANNEL_ID");
        }
        refreshNotification();
    }

    @Override
    public void onMusicPlayed(Music music) {
        if (service == null) {
            return;
        }
        // Plays with the playing flag true and no cover shortcut, so the notification waits for
        // Glide before posting.
        show(service, music, true, true, false,
                false);
    }

    @Override
    public void onMusicStopped(Music music) {

        if (service != null) {
            // The last flag is true, so the default cover is shown at once and the paused
            // notification posts as soon as its text is ready.
            show(service, music, false, false,
                    false, true);
        }
    }

    public void refreshNotification() {
        if (service != null) {
            // Null music posts the empty-content placeholder with the default cover.
            show(service, null, false, false,
                    true, false);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that are null or have an empty action are ignored.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.equals("com.selvatra.sleep.music.plus.notification.ACTION_FAVORITE", action)) {
            favoriteCurrentMusic();
        } else if (TextUtils.equals("com.selvatra.sleep.music.plus.notification.ACTION_PREV", action)) {
            PlayService.startPlayAction(context, "com.selvatra.sleep.music.plus.ACTION_MEDIA_PREVIOUS_NOTIFY");
        } else if (TextUtils.equals("com.selvatra.sleep.music.plus.notification.ACTION_PLAY_PAUSE", action)) {
            PlayService.startPlayAction(context, "com.selvatra.sleep.music.plus.ACTION_MEDIA_PLAY_PAUSE_NOTIFY");
        } else if (TextUtils.equals("com.selvatra.sleep.music.plus.notification.ACTION_NEXT", action)) {
            PlayService.startPlayAction(context, "com.selvatra.sleep.music.plus.ACTION_MEDIA_NEXT_NOTIFY");
        } else if (TextUtils.equals("com.selvatra.sleep.music.plus.notification.ACTION_CANCEL", action)) {
            // The close button calls setEnabled(false). This stops playback and removes the
            // notification, but the service stays bound and this receiver stays registered.
            setEnabled(false);
        }
    }

    public void detachService() {
        if (service != null) {
            // Unregisters from the same application context used in bindService; after this, no
            // notification actions arrive until bindService runs again.
            service.getApplicationContext().unregisterReceiver(this);
            service = null;
        }
        notificationManager = null;
        subscription = null;
    }

    public void favoriteCurrentMusic() {
        if (service == null) {
            return;
        }
        // Reads the service's current music rather than currentMusic, so the track that is
        // actually playing gets toggled.
        Music playing = service.getCurrentMusic();
        if (playing == null) {
            return;
        }
        MusicUtils.toggleFavorite(playing);

    }

    @Override
    public void onMusicChanged(Music music) {
        if (service != null) {
            show(service, music, true, false,
                    false, false);
        }
    }

    @Override
    public void clearAll() {
        if (service == null) {
            return;
        }
        // Reposts for the service's current track, treating it as playing when it is playing or
        // preparing.
        show(service, service.getCurrentMusic(), service.isPlaying() || service.isPreparing(), false,
                false, false);
    }


    @Override
    public void setEnabled(boolean enabled) {
        if (service != null) {
            // Order of steps: stop playback, leave foreground, cancel notification id 1, and only
            // then, when enabled is true, detach from the service.
            service.stopInternal(true);
        }
        if (service != null) {
            service.stopForeground(true);
            foregroundStarted = false;
        }
        if (notificationManager != null) {
            notificationManager.cancel(1);
        }
        if (enabled) {
            detachService();
        }
    }

    /**
     * One state object is created per show call. It is posted only after both flags are set, and
     * only while its music is null or still equals currentMusic.
     */
    public class NotificationState {

        /**
         * 是否加载了图片
         */
        public boolean coverLoaded;

        /**
         * 是否加载了标题
         */
        public boolean titleLoaded;

        /**
         * 对应的音乐
         */
        public Music music;

        public Music getMusic() {
            return music;
        }

        public boolean isCoverLoaded() {
            return coverLoaded;
        }

        public boolean isTitleLoaded() {
            return titleLoaded;
        }

        public void setMusic(Music music) {
            this.music = music;
        }

        public void setTitleLoaded(boolean titleLoaded) {
            this.titleLoaded = titleLoaded;
        }

        public void setCoverLoaded(boolean coverLoaded) {
            this.coverLoaded = coverLoaded;
        }
    }
}
