/*
 * Tests the home-screen shortcut flow against a LocalBackend. The splash leads to the home, and
 * the drawer's "add to home screen" row opens the shortcut page. With the backend stopped, the
 * page shows a network error; with it restarted, a tap on the error lists the sounds. Two sounds
 * are pinned, and MainActivity is launched from each pinned shortcut's intent. No service is bound
 * here: the test takes the ACTION_PLAY_NOTIFY start intent the launch queued, builds PlayService
 * from it, and checks which sound it plays. waitUntil polls with idle, which sleeps 50 ms and then
 * advances the looper 200 ms.
 */
package com.selvatra.sleep.music.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.sleep.music.MainActivity;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.service.PlayService;
import com.selvatra.sleep.music.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.util.PrefsHelper;
import backend.LocalBackend;
import c.m.a.a.player.PlayFragment;
import core.Clock;

/**
 * Drawer -> shortcut page (a network error first, tapped to retry): two sounds pinned to the home
 * screen, each shortcut plays its own sound.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start();
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
        // Without this the splash would stop on the first-start page instead of finishing.
        PrefsHelper.setBoolean("PREFS_KEY_FIRST_START", false);
        // Sources report 60,000 ms of audio and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void pinnedShortcutsOpenHomeAndPlayTheirOwnSound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes once it has sent the home on; the intent it started is replayed
        // below.
        waitUntil(splash::isFinishing);
        Intent homeIntent = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, homeIntent).setup();
        waitUntil(() -> home.get().findViewById(R.id.list) != null);

        // Drawer -> "Add to home screen".
        String drawerTitle = app.getString(R.string.drawer_add_home);
        RecyclerView drawer = home.get().homeFragment.binding.recyclerView;
        // findText returns the drawer row (the RecyclerView's child) that holds the text, or null
        // until it is laid out.
        waitUntil(() -> findText(drawer, drawerTitle) != null);
        // With the server down the page shows the network error; a tap on it once the server is
        // back lists the sounds.
        backend.stop();
        findText(drawer, drawerTitle).performClick();
        waitUntil(() -> home.get().findViewById(R.id.shortcut_recycler) != null);
        RecyclerView list = home.get().findViewById(R.id.shortcut_recycler);
        View error = home.get().findViewById(R.id.shortcut_line);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.common_net_error),
                ((TextView) error.findViewById(R.id.common_net_error)).getText().toString());
        // While the error shows, the list holds no entries.
        assertEquals(0, list.getAdapter().getItemCount());
        backend = LocalBackend.start();
        // The new backend's base URL is read again and stored before the retry tap.
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
        error.performClick();
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, error.getVisibility());

        ShortcutManager manager = app.getSystemService(ShortcutManager.class);
        addShortcut(list, "Rain on a Roof");
        // Pinning is requested through ShortcutManager, and getPinnedShortcuts reports it; polled,
        // since the request is made after the click.
        waitUntil(() -> manager.getPinnedShortcuts().size() == 1);
        addShortcut(list, "Deep Sea");
        waitUntil(() -> manager.getPinnedShortcuts().size() == 2);
        // The home is destroyed so each shortcut starts a fresh MainActivity.
        home.pause().stop().destroy();

        // The expected service id for each shortcut label.
        Map<String, Integer> ids = Map.of("Rain on a Roof", 102, "Deep Sea", 203);
        for (ShortcutInfo info : manager.getPinnedShortcuts()) {
            // A label missing from the map gives null, and unboxing it throws.
            int id = ids.get(info.getShortLabel().toString());
            assertNotNull(info.getIcon());
            ActivityController<MainActivity> launched = Robolectric.buildActivity(MainActivity.class, info.getIntent()).setup();
            Intent[] play = new Intent[1];
            waitUntil(() -> {
                // Drains every queued service start, keeping the last one whose action ends with
                // ACTION_PLAY_NOTIFY.
                for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
                    if (s.getAction() != null && s.getAction().endsWith("ACTION_PLAY_NOTIFY")) play[0] = s;
                }
                return play[0] != null;
            });
            waitUntil(() -> launched.get().getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof PlayFragment));
            // A fresh PlayService is built with that intent, then created and started with flags 0
            // and start id 1.
            ServiceController<PlayService> service = Robolectric.buildService(PlayService.class, play[0]).create().startCommand(0, 1);
            // The sound the shortcut asked for is identified by its service id.
            assertEquals(id, ((Music) service.get().getCurrentMusic()).getServiceId());
            assertTrue(PlayService.isServicePlaying());
            launched.pause().stop().destroy();
            service.destroy();
        }
    }

    private static void addShortcut(RecyclerView list, String title) throws Exception {
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The adapter's data can hold entries that are not Music; only Music entries with a
        // matching title count.
        List<?> data = ((ShortcutAdapter) list.getAdapter()).getData();
        int pos = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof Music && title.equals(((Music) data.get(i)).getTitle())) pos = i;
        }
        // If no title matches, pos stays -1 and the holder lookup below fails.
        list.scrollToPosition(pos);
        idle();
        // Clicks the row's add button, not the row itself.
        list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.shortcut_add).performClick();
    }

    private static View findText(View view, String text) {
        // Searches depth-first and uses the first TextView whose whole text matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        // 200 ms of looper time runs queued animations and callbacks, after the 50 ms sleep has
        // let background work post them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 200 idle rounds; the condition is checked before each round and once more in the
        // assert.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
