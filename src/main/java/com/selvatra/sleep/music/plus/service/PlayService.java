/*
 * Runs music playback as an Android service. It holds the in-memory queue musicList together with
 * currentIndex and currentMusic, picks the next index from playMode, turns the chosen Music into a
 * source and drives the superclass player returned by getCurrentPlayer. Requests arrive as
 * start-command intents, as Intents posted on the event bus, or as direct calls through
 * PlayBinder. Results go out to the PlayServiceListener and PlayListSource2.Callback listeners and
 * to NotifyCenter. playState moves to preparing in startPlayingSource, to playing in onPrepare, to
 * pause in pauseInternal and back to idle in stopInternal, while preference changes, wifi
 * broadcasts, lock changes and delayed handler messages act on the same state.
 */
package com.selvatra.sleep.music.plus.service;

import app.util3.DeviceUtils;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import app.bus.AppEventBus;
import app.databinding2.PlayAidlInterface;
import app.databinding2.StringRes;
import app.db.DatabaseManager;
import app.db.dao.DaoSession2;
import app.download.MusicTaskManager;
import app.event2.MusicEvent;
import app.event2.TaggedEvent;
import app.audio.EqualizerManager;
import app.audio.model.SwitchOptions;
import app.lifecycle.UserStatsReporter;
import app.model2.FloatMode;
import app.model2.PlayMode;
import app.model2.PlayerState;
import app.music.online.PlayListSource2;
import app.notification2.AlarmScheduler;
import app.notification2.NotifyCenter;
import app.notification2.NotifyStats;
import app.plus.player.banner.FloatWindowManager;
import app.player.PlayControl;
import app.player.PlayServiceListener;
import app.player.PlayerController;
import app.player.PlayerHelper;
import app.video.error.StreamUnavailableException;
import c.m.a.a.observer.DefaultObserver;
import app.util3.AppHolder;
import app.util2.AppPrefs;
import app.util2.MusicUtils;
import app.util3.NetworkUtils;
import app.util2.NotificationUtils;
import app.util2.PermissionUtils;
import app.util2.PlayDialogs;
import app.util.PrefsHelper;
import app.util2.SystemUtils;
import app.util2.ToastHelper;

import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.dao.MusicType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayListDao;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTable;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTableDao;
import com.selvatra.sleep.music.plus.data.BaseMusic;
import com.selvatra.sleep.music.plus.receiver.NotificationClickReceiver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;

import media.player.base.MediaPlayerControl;

import org.greenrobot.greendao.AbstractDao;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 音乐播放
 */
