/*
 * Runs music playback as a service: it holds the play queue, the current track and a small state
 * machine in playState (idle, preparing, playing, pause), and drives the player inherited from
 * LockerService through getPlayer, refreshController and suspendPlayer. Commands arrive as start
 * intents through onStartCommand or, when the service is already running on Android O and later,
 * as Intents posted on the event bus; both end in startCommandCallback. Playlist entry points fill
 * or reuse musicQueue, playAt wraps the index, and playMusic loads the URL and marks the state as
 * preparing. The player callbacks then move the state on and pass events to the registered
 * PlayerCallback listeners. The static instance is set in onCreate and cleared in onDestroy, and
 * listening time runs from playStartTime until updateListenTime closes it.
 */
package com.selvatra.sleep.music.service;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import media.player.base.MediaPlayerControl;
import app.databinding2.PlayAidlInterface;
import c.m.a.a.alarm.AlarmScheduler;
import c.m.a.a.alarm.MusicPreviewPlayer;
import app.bus.AppEventBus;
import app.bus.PlayerEvent;
import app.music.model.MusicListSource;
import app.notification.NotifyManagerProvider;
import app.audio2.AudioFocusHelper;
import app.audio2.PlayerCallback;
import app.audio2.PlayerController;
import app.audio2.PlayerState;
import app.util.PrefsHelper;
import app.timer.PlayTimeTracker;
import app.timer.SleepTimer;
import app.util3.AppHolder;
import app.util3.AppSettings;
import app.util3.CollectionUtils;
import app.util3.DeviceUtils;
import app.util3.NotificationHelper;
import app.util3.TimeUtils;
import app.util.analytics.AnalyticsLogger;

import com.selvatra.sleep.music.application.App;
import com.selvatra.sleep.music.data.IMusic;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.data.OnlineCategory;
import com.selvatra.sleep.music.notification.NotificationClickReceiver;
import com.selvatra.sleep.music.play.RewordPendingActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * Being a ServiceConnection lets the service bind to ProtectService and rebind on disconnect. As a
 * SleepTimer listener, onFinish is called when the sleep timer ends.
 */
public class PlayService extends LockerService implements ServiceConnection, PlayerController, SleepTimer.TimerListener {
    public static final String TAG = PlayService.class.getSimpleName();

    /**
     * unregisterReceivers unregisters it only when it is non-null.
     */
    public NotificationClickReceiver notificationReceiver;
    public MusicListSource playlistSource;
    /**
     * The track held while RewordPendingActivity runs. The REPLAY_FROM_REWORD command adds its id
     * as a key and plays it, and a playMusic call that gets past the availability and URL checks
     * sets it back to null.
     */
    public IMusic rewordPendingMusic;
    /**
     * Non-null only between onCreate and onDestroy, which is what isServicePlaying relies on.
     */
    public static PlayService instance;

    /**
     * 一些参数变量
     */
    public IMusic currentMusic;
    /**
     * Wall-clock milliseconds at which the current track reached the playing state, with -1
     * meaning no open listening interval. For non-VIP users, updateListenTime adds the elapsed
     * time and resets it to -1.
     */
    public long playStartTime = -1;
    // 控制是否只播放至当前音乐就停止
    public boolean stopAfterTrack;
    /**
     * Set and cleared by the info codes in onInfo. start2 reads it so that a toggle is ignored
     * during the first buffering.
     */
    public boolean buffering;

    // 由闹钟暂停的标志
    public boolean pausedByAlarm = false;


    /**
     * audio helper
     */
    public AudioFocusHelper audioFocus;
    /**
     * stop resets this to false.
     */
    public boolean shouldResume;
    /**
     * Changed only by this class. playMusic sets preparing, onPrepare sets playing, pause3 sets
     * pause, and stop or a failed prepare sets idle.
     */
    public PlayerState playState = PlayerState.STATE_IDLE;

    /**
     * 当前播放器的事件监听
     */
    public final CopyOnWriteArrayList<PlayerCallback> listeners = new CopyOnWriteArrayList<>();

