package com.selvatra.sleep.music.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;

import com.selvatra.sleep.music.MainActivity;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.service.PlayService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.audio2.PlayerState;
import app.timer.SleepTimer;
import app.util.PrefsHelper;
import backend.LocalBackend;
import core.Clock;

/**
 * With the lock screen on and a sound playing, the screen going off opens the locker over the
 * keyguard; it shows the sound and the sleep timer, plays/pauses it, and closes on swipe.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LockerActivityTest.NoWallpaper.class)
public class LockerActivityTest {

    /** Robolectric 4.18's own WallpaperManager shadow names an SDK 36 class the SDK 35 jar lacks. */
    @Implements(WallpaperManager.class)
    public static class NoWallpaper {
        @Implementation
        protected Drawable getDrawable() {
            return null;
        }
    }

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start();
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
        // The host's media player: every stream lasts a minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 10));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void screenOffOpensTheLockerWhileASoundPlaysWithTheLockScreenOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The system creates the PlayService the home binds to.
        ServiceController<PlayService> system = Robolectric.buildService(PlayService.class).create();
        PlayService service = system.get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class), service.onBind(null));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        // Lock screen on but nothing playing: no locker.
        PrefsHelper.setBoolean("LOCKER_ENABLE", true);
        screenOff(app);
        assertNull(shadowOf(app).getNextStartedActivity());

        // A sound playing but the lock screen off: no locker either.
        home.findViewById(R.id.playlist_play_pause).performClick();
        settle();
        assertTrue(service.isPlaying());
        PrefsHelper.setBoolean("LOCKER_ENABLE", false);
        screenOff(app);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Lock screen on and a sound playing: the locker opens.
        PrefsHelper.setBoolean("LOCKER_ENABLE", true);
        SleepTimer.getInstance().start(15 * 60000L, 1000L, 1);
        screenOff(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LockerActivity.class.getName(), started.getComponent().getClassName());

        LockerActivity locker = Robolectric.buildActivity(LockerActivity.class, started).setup().get();
        settle();
        assertTrue((locker.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        assertEquals(service.getCurrentMusic().getTitle(), locker.binding.hintText.getText().toString());
        long left = SleepTimer.getInstance().getRemaining() / 1000;
        assertEquals(String.format("%02d:%02d", left / 60, left % 60), locker.binding.titleText.getText().toString());

        // The play button shows the pause picture while the sound plays, the play picture once paused.
        assertEquals(picture(app, R.mipmap.notify_pause), picture(locker.binding.image));
        locker.binding.image.performClick();
        assertEquals(PlayerState.STATE_PAUSE, service.getPlayState());
        assertEquals(picture(app, R.mipmap.notify_play), picture(locker.binding.image));
        locker.binding.image.performClick();
        settle();
        assertEquals(PlayerState.STATE_PLAYING, service.getPlayState());
        assertEquals(picture(app, R.mipmap.notify_pause), picture(locker.binding.image));

        // Swiping onto the slide page (left of the locker in this locale) closes it.
        locker.pagerBinding.lockerViewPager.beginFakeDrag();
        locker.pagerBinding.lockerViewPager.fakeDragBy(0.8f * locker.pagerBinding.lockerViewPager.getWidth());
        assertTrue(locker.isFinishing());
        SleepTimer.getInstance().cancel();
        system.destroy();
    }

    /** The colour of the placeholder picture a drawable shows. */
    private static int picture(Drawable drawable) {
        return ((GradientDrawable) drawable.getCurrent()).getColor().getDefaultColor();
    }

    private static int picture(ImageView view) {
        return picture(view.getDrawable());
    }

    private static int picture(Application app, int resId) {
        return picture(app.getDrawable(resId));
    }

    private static void screenOff(Application app) throws InterruptedException {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        settle();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
