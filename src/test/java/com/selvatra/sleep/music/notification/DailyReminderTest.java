/*
 * Checks the app's daily reminder alarms through Robolectric's AlarmManager and
 * NotificationManager, which record what the app schedules and posts. The first test goes from
 * splash to home against a local backend and starts the player service from the intent that was
 * queued. It then backgrounds the home and fires the two earliest of the four armed alarms through
 * fireReminderAndTap. That helper maps each alarm's NOTIFY_TYPE onto the TEXTS, PAGES and CLICKS
 * tables, checks the posted text, sends the content intent and compares the click-event tally. The
 * second test stores a switched-on alarm clock, then calls Notify21Reminder directly to check that
 * it arms itself again.
 */
package com.selvatra.sleep.music.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selvatra.sleep.music.MainActivity;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.dao.entity.AlarmClock;
import com.selvatra.sleep.music.service.PlayService;
import com.selvatra.sleep.music.splash.SplashActivity;
import c.m.a.a.p.reminder.Notify21Reminder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.db.DatabaseManager;
import app.util.PrefsHelper;
import backend.LocalBackend;
import core.Clock;

/**
 * The daily reminders the app arms at its start: with the app in the background, the first two
 * armed reminder alarms fire (Robolectric's AlarmManager; the app reads the real wall clock, which
 * the host does not move), each shows its own text, and its tap opens the sleep home at that
 * reminder's page and logs the click once.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyReminderTest {
    // NOTIFY_TYPE 3..6: text, home page, click event
    private static final int[] TEXTS = {R.string.notify_8, R.string.notify_15, R.string.notify_21, R.string.notify_22};
    /**
     * Indexed like TEXTS by NOTIFY_TYPE - 3. Each entry is the value the opened home's
     * KEY_MAIN_PAGE extra must hold.
     */
    private static final String[] PAGES = {"MAIN_MORNING_WAKE_UP", "MAIN_RELAX", "MAIN_ALARM", "MAIN_DEEP_SLEEPING"};
    /**
     * Analytics event names; fireReminderAndTap expects each one's tally to grow by exactly one
     * per tap.
     */
    private static final String[] CLICKS = {"8_click", "15_click", "21_click", "22_click"};

    @Test
    public void twoRemindersFireInTheBackgroundAndTheirTapsOpenTheHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start();
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
        // Set before the splash is built, like the base URL above it.
        PrefsHelper.setBoolean("PREFS_KEY_FIRST_START", false);
        try {
            // Launcher -> home; the app starts its player service; then the user leaves the app.
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            // Waits for the splash to finish, for at most 200 rounds of 50 ms sleep plus 200 ms of
            // looper time.
            for (int i = 0; i < 200 && !splash.get().isFinishing(); i++) settle(50);
            Intent homeIntent = shadowOf(splash.get()).getNextStartedActivity();
            splash.pause().stop().destroy();
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, homeIntent).setup();
            settle(20);
            // Robolectric only records the start of the player service that was queued, so the
            // service is built from that intent and its start command is run here.
            Robolectric.buildService(PlayService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            // Pausing and stopping the home puts the app in the background before the alarms fire.
            home.pause().stop();

            ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
            List<ShadowAlarmManager.ScheduledAlarm> armed = new ArrayList<>(alarms.getScheduledAlarms());
            assertEquals(4, armed.size());
            // ScheduledAlarm sorts by trigger time, so indexes 0 and 1 are the reminders due
            // first.
            Collections.sort(armed);
            int first = fireReminderAndTap(app, alarms, armed.get(0));
            int second = fireReminderAndTap(app, alarms, armed.get(1));
            // Different table indexes show that the two alarms were different reminders.
            assertNotEquals(first, second);
            assertEquals(4, alarms.getScheduledAlarms().size()); // each re-armed for the next day
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theTwentyOneReminderIsReArmedWhileAnAlarmIsOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // An alarm clock switched on: the 21:00 reminder then shows nothing, but it must come again.
        AlarmClock clock = new AlarmClock();
        clock.setOnOff(true);
        clock.setHour(7);
        clock.setMinute(0);
        clock.setWeeks("2");
        DatabaseManager.getInstance().getDefaultSession().getAlarmClockDao().insert(clock);
        try {
            Notify21Reminder reminder = new Notify21Reminder();
            // Cancelling first brings the count to zero, so the one alarm found after
            // showNotification can only come from the re-arm.
            reminder.cancelAlarm();
            assertEquals(0, armed(alarms, reminder.getId()));
            reminder.showNotification(); // its alarm fired, with the app in the background
            settle(5);
            assertEquals(1, armed(alarms, reminder.getId()));
        } finally {
            DatabaseManager.getInstance().getDefaultSession().getAlarmClockDao().delete(clock);
        }
    }

    /**
     * Counts scheduled alarms whose saved intent carries the given NOTIFY_TYPE. Alarms without the
     * extra read as -1, so they match only when type is -1.
     */
    private static int armed(ShadowAlarmManager alarms, int type) {
        int n = 0;
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if (shadowOf(a.operation).getSavedIntent().getIntExtra("NOTIFY_TYPE", -1) == type) n++;
        }
        return n;
    }

    private static int fireReminderAndTap(Application app, ShadowAlarmManager alarms, ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        // NOTIFY_TYPE runs from 3 to 6, so subtracting 3 gives the table index; type 5, for
        // example, maps to index 2.
        int i = shadowOf(alarm.operation).getSavedIntent().getIntExtra("NOTIFY_TYPE", -1) - 3;
        alarms.fireAlarm(alarm);
        settle(5);

        // Both fired reminders are read from the same notification id, so each one replaces the
        // previous.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(4097);
        assertEquals(app.getString(TEXTS[i]), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        assertNull(shadowOf(app).getNextStartedActivity()); // a reminder opens no alarm screen
        // Tally taken before the tap, so the check after it proves exactly one click was logged.
        int clicks = count(CLICKS[i]);
        // Sending the PendingIntent does what a tap on the notification does.
        shown.contentIntent.send();
        settle(5);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(PAGES[i], opened.getStringExtra("KEY_MAIN_PAGE"));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, opened).setup();
        settle(1);
        assertTrue(home.get().homeFragment.isAdded()); // the home page (its routed page may sit on top)
        assertEquals(clicks + 1, count(CLICKS[i]));
        home.pause().stop(); // the user leaves again
        return i;
    }

    private static int count(String event) {
        int n = 0;
        // Tallies every logged event with this name, earlier ones included, which is why the
        // caller compares tallies taken before and after.
        for (Pair<String, android.os.Bundle> e : FirebaseAnalytics.getInstance(null).getLoggedEvents()) {
            if (event.equals(e.first)) n++;
        }
        return n;
    }

    /**
     * Each round sleeps 50 ms of real time, then advances the main looper by 200 ms; settle(5) is
     * about 250 ms real and 1 s of looper time.
     */
    private static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
