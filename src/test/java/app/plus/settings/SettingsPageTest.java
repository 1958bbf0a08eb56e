/*
 * Walks the settings page reached through the Me tab: its three switches, the stream quality page,
 * cache clearing, and the scan and background play pages. It then reopens settings to see that the
 * stored values come back. Each toggle is compared with the AppPrefs getter the app reads, so the
 * switch and the stored pref must agree after every tap. The final switch states are captured
 * before the other pages are visited, and the quality chosen on its page is what the settings
 * summary must show, both on return and after reopening.
 */
package app.plus.settings;

import static app.plus.PlusSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.sleep.music.plus.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.databinding2.ResourceIds;
import app.plus.settings.page.BackgroundPlayFragment;
import app.plus.settings.page.LikeQualityFragment;
import app.plus.settings.page.LocalScanFragment;
import app.plus.settings.page.SettingsFragment;
import app.util.PrefsHelper;
import app.util2.AppPrefs;
import app.util2.FileUtils;
import app.video.stream.StreamQuality;
import backend.LocalBackend;

/** The plus Me tab's settings, reached as a promo user from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void settingsAreStoredAndReadBack() throws Exception {
        MainActivity home = promoHome(backend);
        me(home, ResourceIds.me_settings);
        SettingsFragment settings = shown(home, SettingsFragment.class);
        // Each switch both ways, read back through the prefs the app reads them with.
        SwitchCompat lock = settings.binding.switchOne, dlWifi = settings.binding.switchTwo, videoWifi = settings.binding.switchThree;
        tap(lock);
        // The check compares with the switch's own state rather than a fixed value, so it holds
        // whatever the stored default was.
        assertEquals(lock.isChecked(), AppPrefs.isLockerEnabled());
        tap(lock);
        assertEquals(lock.isChecked(), AppPrefs.isLockerEnabled());
        tap(dlWifi);
        assertEquals(dlWifi.isChecked(), AppPrefs.isWifiDownloadOnly());
        tap(dlWifi);
        assertEquals(dlWifi.isChecked(), AppPrefs.isWifiDownloadOnly());
        tap(videoWifi);
        assertEquals(videoWifi.isChecked(), AppPrefs.isVideoWifiOnly());
        tap(videoWifi);
        assertEquals(videoWifi.isChecked(), AppPrefs.isVideoWifiOnly());
        // A third tap leaves each switch opposite to its starting state, so the check after
        // reopening catches a page that shows defaults instead of stored values.
        tap(lock);
        tap(dlWifi);
        tap(videoWifi);
        boolean[] set = {lock.isChecked(), dlWifi.isChecked(), videoWifi.isChecked()};

        // Quality: a stream quality and the auto switch, both ways; the settings row shows the choice.
        tap(settings.binding.rowFour);
        LikeQualityFragment quality = home.findFragment(LikeQualityFragment.class);
        RecyclerView list = quality.binding.recyclerView;
        // Each row stores its position as DEFAULT_VIDEO_RES_ID; the -1 fallback tells a missing
        // write apart from row 0.
        tap(list.getChildAt(0));
        assertEquals(0, PrefsHelper.getInt("DEFAULT_VIDEO_RES_ID", -1));
        tap(list.getChildAt(2));
        assertEquals(2, PrefsHelper.getInt("DEFAULT_VIDEO_RES_ID", -1));
        // The whole auto row is tapped rather than the switch, so the row's click must toggle
        // autoSwitch.
        tap(quality.binding.autoLayout);
        assertEquals(quality.binding.autoSwitch.isChecked(), AppPrefs.isStreamLikeAutoQuality());
        tap(quality.binding.autoLayout);
        assertEquals(quality.binding.autoSwitch.isChecked(), AppPrefs.isStreamLikeAutoQuality());
        back(home);
        // The summary must show the title of StreamQuality.values()[2], which matches the stored
        // id 2 from the last row tapped.
        assertEquals(home.getString(StreamQuality.values()[2].title), settings.binding.summaryText.getText().toString());

        // Clear cache: the size shown goes to 0 once confirmed.
        File cached = new File(FileUtils.getCacheRoot(home), "track.cache");
        // 3 * 1024 * 1024 zero bytes is expected to show as "3.00M", a value in megabytes with two
        // decimals.
        Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
        // The label is refreshed by hand so it shows the new file's size before the cache is
        // cleared.
        settings.updateCacheSize();
        assertEquals("3.00M", settings.binding.labelText.getText().toString());
        tap(settings.binding.rowTwo);
        // Clearing runs only after the dialog is confirmed; the label and the file are checked
        // afterwards.
        confirm();
        assertEquals("0.00M", settings.binding.labelText.getText().toString());
        assertFalse(cached.exists());

        // Scan and background play open their pages.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The scan counts as finished when its progress bar reaches 100.
        tap(settings.binding.rowFive);
        LocalScanFragment scan = home.findFragment(LocalScanFragment.class);
        waitUntil(() -> scan.binding.progressBar.getProgress() == 100);
        back(home);
        tap(settings.binding.rowOne);
        // For the background play page, the test only checks that its title text has loaded.
        assertTrue(home.findFragment(BackgroundPlayFragment.class).binding.titleText.getText().length() > 0);
        back(home);

        // Opened again, the page reads what was stored.
        back(home);
        me(home, ResourceIds.me_settings);
        settings = shown(home, SettingsFragment.class);
        assertEquals(set[0], settings.binding.switchOne.isChecked());
        assertEquals(set[1], settings.binding.switchTwo.isChecked());
        assertEquals(set[2], settings.binding.switchThree.isChecked());
        assertEquals(home.getString(StreamQuality.values()[2].title), settings.binding.summaryText.getText().toString());
    }
}
