/*
 * Places two empty mp3 files in the device's Music folder and registers a provider under the
 * "media" authority in place of MediaStore. Robolectric's media scanner connection only records
 * the paths the app hands it. mediaScannerDone therefore waits for those paths and calls the app's
 * scanner back once per path. The provider then answers audio queries from the same recorded
 * paths, so the scan result and the song list both follow from placeSongs. The test scans,
 * restarts the home and deletes one song. library, scanSongs and placeSongs are package-level so
 * the playlists test can reuse them.
 */
package app.plus.playlist;

import static app.plus.PlusSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import com.selvatra.sleep.music.plus.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import app.databinding2.ResourceIds;
import app.music.online.LocalMusicScanner;
import app.plus.settings.page.LocalScanFragment;
import backend.LocalBackend;

/** Library → Offline: the local music scan finds the songs on the device and lists them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LocalMusicTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        // Started before each test so the promo start can point the app's base URL at it.
        backend = LocalBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void scanFindsTwoLocalSongsAndOfflineListsThemAfterARestart() throws Exception {
        // The files and the provider must exist before the app starts and first queries the media
        // table.
        placeSongs("Rain Walk.mp3", "Sea Night.mp3");
        ActivityController<MainActivity> home = start(backend, null);
        // Taps the Library item, then the tab's text, and waits for the page to be resumed,
        // visible and current.
        LocalPlayListFragment2 offline = library(home.get(), "Offline", LocalPlayListFragment2.class);
        // row finds the text, then climbs to the direct child of the RecyclerView, so the tap
        // lands on the whole row.
        tap(row(offline.getView(), "Play list local music"));
        OfflineMusicFragment songs = shown(home.get(), OfflineMusicFragment.class);
        tap(songs.getView().findViewById(ResourceIds.iv_scan));
        LocalScanFragment scan = shown(home.get(), LocalScanFragment.class);
        // Must follow the scan tap: it waits until the app has handed its paths to the scanner
        // connection.
        mediaScannerDone();
        assertEquals("2 songs added", text(scan.getView(), "2 songs added").getText().toString());
        // Returns from the scan page; the song list is looked up again with shown(), which waits
        // for a resumed, visible fragment.
        tap(scan.getView().findViewById(ResourceIds.tv_cancel));
        songs = shown(home.get(), OfflineMusicFragment.class);
        // The provider strips ".mp3", so the rows read "Rain Walk" and "Sea Night".
        row(songs.getView(), "Rain Walk");
        row(songs.getView(), "Sea Night");
        assertEquals(2, songs.adapter.getData().size());

        // restart destroys the home and opens a new one with no intent and no player, so what is
        // listed next comes from what the app kept.
        home = restart(home);
        offline = library(home.get(), "Offline", LocalPlayListFragment2.class);
        assertNotNull(text(row(offline.getView(), "Play list local music"), "2 songs"));
        tap(row(offline.getView(), "Play list local music"));
        songs = shown(home.get(), OfflineMusicFragment.class);
        // The row menu opens a popup; menu() matches its entries by MenuItem title, and confirm()
        // taps the positive button of the latest AlertDialog.
        tap(row(songs.getView(), "Sea Night").findViewById(ResourceIds.iv_menu));
        menu("Delete");
        confirm();
        assertEquals(1, songs.adapter.getData().size());
        assertEquals("Rain Walk", songs.adapter.getData().get(0).getTitle());
        // The delete removes the file itself from the Music folder, not only the list entry.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Music/Sea Night.mp3").exists());
    }

    /** Opens the Library tab, then its tab of this title, and returns the page shown there. */
    static <T extends androidx.fragment.app.Fragment> T library(MainActivity home, String tab, Class<T> page) throws Exception {
        nav(home, ResourceIds.navigation_library);
        tap(text(shown(home, LibraryFragment.class).getView(), tab));
        return shown(home, page);
    }

    /** Library → Offline → local music → scan, with the system's media scanner answering. */
    static void scanSongs(MainActivity home) throws Exception {
        // The same steps as the test's first scan, run without checks on the result.
        tap(row(library(home, "Offline", LocalPlayListFragment2.class).getView(), "Play list local music"));
        tap(shown(home, OfflineMusicFragment.class).getView().findViewById(ResourceIds.iv_scan));
        android.view.View scan = shown(home, LocalScanFragment.class).getView();
        mediaScannerDone();
        tap(scan.findViewById(ResourceIds.tv_cancel));
        // Back is pressed once and settled to leave the song list before the caller opens another
        // tab.
        back(home);
    }

    /** Songs in the device's Music folder, as a user copies them there. */
    static void placeSongs(String... names) throws Exception {
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        music.mkdirs();
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(music, name))) {
                // 4096 zero bytes each, so _size in the provider reads 4096 for every placed file.
                out.write(new byte[4096]);
            }
        }
        // Granted before the app starts, so its reads and writes of external storage are not
        // refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Registered under the "media" authority, the authority of MediaStore's content URIs, so
        // the app's audio queries reach this class.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
    }

    /**
     * The system's media scanner: it indexes the files the app hands it and calls the app back, as
     * MediaScannerConnection does on a device (Robolectric only records the paths).
     */
    static void mediaScannerDone() throws Exception {
        // Polls until the app's scan has handed at least one path to the scanner connection.
        waitUntil(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
            // A file URI is answered for each recorded path, as the connection's callback would be
            // on a device; settle then lets the app's work on it run.
            LocalMusicScanner.getInstance().onScanCompleted(path, Uri.fromFile(new File(path)));
        }
        settle();
    }

    /** MediaStore's audio table over the files the media scanner was given (Robolectric has none). */
    public static class MediaStoreStandIn extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has exactly the requested columns; any URI outside the audio media table
            // gets it with no rows.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (!uri.getPath().contains("/audio/media")) {
                return cursor;
            }
            // Ids follow the order of the recorded paths from 1, so the first path scanned is _id
            // 1.
            int id = 0;
            for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
                File file = new File(path);
                // Only a trailing ".mp3" is removed: "Rain Walk.mp3" gives "Rain Walk", and any
                // other name stays whole.
                String title = file.getName().replaceFirst("\\.mp3$", "");
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case "_id": row[i] = ++id; break;
                        case "title": case "_display_name": row[i] = title; break;
                        case "artist": row[i] = "Local artist"; break;
                        case "album": row[i] = "Local album"; break;
                        case "_data": row[i] = path; break;
                        case "_size": row[i] = file.length(); break;
                        // Every song lasts 180000 ms.
                        case "duration": row[i] = 180000; break;
                        // File times are in milliseconds and these columns in seconds, hence the
                        // division.
                        case "date_added": case "date_modified": row[i] = file.lastModified() / 1000; break;
                        // Any other requested column reads 0.
                        default: row[i] = 0;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not kept: insert returns no URI, delete and update report no rows
            // changed, and rows come only from the recorded paths.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
