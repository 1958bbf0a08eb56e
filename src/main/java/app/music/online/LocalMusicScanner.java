/*
 * Finds audio on the device and stores it in the music table, in two stages. refreshLocalMusic
 * starts a file-system walk for mp3 files on a background executor; its result reaches the
 * main-thread handler, which hands the paths to MediaScannerConnection, and onScanCompleted
 * removes them one by one until none remain, then runs scanLocalMusic. scanLocalMusic reads the
 * MediaStore audio table, inserts unseen tracks, adds new mp4 files from the download folder, and
 * posts the combined list to listeners on the main thread. scanning, scanPaths and listeners are
 * shared by these threads through the single INSTANCE.
 */
package app.music.online;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.databinding2.StringRes;
import app.db.DatabaseManager;
import app.download.MusicTaskManager;
import app.event2.TaggedEvent;
import app.bus.AppEventBus;
import app.util3.AppHolder;
import app.util2.AppPrefs;
import app.util2.CollectionUtil;
import app.util2.FileUtils;
import app.util2.MusicUtils;
import app.util2.NotificationUtils;
import app.util2.PermissionUtils;
import app.util.PrefsHelper;
import app.util2.StringSplitter;

import com.selvatra.sleep.music.plus.dao.MusicType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.dao.entity.MusicDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.greendao.query.WhereCondition;

public final class LocalMusicScanner implements MediaScannerConnection.OnScanCompletedListener {
    public static final String TAG = LocalMusicScanner.class.getSimpleName();
    /**
     * Shared instance returned by getInstance; scanNewMusic also reads rows through it.
     */
    public static LocalMusicScanner INSTANCE = new LocalMusicScanner();
    /**
     * Collects music added by scanNewMusic so later calls skip entries already inserted; matching
     * uses Music's equals and hashCode.
     */
    public static Set<Music> scannedMusic = new HashSet<>();
    /**
     * Bound to the main looper, so listener callbacks and the MediaScannerConnection request run
     * on the main thread whichever thread sent the message.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // file system scan finished: the found files by type
                case 0:
                    try {
                        // msg.obj is cast to a map from category to found paths; only the music
                        // category is scanned, and the set is kept so onScanCompleted can remove
                        // each path as it is reported.
                        Map<String, Set<String>> path = (Map<String, Set<String>>) msg.obj;
                        LocalMusicScanner.this.scanPaths = path.get("music");
                        if (!CollectionUtil.isNullOrEmpty(LocalMusicScanner.this.scanPaths)) {
                            // Each finished file calls back onScanCompleted on this object; null
                            // mime types leave type detection to the scanner.
                            MediaScannerConnection.scanFile(AppHolder.getAppContext(), LocalMusicScanner.this.scanPaths.toArray(new String[LocalMusicScanner.this.scanPaths.size()]), null, LocalMusicScanner.this);
                            return;
                        } else {
                            LocalMusicScanner.this.finishScan();
                            return;
                        }
                    } catch (OutOfMemoryError e) {
                        // If building the path array runs out of memory, the scan ends with an
                        // empty result to listeners.
                        LocalMusicScanner.this.finishScan();
                        e.toString();
                        break;
                    }
                // scan progress
                case 1:
                    // The path in obj and the int in arg1 are passed to each listener as they are.
                    if (LocalMusicScanner.this.listeners.size() > 0) {
                        for (ScanListener scanListener : LocalMusicScanner.this.listeners) {
                            scanListener.onScanProgress((String) msg.obj, msg.arg1);
                        }
                        return;
                    }
                    return;
                // Message 2 calls onScanReset on every registered listener.
                case 2:
                    if (LocalMusicScanner.this.listeners.size() > 0) {
                        for (ScanListener scanListener : LocalMusicScanner.this.listeners) {
                            scanListener.onScanReset();
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }


        }
    };
    /**
     * A HashSet, so adding the same listener twice registers it once; handler callbacks iterate it
     * on the main thread.
     */
    public Set<ScanListener> listeners = new HashSet<>();
    /**
     * When set, the next scanLocalMusic that finds music shows a notification and then clears this
     * flag.
     */
    public boolean notifyPending;
    /**
     * Paths still waiting for MediaScannerConnection; null until the first file-system result
     * arrives.
     */
    public Set<String> scanPaths;
    public boolean scanning;
    /**
     * Starts at construction time, so the first scanNewMusic picks up only audio added after the
     * scanner was created.
     */
    public long lastScanTime = System.currentTimeMillis();

