/*
 * Checks the start path against a LocalBackend whose URL is stored as the server base URL before
 * each case. Each case builds SplashActivity and polls until the splash shows its retry button,
 * shows SplashFirstFragment in R.id.common_content, or finishes. assertHomeStarted then builds
 * MainActivity from the splash's next started intent and checks that MainFragment fills
 * R.id.fragment. Case a gives the splash a URL with nothing listening. Case b sets no first-start
 * flag, and tapping its first-start page stores false. Case c stores false itself so the splash
 * goes straight on.
 */
package com.selvatra.sleep.music.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selvatra.sleep.music.MainActivity;
import com.selvatra.sleep.music.R;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.main.MainFragment;
import app.splash2.SplashFirstFragment;
import app.util.PrefsHelper;
import backend.LocalBackend;
import core.Clock;

/**
 * The start path: splash, first-start page, sleep home. The clock's sync is process-wide, so the
 * cases run in name order: the failing sync first, then launches against a synced clock.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SplashActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start();
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void a_failedClockSyncShowsRetryAndATapLoadsAgain() throws Exception {
        // A backend that is started and then stopped leaves a base URL with nothing listening on
        // it.
        LocalBackend down = LocalBackend.start();
        String deadUrl = down.getBaseUrl();
        down.stop();
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, deadUrl);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View retry = splash.findViewById(R.id.btn_reload_wrapper);
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        // The failure toast reads "load fail".
        assertEquals("load fail", ShadowToast.getTextOfLatestToast());
        // The failure is told once, when the bar has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds of looper time bring no second toast.
        assertEquals(1, ShadowToast.shownToastCount());

        // The working URL is stored before the tap, so the retried request goes to the running
        // backend.
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
        retry.performClick();
        // The retry button hides on the click itself, before the looper runs.
        assertEquals(View.GONE, retry.getVisibility());
        waitUntil(() -> firstStartPage(splash) != null);
    }

    @Test
    public void b_firstLaunchShowsFirstStartPageThenHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> firstStartPage(splash) != null);

        splash.findViewById(R.id.splash_first_btn).performClick();
        // Runs the click's queued work, which finishes the splash and starts the home.
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        assertHomeStarted(splash);
        // The first-start page stores false for the flag, whose default read here is true.
        assertTrue(!PrefsHelper.getBoolean("PREFS_KEY_FIRST_START", true));
    }

    @Test
    public void c_laterLaunchGoesStraightToHome() throws Exception {
        PrefsHelper.setBoolean("PREFS_KEY_FIRST_START", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(splash::isFinishing);
        // With the flag false, no first-start page is ever added.
        assertEquals(null, firstStartPage(splash));
        assertHomeStarted(splash);
    }

    private static void assertHomeStarted(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Fails if the splash started no activity at all.
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Lets the home's fragment transaction commit before the lookup.
        ShadowLooper.idleMainLooper();
        Fragment page = home.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(page instanceof MainFragment);
    }

    private static Fragment firstStartPage(SplashActivity splash) {
        Fragment page = splash.getSupportFragmentManager().findFragmentById(R.id.common_content);
        // Returns null both for an empty container and for any other fragment.
        return page instanceof SplashFirstFragment ? page : null;
    }

    /** Lets the clock's request and the splash's progress animation run, up to 20 s. */
    static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // The real sleep lets the clock's network request run on its own thread; the looper
            // step then runs its callback and the progress animation.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // The condition is checked before each step; the assert fails with "timed out" when it
        // still does not hold after the last one.
        assertTrue("timed out", done.getAsBoolean());
    }
}
