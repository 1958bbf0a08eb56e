/*
 * Drives the alarm list and edit pages from MainActivity, checking both the alarm database and the
 * alarms held by Robolectric's AlarmManager. Two alarms are added; one is switched off and
 * deleted, and the other is fired through ShadowAlarmManager. The ringing activity that firing
 * starts is then built by hand with a prebuilt AlarmPlayService bound in. Helpers find the top
 * visible fragment, a list row by alarm id and a view by its text. waitUntil alternates real
 * sleeps with looper time, so work done off the main thread can land before each check.
 */
package com.selvatra.sleep.music.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.sleep.music.MainActivity;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.application.App;
import com.selvatra.sleep.music.dao.entity.AlarmClock;
import com.selvatra.sleep.music.service.AlarmPlayService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import app.alarm.ui.AlarmEditFragment;
import app.alarm.ui.AlarmListFragment;
import app.db.DatabaseManager;
import app.util.PrefsHelper;
import c.m.a.a.alarm.AlarmScheduler;
import backend.LocalBackend;
import core.Clock;

/**
 * The alarm clock from the sleep home's drawer: add two alarms on different days, switch one off
 * and delete it, let the other fire through Robolectric's AlarmManager when due, ring, and snooze.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmClockTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        // Process-wide singletons: drop the preferences and the scheduler an earlier test's app
        // built on its own files.
        PrefsHelper.preferences = null;
        AlarmScheduler.instance = null;
        backend = LocalBackend.start();
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
        PrefsHelper.setBoolean("PREFS_KEY_FIRST_START", false);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void addToggleDeleteFireAndSnooze() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        FragmentActivity home = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // One alarm exists before any are added, so the later counts of three and two include it.
        waitUntil(() -> dao().count() == 1); // the default alarm MainActivity creates once
        // The alarm entry is found by its text under R.id.fragment, and click climbs to its
        // clickable parent.
        click(findText(home.findViewById(R.id.fragment), home.getString(R.string.music_alarm)));
        waitUntil(() -> top(home) instanceof AlarmListFragment);

        // Alarm A: 06:30 on tomorrow's weekday; alarm B: two minutes from now on today's.
        Calendar soon = Calendar.getInstance();
        // Hour, minute and weekday are all read from the same moved Calendar, so they stay
        // consistent across an hour or midnight change; for example 23:59 moves to 00:01 on the
        // next day, and "today" becomes that day.
        soon.add(Calendar.MINUTE, 2);
        int today = soon.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs 1 to 7; today % 7 + 1 is the next day, so 3 gives 4 and 7 wraps to 1.
        int other = today % 7 + 1;
        addAlarm(home, 6, 30, other);
        addAlarm(home, soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE), today);
        waitUntil(() -> dao().count() == 3 && rows(home).getAdapter().getItemCount() == 3);
        // Each alarm's days are stored as a comma-ended list, so an alarm on the single day 4 has
        // weeks "4,", and stored matches the whole string.
        AlarmClock a = stored(other + ",");
        AlarmClock b = stored(today + ",");
        assertTrue(a.getOnOff() && b.getOnOff() && a.getHour() == 6 && a.getMinute() == 30);
        // Compared as minutes of the day, for example 14:05 is 14 * 60 + 5 = 845.
        assertEquals(soon.get(Calendar.HOUR_OF_DAY) * 60 + soon.get(Calendar.MINUTE), b.getHour() * 60 + b.getMinute());
        View rowA = row(home, a.getId());
        assertEquals("06:30", ((TextView) rowA.findViewById(R.id.alarm_item_time)).getText().toString());
        assertNotNull(row(home, b.getId()));
        assertEquals(2, clockAlarms().size());

        // Switch A off: stored off and its alarm cancelled; then delete it from its edit page.
        click(row(home, a.getId()).findViewById(R.id.alarm_item_sw));
        // The switch's new state is written to the database, so the test waits on A's stored flag
        // before counting scheduled alarms.
        waitUntil(() -> !dao().load(a.getId()).getOnOff());
        assertEquals(1, clockAlarms().size());
        click(row(home, a.getId()));
        waitUntil(() -> top(home) instanceof AlarmEditFragment);
        // Deleting from the edit page returns to the list, which then holds two rows: the first
        // alarm and B.
        click(home.findViewById(R.id.alarm_edit_del));
        waitUntil(() -> dao().count() == 2 && rows(home).getAdapter().getItemCount() == 2);
        assertEquals(null, dao().load(a.getId()));

        // B is due at its time today (the app reads the wall clock): AlarmManager fires it, and
        // the receiver opens the ringing screen.
        ShadowAlarmManager.ScheduledAlarm next = clockAlarms().get(0);
        // Seconds and milliseconds are cleared because B is expected to trigger on the whole
        // minute.
        soon.set(Calendar.SECOND, 0);
        soon.set(Calendar.MILLISECOND, 0);
        assertEquals(soon.getTimeInMillis(), next.getTriggerAtMs());
        // Firing sends B's PendingIntent; the activity it starts is polled on the application,
        // where the receiver starts it.
        shadowOf(alarmManager()).fireAlarm(next);
        Intent ring = waitForStartedActivity();
        assertEquals(AlarmActivity.class.getName(), ring.getComponent().getClassName());
        // The ringing page binds AlarmPlayService; Robolectric hands it the service built here.
        AlarmPlayService player = Robolectric.buildService(AlarmPlayService.class).create().get();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(App.getInstance().getProxy().getProxyUrl(b.getRingUrl())),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, AlarmPlayService.class), player.onBind(null));
        AlarmActivity ringing = Robolectric.buildActivity(AlarmActivity.class, ring).setup().get();
        idle(Duration.ofSeconds(1));
        // After one second of looper time, the alarm fragment must be resumed and the service
        // preparing or playing B's ring.
        assertTrue(ringing.alarmFragment.isResumed());
        assertEquals(b.getId(), ringing.alarmClock.getId());
        assertEquals(b.getRingUrl(), player.currentMusic.getMusicUrl());
        assertTrue(player.isPreparing() || player.isPlaying());
        // The receiver scheduled B's next ring again.
        assertNotNull(scheduled(b.getId().hashCode()));

        // Snooze: the screen closes and B rings again five minutes later.
        long before = System.currentTimeMillis();
        // The reschedule uses B's id hash as its request code and the snooze uses the negated
        // hash. before and after bracket the click, so the trigger must lie 300000 ms past a time
        // between them; with before 1000 and after 1020, it falls between 301000 and 301020.
        click(ringing.findViewById(R.id.alarm_later));
        long after = System.currentTimeMillis();
        assertTrue(ringing.isFinishing());
        ShadowAlarmManager.ScheduledAlarm snooze = scheduled(-b.getId().hashCode());
        assertTrue(snooze.getTriggerAtMs() >= before + 5 * 60 * 1000 && snooze.getTriggerAtMs() <= after + 5 * 60 * 1000);
        // The snoozed intent must carry B's id under alarm_clock_id; the default of -1 would show
        // the extra is absent.
        assertEquals((long) b.getId(), shadowOf(snooze.operation).getSavedIntent().getLongExtra("alarm_clock_id", -1));
    }

    /** The alarm clock's alarms, leaving out the daily reminders the app also schedules. */
    private static java.util.List<ShadowAlarmManager.ScheduledAlarm> clockAlarms() {
        java.util.List<ShadowAlarmManager.ScheduledAlarm> alarms = new java.util.ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
            // Reminder alarms carry NOTIFY_TYPE. Dropping them and sorting by trigger time leaves
            // the clock alarms with the earliest at index 0.
            if (!shadowOf(alarm.operation).getSavedIntent().hasExtra("NOTIFY_TYPE")) {
                alarms.add(alarm);
            }
        }
        alarms.sort(java.util.Comparator.comparingLong(ShadowAlarmManager.ScheduledAlarm::getTriggerAtMs));
        return alarms;
    }

    /**
     * Returns the first scheduled alarm whose PendingIntent has this request code, or null when
     * none does.
     */
    private static ShadowAlarmManager.ScheduledAlarm scheduled(int requestCode) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == requestCode) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * Opens the edit page, sets the time, picks exactly one day and saves, returning once the list
     * page is back on top.
     */
    private static void addAlarm(FragmentActivity home, int hour, int minute, int day) throws Exception {
        click(home.findViewById(R.id.alarm_add));
        waitUntil(() -> top(home) instanceof AlarmEditFragment);
        TimePicker picker = home.findViewById(R.id.alarm_picker);
        picker.setHour(hour);
        picker.setMinute(minute);
        ViewGroup weeks = home.findViewById(R.id.alarm_edit_weeks);
        // Clears the edit page's preset days, then picks the one day.
        for (int i = 0; i < weeks.getChildCount(); i++) {
            View d = weeks.getChildAt(i);
            // A day is clicked only when its selection differs from the wanted one, so a preset
            // day other than the wanted one is deselected and the wanted day is selected. Tags
            // hold the day number as text, for example "4".
            if (d.isSelected() != String.valueOf(day).equals(d.getTag())) {
                click(d);
            }
        }
        click(home.findViewById(R.id.alarm_edit_confirm));
        waitUntil(() -> top(home) instanceof AlarmListFragment);
    }

    private static com.selvatra.sleep.music.dao.entity.AlarmClockDao dao() {
        return DatabaseManager.getInstance().getDefaultSession().getAlarmClockDao();
    }

    /**
     * Throws an AssertionError when no alarm has exactly these weeks.
     */
    private static AlarmClock stored(String weeks) {
        for (AlarmClock c : dao().loadAll()) {
            if (weeks.equals(c.getWeeks())) {
                return c;
            }
        }
        throw new AssertionError("no alarm on " + weeks);
    }

    private static AlarmManager alarmManager() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Scans from the end of the fragment list and returns the last fragment that is not hidden and
     * has a view, or null; the rest of the test takes this as the page on screen.
     */
    private static Fragment top(FragmentActivity home) {
        List<Fragment> all = home.getSupportFragmentManager().getFragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (!all.get(i).isHidden() && all.get(i).getView() != null) {
                return all.get(i);
            }
        }
        return null;
    }

    private static RecyclerView rows(FragmentActivity home) {
        return top(home).getView().findViewById(R.id.alarm_recycler);
    }

    /** The list row that shows the alarm with this id. */
    private static View row(FragmentActivity home, long id) {
        // Finds the id's position in the adapter data, then scrolls there and idles half a second
        // so a view holder is bound at that position. Returns null when the id is not shown.
        RecyclerView rows = rows(home);
        List<AlarmClock> shown = ((AlarmListFragment) top(home)).adapter.getData();
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getId() == id) {
                rows.scrollToPosition(i);
                idle(Duration.ofMillis(500));
                return rows.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        // contentEquals compares with any CharSequence the view holds; the search is depth first
        // and returns the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(View view) {
        assertNotNull(view);
        // Text inside a clickable row passes the click to the row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Each click gets half a second of looper time for the page to react.
        idle(Duration.ofMillis(500));
    }

    private static Intent waitForStartedActivity() throws Exception {
        // Peeking leaves the intent queued, so the following get returns that same one.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of a 50 ms sleep and 200 ms of looper time, about 10 seconds of wall
        // time and 40 of main-thread time; if the condition still fails, the assert reports "timed
        // out".
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(200));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