    public static LocalMusicScanner getInstance() {
        return INSTANCE;
    }

    /**
     * On first launch both stages run: the MediaStore pass now, and again once the file walk
     * started by refreshLocalMusic has been scanned.
     */
    public void refreshOnStart(Context context) {
        if (AppPrefs.isFirstLaunch()) {
            scanLocalMusic(context);
            refreshLocalMusic(context);
        }
    }

    public void addListener(ScanListener scanListener) {
        if (scanListener != null) {
            this.listeners.add(scanListener);
        }
    }

    public void setNotifyPending(boolean notifyPending) {
        this.notifyPending = notifyPending;
    }

    public void removeListener(ScanListener scanListener) {
        if (scanListener != null) {
            this.listeners.remove(scanListener);
        }
    }

    public boolean isScanning() {
        return this.scanning;
    }


    /**
     * Without read permission it only clears scanning and returns, so listeners get no result from
     * this call; being synchronized, it does not overlap the other synchronized stages.
     */
    public final synchronized void scanLocalMusic(Context context) {

        final List<Music> musicList = new ArrayList();

        if(!PermissionUtils.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE"))
        {
            this.scanning = false;
            return;
        }
        this.scanning = true;
        MusicDao musicDao = DatabaseManager.getInstance().getDaoSession().getMusicDao();
        // The query keeps rows of any size (size >= 0) with at least 10000 ms of audio;
        // readMusicFromCursor checks the duration again.
        Cursor cursor = queryAudioCursor(context, "_size >= ? AND duration >= ?", new String[]{"0", "10000"});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Music music = readMusicFromCursor(context, musicDao, cursor);
                if (music == null) {
                    continue;
                }
                musicList.add(music);
            }
            cursor.close();
            try {
                // All new rows go in one transaction; on failure the error is printed and the list
                // is still reported to listeners.
                musicDao.insertOrReplaceInTx(musicList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Appends only mp4 files newly found in the download folder, which addMp4File has
            // already inserted, so they are reported without being written again here.
            musicList.addAll(loadLocalMusicList(context));
        }
        // Listener delivery and the notification are posted to the main-thread handler, so they
        // run after this method has cleared scanning.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (musicList.size() > 0) {
                    if (LocalMusicScanner.this.notifyPending) {
                        // The ticker text is formatted with the number of tracks found; the
                        // broadcast intent tagged extra_scan_music goes to
                        // NotificationClickReceiver, with notification id and request code both 9.
                        String ticker = AppHolder.getAppContext().getString(StringRes.app_plus_notification_scan_music, new Object[]{Integer.valueOf(musicList.size())});
                        Intent intent = new Intent("com.selvatra.sleep.music.plus.NOTIFICATION_CLICK");
                        intent.setClass(AppHolder.getAppContext(), com.selvatra.sleep.music.plus.receiver.NotificationClickReceiver.class);
                        intent.putExtra("extra", "extra_scan_music");
                        // Android 12 and later require a mutability flag on PendingIntents, hence
                        // FLAG_IMMUTABLE next to FLAG_UPDATE_CURRENT.
                        NotificationUtils.showNotification(9, "", ticker, PendingIntent.getBroadcast(AppHolder.getAppContext(), 9, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                        LocalMusicScanner.this.notifyPending = false;
                    }
                    AppEventBus.getInstance().post(new TaggedEvent());
                }
                if (LocalMusicScanner.this.listeners.size() > 0) {
                    for (ScanListener scanListener : LocalMusicScanner.this.listeners) {
                        scanListener.onScanResult(musicList);
                    }
                }
            }
        });
        // After the pass the download manager reloads its downloads and the is_frist preference is
        // written false.
        this.scanning = false;
        MusicTaskManager.getInstance().loadDownloads();
        PrefsHelper.setBoolean("is_frist", false);
    }

    /**
     * Returns only mp4 files newly found in the download directory, and an empty list without read
     * permission. Entries already stored are loaded first so that addMp4File can skip their paths.
     */
    public final synchronized Collection<? extends Music> loadLocalMusicList(Context context) {
        ArrayList<Music> onlineMusics = new ArrayList<>();
        if(!PermissionUtils.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE"))
        {
            return onlineMusics;
        }
        MusicDao musicDao = DatabaseManager.getInstance().getDaoSession().getMusicDao();
        // Known entries are LOCAL_MP4 rows plus downloaded YOUTUBE rows; music types are stored by
        // enum ordinal, so reordering MusicType would change which rows match.
        List<Music> music_mp4 = musicDao.queryBuilder().where(MusicDao.Properties.MusicType.eq(Integer.valueOf(MusicType.LOCAL_MP4.ordinal())), new WhereCondition[0]).list();
        if (music_mp4 == null) {
            music_mp4 = new ArrayList<>();
        }

        List<Music> list2 = musicDao.queryBuilder().where(MusicDao.Properties.MusicType.eq(Integer.valueOf(MusicType.YOUTUBE.ordinal())), MusicDao.Properties.Downloaded.eq(true)).list();
        if (list2 != null && list2.size() > 0) {
            music_mp4.addAll(list2);
        }
        // drop entries whose file is gone
        for (Music music : music_mp4) {
            // Entries whose file is missing are deleted from the table but stay in music_mp4, so
            // their paths still count as known for addMp4File.
            File file = new File(music.getFilePath());
            if (!file.exists()) {
                FileUtils.deleteRecursive(file);
                musicDao.delete(music);
            }
        }
        // Only direct children of the download directory reach addMp4File; subfolders are not
        // walked.
        File file = new File(FileUtils.getDownloadDirectory());
        if (file.exists()) {
            for (File addMp4File : file.listFiles()) {
                addMp4File(addMp4File, onlineMusics, musicDao, music_mp4);
            }
        }
        return onlineMusics;
    }

    /**
     * Only starts the file-system walk; the MediaStore pass follows from the handler once
     * MediaScannerConnection has reported every path, and scanning stays true until scanLocalMusic
     * or finishScan clears it.
     */
    public synchronized void refreshLocalMusic(Context context) {
        if(!PermissionUtils.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE"))
        {
            return;
        }
        this.scanning = true;
        scanFileSystem();
    }

    /**
     * Builds a LOCAL_MP3 Music from the current cursor row, or returns null for tracks under 10
     * seconds, rows with no file path and paths already stored. Example: a 9500 ms clip is
     * skipped, while a 180000 ms track with a new path becomes a Music whose downloaded bytes are
     * the file size and whose cover path comes from its album id.
     */
    public final synchronized Music readMusicFromCursor(Context context, MusicDao musicDao, Cursor cursor) {
        long d = cursor.getLong(cursor.getColumnIndex("duration"));
        if (d < 10000) {
            return null;
        }
        String path = cursor.getString(cursor.getColumnIndex("_data"));
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // already in the database
        if (musicDao.queryBuilder().where(MusicDao.Properties.Path.eq(path), new WhereCondition[0]).unique() != null) {
            return null;
        }
        String title = cursor.getString(cursor.getColumnIndex("title"));
        String artist = cursor.getString(cursor.getColumnIndex("artist"));
        String album = cursor.getString(cursor.getColumnIndex("album"));
        long albumId = cursor.getLong(cursor.getColumnIndex("album_id"));
        long fileSize = cursor.getLong(cursor.getColumnIndex("_size"));
        long add = cursor.getLong(cursor.getColumnIndex("date_added"));
        Music onlineMusic = new Music();
        onlineMusic.setMusicType(MusicType.LOCAL_MP3);
        onlineMusic.setTitle(title);
        onlineMusic.setArtist(artist);
        onlineMusic.setAlbum(album);
        onlineMusic.setCoverPath(MusicUtils.getAlbumArtPath(context, albumId));
        onlineMusic.setDuration(d);
        onlineMusic.setPath(path);
        onlineMusic.setDownloadedBytes(fileSize);
        onlineMusic.setDateAdded(add);
        return onlineMusic;
    }

    /**
     * Inserts audio that the MediaStore lists as added since lastScanTime and returns true only if
     * at least one new row was written. date_added is in seconds and lastScanTime in milliseconds,
     * hence the division by 1000: 5000 ms gives a cutoff of 5. The finally block moves
     * lastScanTime to now even on failure or an empty result, so each call looks only at the span
     * since the previous one.
     */
    public boolean scanNewMusic(Context context) {
        if(!PermissionUtils.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE"))
        {
            return false;
        }
        Cursor cursor = null;
        try {
            // audio added since the last check
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "date_added >= ?", new String[]{String.valueOf(this.lastScanTime / 1000L)}, "date_added DESC");
            if (cursor == null || cursor.getCount() <= 0) {
                return false;
            }
            ArrayList<Music> newMusic = new ArrayList<>();
            MusicDao musicDao = DatabaseManager.getInstance().getDaoSession().getMusicDao();
            while (cursor.moveToNext()) {
                Music music = getInstance().readMusicFromCursor(context, musicDao, cursor);
                if (music == null || TextUtils.isEmpty(music.getPath())) {
                    continue;
                }
                // getParent has no trailing slash, so one is added before comparing with the
                // download directory string.
                File file = new File(music.getPath());
                // skip files in the download folder and music already found
                if (TextUtils.equals(FileUtils.getDownloadDirectory(), file.getParent() + "/") || scannedMusic.contains(music)) {
                    continue;
                }
                newMusic.add(music);
            }
            if (newMusic.size() <= 0) {
                return false;
            }
            // Plain insert is enough because readMusicFromCursor has already dropped paths present
            // in the table.
            musicDao.insertInTx(newMusic);
            scannedMusic.addAll(newMusic);
            return true;
        } catch (SecurityException e) {
            // A SecurityException from the query is reported as no new music.
            e.toString();
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            this.lastScanTime = System.currentTimeMillis();
        }
    }

    /**
     * Adds an mp4 file to the table unless its absolute path matches an entry of library; the
     * extension check is case-sensitive. The title is the file name minus its four-character
     * extension, so song.mp4 gives song, and the artist is part 0 of that title from
     * StringSplitter. On success the row id is set and the entry goes into both results and
     * library, so a repeat in the same pass is skipped; if the insert fails it goes into neither.
     */
    public final synchronized void addMp4File(File songFile, List<Music> results, MusicDao musicDao, List<Music> library) {
        if (songFile.getName().endsWith(".mp4")) {
            int librarySize = library.size();
            for (int j = 0; j < librarySize; j++) {
                if (songFile.getAbsolutePath().equals(library.get(j).getFilePath())) {
                    return;
                }
            }
            Music music = new Music();
            music.setMusicType(MusicType.LOCAL_MP4);
            music.setTitle(songFile.getName().substring(0, songFile.getName().length() - 4));
            music.setPath(songFile.getAbsolutePath());
            music.setDownloadedBytes(songFile.length());
            music.setDownloaded(false);
            music.setArtist(StringSplitter.splitAndPick(music.getTitle(), 0));
            music.setAlbum("<unknown>");
            try {
                music.setMusicId(Long.valueOf(musicDao.insert(music)));
                results.add(music);
                library.add(music);
            } catch (Exception e2) {
                e2.toString();
            }
        }
    }

    /**
     * Queries external audio with a fixed column list sorted by title_key; ContentResolver.query
     * may return null, which scanLocalMusic checks.
     */
    public final synchronized Cursor queryAudioCursor(Context context, String filter, String[] params) {
        return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "title", "artist", "artist_id", "album", "album_id", "_data", "_display_name", "_size", "duration", "date_added", "date_modified"}, filter, params, "title_key");
    }

    /**
     * MediaScannerConnection calls this once per path; when the last pending path is removed, the
     * MediaStore pass runs.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (this.scanPaths != null) {
            this.scanPaths.remove(path);
            if (this.scanPaths.size() <= 0) {
                scanLocalMusic(AppHolder.getAppContext());
            }
        }
    }

    /**
     * Sends an empty result to listeners. It also resets the scanning flag.
     */
    public final void finishScan() {
        this.scanning = false;
        if (this.listeners.size() > 0) {
            for (ScanListener scanListener : this.listeners) {
                scanListener.onScanResult(new ArrayList());
            }
        }
    }

    /**
     * Each call creates its own single-thread executor for one walk of external storage; shutdown
     * lets the submitted task finish and then ends the thread.
     */
    public final synchronized void scanFileSystem() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                Map<String, Set<String>> extensions = new HashMap();
                Set<String> musicExt = new HashSet();
                // Extensions are given without the dot and grouped under the music key that the
                // handler reads back.
                musicExt.add("mp3");
                extensions.put("music", musicExt);
                // the result comes back to the handler
                MusicScanner.Builder task = new MusicScanner.Builder(LocalMusicScanner.this.handler);
                task.withFolderPath(Environment.getExternalStorageDirectory().getPath());
                task.withExtensions(extensions);
                task.build().scan();
            }
        });
        executor.shutdown();
    }
}
