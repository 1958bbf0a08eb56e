/*
 * Drives the app's sleep playback end to end under Robolectric, against a LocalBackend started
 * fresh for each test. Each case taps sounds on the home and then checks PlayService's state
 * together with what the player page, the notification, media-key broadcasts, audio focus, the
 * sleep timer or the reward page do. setUp points the server base URL at the backend, creates the
 * service and registers its binder, and waits for the home to hold the service and its sound
 * lists. Steps go through settle and waitUntil, which advance the main looper and pass start
 * intents aimed at PlayService to service.onStartCommand. tearDown destroys the home before the
 * service and stops the backend last.
 */
package com.selvatra.sleep.music.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.sleep.music.MainActivity;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.main.PlayListHolder;
import com.selvatra.sleep.music.play.RewordPendingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.audio2.PlayerState;
import app.main.MainFragment;
import app.timer.TimerFragment;
import app.util.PrefsHelper;
import app.util3.AppSettings;
import backend.LocalBackend;
import c.m.a.a.player.PlayFragment;
import core.Clock;

/**
 * Sleep playback from the home: the play service, the player page, the notification, media keys
 * and headset unplug, the sleep timer, and a locked sound. Robolectric starts no service by itself, so the test
 * plays the system's part: it creates PlayService once (as the home's bind would), answers binds
 * with its binder, and hands it the start intents the app sends. MediaPlayer is Robolectric's
 * shadow, told that every source plays for three hours.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    private LocalBackend backend;
    private Application app;
    /**
     * Created once per test; deliverServiceStarts feeds every start intent to this same instance,
     * so state set by one tap is seen by the next.
     */
    private ServiceController<PlayService> serviceController;
    private PlayService service;
    private ActivityController<MainActivity> homeController;
    /**
     * The MainFragment found in R.id.fragment; its playService field is what setUp polls to know
     * the bind has been answered.
     */
    private MainFragment home;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = LocalBackend.start();
        // Must run before the home starts, so that its sound lists and covers load from the local
        // backend.
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
        PrefsHelper.setBoolean("PREFS_KEY_FIRST_START", false);
        // Every source reports 3 * 3600 * 1000 = 10,800,000 ms (three hours) and a 200 ms
        // preparation delay, so no sound ends by itself, even across the 15-minute timer case.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3 * 3600 * 1000, 200));
        serviceController = Robolectric.buildService(PlayService.class).create();
        service = serviceController.get();
        // Any bindService to PlayService from now on gets this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlayService.class), service.onBind(null));

        // The home as the splash starts it; waits for its sounds and its link to the service.
        homeController = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        home = (MainFragment) homeController.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Both conditions are needed: tapSound indexes into the home's rows, and the play calls go
        // through playService.
        waitUntil(() -> home.playService != null && home.onlineAdapter.getData().size() > 1);
    }

    @After
    public void tearDown() {
        // The home is torn down while the service still exists.
        homeController.pause().stop().destroy();
        serviceController.destroy();
        backend.stop();
    }

    @Test
    public void playFromHomeThenPlayerPageControlsAndPlaylistPanel() throws Exception {
        // Row 0, index 0 is the first rain sound.
        tapSound(0, 0);
        assertPlaying("Light Rain");
        // The player gets the track through the local caching proxy, which serves the backend's WAV.
        try (InputStream in = new URL(service.player.getSourcePath()).openStream()) {
            // A WAV file begins with the four ASCII bytes RIFF, so this shows the proxy passes the
            // backend's audio through.
            assertEquals("RIFF", new String(in.readNBytes(4), "US-ASCII"));
        }
        PlayFragment page = playerPage();
        assertPage(page, "Light Rain", PlayerState.STATE_PLAYING);
        // The cover comes from the backend (a failed load would put up the plain wallpaper shape).
        waitUntil(() -> page.binding.autoMovingImg.getBackground() instanceof android.graphics.drawable.BitmapDrawable);

        // The first click pauses and the second resumes; assertPage reads the state back from the
        // button's drawable level.
        page.binding.playButton.performClick();
        settle();
        assertEquals(PlayerState.STATE_PAUSE, service.getPlayState());
        assertPage(page, "Light Rain", PlayerState.STATE_PAUSE);
        page.binding.playButton.performClick();
        settle();
        assertPage(page, "Light Rain", PlayerState.STATE_PLAYING);

        // NEXT moves to index 1 of the same row, and PREVIOUS returns to index 0.
        mediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertPlaying("Rain on a Roof");
        assertPage(page, "Rain on a Roof", PlayerState.STATE_PLAYING);
        mediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertPlaying("Light Rain");
        assertPage(page, "Light Rain", PlayerState.STATE_PLAYING);

        page.binding.playlistButton.performClick();
        settle();
        assertTrue(page.binding.playlistDialog.isShowing());
        RecyclerView panel = page.binding.playlistDialog.recyclerView;
        // Five sounds in the panel; position 2 is the third after Light Rain and Rain on a Roof.
        assertEquals(5, panel.getAdapter().getItemCount());
        panel.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        assertPlaying("Thunderstorm");
        assertPage(page, "Thunderstorm", PlayerState.STATE_PLAYING);
    }

    @Test
    public void aRestoredTracksPanelButtonKeepsTheApp() throws Exception {
        // As after a restart: the service holds only the last track, with no playlist behind it.
        AppSettings.setLastUnlockMusic(home.onlineAdapter.getData().get(0).getList().get(0));
        service.restoreLastTrack();
        // With the restored track loaded, the home's circle button opens the player page.
        home.binding.circlePlayView.performClick();
        settle();
        PlayFragment page = playerPage();
        page.binding.playlistButton.performClick();
        settle();
        RecyclerView panel = page.binding.playlistDialog.recyclerView;
        // Confirms the precondition: the service holds no playlist source for the panel's row to
        // refer to.
        assertNull(service.getPlaylistSource());
        ((PlayListHolder) panel.findViewHolderForAdapterPosition(0)).getBinding().iconView.performClick();
        settle();
        // Passing means the tap on the row's icon left the panel open and the activity running.
        assertTrue(page.binding.playlistDialog.isShowing());
    }

    @Test
    public void notificationPlayPauseAndClose() throws Exception {
        // Row 1, index 0.
        tapSound(1, 0);
        assertPlaying("Gentle Waves");
        View notification = notificationView();
        assertEquals("Gentle Waves", notificationTitle());
        assertEquals("Ocean", ((TextView) notification.findViewById(R.id.notify_desc)).getText().toString());
        // playIcon gives the resource the drawable was made from; while playing, the button shows
        // the pause icon.
        assertEquals(R.mipmap.notify_pause, playIcon(notification));

        // The view comes from the posted RemoteViews, so the click runs the button's pending
        // intent; settle lets the service receive it.
        notification.findViewById(R.id.notify_play).performClick();
        settle();
        assertEquals(PlayerState.STATE_PAUSE, service.getPlayState());
        // The notification is read again because each re-post builds a new view, and the one
        // inflated earlier keeps the old icon.
        assertEquals(R.mipmap.notify_play, playIcon(notificationView()));
        notificationView().findViewById(R.id.notify_play).performClick();
        settle();
        assertPlaying("Gentle Waves");
        assertEquals(R.mipmap.notify_pause, playIcon(notificationView()));
        // It follows the next sound.
        mediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertPlaying("Seaside Wind");
        // Polled, because the re-posted notification can lag behind the service reaching
        // STATE_PLAYING.
        waitUntil(() -> notificationTitle().equals("Seaside Wind"));

        notificationView().findViewById(R.id.notify_close).performClick();
        settle();
        assertEquals(PlayerState.STATE_IDLE, service.getPlayState());
        // Id 2 is the playback notification that notificationView reads; close removes it.
        assertNull(shadowOf(notificationManager()).getNotification(2));
    }

    @Test
    public void mediaButtonAndHeadsetUnplugPause() throws Exception {
        // Row 3, index 1.
        tapSound(3, 1);
        assertPlaying("Campfire");
        // PLAY_PAUSE pauses the playing sound, and HEADSETHOOK then resumes it.
        mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertEquals(PlayerState.STATE_PAUSE, service.getPlayState());
        mediaKey(KeyEvent.KEYCODE_HEADSETHOOK);
        assertPlaying("Campfire");

        tapSound(3, 2);
        assertPlaying("Night Train");

        // The system sends this broadcast when the audio output is about to switch to the speaker,
        // such as on a headset unplug.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        settle();
        assertEquals(PlayerState.STATE_PAUSE, service.getPlayState());
    }

    @Test
    public void anotherAppTakingAudioFocusPausesPlayback() throws Exception {
        tapSound(3, 1);
        assertPlaying("Campfire");
        // Paused and resumed from the headset: resuming asks for audio focus.
        mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        mediaKey(KeyEvent.KEYCODE_HEADSETHOOK);
        assertPlaying("Campfire");

        // Another app takes the focus for good, as a call or another player does.
        ShadowAudioManager audio = shadowOf((AudioManager) service.getSystemService(Context.AUDIO_SERVICE));
        // The listener the service passed with its most recent focus request, made when playback
        // resumed.
        AudioManager.OnAudioFocusChangeListener focus = audio.getLastAudioFocusRequest().listener;
        // AUDIOFOCUS_LOSS is the permanent loss, as opposed to the transient kinds.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        settle();
        assertEquals(PlayerState.STATE_PAUSE, service.getPlayState());
        // The service gives the focus back with the same listener it requested it with.
        assertEquals(focus, audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void aSoundThatFailsToPlayIsSkipped() throws Exception {
        // The second rain sound fails as soon as it starts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(3 * 3600 * 1000, 200);
            // The provider is asked while a source is being set, so the service's current music at
            // that moment tells which sound is loading.
            if (service.getCurrentMusic() != null && service.getCurrentMusic().getTitle().equals("Rain on a Roof")) {
                // Schedules MEDIA_ERROR_UNKNOWN 1 ms into playback of that sound only; every other
                // sound plays normally.
                info.scheduleErrorAtOffset(1, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            return info;
        });
        // Row 0, index 1 is Rain on a Roof, the sound set to fail.
        tapSound(0, 1);
        // The player moves on to the next sound rather than trying the broken one again.
        assertPlaying("Thunderstorm");
    }

    @Test
    public void fifteenMinuteSleepTimerStopsPlayback() throws Exception {
        // Set on the player page's timer panel: playback stops and the page closes.
        tapSound(0, 1);
        assertPlaying("Rain on a Roof");
        PlayFragment page = playerPage();
        page.binding.timerButton.performClick();
        settle();
        assertTrue(page.binding.timerDialog.isShowing());
        // Position 1 of the timer panel is the fifteen-minute entry.
        page.binding.timerDialog.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Fourteen minutes, plus the second of looper time that settle adds at the end.
        passMinutes(14);
        // About a minute is left on the page's countdown.
        assertTrue(page.binding.timeText.getText().toString().matches("0[01]:\\d\\d"));
        assertPlaying("Rain on a Roof");
        passMinutes(1);
        // The last minute runs the countdown out; the service pauses and the page is removed.
        waitUntil(() -> service.isPaused());
        assertFalse(page.isAdded());

        // Set on the drawer's timer page before the next sound starts.
        // (Robolectric draws no frames, so the drawer's slide-in never runs; its rows are laid out.)
        navigationButton(home.binding.toolbar).performClick();
        settle();
        // Drawer row 1 opens TimerFragment as the top page.
        home.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        TimerFragment timerPage = (TimerFragment) topFragment();
        // Again the fifteen-minute entry, set here before any sound plays.
        timerPage.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Back removes the timer page; the timer must keep running without it.
        homeController.get().onBackPressed();
        settle();
        assertFalse(timerPage.isAdded());
        // Row 3, index 0.
        tapSound(3, 0);
        assertPlaying("Crickets");
        passMinutes(15);
        waitUntil(() -> service.isPaused());
    }

    @Test
    public void lockedSoundOpensRewardPageAndStaysLocked() throws Exception {
        // Row 1, index 3 is a locked sound: the tap starts the reward page instead of playing.
        tapSound(1, 3);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RewordPendingActivity.class.getName(), started.getComponent().getClassName());
        // No rewarded ad fills here, so the page says so and closes; nothing plays.
        RewordPendingActivity reward = Robolectric.buildActivity(RewordPendingActivity.class, started).setup().get();
        assertTrue(reward.isFinishing());
        assertEquals(app.getString(R.string.play_reward_unlock), ShadowToast.getTextOfLatestToast());
        assertEquals(PlayerState.STATE_IDLE, service.getPlayState());
        // The locked sound is still held as pending on the service after the page has closed.
        assertTrue(service.rewordPendingMusic.isAvailable());
    }

    private void tapSound(int row, int index) throws Exception {
        // Scrolling first makes the outer list lay out the row, so its view holder exists.
        home.binding.list.scrollToPosition(row);
        settle();
        // The row's inner list must be a direct child of the row view; firstRecycler fails
        // otherwise.
        RecyclerView sounds = firstRecycler((ViewGroup) home.binding.list.findViewHolderForAdapterPosition(row).itemView);
        sounds.scrollToPosition(index);
        settle();
        sounds.findViewHolderForAdapterPosition(index).itemView.performClick();
        settle();
    }

    private void assertPlaying(String title) throws Exception {
        // Fails with "timed out" if the service never reaches the playing state within waitUntil's
        // limit.
        waitUntil(() -> service.isPlaying());
        assertEquals(title, service.getCurrentMusic().getTitle());
    }

    private static void assertPage(PlayFragment page, String title, PlayerState state) {
        assertEquals(title, page.binding.toolbar.getTitle().toString());
        // The play button's drawable level is compared with the PlayerState ordinal, so
        // STATE_PAUSE and STATE_PLAYING show as different levels.
        assertEquals(state.ordinal(), page.binding.playButton.getDrawable().getLevel());
    }

    private PlayFragment playerPage() {
        Fragment top = topFragment();
        assertTrue(String.valueOf(top), top instanceof PlayFragment);
        return (PlayFragment) top;
    }

    private Fragment topFragment() {
        // The app's pages, without Glide's own fragment.
        List<Fragment> fragments = homeController.get().getSupportFragmentManager().getFragments();
        // Keeps only fragments of the page library's SupportFragment type, which excludes Glide's
        // fragment.
        fragments.removeIf(f -> !(f instanceof me.yokeyword.fragmentation.SupportFragment));
        // The last remaining fragment is the top page; an empty list makes get(-1) throw.
        return fragments.get(fragments.size() - 1);
    }

    private void mediaKey(int keyCode) throws Exception {
        // Only an ACTION_UP event is sent.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, keyCode)));
        settle();
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The posted playback notification's content, as the status bar would show it. */
    private View notificationView() throws Exception {
        // Id 2 is the playback notification's id; polled, since posting follows the service's
        // state change.
        waitUntil(() -> shadowOf(notificationManager()).getNotification(2) != null);
        // Inflates the posted RemoteViews into a fresh parent, giving real views whose clicks run
        // the notification's pending intents.
        return shadowOf(notificationManager()).getNotification(2).contentView.apply(app, new FrameLayout(app));
    }

    private String notificationTitle() {
        Notification posted = shadowOf(notificationManager()).getNotification(2);
        // Returns "" while nothing is posted, so waitUntil can poll this without failing on null.
        View view = posted == null ? null : posted.contentView.apply(app, new FrameLayout(app));
        return view == null ? "" : ((TextView) view.findViewById(R.id.notify_title)).getText().toString();
    }

    private static int playIcon(View notification) {
        // Robolectric's drawable shadow records the resource id the drawable was loaded from.
        return shadowOf(((ImageView) notification.findViewById(R.id.notify_play)).getDrawable()).getCreatedFromResId();
    }

    private static View navigationButton(ViewGroup toolbar) {
        // Returns the first ImageButton among the toolbar's direct children, which is its
        // navigation button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    private static RecyclerView firstRecycler(ViewGroup group) {
        // Direct children only; a list nested deeper is not found.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
        }
        throw new AssertionError("no list in " + group);
    }

    /** Moves Robolectric's clock on, a second at a time, as the timer's countdown expects. */
    private void passMinutes(int minutes) throws Exception {
        // One looper step per second: 15 minutes is 900 steps of one second each.
        for (int i = 0; i < minutes * 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // settle adds a further 10 × 100 ms = 1 s of looper time.
        settle();
    }

    /** Runs the main looper, lets background work finish and delivers the app's service starts. */
    private void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            // The real sleep gives background threads, such as network requests, time to finish
            // before the looper runs their callbacks.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Run every round, since an intent delivered here can post more main-thread work and
            // more starts.
            deliverServiceStarts();
        }
    }

    private void waitUntil(BooleanSupplier done) throws Exception {
        // The condition is checked before each round, so a condition that already holds costs
        // nothing; at most 200 rounds run, each 1 s of looper time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            settle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private void deliverServiceStarts() {
        Intent started;
        // Drains the queue of started services; intents for any other service are dropped.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (PlayService.class.getName().equals(started.getComponent().getClassName())) {
                // Delivered to the one service instance created in setUp, with flags 0 and start
                // id 1 every time.
                service.onStartCommand(started, 0, 1);
            }
        }
    }
}