    /*** Playlist */
    public final List<IMusic> musicQueue = new ArrayList<>();
    /**
     * Stays -1 until a track is chosen. playAt stores the already wrapped index, and the restore
     * methods set 0.
     */
    public int currentIndex = -1;


    /**
     * When the sleep timer ends, pause2 pauses a playing track or stops one that is still
     * preparing; idle and paused states are left as they are.
     */
    @Override
    public void onFinish() {
        if (isPreparing() || isPlaying()) {
            pause2();
        }
    }

    /**
     * onBind hands out this binder, and in-process clients reach the service through getService.
     */
    public class PlayBinder extends PlaybackEventAdapter {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    /**
     * Gives the AIDL play method an empty body, so calls through the interface have no effect.
     */
    public abstract class PlaybackEventAdapter extends PlayAidlInterface.Stub {
        @Override
        public void play(int what, long when, boolean playWhenReady,
                            float playWhenRatio, double position, String cause) {}

    }



    /**
     * Counts both playing and preparing as active, and returns false when no service instance
     * exists.
     */
    public static boolean isServicePlaying(){
        return instance != null && (instance.isPlaying() || instance.isPreparing());
    }

    /**
     * Each bind gets a new binder object.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    /**
     * When the link to ProtectService drops, the service starts and binds it again; any exception
     * is dropped.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        try {
            bindProtectService();
        } catch (Exception e) {
        }
    }


    /**
     * The same title key with a non-empty queue equal to the list reuses the current queue and only moves the
     * position; otherwise the key is stored and the queue replaced. The source is remembered even
     * when its list is null.
     */
    public void playPlaylist(MusicListSource playlistSource, int position) {

        if (playlistSource == null) {
            return;
        }
        // The source is kept even if the list turns out to be null.
        this.playlistSource = playlistSource;
        //获取播放列表
        ArrayList<IMusic> list =  playlistSource.getMusicList();
        if (list == null) {
            return;
        }
        String  key = playlistSource.getTitle3();
        // For example, the same key with a queue equal to the new list calls playIndex, which
        // leaves a track playing if it is already the one at that position; otherwise the queue is
        // rebuilt.
        if (TextUtils.equals(key, AppSettings.getCurrentKey()) && musicQueue.size() > 0 && musicQueue.equals(list)) {
            //播放相同的列表
            playIndex(position);
        } else {
            AppSettings.setCurrentKey(key);
            playMusicList(list, position);
        }
    }

    public void playMusicList(List<IMusic> playlist, int position) {
        // A null or empty list leaves the current queue and playback untouched.
        if (playlist==null || playlist.size() <= 0) {
            return;
        }
        // The queue holds its own list of entries, so later changes to the caller's list do not
        // reach it.
        musicQueue.clear();
        musicQueue.addAll(playlist);

        // use the first position in the queue that holds an equal item
        if (playlist.size() > position) {
            IMusic temp = playlist.get(position);
            // indexOf uses equals. With duplicates, position 3 whose item equals the item at 1
            // maps to index 1.
            int tempIndex = musicQueue.indexOf(temp);
            if (tempIndex >= 0) {
                position = tempIndex;
            }
        }
        if (musicQueue.size() > 0) {
            // playIndex resets an out-of-range position to 0, so position 10 in a 4-item queue
            // plays the first track.
            playIndex(position);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that isServicePlaying and other static callers see the service during the
        // rest of setup.
        instance = this;
        AppEventBus.getInstance().registerSafe(this);
        audioFocus = new AudioFocusHelper(this);
        // On O and later, a service started with startForegroundService must call startForeground
        // soon after. It does so with an empty notification on the music channel, then drops it
        // right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createChannel((NotificationManager) AppHolder.getAppContext().getSystemService
                            (Context.NOTIFICATION_SERVICE),
                    "com.selvatra.sleep.music.MUSIC_CHANNEL_ID");
            androidx.core.app.NotificationCompat.Builder bld = new androidx.core.app.NotificationCompat.Builder(this, "com.selvatra.sleep.music.MUSIC_CHANNEL_ID");
            startForeground(9, bld.build());
            stopForeground(true);
        }

        registerReceivers();
        SleepTimer.getInstance().addListener(this);

