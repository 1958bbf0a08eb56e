/*
 * Checks the headset notification while the app is in the background. Each test starts a local
 * backend and points the server URL preference at it, and the backend is stopped afterwards. The
 * test creates the PlayService itself and answers the home's bind with its binder, opens the home
 * and then sends it to the background. A headset plug broadcast must then post the notification,
 * and its content intent must start MainActivity with MainFragment in the fragment container.
 */
package com.selvatra.sleep.music.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import app.main.MainFragment;
import app.util.PrefsHelper;
import backend.LocalBackend;
import core.Clock;

/**
 * With the headset preference on (its default), plugging a headset while the app is in the
 * background shows the headset notification, whose tap opens the home.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadsetNotificationTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start();
        // The URL is stored before any activity is built, so the home's requests reach the local
        // backend.
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void headsetPlugInTheBackgroundNotifiesAndTheTapOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The system creates the PlayService the home binds to.
        ServiceController<PlayService> system = Robolectric.buildService(PlayService.class).create();
        // Robolectric starts no service by itself, so the created service's binder is registered
        // for the component, and the home's bindService gets that binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class), system.get().onBind(null));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // The user leaves the app, then plugs a headset in.
        home.pause().stop();
        // In the headset plug broadcast, state 1 means a headset was plugged in.
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        settle();
        // Looked up by the id 4097 under which the app posts this notification; null here means
        // nothing was shown.
        Notification shown = shadowOf(notifications).getNotification(4097);
        assertNotNull(shown);

        // Sending the content intent only records the activity start; the next line reads that
        // start back.
        shown.contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        settle();
        Fragment page = opened.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(page instanceof MainFragment);
        // The service was created by the test, so the test destroys it; tearDown only stops the
        // backend.
        system.destroy();
    }

    private static void settle() throws InterruptedException {
        // Each round sleeps 50 ms of real time, giving work on other threads time to post back,
        // then runs the main looper 200 ms ahead.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
