/*
 * Checks the lock-screen switch in settings against a local backend whose address is written to
 * the preferences before the activity starts. The test opens settings through the toolbar's first
 * child and the drawer footer, then toggles the switch. After each toggle it reads the stored
 * value back through AppSettings, and reopening settings must show that stored state.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.selvatra.sleep.music.MainActivity;
import com.selvatra.sleep.music.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.util.PrefsHelper;
import app.util3.AppSettings;
import backend.LocalBackend;
import core.Clock;

/** Drawer -> settings: the lock-screen switch is shown from and stored to its own preference. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Started fresh before each test and stopped after it.
     */
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start();
        // Written before MainActivity is built, so the app's server base URL points at the local
        // backend.
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void lockScreenSwitchTurnsTheLockerOnAndOff() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        // Off by default; the headset row stays hidden while its notification is on by default.
        SwitchCompat lockscreen = openSettings(home);
        assertFalse(lockscreen.isChecked());
        assertEquals(View.GONE, home.findViewById(R.id.setting_headset).getVisibility());
        assertTrue(((SwitchCompat) home.findViewById(R.id.sc_headset)).isChecked());

        lockscreen.performClick();
        assertTrue(AppSettings.isLockerEnabled());
        // Turning the locker on leaves the headset setting on, and turning it off later leaves it
        // on too.
        assertTrue(AppSettings.isHeadsetEnabled());

        // Opened again, it shows the stored "on" and turns it off.
        home.onBackPressed();
        // Back closes settings; settling lets it go before it is opened again, so the switch found
        // next belongs to the new page.
        settle();
        lockscreen = openSettings(home);
        assertTrue(lockscreen.isChecked());
        lockscreen.performClick();
        assertFalse(AppSettings.isLockerEnabled());
        assertTrue(AppSettings.isHeadsetEnabled());
    }

    /**
     * Takes the toolbar's first child to be the drawer button and the drawer footer to open
     * settings. The switch is looked up only after both have settled.
     */
    private static SwitchCompat openSettings(MainActivity home) throws InterruptedException {
        ((Toolbar) home.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        settle();
        home.findViewById(R.id.menu_footer).performClick();
        settle();
        return home.findViewById(R.id.sc_lockscreen);
    }

    private static void settle() throws InterruptedException {
        // Ten rounds of a 50 ms real sleep plus 200 ms of looper time come to about half a second
        // of wall time and two seconds of main-thread time, which gives work posted from other
        // threads a chance to finish.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