public class PlayService extends LockerService  implements ServiceConnection, PlayControl, SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String TAG = PlayService.class.getSimpleName();

    /**
     * Set to true by onInfo for what 701 and back to false for what 702, and cleared whenever a
     * new source is set; togglePlayPause ignores a pause request while this is true and the
     * position is still 0.
     */
    public boolean buffering;

    /**
     * Set by pauseInternal when a playing track is paused; the next resume() call consumes it and
     * reports a pause state instead of starting the player.
     */
    public boolean resumeOnStart;
    /**
     * Set when an exit-notify start arrives while the float view is shown; stopInternal then
     * starts the delayed tasks itself, and the cancel action clears it.
     */
    public boolean exitTimerPending;

    /**
     * Copy-on-write list, so each notify loop iterates over a snapshot and a listener may add or
     * remove listeners from inside its callback without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<PlayServiceListener> listeners = new CopyOnWriteArrayList<>();//服务监听

    /**
     * Callbacks told by notifyFilterChanged whether a page load through loadPlayListAsync
     * succeeded (true) or failed or had nothing to load (false).
     */
    public CopyOnWriteArrayList<PlayListSource2.Callback> playListListeners = new CopyOnWriteArrayList<>();




    // 播放器控制
    public PlayerController playerController;
    /**
     * Given the current music and queue size in startPlayingSource and refreshed after each play,
     * pause, stop or seek so its view of progress stays current.
     */
    public PlayerHelper playerHelper;






    /**
     * The active queue; currentIndex, nextIndex and every index search refer to positions in it.
     * While the screen is locked its YOUTUBE items are taken out and the full list is parked in
     * backupMusicList until unlock.
     */
    public final List<Music> musicList = new ArrayList<>();//播放列表
    public final List<Music> backupMusicList = new ArrayList<>();//播放备用列表

    /**
     * Scratch list rebuilt on each lock in onLockChanged to hold the YOUTUBE items removed from
     * the queue.
     */
    public final List<Music> youtubeMusicList = new ArrayList<>();//yb播放列表

    /**
     * Position of currentMusic in musicList, or -1 when nothing is selected; wrapIndex turns -1
     * into the last position when it is used to play.
     */
    public int currentIndex = -1;
   /**
    * Written by playNextWithMode and read later by its deferred load callback, so it is a field
    * rather than a local.
    */
   public int nextIndex = -1;

    public Music currentMusic;
    /**
     * Paged source of the queue, or null when a list was handed in directly through playMusicList;
     * only a non-null source with more pages lets loadPlayListAsync fetch.
     */
    public PlayListSource2 playList;
    public PlayerState playState = PlayerState.STATE_IDLE;

    public PlayMode playMode;

    /**
     * Pending resolution of a YOUTUBE stream path; it is replaced for each new YOUTUBE track and
     * unsubscribed by pauseInternal so a late path cannot start playback after a pause or stop.
     */
    public Subscription youtubeUrlSubscription;
    public Subscription playListSubscription;
    public Subscription localListSubscription;

    public WifiStateReceiver wifiStateReceiver;
    public NotificationClickReceiver notificationClickReceiver;

    /**
     * Remembers that pauseForFloatWindow stopped active playback, so turning the float window
     * preference on resumes it once through togglePlayPause.
     */
    public boolean resumeAfterFloat = false;
    /**
     * Set when pauseForYoutube pauses a YOUTUBE track; resumeAfterNetworkRestore consumes it and
     * stopInternal clears it.
     */
    public boolean resumeAfterNetwork = false;



    /**
     * Main-thread message codes: 1002 is the float window check posted 500 ms after a play or
     * resume, 1003 the wifi recheck posted 4 s after a wifi state broadcast, and 1005 a stop
     * posted 60 s after a pause that only fires if the player is still paused.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1002:
                    pauseForFloatWindow(true);
                    break;
                case 1003:
                    checkPlaybackBlocked();
                    MusicTaskManager.getInstance().stopWhenWifiOff(true);
                    break;
                case 1005:
                    if (isStatePaused()) {
                        stopPlayer();
                    }
                    break;
            }
        }

    };
    /**
     * Start time in milliseconds of the interval being counted toward total play time, or -1 when
     * no interval is open.
     */
    public long playStartTime = -1;

    /**
     * Clients reach this instance through PlayBinder.getService on the returned binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        //onBind方法是四大组件中Service特有的
        return new PlayBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registering on the event bus lets startCommandCallback receive Intents posted by
        // sendPlayAction while the service runs.
        AppEventBus.getInstance().registerSafe(this);

        FloatWindowManager.getInstance().attach(this);

        playerController = new PlayerController(this);

        playerHelper = new PlayerHelper(this);
        // A service launched through startForegroundService, as startServiceCompat does from
        // Android O on, has to call startForeground promptly; the notification is dropped again
        // right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager notificationManager = (NotificationManager) AppHolder.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationUtils.createChannel(notificationManager, "com.selvatra.sleep.music.plus.MUSIC_CHANNEL_ID");

            final NotificationCompat.Builder builder = new NotificationCompat.Builder(PlayService.this, "com.selvatra.sleep.music.plus.MUSIC_CHANNEL_ID");
            startForeground(9, builder.build());
            stopForeground(true);
        }
        NotifyCenter.getInstance().bindService(this);
        // The recent list loads asynchronously, so musicList is still empty when onCreate returns
        // and fills in on the main thread later.
        loadRecentPlayList();
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);


        // playMode is only reassigned here and in onSharedPreferenceChanged; switchPlayMode writes
        // the preference rather than this field.
        playMode = PlayMode.fromIndex(AppPrefs.getPlayMode());

        registerReceivers();


        EqualizerManager.getInstance().init(localPlayer);


    }

    public void loadRecentPlayList() {
        // Reads the recent-play list row, then its join rows sorted by order and then creation
        // time, both descending, so with equal order the newest entry comes first. Join rows whose
        // music no longer resolves are deleted. The music is appended to the queue on the main
        // thread and the last played item is selected without starting it.
        final DaoSession2 daoSession = DatabaseManager.getInstance().getDaoSession();
        final AbstractDao<PlayList, Long> playListDao = daoSession.getPlayListDao();
        final PlayMusicTableDao playMusicTableDao = daoSession.getPlayMusicTableDao();

        playListDao.queryBuilder().where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.RECENT_PLAY.ordinal()))
            .rx().unique()
            .map(new Func1<PlayList, List<Music>>() {
                @Override
                public List<Music> call(PlayList playList) {
                    String playListId = playList.getUniqueKey();
                    List<PlayMusicTable> musicTableList = playMusicTableDao.queryBuilder().where(PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId()))
                            .orderDesc(PlayMusicTableDao.Properties.PlayMusicOrder, PlayMusicTableDao.Properties.PlayMusicCreateTime).list();

                    // This local list shadows the musicList field inside the map function only.
                    ArrayList<Music> musicList = new ArrayList<>();
                    if (musicTableList != null && musicTableList.size() > 0) {
                        for (PlayMusicTable musicTable : musicTableList) {
                            BaseMusic music = musicTable.getMusic();
                            if (music == null) {
                                // Removing the orphan join row keeps it from being read again on
                                // later loads.
                                playMusicTableDao.delete(musicTable);
                                continue;
                            }
                            music.setPlayListId(playListId);
                            musicList.add((Music) music);
                        }
                    }
                    return musicList;
                }
            }).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new DefaultObserver<List<Music>>() {
                @Override
                public void onNext(List<Music> musicList) {
                    // Appends rather than replaces, so items already queued before the load
                    // finishes stay in front.
                    PlayService.this.musicList.addAll(musicList);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();

                    // restoreLastPlayedIndex indexes into the list, so it runs only when something
                    // was loaded.
                    if (!musicList.isEmpty()) {
                        restoreLastPlayedIndex();
                        currentMusic = PlayService.this.musicList.get(currentIndex);
                        // Shows the restored track in the notification as stopped, without
                        // starting the player.
                        NotifyCenter.getInstance().onMusicStopped(currentMusic);
                        onPlayStateChanged();
                    }

                    // Listeners hear onPlayListLoaded even when the recent list turned out empty.
                    for (PlayServiceListener listener : listeners) {
                        listener.onPlayListLoaded();
                    }
                }
            });
    }

    @Override
    public void onDestroy() {
        // Teardown: listeners and controllers are released first, then receivers, pending handler
        // messages and the equalizer.
        AppEventBus.getInstance().unregisterSafe(this);
        playerController.release();
        playerHelper.release();
        NotifyCenter.getInstance().setEnabled(true);




        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
        unregisterReceivers();

        // Drops any pending 1002, 1003 or 1005 message so none of them acts on a destroyed
        // service.
        handler.removeCallbacksAndMessages(null);
        EqualizerManager.getInstance().release();



        try {
            // unbindService throws IllegalArgumentException when no binding to ProtectService was
            // made, which is caught here.
            unbindService(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    public PlayerState getPlayState() {
        return playState;
    }

    public Music getCurrentMusic() {
        return currentMusic;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }



    public int pickRandomMusicIndex() {
        // Maps the position among non-YOUTUBE items to the real list index and draws uniformly
        // from those. Example: for [local A, YOUTUBE B, local C] the map is {0→0, 1→2}, nextInt(2)
        // yields 0 or 1 and the result is 0 or 2. It returns -1 when the list is empty or holds
        // only YOUTUBE items.
        Map<Integer, Integer> indexMap = new HashMap<>();

        if (musicList.isEmpty()) {
            return -1;
        }
        int index2 = 0;
        for (int i = 0; i < musicList.size(); i++) {
            if (musicList.get(i).getMusicType() != MusicType.YOUTUBE) {
                indexMap.put(index2, i);
                index2++;
            }
        }

        if (!indexMap.isEmpty()) {
            int randomIndex = new Random().nextInt(index2);
            return indexMap.get(randomIndex);
        } else {
            return -1;
        }
    }

    public boolean playListHasMore() {
        return playList != null && playList.hasMore();
    }

    public boolean isVideoPlaybackAllowed() {
        // True when there is no current item, when the current item is neither YOUTUBE nor
        // LOCAL_MP4, when the float display mode is NONE, or when the float window preference is
        // on; pauseForFloatWindow pauses only when this is false.
        FloatMode mode = FloatWindowManager.getInstance().getDisplayMode();
        return currentMusic == null || (currentMusic.getMusicType() != MusicType.YOUTUBE && currentMusic.getMusicType() != MusicType.LOCAL_MP4) || mode == FloatMode.NONE || AppPrefs.isFloatWindowEnabled();
    }

    public boolean isStateIdle() {
        return playState == PlayerState.STATE_IDLE;
    }

    public boolean isStatePaused() {
        return playState == PlayerState.STATE_PAUSE;
    }

    public void reloadPlayList() {
        loadPlayListAsync(null);
    }

    public void playNextTrack() {
        playNextWithMode(false);
    }

    public final void clearPlayListState() {
        AppPrefs.setPlayingListId("NONE_PLAY_LIST_ID");
        for (PlayServiceListener listener : listeners) {
            listener.onPlayListCleared();
        }
    }

    public final void notifyPlayListChanged() {
        for (PlayServiceListener listener : listeners) {
            listener.onPlayListChanged();
        }
    }

    public final void restartPlayback() {
        // The index is stepped back one so that playNextTrack, which in the default mode plays
        // currentIndex + 1, lands on the slot of a removed item. Example: removing B at 1 from
        // [A,B,C] leaves [A,C], index 1 becomes 0 and C at 1 plays. An empty list is cleared
        // instead.
        if (musicList.size() <= 0) {
            clearPlayList();
        } else {
            if (currentIndex > 0) {
                currentIndex--;
            }
            this.playNextTrack();
            for (PlayServiceListener listener : listeners) {
                listener.onPlayListRestart();
            }
        }
    }

    /**
     * 暂停音乐
     */
    public void pausePlayback() {
        // Pauses with the stop notification sent to NotifyCenter, since shouldPause is false.
        pauseInternal(false);
    }

    public void playPreviousTrack() {
        playPreviousWithMode(false);
    }

    public final void registerReceivers() {
      // The receiver reacts to wifi state broadcasts with a delayed recheck and to connectivity
      // broadcasts with a SwitchOptions event; unregisterReceivers removes it in onDestroy.
      wifiStateReceiver = new WifiStateReceiver();
        final IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(wifiStateReceiver, filter);

        AlarmScheduler.registerReceiver3();
    }

    public void recordPlayTime() {
        // Adds the time since playStartTime to the stored total and closes the interval, so the
        // same span is not counted twice. Example: start 10,000, now 70,000 and stored 5,000 give
        // 65,000. A negative span, as after a clock change, adds 0.
        if (playStartTime > 0) {
            long total = PrefsHelper.getLong("PREFS_KEY_MUSIC_PLAY_TIME", 0);
            long elapsed = System.currentTimeMillis() - playStartTime;
            PrefsHelper.setLong("PREFS_KEY_MUSIC_PLAY_TIME", total + (elapsed >= 0 ? elapsed : 0));
            playStartTime = -1;
        }
    }

    public void resumePlayer() {
        // Acts only from preparing or paused and only when the controller allows playing; any open
        // interval is closed before a new one starts.
        if (isPreparing() || isStatePaused()) {
            if (playerController.canPlay()) {
                recordPlayTime();
                playStartTime = System.currentTimeMillis();
                getCurrentPlayer().start();
            }
        }
    }

    public void resumeAfterNetworkRestore() {
        // Consumes the flag set by pauseForYoutube; togglePlayPause runs only when the player is
        // idle or paused, so it starts or resumes rather than pausing.
        if (resumeAfterNetwork) {
            if (isStateIdle() || isStatePaused()) {
                togglePlayPause();
            }
            resumeAfterNetwork = false;
        }
    }

    /**
     * 停止音乐
     */
    public void stopPlayer() {
        // Stops with the stop notification sent to NotifyCenter, since shouldPause is false.
        stopInternal(false);
    }

    public void switchPlayMode() {
        // Cycles to the next mode ordinal and wraps to 0 after the last one; with three modes,
        // ordinal 2 becomes 3 and then 0. Only the preference is written here.
        int mode = playMode.ordinal();
        mode++;
        if (mode >= PlayMode.values().length) {
            mode = 0;
        }
        AppPrefs.setPlayMode(mode);
    }

    public final void unregisterReceivers() {
        // unregisterReceiver throws when a receiver is not registered; the catch keeps teardown
        // going past that.
        try {
            if (wifiStateReceiver != null) {
                unregisterReceiver(wifiStateReceiver);
            }
            if (notificationClickReceiver != null) {
                unregisterReceiver(notificationClickReceiver);
            }
            AlarmScheduler.unregisterReceiver3();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the first item whose getMusicKey equals the saved music key, else index 0.
     * Requires a non-empty musicList.
     */
    public void restoreLastPlayedIndex() {
        // Requires a non-empty musicList, as the last steps index into it.
        String id = AppPrefs.getMusicPrimaryKey();

        int index = 0;
        for (int i = 0; i < musicList.size(); i++) {
            if (TextUtils.equals(id, musicList.get(i).getMusicKey())) {
                index = i;
                break;
            }
        }
        currentIndex = index;
        // When the saved key matched nothing, this replaces it with the key of item 0, so the
        // stored key always names an item in the list.
        AppPrefs.setMusicPrimaryKey(musicList.get(currentIndex).getMusicKey());
        saveCurrentMusicKey(musicList.get(currentIndex));
    }

    @Override
    public boolean isPlaying() {
        return playState == PlayerState.STATE_PLAYING;
    }

    public void setResumeAfterNetwork(boolean value) {
        resumeAfterNetwork = value;
    }

    public void stopInternal(boolean shouldPause) {
        // The float view is removed even when already idle, so a leftover view goes away on every
        // stop.
        FloatWindowManager.getInstance().removeFloatView();

        if (isStateIdle()) {
            return;
        }

        // Pausing first closes the play time interval and notifies listeners; the resume flags are
        // cleared so no later preference or network event restarts playback.
        pauseInternal(shouldPause);
        resumeAfterFloat = false;
        resumeAfterNetwork = false;

        releaseAll();

        // Set after releaseAll, so listeners hearing onPlayStop see the idle state.
        playState = PlayerState.STATE_IDLE;

        for (PlayServiceListener listener : listeners) {
            listener.onPlayStop();
        }
        // Starts the exit tasks that startCommandCallback deferred because the float view was
        // shown.
        if (exitTimerPending) {
            exitTimerPending = false;
            NotifyStats.getInstance().startDelayedTasks();
        }
    }

    @Override
    public boolean canShowLocker() {
        // The locker shows only when the superclass allows it and a track is playing or preparing.
        return super.canShowLocker() && (isPlaying() || isPreparing());
    }

    public final void cancelPendingSubscription() {
        if (playListSubscription != null && !playListSubscription.isUnsubscribed()) {
            playListSubscription.unsubscribe();
        }
    }


    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // When the ProtectService connection drops, that service is started and bound again;
        // failures are only printed.
        try {
            startService(new Intent(this, ProtectService.class));
            bindService(new Intent(this, ProtectService.class), this, Context.BIND_IMPORTANT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // play_mode reloads the mode, shows its title and tells listeners. VIDEO_WIFI_ONLY
        // rechecks whether the current item must pause. FLOAT_WINDOW_ENABLE resumes playback
        // paused for the float window when turned on, and pauses active playback at once when
        // turned off. DOWN_ENABLE stops downloads when AppPrefs.isSupported is false.
        if ("play_mode".equals(key)) {
            playMode = PlayMode.fromIndex(AppPrefs.getPlayMode());
            Toast.makeText(PlayService.this, getString(playMode.titleResId), Toast.LENGTH_SHORT).show();
            for (PlayServiceListener listener : listeners) {
                listener.onPlayModeChanged(playMode);
            }
            onPlayStateChanged();
        } else if ("VIDEO_WIFI_ONLY".equals(key)) {
            checkPlaybackBlocked();
        } else if ("FLOAT_WINDOW_ENABLE".equals(key)) {
            if (AppPrefs.isFloatWindowEnabled()) {
                if (resumeAfterFloat) {
                    togglePlayPause();
                    resumeAfterFloat = false;
                }
            } else if (isPlaying() || isPreparing()) {
                // The pending 500 ms check is dropped because the pause happens now, and without
                // the permission tips.
                handler.removeMessages(1002);
                pauseForFloatWindow(false);
            }
        } else if ("DOWN_ENABLE".equals(key)) {
            if (!AppPrefs.isSupported()) {
                MusicTaskManager.getInstance().stopDownloads(false);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system does not recreate the service on its own after killing
        // it.
        startCommandCallback(intent);
        return START_NOT_STICKY;
    }

    public void postDelayedPlayCheck() {
        // Removing the pending message first keeps at most one 1002 check queued and restarts its
        // 500 ms delay.
        handler.removeMessages(1002);
        handler.sendEmptyMessageDelayed(1002, 500);
    }

    public boolean pauseForYoutube() {
        // Used when the screen locks: a YOUTUBE track that is playing or preparing is paused and
        // flagged for resuming. The true result tells onLockChanged to start the non-YOUTUBE item
        // that takes its place.
        if (currentMusic != null && currentMusic.getMusicType() == MusicType.YOUTUBE
            && (isPlaying() || isPreparing())) {
            pause();
            resumeAfterNetwork = true;
            PlayDialogs.getInstance().showYoutubePauseTips(this);
            return true;
        }
        return false;
    }

    public final boolean loadLocalPlayListIfEmpty() {
        // Returns true whenever the queue is empty, even if a local load is already running, so
        // callers stop there; the loaded list reaches playback later through playMusicList, which
        // replaces the queue and plays from index 0.
        if (musicList.isEmpty()) {
            if (localListSubscription == null || localListSubscription.isUnsubscribed()) {
                localListSubscription = MusicUtils.loadLocalMusics("LOCAL_PLAY_LIST_ID")
                    .subscribe(new DefaultObserver<List<Music>>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            if (musicList.size() <= 0) {
                                Toast.makeText(getApplicationContext(), StringRes.app_plus_play_list_is_empty, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onNext(List<Music> musics) {
                            super.onNext(musics);
                            if (musics != null && musics.size() > 0) {
                                playMusicList(musics);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            // Errors end in onCompleted, so the empty-list toast also appears when
                            // the local load fails.
                            onCompleted();
                        }
                    });
            }
            return true;
        }
        return false;
    }

    public final boolean checkPlaybackBlocked() {
        // Only items that are not LOCAL_MP3 and not finished are checked, and only when the
        // wifi-only preference is on and the item is not cached. The player is paused only when it
        // is not idle and the network type is 4, or 0 or 1, each with its own tip. True means this
        // call paused playback.
        if (currentMusic == null) {
            return false;
        }

        if (currentMusic.getMusicType() != MusicType.LOCAL_MP3 && !currentMusic.isFinished()) {
            if (AppPrefs.isVideoWifiOnly()) {
                if (MusicUtils.isSoundCloudCached(this, currentMusic)) {
                    return false;
                }
                int type = NetworkUtils.getNetworkType(this);
                if (!isStateIdle()) {
                    if (type == 4) {
                        pause();
                        PlayDialogs.getInstance().showWifiOnlyTips(this);
                        return true;
                    } else if (type == 0 || type == 1) {
                        pause();
                        Toast.makeText(getApplicationContext(), StringRes.app_plus_tips_online_load_error, Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Subscribe
    public void startCommandCallback(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case "com.selvatra.sleep.music.plus.ACTION_MEDIA_PLAY_PAUSE":
            case "com.selvatra.sleep.music.plus.ACTION_MEDIA_FLOAT_PERMISSION":
                togglePlayPause();
                break;
            case "com.selvatra.sleep.music.plus.ACTION_MEDIA_STOP":
                stopPlayer();
                break;
            case "com.selvatra.sleep.music.plus.ACTION_MEDIA_NEXT_NOTIFY":
                playNextWithMode(true);
                break;
            case "com.selvatra.sleep.music.plus.ACTION_MEDIA_PREVIOUS_NOTIFY":
                playPreviousWithMode(true);
                break;
            case "com.selvatra.sleep.music.plus.ACTION_MEDIA_PLAY_PAUSE_NOTIFY":
                togglePlayPause(true);
                break;
            case "com.selvatra.sleep.music.plus.ACTION_MEDIA_PAUSE":
                pause();
                break;
            case "com.selvatra.sleep.music.plus.ACTION_MEDIA_NEXT":
                playNextTrack();
                break;
            case "com.selvatra.sleep.music.plus.ACTION_MEDIA_PREVIOUS":
                playPreviousTrack();
                break;
            case "com.selvatra.sleep.music.plus.ACTION_PROTECT_SERVICE":
                bindService(new Intent(this, ProtectService.class), this, Context.BIND_IMPORTANT);
                break;
            case "com.selvatra.sleep.music.plus.ACTION_WIDGET_ENABLE":
                onPlayStateChanged();
                break;

            case "com.selvatra.sleep.music.plus.ACTION_START_EXIT_NOTIFY":
                // While the float view is shown the exit tasks wait, and stopInternal starts them
                // when playback stops.
                if (FloatWindowManager.getInstance().isFloatViewShown()) {
                   exitTimerPending = true;
                } else {
                   NotifyStats.getInstance().startDelayedTasks();
                }
                break;
            case "com.selvatra.sleep.music.plus.ACTION_CANCEL_EXIT_NOTIFY":
               exitTimerPending = false;
                NotifyStats.getInstance().cancelAll();
                break;
        }
    }

    /**
     * 清空播放列表
     */
    public void clearPlayList() {
        // The queue is emptied before stopPlayer, then the selection is reset. clearPlayListState
        // writes the playing list id last, so the id that stays stored is "NONE_PLAY_LIST_ID".
        AppPrefs.setPlayingListId("");
        musicList.clear();
        stopPlayer();
        currentIndex = -1;
        currentMusic = null;
        clearPlayListState();
        onPlayStateChanged();
    }

    public final void removeCurrentMusicFromDb() {
        // The item leaves the in-memory queue at once. Its cache file, music row and every join
        // row are deleted on an io thread. restartPlayback then runs on the main thread after
        // success and, because onError calls onCompleted, after failure too.
        musicList.remove(currentMusic);
        Observable.just(currentMusic)
            .subscribeOn(Schedulers.io())
            .map(new Func1<Music, Music>() {
                @Override
                public Music call(Music music) {
                    MusicUtils.deleteCacheFile(getApplicationContext(), music);
                    DatabaseManager.getInstance().getDaoSession().getMusicDao().delete(music);
                    AbstractDao<PlayMusicTable, Long> musicTableDao = DatabaseManager.getInstance().getDaoSession().getPlayMusicTableDao();
                    musicTableDao.deleteInTx(musicTableDao.queryBuilder()
                        .where(PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId())).list());
                    return music;
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new TaggedEvent<Music>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    onCompleted();
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    PlayService.this.restartPlayback();
                }
            });
    }

    public int getCurrentPosition2() {
        // Reports 0 unless a source is loaded and playing or paused.
        if (isPlaying() || isStatePaused()) {
            return getCurrentPlayer().getCurrentPosition();
        } else {
            return 0;
        }
    }

    public int getDuration2() {
        // Reports 0 while idle or preparing, where the player has no loaded source to measure.
        if (isStateIdle() || isPreparing()) {
            return 0;
        } else {
            return getCurrentPlayer().getDuration();
        }
    }

    /**
     * 获取下一首可播放（非YouTube）歌曲的索引
     */
    public int findNextPlayableIndex() {
        // Searches forward from currentIndex and wraps round, ending on currentIndex itself, so a
        // lone playable current item is chosen again. Example: for [Y, A, Y, B] with currentIndex
        // 3, the forward loop finds nothing and the wrap loop returns 1.
        if (musicList.isEmpty()) {
            return -1;
        } else if (currentIndex == -1) {
            for (int i = 0; i < musicList.size(); i++) {
                if (musicList.get(i).getMusicType() != MusicType.YOUTUBE) {
                    return i;
                }
            }
            return -1;
        }

        for (int i = currentIndex + 1; i < musicList.size(); i++) {
            if (musicList.get(i).getMusicType() != MusicType.YOUTUBE) {
                return i;
            }
        }
        for (int i = 0; i <= currentIndex; i++) {
            if (musicList.get(i).getMusicType() != MusicType.YOUTUBE) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 获取上一首可播放（非YouTube）歌曲的索引
     */
    public int findPreviousPlayableIndex() {
        // Searches backward from currentIndex and then from the end down to currentIndex. Example:
        // for [A, Y, B] with currentIndex 0, the first loop is empty and the second returns 2;
        // with currentIndex 1 it returns 0.
        if (musicList.isEmpty()) {
            return -1;
        } else if (currentIndex == -1) {
            for (int i = 0; i < musicList.size(); i++) {
                if (musicList.get(i).getMusicType() != MusicType.YOUTUBE) {
                    return i;
                }
            }
            return -1;
        }

        for (int i = currentIndex - 1; i >= 0 && currentIndex >= 0; i--) {
            if (musicList.get(i).getMusicType() != MusicType.YOUTUBE) {
                return i;
            }
        }

        for (int i = musicList.size() - 1; i >= currentIndex; i--) {
            if (musicList.get(i).getMusicType() != MusicType.YOUTUBE) {
                return i;
            }
        }
        return -1;
    }

    public List<Music> getPlayList() {
        return musicList;
    }

    public static void startPlayAction(Context context, String action) {
        // An empty action leaves the intent without one, and startCommandCallback ignores such an
        // intent.
        Intent intent = new Intent(context, PlayService.class);
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        startServiceCompat(context, intent);
    }

    @Override
    public boolean isPreparing() {
        return playState == PlayerState.STATE_PREPARING;
    }

    /**
     * 音乐播放
     */
    @Override
    public void resume() {
        // After a pause set resumeOnStart, this call only marks the state paused and reports a
        // stop rather than starting the player; without the flag it starts the player and swallows
        // any exception.
        if (resumeOnStart) {
            resumeOnStart = false;
            if (!isStatePaused() && currentMusic != null) {
                playState = PlayerState.STATE_PAUSE;
                onPlaybackStopped(false);
            }
        } else {
            try {
                getCurrentPlayer().start();
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    public final void notifyMusicChanged(Music music) {
        // A null music is ignored so listeners always receive a track.
        if (music == null) {
            return;
        }
        for (PlayServiceListener listener : listeners) {
            listener.onMusicChanged(music);
        }
    }

    /**
     * 添加到最近播放列表并播放
     *
     * @param music music
     */
    public void addToRecentPlayList(final Music music) {
        // Schedules the float window check, then upserts the track into the recent-play list on an
        // io thread: a new join row with order 0, or a refreshed creation time on an existing one,
        // tagged as an add or update event. Playback begins right after that is scheduled, without
        // waiting for it.
        postDelayedPlayCheck();
        final DaoSession2 daoSession = DatabaseManager.getInstance().getDaoSession();
        daoSession.getPlayListDao().queryBuilder().where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.RECENT_PLAY.ordinal()))
            .rx().unique().map(new Func1<PlayList, Boolean>() {
            @Override
            public Boolean call(PlayList playList) {
                boolean isInsert;

                MusicUtils.saveMusicIfNeeded(music);
                final AbstractDao<PlayMusicTable, Long> musicTableDao = daoSession.getPlayMusicTableDao();
                PlayMusicTable musicTable = musicTableDao.queryBuilder()
                        .where(PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId()), PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId())).unique();
                if (musicTable == null) {
                    isInsert = true;
                    musicTable = new PlayMusicTable(null, playList.getPlayListId(), 0, System.currentTimeMillis(), music.getMusicId());
                    musicTableDao.insert(musicTable);
                    MusicUtils.updatePlaylistCover(playList);
                } else {
                    isInsert = false;
                    musicTable.setPlayMusicCreateTime(System.currentTimeMillis());
                    musicTableDao.update(musicTable);
                }
                return isInsert;
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new TaggedEvent<Boolean>() {
                @Override
                public void onNext(Boolean isInsert) {
                    super.onNext(isInsert);
                    setTag(isInsert ? "RECENT_PLAY_ADD_EVENT"
                            : "RECENT_PLAY_UPDATE_EVENT");
                }
            });

        // currentMusic is set before any source exists, so startPlayingSource and the stale-path
        // checks below compare against the new track.
        currentMusic = music;

        UserStatsReporter.reportFirstPlay();


        if (!enabled && currentMusic.getMusicType() == MusicType.YOUTUBE) {
            // Starting with a null source switches players and marks the state preparing before
            // the stream path is known.
            startPlayingSource(currentMusic, null);
            if (youtubeUrlSubscription != null && !youtubeUrlSubscription.isUnsubscribed()) {
                youtubeUrlSubscription.unsubscribe();
            }
            youtubeUrlSubscription = music.loadPathAsync(this, new MusicEvent<String>(music) {
                @Override
                public void onNext(String path) {
                    super.onNext(path);
                    // Identity comparison discards a path that arrives after the user has moved to
                    // another track.
                    if (getMusic() == currentMusic) {
                        startPlayingSource(currentMusic, path);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (getMusic() == currentMusic) {
                        // An unavailable stream deletes the track; with no network the player
                        // stops; any other failure moves to the next track.
                        if (e instanceof StreamUnavailableException) {
                            removeCurrentMusicFromDb();
                        } else if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                            stopPlayer();
                            Toast.makeText(getApplicationContext(), StringRes.app_plus_tips_online_load_error, Toast.LENGTH_SHORT).show();
                        } else {
                            playNextTrack();
                        }
                    }
                }
            });
        } else {
            // Non-YOUTUBE items, or YOUTUBE items when enabled is true, start at once with the
            // path from getPlaybackPath.
            startPlayingSource(music, music.getPlaybackPath(this));
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Acts only on the first prepare of a track, as later calls find the state already
        // playing.
        if (!isPlaying() && currentMusic != null) {
            playState = PlayerState.STATE_PLAYING;

            //修正youtube音频时长
            if (currentMusic.getMusicType() == MusicType.YOUTUBE && currentMusic.getDuration() == 100
                    && getCurrentPlayer().getDuration() > 0) {
                currentMusic.setDuration(getCurrentPlayer().getDuration());
                DatabaseManager.getInstance().getDaoSession().getMusicDao().rx()
                        .update(currentMusic).subscribe(new DefaultObserver());
            }

            if (!FloatWindowManager.getInstance().isFloatViewShown()) {
                FloatWindowManager.getInstance().updateState();
            }

            NotifyCenter.getInstance().onMusicPlayed(currentMusic);

            onPlayStateChanged();
            playerHelper.refresh();
            for (PlayServiceListener listener : listeners) {
                listener.onPlay();
            }
        }
    }

    @Override
    public void togglePlayPause() {
        togglePlayPause(false);
    }

    public void togglePlayPause(boolean forceCheckNetwork) {
        // Branches on state: an empty queue starts a local load, preparing stops, playing pauses,
        // paused resumes after the lock and network checks, and idle plays the current index.
        if (loadLocalPlayListIfEmpty()) {
            return;
        }

        if (isPreparing()) {
            stopPlayer();
        } else if (isPlaying()) {
            if (buffering && getCurrentPosition2() == 0) {
                return; // ignore play/pause when buffering initial
            }
            pausePlayback();
        } else if (isStatePaused()) {
            // Resumes only when the item may play in the current lock state and is not blocked by
            // the network rules. resumePlayer runs only when isVideoPlaybackAllowed is true. The
            // 500 ms check that follows pauses again through pauseForFloatWindow when it is false.
            if (canPlayMusic(musicList.get(wrapIndex(getCurrentIndex())), 0, forceCheckNetwork) && !checkPlaybackBlocked()) {
                if (isVideoPlaybackAllowed()) {
                    resumePlayer();
                }
                postDelayedPlayCheck();
            }
        } else {
            // wrapIndex maps an unset index to the last item, so from idle with currentIndex -1
            // and three items, item 2 is checked and played.
            int nextIndex = wrapIndex(getCurrentIndex());
            if (nextIndex >= 0 && nextIndex < musicList.size() && canPlayMusic(musicList.get(nextIndex), 0, forceCheckNetwork)) {
                playIndexDirect(getCurrentIndex());
            }
        }
    }

    public void seekTo3(int progress) {
        // Seeks only with a loaded source; listeners get the requested position right away.
        if (isPlaying() || isStatePaused()) {
            getCurrentPlayer().seekTo(progress);
            playerHelper.refresh();
            for (PlayServiceListener listener : listeners) {
                listener.onProgress(progress);
            }
        }
    }

    /**
     * 插入当前之后
     *
     * @param music music
     */
    public void addMusicAfterCurrent(Music music) {
        // Inserts after the current item when currentIndex is valid, else at 0, then plays the
        // current index unless its item is already playing. Example: currentIndex -1 inserts at 0,
        // playIndexIfChanged(-1) maps to 0 and the new item plays; currentIndex 2 in five items
        // inserts at 3 and leaves the playing item alone.
        if (music == null) {
            return;
        }
        int index = currentIndex >= 0 && currentIndex <= musicList.size() - 1 ? (currentIndex + 1) : 0;
        musicList.add(index, music);
        playIndexIfChanged(this.currentIndex);
    }

    public final void showNoPlayableTip(int skip) {
        // The skip argument is not used; the same tip shows for every direction.
        ToastHelper.showTopToast(StringRes.app_plus_locker_notify_play);
    }

    public void pauseForFloatWindow(boolean showTips) {
        // Only acts when isVideoPlaybackAllowed is false; it remembers to resume if playback was
        // active, removes the float view and pauses, with tips only when the delayed 1002 check
        // called it.
        if (!isVideoPlaybackAllowed()) {
            if (isPlaying() || isPreparing()) {
                resumeAfterFloat = true;
            }
            FloatWindowManager.getInstance().removeFloatView();
            pause();
            if (showTips) {
                PlayDialogs.getInstance().showFloatPermissionTips(this);
            }
        }
    }

    /**
     * 通知列表刷新完毕
     */
    public final void notifyFilterChanged(boolean sendNotification) {
        // Passes true after a page was appended and false when a fetch failed or there was nothing
        // to load.
        for (PlayListSource2.Callback listener : playListListeners) {
            listener.onFinished(sendNotification);
        }
    }

    public static void startServiceCompat(Context context, Intent intent) {
        // From Android O on a start has to go through startForegroundService, which onCreate
        // answers with startForeground. Exceptions from the start call are swallowed, so a refused
        // start has no effect.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Has no body here; it is called after each state change in this class, so code added to it
     * runs on all of them.
     */
    public void onPlayStateChanged() {
    }

    @Override
    public void onCompletion(MediaPlayerControl mediaPlayerControl) {
        // The finished track's time is counted before the mode-based next track starts.
        recordPlayTime();
        playNextTrack();
    }

    /**
     * 上一首
     */
    public void playPreviousWithMode(boolean skip) {
        // Shuffle draws any index, YOUTUBE items included, single repeats the current one and the
        // default mode steps back one; wrapIndex turns -1 into the last position, so from 0 in
        // four items item 3 plays. Direction code 2 sends a blocked item to playPreviousByMode
        // when skip is true.
        if (loadLocalPlayListIfEmpty()) {
            return;
        }
        int index;
        switch (playMode) {
            case SHUFFLE:
                index = new Random().nextInt(musicList.size());
                break;
            case SINGLE:
                index = currentIndex;
                break;
            default:
                index = currentIndex - 1;
                break;
        }
        playIndexWithMode(skip, 2, index);
    }

    @Override
    public boolean onError(MediaPlayerControl player, int what, int extra) {
        // The interval is closed before the failing track is removed; returning true marks the
        // error as handled.
        recordPlayTime();
        // An unsupported or malformed track is deleted from the database as well as from the list.
        if (MediaPlayer.MEDIA_ERROR_UNSUPPORTED == extra || MediaPlayer.MEDIA_ERROR_MALFORMED == extra) {
            removeCurrentMusicFromDb();
        } else {
            // Other errors drop the track only from the queue, then stop when offline or move on
            // through restartPlayback.
            musicList.remove(currentMusic);
            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                stopPlayer();
                Toast.makeText(getApplicationContext(), StringRes.app_plus_tips_online_load_error, Toast.LENGTH_SHORT).show();
            } else {
                restartPlayback();
            }
        }
        return true;
    }

    public static void sendPlayAction(Context context, String action) {
        // From Android O on, a running service gets the Intent over the event bus instead of a new
        // start, which would need startForegroundService; a stopped one is started with the
        // action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (DeviceUtils.isServiceRunning(context, PlayService.class)) {
                final Intent service = new Intent(context, PlayService.class);
                service.setAction(action);
                AppEventBus.getInstance().post(service);
            } else {
                startPlayAction(context, action);
            }
        } else {
            final Intent service = new Intent(context, PlayService.class);
            service.setAction(action);
            context.startService(service);
        }
    }

    /**
     * 下一首
     */
    public void playNextWithMode(boolean skip) {
        // Shuffle draws any index and single repeats the current one; the default mode steps
        // forward one. Example: five items with currentIndex 4 give nextIndex 5, which either
        // loads another page or wraps to 0 through wrapIndex.
        if (loadLocalPlayListIfEmpty()) {
            return;
        }
        nextIndex = -1;
        switch (playMode) {
            case SHUFFLE:
                nextIndex = new Random().nextInt(musicList.size());
                playIndexWithMode(skip, 1, nextIndex);
                break;
            case SINGLE:
                nextIndex = currentIndex;
                playIndexWithMode(skip, 1, nextIndex);
                break;
            default:
                nextIndex = currentIndex + 1;
                // At the end of the list, when the source reports more to load, more items are
                // fetched first and the play happens in the callback. The callback reads the
                // nextIndex field when it runs, so another next call before the fetch ends changes
                // the index it plays.
                if (musicList.size() == nextIndex && playListHasMore()) {
                    loadPlayListAsync(new Runnable() {
                        @Override
                        public void run() {
                            playIndexWithMode(skip, 1, nextIndex);
                        }
                    });
                } else {
                    playIndexWithMode(skip, 1, nextIndex);
                }
                break;
        }
    }

    public final void handleBlockedPlay(int skip) {
        // Codes come from the callers: 0 from togglePlayPause shows a tip, 1 from next and 2 from
        // previous search only non-YOUTUBE items, so the blocked item is not picked again.
        if (skip == 0) {
            showNoPlayableTip(skip);
        } else if (skip == 1) {
            playNextByMode(skip);
        } else if (skip == 2) {
            playPreviousByMode(skip);
        }
    }

    @Override
    public void pause() {
        // A preparing track is stopped outright, since there is nothing yet to pause.
        if (isPlaying()) {
            pausePlayback();
        } else if (isPreparing()) {
            stopPlayer();
        }
    }

    public final void pauseInternal(boolean shouldPause) {
        // Does nothing until the superclass provides a player.
        if (getCurrentPlayer() == null) {
            return;
        }

        // Cancelling the path lookup keeps a late YOUTUBE path from starting playback after the
        // pause.
        if (youtubeUrlSubscription != null && !youtubeUrlSubscription.isUnsubscribed()) {
            youtubeUrlSubscription.unsubscribe();
        }

        if (isPlaying()) {
            resumeOnStart = true;
            getCurrentPlayer().pause();
            recordPlayTime();
            playState = PlayerState.STATE_PAUSE;
        } else if (isPreparing()) {
            playState = PlayerState.STATE_IDLE;
        }
        // Listeners are notified and the 60 s stop is scheduled even when the player was already
        // paused.
        onPlaybackStopped(shouldPause);
    }

    public void playIndexDirect(int index) {
        // An empty queue starts a local load and the request is dropped.
        if (loadLocalPlayListIfEmpty()) {
            return;
        }
        // Out-of-range indexes wrap by one step: -1 becomes the last item and size becomes 0.
        currentIndex = wrapIndex(index);
        addToRecentPlayList(musicList.get(currentIndex));
    }

    @Override
    public boolean onInfo(MediaPlayerControl mediaPlayerControl, int what, int extra) {
        switch (what) {
            // Listeners get the info only while a track is loaded or loading; true reports it as
            // handled.
            case 701:
                buffering = true;
                break;
            case 702:
                buffering = false;
                break;
        }
        if (!isStateIdle()) {
            for (PlayServiceListener listener : listeners) {
                listener.onInfo(mediaPlayerControl, what, extra);
            }
        }
        return true;
    }

    public final void onPlaybackStopped(boolean shouldPause) {
        // shouldPause true skips the NotifyCenter stop. The 1005 message is re-sent on each call,
        // so the 60 s stop counts from the latest pause and stops the player only if it is still
        // paused then.
        for (PlayServiceListener listener : listeners) {
            listener.onStopped();
        }

        if (!shouldPause) {
            NotifyCenter.getInstance().onMusicStopped(currentMusic);
        }

        onPlayStateChanged();
        playerHelper.refresh();
        handler.removeMessages(1005);
        handler.sendEmptyMessageDelayed(1005, 60000);
    }

    /**
     * 插入当前
     */
    public void insertMusicAtCurrent(Music music) {
        // Inserts at currentIndex when 0 <= currentIndex < size - 1, else at 0, then selects the
        // inserted item. Example: with [A,B,C] and currentIndex 1, X goes to 1 and plays; with
        // currentIndex 2, the last item, X goes to 0.
        if (music == null) {
            return;
        }
        int index = this.currentIndex >= 0 && this.currentIndex < musicList.size() - 1 ? this.currentIndex : 0;
        musicList.add(index, music);
        // indexOf finds the first equal item, so an equal copy earlier in the queue becomes
        // current instead.
        this.currentIndex = musicList.indexOf(music);
        playIndexIfChanged(this.currentIndex);
    }

    //是否为正在播放的歌曲
    public final boolean isCurrentlyPlaying(Music music) {
        // Uses equals, so an equal copy from another list counts as the playing track.
        return music != null && isPlaying() && currentMusic != null && currentMusic.equals(music);
    }

    public final void saveCurrentMusicKey(Music music) {
        // Stores the id of the paged source when there is one, else the play list id carried by
        // the track.
        if (playList != null) {
            AppPrefs.setPlayingListId(playList.getPlayListId());
        } else {
            AppPrefs.setPlayingListId(music.getPlayListId());
        }
    }

    public final void playNextByMode(int skip) {
        // Shuffle draws among non-YOUTUBE items, single keeps the current item only if it is not
        // YOUTUBE, and the default mode searches forward with wrap; -1 shows the tip instead of
        // playing.
        int nextMusicIndex = -1;
        switch (playMode) {
            case SHUFFLE:
                nextMusicIndex = pickRandomMusicIndex();
                break;
            case SINGLE:
                if (currentIndex != -1 && currentIndex < musicList.size() && musicList.get(currentIndex).getMusicType() != MusicType.YOUTUBE) {
                    nextMusicIndex = currentIndex;
                }
                break;
            default:
                nextMusicIndex = findNextPlayableIndex();
                break;
        }
        if (nextMusicIndex != -1) {
            playIndexDirect(nextMusicIndex);
        } else {
            ToastHelper.showTopToast(StringRes.app_plus_locker_notify_play);
        }
    }

    public final void playIndexIfChanged(int index) {
        // Any index <= 0 or >= size becomes 0.
        if (musicList.size() <= index || index <= 0) {
            index = 0;
        }
        // A different item starts playing. The item already playing is not restarted; if it now
        // comes from another play list, that id is adopted, stored and announced. Example: playing
        // X from list L1, then opening list L2 with X at 3, keeps X playing under L2.
        if (!isCurrentlyPlaying(musicList.get(index))) {
            playIndexDirect(index);
        } else if (musicList.size() > index) {
            Music music2 = musicList.get(index);
            if (music2 != null && music2.equals(currentMusic) && !TextUtils.equals(music2.getPlayListId(), currentMusic.getPlayListId())) {
                currentMusic.setPlayListId(music2.getPlayListId());
                saveCurrentMusicKey(currentMusic);
                notifyMusicChanged(currentMusic);
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayerControl mediaPlayerControl) {
        // Listeners hear onPrepared only while preparing or paused.
        if (isPreparing() || isStatePaused()) {
            for (PlayServiceListener listener : listeners) {
                listener.onPrepared();
            }
        }
    }

    public final void playPreviousByMode(int skip) {
        // Mirrors playNextByMode with a backward search that wraps from the end.
        int previousMusicIndex = -1;
        switch (playMode) {
            case SHUFFLE:
                previousMusicIndex = pickRandomMusicIndex();
                break;
            case SINGLE:
                if (currentIndex != -1 && currentIndex < musicList.size() && musicList.get(currentIndex).getMusicType() != MusicType.YOUTUBE) {
                    previousMusicIndex = currentIndex;
                }
                break;
            default:
                previousMusicIndex = findPreviousPlayableIndex();
                break;
        }
        if (previousMusicIndex != -1) {
            playIndexDirect(previousMusicIndex);
        } else {
            ToastHelper.showTopToast(StringRes.app_plus_locker_notify_play);
        }
    }




    @Override
    public void onBufferingUpdate(MediaPlayerControl mediaPlayerControl, int percent) {
        // Passes the buffered percentage to listeners in every state.
        for (PlayServiceListener listener : listeners) {
            listener.onBuffering(percent);
        }
    }


    public int wrapIndex(int nextIndex) {
        // Wraps a single step rather than taking a modulo: size + 3 becomes 0 and -5 becomes size
        // - 1. On an empty list a negative index returns -1 and any other returns 0.
        if (nextIndex < 0) {
            nextIndex = musicList.size() - 1;
        } else if (nextIndex >= musicList.size()) {
            nextIndex = 0;
        }
        return nextIndex;
    }

    public void removeMusic(Music music) {
        // When the current item goes, currentIndex steps back one so the default next lands on the
        // item that moved into its slot. Example: [A,B,C] playing B at 1 becomes [A,C], index 0
        // and C at 1 plays. When idle or paused the slot is only reselected and announced;
        // removing another item re-locates the current one by indexOf.
        if (music == null) {
            return;
        }
        if (musicList.contains(music)) {
            musicList.remove(music);
            if (musicList.isEmpty()) {
                clearPlayList();
                return;
            }
            if (currentMusic != null) {
                if (currentMusic.equals(music)) {// 删除的是当前歌曲
                    currentIndex--;
                    if (isPlaying() || isPreparing()) {
                        playNextTrack();
                    } else {
                        if (currentIndex < 0 || currentIndex > musicList.size()) {
                            currentIndex = 0;
                        }
                        currentMusic = musicList.get(currentIndex);
                        notifyMusicChanged(currentMusic);
                    }
                } else {
                    this.currentIndex = musicList.indexOf(currentMusic);
                }
            }
        }
    }


    @Override
    public void onProgress(int position) {
        // Listeners receive the player's current position rather than the passed position.
        super.onProgress(position);

        for (PlayServiceListener listener : listeners) {
            listener.onProgress(getCurrentPlayer().getCurrentPosition());
        }
    }




    @Override
    public void onLockChanged(boolean locked) {
        // On lock, a playing YOUTUBE track is paused and every YOUTUBE item leaves the queue, with
        // a full copy in backupMusicList; unlock restores that copy. The index is re-located by
        // equality, falling back to 0. Example: [Y, A, B] playing Y locks to [A, B], index 0, and
        // A starts.
        boolean paused = false;
        if (locked) {
            if (musicList.size() <= 0) {
                return;
            }
            paused = pauseForYoutube();
            youtubeMusicList.clear();
            for (int i = 0; i < musicList.size(); i++) {
                Music music = musicList.get(i);
                if (music.getMusicType() == MusicType.YOUTUBE) {
                    youtubeMusicList.add(music);
                }
            }
            // Without YOUTUBE items nothing is backed up, and the matching unlock returns early on
            // the empty backup.
            if (youtubeMusicList.size() <= 0) {
                return;
            }
            backupMusicList.clear();
            backupMusicList.addAll(musicList);
            musicList.removeAll(youtubeMusicList);
        } else {
            if (backupMusicList.size() <= 0) {
                return;
            }
            musicList.clear();
            musicList.addAll(backupMusicList);
            backupMusicList.clear();
        }
        if (currentMusic != null) {
            currentIndex = musicList.indexOf(currentMusic);
            if (currentIndex < 0) {
                currentIndex = 0;
            }
        }
        if (paused && musicList.size() > 0) {
            playIndexDirect(currentIndex);
        }
    }

    public void removePlayListListener(PlayListSource2.Callback callback) {
        // Removing a callback that was never added changes nothing.
        playListListeners.remove(callback);
    }

    /**
     * Synchronized together with addListener, so contains then add runs as one step against
     * concurrent removals.
     */
    public synchronized void removeListener(PlayServiceListener listener) {
        listeners.remove(listener);
    }

    /**
     * 播放index
     *
     * @param index index
     */
    public void playIndexWithMode(boolean skip, int skip2, int index) {
        // The int direction code reaches canPlayMusic's int parameter and the boolean its boolean
        // one. A blocked item is redirected through handleBlockedPlay only when the boolean is
        // true; otherwise nothing plays.
        if (musicList.isEmpty()) {
            return;
        }
        index = wrapIndex(index);
        if (!canPlayMusic(musicList.get(index), skip2, skip)) {
            return;
        }
        playIndexDirect(index);
    }

    public final void startPlayingSource(final Music music, final String source) {
        try {
            // The float view is kept or shown for YOUTUBE or LOCAL_MP4 items, and when there is no
            // current item, and removed for all other types; the check uses currentMusic, not the
            // music argument.
            if (currentMusic == null || currentMusic.getMusicType() == MusicType.YOUTUBE
                || currentMusic.getMusicType() == MusicType.LOCAL_MP4) {
                if (!FloatWindowManager.getInstance().isFloatViewShown()) {
                    FloatWindowManager.getInstance().updateState();
                }

            } else {
                FloatWindowManager.getInstance().removeFloatView();
            }
            // All players are released before a new source is set, so only one source is active at
            // a time. A YouTube player released by a stop is made again.
            recreateLocalPlayer();
            if (youtubePlayer == null) initYoutubePlayer();
            switchPlayer(currentMusic);

            // With an empty source no data is set, yet the state still becomes preparing so a
            // YOUTUBE item can wait for its path.
            if (!TextUtils.isEmpty(source)) {
                buffering = false;
                getCurrentPlayer().setDataSource(source);
                getCurrentPlayer().prepare();
            }

            playState = PlayerState.STATE_PREPARING;
            notifyMusicChanged(music);
            NotifyCenter.getInstance().onMusicChanged(music);

            onPlayStateChanged();
            playerHelper.setMusic(currentMusic, musicList.size());
            playerHelper.refresh();
            checkPlaybackBlocked();

            // The primary key is stored only for tracks that have a music id, while the playing
            // list id is saved for every track.
            if (music.getMusicId() != null) {
                AppPrefs.setMusicPrimaryKey(music.getMusicKey());
            }
            saveCurrentMusicKey(music);

        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // 有存储读取权限时从数据库删除该歌曲，否则只从播放列表移除
            if (!PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                musicList.remove(currentMusic);
                restartPlayback();
            } else {
                removeCurrentMusicFromDb();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // After an illegal player state the YOUTUBE player is released and the current track
            // is started again through addToRecentPlayList.
            releaseYoutubePlayer();
            addToRecentPlayList(currentMusic);
        }
    }

    /**
     * 从第一首开始播放列表
     *
     * @param musicList musicList
     */
    public void playMusicList(List<Music> musicList) {
        // Plays the given list from its first item, without a paged source.
        playMusicListAt(musicList, 0);
    }

    public void playMusicListAt(List<Music> musicList, int index) {
        setPlayList(null, musicList, index);
    }

    /**
     * 设置播放列表
     *
     * @param musicList musicList
     */
    public void setPlayList(PlayListSource2 source, List<Music> musicList, int index) {
        // Keeps only items MusicUtils.canPlayMusic accepts and maps the requested index to its
        // filtered position. Example: [A,B,C] with B dropped and index 2 gives [A,C] and start 1.
        // A dropped pick keeps its raw index, which playIndexIfChanged sets to 0 when out of
        // range. An empty list with a source triggers a page load; without a source the queue is
        // left as it was.
        playList = source;
        cancelPendingSubscription();

        if (musicList != null && musicList.size() > 0) {
            this.musicList.clear();
            for (Music music : musicList) {
                if (MusicUtils.canPlayMusic(music)) {
                    this.musicList.add(music);
                }
            }
            int start = index;
            if (musicList.size() > start) {
                Music music = musicList.get(start);
                int index2 = this.musicList.indexOf(music);
                if (index2 >= 0) {
                    start = index2;
                }
            }
            if (this.musicList.size() > 0) {
                playIndexIfChanged(start);
            }
        } else if (playList != null) {
            this.musicList.clear();
            loadPlayListAsync(new Runnable() {
                @Override
                public void run() {
                    if (PlayService.this.musicList.size() > 0) {
                        playIndexIfChanged(index);
                    } else {
                        clearPlayList();
                    }
                }
            });
        }
        // playList was set to source above, so source is non-null here.
        if (playList != null) {
            AppPrefs.setPlayingListId(source.getPlayListId());
            notifyPlayListChanged();
        }
    }

    public boolean canPlayMusic(Music music, int skip, boolean skip2) {
        // Only YOUTUBE items are refused, and only while the keyguard is locked or the screen is
        // off; null and all other items pass.
        if (music != null && music.getMusicType() == MusicType.YOUTUBE

                && (SystemUtils.isKeyguardLocked(getApplicationContext()) || SystemUtils.isScreenOff(getApplicationContext()))) {
            if (skip2) {
                handleBlockedPlay(skip);
            }
            return false;
        }
        return true;
    }

    public final void loadPlayListAsync(final Runnable callback) {
        // Fetches only when the source has more pages; an empty queue shows as preparing while
        // loading. Any pending fetch is cancelled first so at most one runs. The filtered page is
        // appended on the main thread, then the callback runs. A failed fetch, or one with nothing
        // to load, never runs the callback.
        if (playListHasMore()) {
            if (musicList.size() <= 0) {
                playState = PlayerState.STATE_PREPARING;
            }
            cancelPendingSubscription();

            playListSubscription = playList.fetchMusic()
                    .map(new Func1<List<Music>, List<Music>>() {
                        @Override
                        public List<Music> call(List<Music> musicList) {
                            if (musicList != null && musicList.size() > 0) {
                                final ArrayList<Music> result = new ArrayList<>();
                                for (Music music : musicList) {
                                    if (MusicUtils.canPlayMusic(music)) {
                                        result.add(music);
                                    }
                                }
                                return result;
                            }
                            return musicList;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<List<Music>>() {
                        @Override
                        public void onNext(List<Music> musicList) {
                            super.onNext(musicList);
                            if (musicList != null && musicList.size() > 0) {
                                PlayService.this.musicList.addAll(musicList);
                            }
                            if (callback != null) {
                                callback.run();
                            }
                            notifyFilterChanged(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            notifyFilterChanged(false);
                        }
                    });
        } else {
            notifyFilterChanged(false);
        }
    }

    public void setListener(PlayListSource2.Callback callback) {
        // Null callbacks are ignored and each one is kept at most once.
        if (callback == null) {
            return;
        }

        if (!playListListeners.contains(callback)) {
            playListListeners.add(callback);
        }
    }

    public synchronized void addListener(PlayServiceListener listener) {
        // The contains check makes repeated registration a no-op, so each listener hears each
        // event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    public class PlayBinder extends BaseListener {
        /**
         * Gives the binder's holder direct access to this service instance.
         */
        public PlayService getService() {
            return PlayService.this;
        }
    }

    /**
     * The AIDL play method is implemented with an empty body, so calls through the interface do
     * nothing.
     */
    public abstract class BaseListener extends PlayAidlInterface.Stub {
        @Override
        public void play(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) {
        }
    }

    public class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Wifi state broadcasts restart a 4 s timer for message 1003, so a burst of them
            // causes one check; connectivity broadcasts post whether the network is available as a
            // SwitchOptions event.
            final String action = intent.getAction();
            if (TextUtils.equals(action, WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                handler.removeMessages(1003);
                handler.sendEmptyMessageDelayed(1003, 4000);
            } else if (TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
                AppEventBus.getInstance().post(new SwitchOptions(NetworkUtils.isNetworkAvailable(getApplicationContext())));
            }
        }
    }
}
