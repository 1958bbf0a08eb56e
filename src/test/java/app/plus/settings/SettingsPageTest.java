package app.plus.settings;

import static app.plus.settings.PlusHome.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.sleep.music.plus.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
import core.Clock;

/** The plus Me tab's settings, reached as a promo user from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {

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
    public void settingsAreStoredAndReadBack() throws Exception {
        MainActivity home = startPlusHome();
        SettingsFragment settings = openFromMe(home, ResourceIds.me_settings, SettingsFragment.class);
        // Each switch both ways, read back through the prefs the app reads them with.
        SwitchCompat lock = settings.binding.switchOne, dlWifi = settings.binding.switchTwo, videoWifi = settings.binding.switchThree;
        lock.performClick();
        assertEquals(lock.isChecked(), AppPrefs.isLockerEnabled());
        lock.performClick();
        assertEquals(lock.isChecked(), AppPrefs.isLockerEnabled());
        dlWifi.performClick();
        assertEquals(dlWifi.isChecked(), AppPrefs.isWifiDownloadOnly());
        dlWifi.performClick();
        assertEquals(dlWifi.isChecked(), AppPrefs.isWifiDownloadOnly());
        videoWifi.performClick();
        assertEquals(videoWifi.isChecked(), AppPrefs.isVideoWifiOnly());
        videoWifi.performClick();
        assertEquals(videoWifi.isChecked(), AppPrefs.isVideoWifiOnly());
        lock.performClick();
        dlWifi.performClick();
        videoWifi.performClick();
        boolean[] set = {lock.isChecked(), dlWifi.isChecked(), videoWifi.isChecked()};

        // Quality: a stream quality and the auto switch, both ways; the settings row shows the choice.
        settings.binding.rowFour.performClick();
        settle();
        LikeQualityFragment quality = home.findFragment(LikeQualityFragment.class);
        RecyclerView list = quality.binding.recyclerView;
        list.getChildAt(0).performClick();
        assertEquals(0, PrefsHelper.getInt("DEFAULT_VIDEO_RES_ID", -1));
        list.getChildAt(2).performClick();
        assertEquals(2, PrefsHelper.getInt("DEFAULT_VIDEO_RES_ID", -1));
        quality.binding.autoLayout.performClick();
        assertEquals(quality.binding.autoSwitch.isChecked(), AppPrefs.isStreamLikeAutoQuality());
        quality.binding.autoLayout.performClick();
        assertEquals(quality.binding.autoSwitch.isChecked(), AppPrefs.isStreamLikeAutoQuality());
        back(home);
        assertEquals(home.getString(StreamQuality.values()[2].title), settings.binding.summaryText.getText().toString());

        // Clear cache: the size shown goes to 0 once confirmed.
        File cached = new File(FileUtils.getCacheRoot(home), "track.cache");
        Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
        settings.updateCacheSize();
        assertEquals("3.00M", settings.binding.labelText.getText().toString());
        settings.binding.rowTwo.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("0.00M", settings.binding.labelText.getText().toString());
        assertFalse(cached.exists());

        // Scan and background play open their pages.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        settings.binding.rowFive.performClick();
        settle();
        LocalScanFragment scan = home.findFragment(LocalScanFragment.class);
        waitUntil(() -> scan.binding.progressBar.getProgress() == 100);
        back(home);
        settings.binding.rowOne.performClick();
        settle();
        assertTrue(home.findFragment(BackgroundPlayFragment.class).binding.titleText.getText().length() > 0);
        back(home);

        // Opened again, the page reads what was stored.
        back(home);
        settings = openFromMe(home, ResourceIds.me_settings, SettingsFragment.class);
        assertEquals(set[0], settings.binding.switchOne.isChecked());
        assertEquals(set[1], settings.binding.switchTwo.isChecked());
        assertEquals(set[2], settings.binding.switchThree.isChecked());
        assertEquals(home.getString(StreamQuality.values()[2].title), settings.binding.summaryText.getText().toString());
    }
}
