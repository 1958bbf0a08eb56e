/*
 * Shared state and broadcast handling for the music notification. It holds the attached
 * PlayService, its NotificationManager, the current music, and the playing and foreground flags
 * that CustomNotifyManager reads and writes. attachService must run first: it registers this
 * receiver for the three notification actions on the application context and, on Android O and
 * later, creates the channel. The MusicNotifier entry points call showNotification with different
 * flags. setPlaying tears the notification down and can also release the receiver.
 */
package com.selvatra.sleep.music.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import app.notification.MusicNotifier;
import app.util3.CollectionUtils;
import app.util3.IntentUtils;
import app.util3.NotificationHelper;

import com.selvatra.sleep.music.data.IMusic;
import com.selvatra.sleep.music.service.PlayService;

public abstract class CustomNotifyManagerBase extends BroadcastReceiver implements MusicNotifier {
    public NotificationManager notificationManager;
    /**
     * Becomes true once startForeground has been tried; while false, updateNotification posts
     * nothing.
     */
    public boolean foreground;
    public PlayService service;
    public IMusic currentMusic;
    public boolean playing;

    @Override
    public void attachService(PlayService service) {
        this.service = service;
        // Requires a non-null service.
        notificationManager = (NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.selvatra.sleep.music.notification.ACTION_PLAY_PAUSE");
        intentFilter.addAction("com.selvatra.sleep.music.ACTION_MAIN_PLAY");
        intentFilter.addAction("com.selvatra.sleep.music.ACTION_CANCEL");
        // Registered on the application context, the same context release unregisters from.
        this.service.getApplicationContext().registerReceiver(this, intentFilter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createChannel(notificationManager, "com.selvatra.sleep.music.MUSIC_CHANNEL_ID");
        }
    }

    @Override
    public void removeNotification(IMusic element) {
        if (service != null) {
            showNotification(service, element, true, false, false, false);
        }
    }

    @Override
    public void refreshNotification(IMusic element) {
        if (service != null) {
            showNotification(service, element, true, false, false, true);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null intents and null or empty actions are ignored.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            String action = intent.getAction();
            if (TextUtils.equals("com.selvatra.sleep.music.notification.ACTION_PLAY_PAUSE", action)) {
                PlayService.startWithAction(context, "com.selvatra.sleep.music.notification.ACTION_PLAY_PAUSE");
            } else if (TextUtils.equals("com.selvatra.sleep.music.ACTION_MAIN_PLAY", action)) {
                // The third argument tells the main page whether the service's music list is
                // empty.
                IntentUtils.launchMainPage(context, "MAIN_PLAY", CollectionUtils.isEmpty(service.getMusicList()));
            } else if (TextUtils.equals("com.selvatra.sleep.music.ACTION_CANCEL", action)) {
                // The close button passes false, so the receiver stays registered and the service
                // reference is kept.
                setPlaying(false);
            }
        }
    }

    @Override
    public void updateNotification(IMusic element) {
        if (service != null && foreground) {
            // Passes playing as false and only refreshes a notification already in the foreground.
            showNotification(service, element, false, true, false, false);
        }
    }

    @Override
    public void setPlaying(boolean shouldRelease) {
        if (service != null) {
            service.stopForeground(true);
            // Resetting the flag makes the next post go through startForeground again.
            foreground = false;
        }
        if (service != null) {
            service.stop();
        }
        if (notificationManager != null) {
            notificationManager.cancel(2);
        }
        if (shouldRelease) {
            release();
        }
    }

    public void release() {
        if (service != null) {
            // Nulling service afterwards makes a second release skip unregisterReceiver, which
            // would otherwise throw for a receiver that is no longer registered.
            service.getApplicationContext().unregisterReceiver(this);
            service = null;
        }
        notificationManager = null;
    }

    /**
     * Links one pending post to the music it was built for and to whether its image step is done.
     */
    public class NotifyState {
        public boolean ready;
        public IMusic music;

        public IMusic getMusic() {
            return music;
        }

        public boolean isReady() {
            return ready;
        }

        public void setMusic(IMusic music) {
            this.music = music;
        }

        public void setReady(boolean ready) {
            this.ready = ready;
        }
    }
}