        NotifyManagerProvider.getInstance().registerController(this);
        // Puts the last unlocked track into the queue and shows it in the notification without
        // starting playback.
        restoreLastTrack();
    }

    @Override
    public void onDestroy() {
        instance = null;
        // Cancels the pending idle check so that it cannot call stop on a destroyed service.
        timerHandler.removeMessages(1000);
        AppEventBus.getInstance().unregisterSafe(this);
        audioFocus.abandonFocus();
        unregisterReceivers();
        SleepTimer.getInstance().removeListener(this);
        PlayTimeTracker.getInstance().stopTimer();
        NotifyManagerProvider.getInstance().clearNotification(true);
        MusicPreviewPlayer.getInstance().stop();

        super.onDestroy();
        // unbindService throws IllegalArgumentException when this service never bound
        // ProtectService; that case is printed and ignored.
        try {
            unbindService(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the listening interval, then skips to the next track. It returns true in every case.
     */
    @Override
    public boolean onError(MediaPlayerControl mp, int what, int extra) {
        updateListenTime();
        skipBrokenTrack();
        return true;
    }

    /**
     * Moves on to the next position; playAt wraps past the end, so a one-item queue goes back
     * to index 0.
     */
    public final void skipBrokenTrack() {
        if (musicQueue.size() <= 0) {
            return;
        }
        // The listeners get stop only after the next track has been sent to playMusic.
        playNext();
        for (PlayerCallback listener : listeners) {
            listener.stop();
        }
    }

    @Override
    public boolean onInfo(MediaPlayerControl mp, int what, int extra) {
        switch (what) {
            case 701: // buffering started
                buffering = true;
                break;
            case 702: // buffering ended
                buffering = false;
                break;
        }
        // Every info code, not only the buffering codes, is passed to the listeners' onError
        // unless the state is idle.
        if (!isIdle()) {
            for (PlayerCallback listener : listeners) {
                listener.onError(mp, what, extra);
            }
        }
        return true;
    }

    /**
     * Receiver2 is registered only on Android O and later; the
     * notify AlarmScheduler receiver is always registered.
     */
    public final void registerReceivers() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            //闹钟
            AlarmScheduler.getInstance().registerReceiver2();
        }
        // Registered on every API level, unlike the receiver above.
        app.notification.AlarmScheduler.registerAlarmReceiver();

    }

    /**
     * The steps share one try block, so an exception in any unregister silently skips the ones
     * after it.
     */
    public final void unregisterReceivers() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AlarmScheduler.getInstance().unregisterReceiver2();
            }
            if (notificationReceiver!=null) {
                unregisterReceiver(notificationReceiver);
            }
            app.notification.AlarmScheduler.unregisterAlarmReceiver();
        } catch (Exception ignored) {
        }
    }

    /**
     * Besides stopping the play timer, this runs stopPlayback, which does not stop the player: it
     * releases listeners, shows the track notification and schedules the idle check.
     */
    @Override
    public void onPause() {
        super.onPause();
        PlayTimeTracker.getInstance().stopTimer();
        stopPlayback();
    }

    public final void stopPlayback() {
        for (PlayerCallback listener : listeners) {
            listener.release();
        }
        NotifyManagerProvider.getInstance().showMusic(currentMusic);
        // Removing before sending keeps at most one pending check, and each call restarts the
        // 60-second window.
        timerHandler.removeMessages(1000);
        timerHandler.sendEmptyMessageDelayed(1000, 60 * 1000L);
    }
    @SuppressLint("HandlerLeak")
    public final Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000: {
                    if (isPaused()) {
                        stop();
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void onTick2() {
        // not using
    }

    /**
     * The flag is set only when something was actually playing or preparing, so resumeFromAlarm
     * restarts only what the alarm interrupted.
     */
    public final void pauseForAlarm() {
        if (isPlaying() || isPreparing()) {
            pause2();
            pausedByAlarm = true;
        }
    }

    /**
     * start2 acts as a toggle. From the pause state left by pause2 it resumes; from idle, after a
     * preparing track was stopped, it plays the current index again.
     */
    public final void resumeFromAlarm() {
        if (pausedByAlarm) {
            pausedByAlarm = false;
            start2();
        }
    }

    /**
     * Acts as a play/pause toggle chosen by playState. Preparing cancels, playing pauses, paused
     * resumes, and idle starts the current index.
     */
    @Override
    public void start2() {
        if (isQueueEmpty()) {
            return;
        }
        if (isPreparing()) {
            stop();
        } else if (isPlaying()) {
            // ignore the toggle while the first buffering has not produced any progress yet
            if (buffering && getCurrentPosition3() == 0) {
                return;
            }
            pause3();
        } else if (isPaused()) {
            resume();
        } else {
            // For example, with currentIndex -1 and 3 queued tracks, wrapIndex gives 2 and
            // playAt(-1) wraps to the same index 2.
            int index = wrapIndex(getCurrentIndex());
            if (index >= 0 && index < musicQueue.size()) {
                playAt(getCurrentIndex());
            }
        }
    }

    @Override
    public void pause2() {
        // A preparing track has nothing to pause yet, so it is stopped instead.
        if (isPlaying()) {
            pause3();
        } else if (isPreparing()) {
            stop();
        }
    }

    /**
     * The player is touched only while playing. A preparing state just drops back to idle.
     */
    public void pause3() {
        if (getPlayer() == null) {
            return;
        }
        if (isPlaying()) {
            updateListenTime();
            getPlayer().pause();
            playState = PlayerState.STATE_PAUSE;
        } else if (isPreparing()) {
            playState = PlayerState.STATE_IDLE;
        }
    }

    public void resume() {
        // Only preparing or paused states are resumed.
        if (!(isPreparing() || isPaused())) {
            return;
        }
        // The player starts only if audio focus is granted. playState is not changed here.
        if (audioFocus.requestFocus()) {
            getPlayer().start();
        }
    }

    public void stop() {
        // Runs before the idle check, so an open listening interval is closed even when nothing is
        // playing.
        updateListenTime();
        if (isIdle()) {
            return;
        }
        // pause3 turns a playing state into pause and a preparing state into idle. So stopPlayback
        // below runs after stopping a preparing track, but not after stopping a playing or already
        // paused one.
        pause3();
        suspendPlayer();

        if (playState != PlayerState.STATE_PAUSE) {
            stopPlayback();
        }

        playState = PlayerState.STATE_IDLE;
        for (PlayerCallback listener : listeners) {
            listener.pause();
        }
        if (shouldResume) {
            shouldResume = false;
        }
        // Unless the application keeps them, stopping clears the stored keys, including any key
        // added for a rewarded track.
        if(!App.getInstance().shouldKeepKeys()) {
            AppSettings.clearKeys();
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Guards against repeated calls while already playing, and against calls with no track
        // loaded.
        if (isPlaying() || currentMusic == null) {
            return;
        }
        // Closes any earlier interval before opening a new one at the current time.
        updateListenTime();
        playStartTime = System.currentTimeMillis();

        PlayTimeTracker.getInstance().startTracking(currentMusic);
        playState = PlayerState.STATE_PLAYING;
        NotifyManagerProvider.getInstance().showPlaying(currentMusic);

        for (PlayerCallback listener : listeners) {
            listener.resume();
        }
    }

    public void updateListenTime() {
        // True when the stored day differs from today, which limits the event to once per day.
        boolean moreThanOneDay = PrefsHelper.getLong("TRACK_LISTEN_TIME", 0L)
                != TimeUtils.today().getTime();
        // For example, a track started 4 minutes ago on a day with no stored value logs the event
        // and stores today.
        if (playStartTime > 0 && (System.currentTimeMillis() - playStartTime > 3 * 60 * 1000) && moreThanOneDay) {
            PrefsHelper.setLong("TRACK_LISTEN_TIME", TimeUtils.today().getTime());
            AnalyticsLogger.logEvent(getContext(), "Listen>=3");
        }

        // VIP users return before the reset, so playStartTime stays set until the next onPrepare
        // overwrites it.
        if (AppSettings.isVipUser()) {
            return;
        }
        if (playStartTime > 0) {
            // For example, 90 000 ms of playback adds 90 000 to the stored play time, and the
            // interval is reset to -1.
            long time = System.currentTimeMillis() - playStartTime;
            AppSettings.addPlayTime(time);
            playStartTime = -1;
        }
    }

    public boolean isIdle() {
        return playState == PlayerState.STATE_IDLE;
    }

    @Override
    public boolean isPreparing() {
        return playState == PlayerState.STATE_PREPARING;
    }

    public boolean isPaused() {
        return playState == PlayerState.STATE_PAUSE;
    }

    @Override
    public boolean isPlaying() {
        return playState == PlayerState.STATE_PLAYING;
    }

    public List<IMusic> getMusicList() {
        return musicQueue;
    }

    public PlayerState getPlayState() {
        return playState;
    }

    public MusicListSource getPlaylistSource() {
        return playlistSource;
    }

    public IMusic getCurrentMusic() {
        return currentMusic;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Wraps one step only: any negative index becomes the last index and any index of at least the
     * size becomes 0. For example, with 4 tracks, -1 gives 3 and 4 gives 0.
     */
    public int wrapIndex(int index) {
        if (index < 0) {
            index = musicQueue.size() - 1;
        } else if (index >= musicQueue.size()) {
            index = 0;
        }
        return index;
    }

    public void playNext() {
        if (isQueueEmpty()) {
            return;
        }
        // playAt wraps, so next from the last track goes to the first.
        playAt(currentIndex + 1);
    }

    public void playPrevious() {
        if (isQueueEmpty()) {
            return;
        }
        playAt(currentIndex - 1);
    }

    /**
     * Starts playback of a single track without touching the queue or currentIndex.
     */
    public void playMusic(IMusic music) {
        // When isAvailable is true, the track is not played here. It is held in rewordPendingMusic
        // and RewordPendingActivity is opened instead.
        if (music.isAvailable()) {
            rewordPendingMusic = music;
            RewordPendingActivity.start(this);
            return;
        }
        // An empty URL returns before any state change, so the previous track stays current.
        if (TextUtils.isEmpty(music.getPlayUrl())) {
            return;
        }
        PlayTimeTracker.getInstance().startTracking(music);
        rewordPendingMusic = null;
        currentMusic = music;
        // Saved before loading, so restoreLastTrack can offer this track after the service is
        // created again.
        AppSettings.setLastUnlockMusic(currentMusic);
        NotifyManagerProvider.getInstance().showPreparing( currentMusic);

        try {
            refreshController();
            getPlayer().setDataSource(music.getPlayUrl());
            getPlayer().prepare();
            // Set only after prepare() returns; a failed prepare resets the state to idle.
            playState = PlayerState.STATE_PREPARING;
            // notify
            saveLastMusicId(music);
            notifyMusicChanged(music);
        } catch (SecurityException | IOException e) {
            e.printStackTrace();
            playState = PlayerState.STATE_IDLE;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // After an IllegalStateException a new controller is created and the same track is
            // tried again.
            createController();
            playMusic(currentMusic);
        }

        // The play count and title event are recorded even when loading failed.
        AppSettings.recordPlay();
        AnalyticsLogger.logEvent(getContext(), music.getTitle());
        //记录听歌人
        if (!PrefsHelper.getBoolean("TRACK_LISTENED", false)) {
            PrefsHelper.setBoolean("TRACK_LISTENED", true);
            AnalyticsLogger.logEvent(getContext(), "Listen");
        }

    }

    public void playAt(int position) {
        if (isQueueEmpty()) {
            return;
        }

        // currentIndex is updated before loading, so a load that fails still leaves the index on
        // this track.
        currentIndex = wrapIndex(position);
        playMusic(musicQueue.get(currentIndex));
    }

    public final void playIndex(int position) {
        if (musicQueue.size() <= 0) {
            return;
        }
        // Positions of at least the size and negative positions both become 0; they are not
        // wrapped to the last index as wrapIndex would do.
        if (musicQueue.size() <= position) {
            position = 0;
        } else if (position <= 0) {
            position = 0;
        }
        // A paused or preparing current track is loaded again, while a playing one is left as it
        // is.
        if (!isCurrentMusic(musicQueue.get(position))) {
            playAt(position);
        }
    }

    public final boolean isCurrentMusic(IMusic music) {
        // Matches only while playing, using IMusic equality.
        return music != null && isPlaying() && currentMusic != null && currentMusic.equals(music);
    }

    public final boolean isQueueEmpty() {
        return musicQueue.isEmpty();
    }

    @Override
    public void onBufferingUpdate(MediaPlayerControl mp, int percent) {
        for (PlayerCallback listener : listeners) {
            // Passes the buffering percent to the listeners' setVolume.
            listener.setVolume(percent);
        }
    }

    @Override
    public void onCompletion(MediaPlayerControl mp) {
        updateListenTime();
        if (currentMusic != null) {
            // A finished track is loaded again, so the current track repeats.
            playMusic(currentMusic);
        }
        // With stopAfterTrack set, the replay just started is cancelled by stop and the flag is
        // cleared.
        if (stopAfterTrack) {
            stopAfterTrack = false;
            stop();
        }
    }

    @Override
    public void onPrepared(MediaPlayerControl mp) {
        // Listeners hear of readiness only while the state is preparing or paused.
        if (isPreparing() || isPaused()) {
            for (PlayerCallback listener : listeners) {
                listener.onPrepared();
            }
        }
    }

    public final void notifyMusicChanged(IMusic music) {
        if (music == null) {
            return;
        }
        for (PlayerCallback listener : listeners) {
            listener.play(music);
        }
    }


    public int getCurrentPosition3() {
        // Returns 0 while idle or preparing without asking the player.
        return isPlaying() || isPaused() ? getPlayer().getCurrentPosition() : 0;
    }


    /**
     * Gets intents both from onStartCommand and from event-bus posts by startCompat and
     * startWithAction, so both routes behave the same.
     */
    @Subscribe
    public void startCommandCallback(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case "com.selvatra.sleep.music.freemusic.ACTION_MEDIA_PAUSE": {
                pause2();
                break;
            }
            case "com.selvatra.sleep.music.freemusic.ACTION_MEDIA_NEXT": {
                playNext();
                break;
            }
            case "com.selvatra.sleep.music.freemusic.ACTION_MEDIA_PREVIOUS": {
                playPrevious();
                break;
            }
            case "com.selvatra.sleep.music.freemusic.ACTION_PLAY_NOTIFY": {
                OnlineCategory category = intent.getParcelableExtra("DATA");
                // When no position extra is given, the playlist starts at index 0.
                int pos = intent.getIntExtra("DATA_TWO", 0);
                if (category != null) {
                    playPlaylist(category, pos);
                }
                break;
            }
            case "com.selvatra.sleep.music.freemusic.ACTION_TIMER_CLOSE": {
                break;
            }
            case "com.selvatra.sleep.music.freemusic.ACTION_TIMER_RESTART": {
                stopAfterTrack = false;
                break;
            }
            case "com.selvatra.sleep.music.notification.ACTION_PLAY_PAUSE": {
                // When the queue is empty, the stored first track is queued and played; otherwise
                // this acts like the play/pause toggle.
                if (!restoreMusicFromPrefs()) {
                    start2();
                }
                break;
            }
            case "com.selvatra.sleep.music.freemusic.ACTION_MEDIA_REPLAY_FROM_REWORD": {
                if (rewordPendingMusic != null) {
                    // The key is added before playMusic runs.
                    AppSettings.addKey(rewordPendingMusic.getId());
                    playMusic(rewordPendingMusic);
                    AppEventBus.getInstance().post(new PlayerEvent());
                }
                break;
            }
            case "com.selvatra.sleep.music.freemusic.ACTION_MEDIA_PLAY_PAUSE": {
                start2();
                break;
            }
            case "com.selvatra.sleep.music.freemusic.ACTION_MEDIA_STOP": {
                stop();
                break;
            }
            case "com.selvatra.sleep.music.ACTION_ALARM_MUSIC_START": {
                pauseForAlarm();
                break;
            }
            case "com.selvatra.sleep.music.ACTION_ALARM_MUSIC_STOP": {
                resumeFromAlarm();
                break;
            }
            case "com.selvatra.sleep.music.ACTION_DOWNLOAD": {
                IMusic data = intent.getParcelableExtra("DATA");
                // The DATA extra is cast to Music.
                MusicPreviewPlayer.getInstance().play((Music) data);
                break;
            }
            case "com.selvatra.sleep.music.freemusic.ACTION_PROTECT_SERVICE": {
                bindProtectService();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onProgress(int progress) {
        super.onProgress(progress);
        for (PlayerCallback listener : listeners) {
            // Passes the player's current position, not the progress argument, to the listeners'
            // seekTo.
            listener.seekTo(getPlayer().getCurrentPosition());
        }
    }

    @Override
    public void onProgress() {
    }

    @Override
    public boolean shouldShowLocker() {
        // The locker is shown only while a track is playing or preparing.
        return super.shouldShowLocker() && (isPlaying() || isPreparing());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startCommandCallback(intent);
        // With START_NOT_STICKY, the system does not recreate the service after killing it unless
        // new start intents are pending.
        return START_NOT_STICKY;
    }


    public final boolean restoreMusicFromPrefs() {
        // Does nothing when the queue already has tracks, and then returns false so the caller can
        // toggle instead.
        if (!CollectionUtils.isEmpty(musicQueue)) {
            return false;
        }
        Music music =AppSettings.getFirstMusic();
        if (music != null) {
            musicQueue.add(music);
            currentMusic = music;
            currentIndex = 0;
            playMusic(currentMusic);
            return true;
        }
        return false;
    }

    public final void restoreLastTrack() {
        Music current = AppSettings.getLastUnlockMusic();
        if (current != null) {
            // Appends without clearing. From onCreate the queue is still empty, so the track
            // becomes the only entry.
            musicQueue.add(current);
            currentMusic = current;
            currentIndex = 0;
            NotifyManagerProvider.getInstance().showMusic(currentMusic);
        }
    }

    public final void saveLastMusicId(IMusic music) {
        AppSettings.setPrimaryKey(music.getId());
    }

    /**
     * Starts ProtectService, then binds it with BIND_IMPORTANT, using this service as the
     * connection so that onServiceDisconnected can bind again. ProtectService does the same toward
     * this service.
     */
    public final void bindProtectService() {
        startService(new Intent(PlayService.this, ProtectService.class));
        bindService(new Intent(PlayService.this, ProtectService.class), PlayService.this, Context.BIND_IMPORTANT);
    }

    public synchronized void addListener(PlayerCallback listener) {
        if (listener == null) {
            return;
        }
        // The contains check keeps each listener once, and null is ignored. The copy-on-write list
        // lets the loops go through a snapshot while listeners are added or removed.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(PlayerCallback listener) {
        listeners.remove(listener);
    }

    public static void startCompat(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later, a running service gets the intent through the event bus, and only a
            // stopped one is started as a foreground service.
            if (DeviceUtils.isServiceRunning(context, PlayService.class)) {
                AppEventBus.getInstance().post(intent);
            } else {
                startForegroundCompat(context, intent);
            }
        } else {
            context.startService(intent);
        }
    }

    public static void startWithAction(Context context, String action) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(DeviceUtils.isServiceRunning(context, PlayService.class)) {
                Intent intent = new Intent(context, PlayService.class);
                intent.setAction(action);
                AppEventBus.getInstance().post(intent);
            }else{
                // startAction builds a new intent with the same action and starts it as a
                // foreground service.
                startAction(context, action);
            }
        } else {
            Intent intent = new Intent(context, PlayService.class);
            intent.setAction(action);
            context.startService(intent);
        }
    }

    public static void startAction(Context context, String action) {
        Intent intent = new Intent(context, PlayService.class);
        // An empty action leaves the intent without one, so startCommandCallback returns at once
        // and the service only starts.
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        startForegroundCompat(context, intent);
    }


    public static void startForegroundCompat(Context context, Intent intent) {
        // Any exception from starting the service is caught and dropped.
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
}
