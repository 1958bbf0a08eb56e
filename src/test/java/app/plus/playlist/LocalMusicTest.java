package app.plus.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.Environment;

import java.io.File;

import com.selvatra.sleep.music.plus.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import app.databinding2.ResourceIds;
import app.plus.settings.page.LocalScanFragment;
import app.util.PrefsHelper;
import backend.LocalBackend;
import core.Clock;

/** Library → Offline: the local music scan finds the songs on the device and lists them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LocalMusicTest {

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
    public void scanFindsTwoLocalSongsAndOfflineListsThemAfterARestart() throws Exception {
        PlusHome.placeSongs("Rain Walk.mp3", "Sea Night.mp3");
        ActivityController<MainActivity> home = PlusHome.start();
        LocalPlayListFragment2 offline = PlusHome.library(home.get(), "Offline", LocalPlayListFragment2.class);
        PlusHome.row(offline.getView(), "Play list local music").performClick();
        PlusHome.settle();
        OfflineMusicFragment songs = PlusHome.shown(home.get(), OfflineMusicFragment.class);
        songs.getView().findViewById(ResourceIds.iv_scan).performClick();
        LocalScanFragment scan = PlusHome.shown(home.get(), LocalScanFragment.class);
        PlusHome.mediaScannerDone();
        assertEquals("2 songs added", PlusHome.text(scan.getView(), "2 songs added").getText().toString());
        scan.getView().findViewById(ResourceIds.tv_cancel).performClick();
        PlusHome.settle();
        songs = PlusHome.shown(home.get(), OfflineMusicFragment.class);
        PlusHome.row(songs.getView(), "Rain Walk");
        PlusHome.row(songs.getView(), "Sea Night");
        assertEquals(2, songs.adapter.getData().size());

        home = PlusHome.restart(home);
        offline = PlusHome.library(home.get(), "Offline", LocalPlayListFragment2.class);
        assertNotNull(PlusHome.text(PlusHome.row(offline.getView(), "Play list local music"), "2 songs"));
        PlusHome.row(offline.getView(), "Play list local music").performClick();
        PlusHome.settle();
        songs = PlusHome.shown(home.get(), OfflineMusicFragment.class);
        PlusHome.row(songs.getView(), "Sea Night").findViewById(ResourceIds.iv_menu).performClick();
        PlusHome.menu("Delete");
        PlusHome.confirm();
        assertEquals(1, songs.adapter.getData().size());
        assertEquals("Rain Walk", songs.adapter.getData().get(0).getTitle());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Music/Sea Night.mp3").exists());
    }
}
