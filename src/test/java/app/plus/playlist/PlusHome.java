package app.plus.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.main.activity.MainActivity;
import com.selvatra.sleep.music.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.music.online.LocalMusicScanner;

/** The plus home as a promo user reaches it, and what the tests of its Library tab share. */
final class PlusHome {

    /** Promo install referrer, splash, first-start page, then the plus home ARouter starts. */
    static ActivityController<MainActivity> start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=store&utm_term=Promote"));
        shadowOf(Looper.getMainLooper()).idle();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> splash.findViewById(R.id.splash_first_btn) != null
                && splash.findViewById(R.id.splash_first_btn).isShown());
        splash.findViewById(R.id.splash_first_btn).performClick();
        settle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, next).setup();
        settle();
        return home;
    }

    /** The home started again, as the launcher starts it once the first start is done. */
    static ActivityController<MainActivity> restart(ActivityController<MainActivity> home) throws Exception {
        home.pause().stop().destroy();
        settle();
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return again;
    }

    /** Opens the Library tab, then its tab of this title, and returns the page shown there. */
    static <T extends Fragment> T library(MainActivity home, String tab, Class<T> page) throws Exception {
        home.findViewById(app.databinding2.ResourceIds.navigation_library).performClick();
        settle();
        text(shown(home, LibraryFragment.class).getView(), tab).performClick();
        settle();
        return shown(home, page);
    }

    /** The visible, added fragment of this class, anywhere in the activity's fragment tree. */
    static <T extends Fragment> T shown(MainActivity home, Class<T> cls) throws Exception {
        Fragment[] found = new Fragment[1];
        waitUntil(() -> (found[0] = find(home.getSupportFragmentManager(), cls)) != null);
        return cls.cast(found[0]);
    }

    private static Fragment find(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null && f.getUserVisibleHint()) {
                if (cls.isInstance(f)) {
                    return f;
                }
                Fragment child = find(f.getChildFragmentManager(), cls);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** The view under root showing exactly this text, or null. */
    static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (child of a RecyclerView) under root that shows this text. */
    static View row(View root, String text) throws Exception {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = text(root, text)) != null);
        View row = found[0];
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Taps the entry of this title in the popup menu just shown. */
    static void menu(String title) throws Exception {
        android.widget.ListView list = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                android.widget.ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.contentEquals(((android.view.MenuItem) list.getAdapter().getItem(i)).getTitle())) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                settle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** Taps the confirming button of the alert dialog just shown. */
    static void confirm() throws Exception {
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Library → Offline → local music → scan, with the system's media scanner answering. */
    static void scanSongs(MainActivity home) throws Exception {
        LocalPlayListFragment2 offline = library(home, "Offline", LocalPlayListFragment2.class);
        row(offline.getView(), "Play list local music").performClick();
        settle();
        shown(home, OfflineMusicFragment.class).getView().findViewById(app.databinding2.ResourceIds.iv_scan).performClick();
        View scan = shown(home, app.plus.settings.page.LocalScanFragment.class).getView();
        mediaScannerDone();
        scan.findViewById(app.databinding2.ResourceIds.tv_cancel).performClick();
        settle();
        home.onBackPressed();
        settle();
    }

    /** Two songs in the device's Music folder, as a user copies them there. */
    static void placeSongs(String... names) throws Exception {
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        music.mkdirs();
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(music, name))) {
                out.write(new byte[4096]);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
    }

    /**
     * The system's media scanner: it indexes the files the app hands it and calls the app back, as
     * MediaScannerConnection does on a device (Robolectric only records the paths).
     */
    static void mediaScannerDone() throws Exception {
        waitUntil(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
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
            MatrixCursor cursor = new MatrixCursor(projection);
            if (!uri.getPath().contains("/audio/media")) {
                return cursor;
            }
            int id = 0;
            for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
                File file = new File(path);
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
                        case "duration": row[i] = 180000; break;
                        case "date_added": case "date_modified": row[i] = file.lastModified() / 1000; break;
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

    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private PlusHome() {
    }
}
