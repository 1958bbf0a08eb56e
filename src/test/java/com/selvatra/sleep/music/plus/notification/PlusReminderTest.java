package com.selvatra.sleep.music.plus.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.main.activity.MainActivity;
import com.selvatra.sleep.music.plus.service.PlayService;
import com.selvatra.sleep.music.plus.service.PreloadService;
import com.selvatra.sleep.music.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

import app.lifecycle.AppInitializer;
import app.plus.PlusSteps;
import app.plus.playlist.OnlinePlayListFragment;
import app.plus.playlist.OnlineSecondListFragment;
import app.plus.ui.dialog.BaseFragment;
import app.notification2.NotifyStats;
import app.util.PrefsHelper;
import backend.LocalBackend;
import core.Clock;

/**
 * The plus reminders of a promo user: the plus home arms the daily ones, leaving the app arms the
 * one-shots; with the app closed two reminders fire, each is shown and its tap opens its page of
 * the plus home and counts the click; after two clicks the throttle shows no third one.
 */
@RunWith(RobolectricTestRunner.class)
public class PlusReminderTest {

    @Test
    public void twoRemindersShowAndOpenTheirPagesAndTheThrottleRefusesAThird() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start();
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
        PrefsHelper.setBoolean("PREFS_KEY_FIRST_START", false);
        try {
            PlusSteps.referrer();
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            for (int i = 0; i < 200 && !splash.get().isFinishing(); i++) settle(1);
            splash.pause().stop().destroy();
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                    shadowOf(app).getNextStartedActivity());
            home.setup();
            settle(20);
            // The system runs the init work the plus home queued: it starts the player service.
            Robolectric.buildService(PreloadService.class).create().get().onHandleWork(new Intent("INIT_APPLICATION"));
            ServiceController<PlayService> player = Robolectric.buildService(PlayService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            settle(2);
            home.pause().stop();
            startCommands(app, player); // leaving the app
            home.destroy();
            settle(2);

            ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
            // With the app closed, the evening reminder fires, then, later, the afternoon one.
            Notification evening = fire(app, alarms, 5);
            assertEquals(app.getString(R.string.app_plus_notification_content_18), text(evening));
            tap(app, player, evening, "MANI_CUSTOM", 1, OnlinePlayListFragment.class);
            Notification afternoon = fire(app, alarms, 4);
            assertEquals(app.getString(R.string.app_plus_notification_content_15), text(afternoon));
            tap(app, player, afternoon, "MAIN_HOT_SONGS", 2, OnlineSecondListFragment.class);
            // Two reminders were tapped today: the day-one reminder is not shown.
            assertNull(fire(app, alarms, 7));
        } finally {
            backend.stop();
        }
    }

    private static Notification fire(Application app, ShadowAlarmManager alarms, int type) {
        // Six minutes later (the app reads the host's wall clock, which Robolectric does not move).
        PrefsHelper.setLong("NOTIFY_LAST_SHOW_TIME", NotifyStats.getInstance().getLastShowTime() - 6 * 60 * 1000);
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            Intent saved = shadowOf(a.operation).getSavedIntent();
            if ("com.selvatra.sleep.music.plus.ACTION_ALARM_OPEN".equals(saved.getAction()) && saved.getIntExtra("NOTIFY_TYPE", -1) == type) {
                alarms.fireAlarm(a);
                settle(5);
                return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(type);
            }
        }
        throw new AssertionError("no alarm " + type);
    }

    /** Taps the reminder: the plus home opens at its page, the click is counted, the user leaves. */
    private static void tap(Application app, ServiceController<PlayService> player, Notification shown, String page, int clicks,
                            Class<? extends BaseFragment> pageFragment) throws Exception {
        shown.contentIntent.send();
        settle(2);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(page, opened.getStringExtra("KEY_MAIN_PAGE"));
        assertEquals(clicks, NotifyStats.getInstance().getClickCount());
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, opened);
        home.setup();
        for (int i = 0; i < 100 && home.get().findFragment(pageFragment) == null; i++) settle(1);
        assertNotNull(home.get().findFragment(pageFragment));
        home.pause().stop();
        startCommands(app, player);
        home.destroy();
    }

    /** Hands the service the starts it got (the last one, on leaving the app, arms the one-shot reminders). */
    private static void startCommands(Application app, ServiceController<PlayService> player) {
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            player.withIntent(start).startCommand(0, 2);
        }
    }

    private static String text(Notification n) {
        assertNotNull(n);
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private static void settle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
