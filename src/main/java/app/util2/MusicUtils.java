/*
 * Static helpers that keep the greenDAO music library consistent with files on disk and with
 * playlist membership. Music rows and PlayList rows are linked through PlayMusicTable join rows.
 * Several removal methods delete join rows and then count the remaining ones to decide whether a
 * Music row is updated or deleted. saveMusicIfNeeded must run before a join row is written,
 * because it assigns the musicId those rows reference. Some methods run their database work on the
 * RxJava io scheduler and deliver toasts, EventBus posts or tagged events on the main thread; the
 * rest run synchronously on the calling thread.
 */
package app.util2;

import app.util3.AppHolder;
import app.util.PrefsHelper;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.dao.MusicType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.dao.entity.MusicDao;
import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayListDao;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTable;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTableDao;
import com.selvatra.sleep.music.plus.data.CustomVideoData;
import com.selvatra.sleep.music.plus.data.ILocalPlayList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import app.databinding2.DrawableIds;
import app.databinding2.StringRes;
import app.audio.model.MusicHolder;
import app.audio.model.PlayListHolder2;
import app.db.DatabaseManager;
import app.db.dao.DaoSession2;
import app.download.MusicTaskManager;
import app.event2.TaggedEvent;
import app.lifecycle.AppInitializer;
import app.notification2.NotifyCenter;
import org.greenrobot.eventbus.EventBus;
import c.m.a.a.observer.DefaultObserver;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import static com.selvatra.sleep.music.plus.dao.MusicType.LOCAL_MP3;
import static com.selvatra.sleep.music.plus.dao.MusicType.LOCAL_MP4;
import static com.selvatra.sleep.music.plus.dao.MusicType.SOUND_CLOUD;
import static com.selvatra.sleep.music.plus.dao.MusicType.YOUTUBE;

public class MusicUtils {

    /**
     * For LOCAL_MP3 the file at getPath is deleted, and the result is true unless an existing file
     * fails to delete; a missing file counts as success. Every other type deletes the file at
     * getFilePath plus the loader cache file derived from that same path. The result reflects only
     * the first deletion, so a failed cache delete does not change it. A successful deletion
     * triggers a media scan so the system index drops the file.
     */
    public static boolean deleteMusicFile(Context context, Music music) {
        if (music.getMusicType() == LOCAL_MP3) {
            File f = new File(music.getPath());
            if (f.exists()) {
                boolean result = f.delete();
                if (result) {
                    scanMediaFile(context, f);
                } else {
                    return result;
                }
            }
            return true;
        } else {
            String videoUrl = music.getFilePath();
            File f = new File(videoUrl);
            boolean result = true;
            if (f.exists()) {
                boolean ret = f.delete();
                if (ret) {
                    scanMediaFile(context, f);
                } else {
                    result = ret;
                }
            }
            // The cache file is looked up by the local file path string, not by a remote URL, and
            // it is removed whether or not the main file existed.
            videoUrl = AppInitializer.getImageLoader(context).getCacheFile(videoUrl).getPath();
            File cacheFile = new File(videoUrl);
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
            return result;
        }
    }

    /**
     * Appends the album id to the external album-art content URI; for example, id 7 becomes the
     * last path segment "7".
     */
    public static Uri getAlbumArtUri(long albumId) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

    /**
     * Resolves the album-art URI to a file path through FileUtils, returning an empty string
     * instead of null so callers can use the result directly.
     */
    public static String getAlbumArtPath(Context context, long albumId) {
        Uri uri = getAlbumArtUri(albumId);
        String path = FileUtils.getPath(context, uri);
        if (path == null) {
            return "";
        }
        return path;
    }

    /**
     * True only when the USE_IN_APP_PLAYER preference is off (its default is false) and
     * AppPrefs.isSupported() is false; canPlayMusic treats either of those flags as enabling
     * YOUTUBE playback.
     */
    public static boolean isSystemPlayerEnabled() {
        return !PrefsHelper.getBoolean("USE_IN_APP_PLAYER", false) && !AppPrefs.isSupported();
    }

    /**
     * A null or negative musicId marks an unsaved item; items that are already saved return
     * untouched. The lookup order is: an existing row with the same path lends its id; for YOUTUBE
     * items, a LOCAL_MP4 row whose path equals this item's file path is converted in place into a
     * downloaded YOUTUBE row; otherwise a new row is inserted. On every unsaved path,
     * music.getMusicId() ends up holding a database id, which the join-row code relies on.
     */
    public static void saveMusicIfNeeded(Music music) {
        if (music == null) {
            return;
        }
        Long musicId = music.getMusicId();
        if (musicId == null || musicId < 0) {
            DaoSession2 daoSession = DatabaseManager.getInstance().getDaoSession();
            AbstractDao musicDao = daoSession.getMusicDao();
            // unique() gives null when no row has this path; greenDAO throws if more than one row
            // matches.
            Music musicTmp = (Music) musicDao.queryBuilder().where(MusicDao.Properties.Path.eq(music.getPath())).unique();
            if (musicTmp != null) {
                music.setMusicId(musicTmp.getMusicId());
                return;
            } else {
                if (music.getMusicType() == YOUTUBE) {
                    // A downloaded video may already be stored as a LOCAL_MP4 row keyed by its
                    // file path; reusing that row keeps one row per file instead of inserting a
                    // second one.
                    musicTmp = (Music) musicDao.queryBuilder().where(
                        MusicDao.Properties.Path.eq(music.getFilePath()),
                        MusicDao.Properties.MusicType.eq(LOCAL_MP4.ordinal())
                    ).unique();
                    if (musicTmp != null) {
                        musicTmp.setPath(music.getPath());
                        musicTmp.setMusicType(MusicType.YOUTUBE);
                        if (!TextUtils.isEmpty(music.getCoverPath())) {
                            musicTmp.setCoverPath(music.getCoverPath());
                        }
                        // Both the stored row and the caller's object are marked downloaded, and
                        // the caller's byte count is taken from the stored file size, so the
                        // in-memory state matches the database.
                        musicTmp.setDownloaded(true);
                        music.setDownloaded(true);
                        music.setDownloadedBytes(musicTmp.getFileSize());
                        musicDao.update(musicTmp);
                        // Runs after the update so the DOWNLOAD playlist link references the
                        // converted row's id.
                        addToDownloadPlaylist(musicTmp);

                        music.setMusicId(musicTmp.getMusicId());
                        return;
                    }
                }

                // Defaults: an empty artist becomes "<unknown>", an empty cover becomes "", and
                // the album is always overwritten with "<unknown>".
                music.setArtist(TextUtils.isEmpty(music.getArtist()) ? "<unknown>" : music.getArtist());
                music.setCoverPath(TextUtils.isEmpty(music.getCoverPath()) ? "" : music.getCoverPath());
                music.setAlbum("<unknown>");
                //To insert new object, the musicId should be null.
                music.setMusicId(null);
                // insert returns the new row id, which replaces the null set just before.
                music.setMusicId(musicDao.insert(music));
            }
        }
    }

    /**
     * Links a YOUTUBE item to the DOWNLOAD playlist. It does nothing for other types, when that
     * playlist does not exist, or when the pair is already linked, so repeated calls add at most
     * one link. The item must already carry a musicId, because that id is unboxed when building
     * the join row. After inserting, it reloads the download task list and posts a MusicHolder on
     * the UI thread so listeners refresh.
     */
    public static void addToDownloadPlaylist(Music music) {
        if (music == null || music.getMusicType() != YOUTUBE) {
            return;
        }
        DatabaseManager dbMgr = DatabaseManager.getInstance();
        DaoSession2 daoSession = dbMgr.getDaoSession();
        AbstractDao playListDao = daoSession.getPlayListDao();
        AbstractDao playMusicTableDao = daoSession.getPlayMusicTableDao();
        PlayList playList = (PlayList) playListDao.queryBuilder().where(
            PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.DOWNLOAD.ordinal())
        ).unique();
        if (playList == null) {
            return;
        }
        PlayMusicTable pmt = (PlayMusicTable) playMusicTableDao.queryBuilder().where(
            PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId()),
            PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId())
        ).unique();
        if (pmt != null) {
            return;
        }
        // A null first argument lets the DAO assign the key on insert, as with Music rows in
        // saveMusicIfNeeded.
        pmt = new PlayMusicTable(null, playList.getPlayListId().longValue(), 0L, System.currentTimeMillis(), music.getMusicId().longValue());
        playMusicTableDao.insert(pmt);
        MusicTaskManager.getInstance().loadDownloads();
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MusicHolder(music));
            }
        });
    }

    /**
     * Takes an item out of the DOWNLOAD playlist only. If other join rows still reference the
     * item, its row stays and only the downloaded flag is cleared; otherwise the Music row itself
     * is deleted and a MusicHolder event is posted. Example: an item in both a favorites list and
     * downloads keeps its row with downloaded false, while an item only in downloads disappears.
     * All database calls run on the calling thread.
     */
    public static void removeMusic(Music music) {
        DaoSession2 daoSession = DatabaseManager.getInstance().getDaoSession();
        AbstractDao musicDao = daoSession.getMusicDao();
        AbstractDao playListDao = daoSession.getPlayListDao();
        AbstractDao playMusicTableDao = daoSession.getPlayMusicTableDao();

        PlayList playList = (PlayList) playListDao.queryBuilder().where(
            PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.DOWNLOAD.ordinal())
        ).unique();

        List<PlayMusicTable> pmts = playMusicTableDao.queryBuilder().where(
            PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId()),
            PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId())
        ).list();
        playMusicTableDao.deleteInTx(pmts);

        // Counting after the delete makes the count reflect only playlists other than DOWNLOAD.
        if (playMusicTableDao.queryBuilder().where(
            PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId())
        ).count() > 0) {
            music.setDownloaded(false);
            musicDao.update(music);
        } else {
            musicDao.delete(music);
            EventBus.getDefault().post(new MusicHolder(music));
        }
    }

    /**
     * Unlike removeMusic, this deletes the Music row unconditionally, then deletes every join row
     * pointing at it in any playlist. For a finished download it also asks MusicTaskManager to
     * delete the download.
     */
    public static void deleteMusic(Music music) {
        DaoSession2 daoSession = DatabaseManager.getInstance().getDaoSession();
        AbstractDao musicDao = daoSession.getMusicDao();
        AbstractDao playMusicTableDao = daoSession.getPlayMusicTableDao();

        musicDao.delete(music);

        List<PlayMusicTable> pmts = playMusicTableDao.queryBuilder().where(
            PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId())
        ).list();

        playMusicTableDao.deleteInTx(pmts);

        if (music.isFinished()) {
            MusicTaskManager.getInstance().deleteDownload(music);
        }
    }

    /**
     * Tells the media index about a changed file. From KitKat on, only this path is scanned, with
     * a completion callback that does nothing. Earlier versions instead broadcast
     * ACTION_MEDIA_MOUNTED for the whole external storage root, which prompts a wider rescan.
     */
    public static void scanMediaFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {

                }
            });
        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }

    /**
     * True when any join row for the item belongs to a FAVORITE or CUSTOM playlist. Membership in
     * DOWNLOAD or RECENT_PLAY alone gives false, as does a null item. Each join row costs one
     * playlist query, and the loop stops at the first match.
     */
    public static boolean isInCustomOrFavorite(Music music) {
        if (music == null) {
            return false;
        }

        DatabaseManager dbMgr = DatabaseManager.getInstance();
        AbstractDao playMusicTableDao = dbMgr.getDaoSession().getPlayMusicTableDao();
        AbstractDao playListDao = dbMgr.getDaoSession().getPlayListDao();

        List<PlayMusicTable> pmts = playMusicTableDao.queryBuilder().where(
            PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId())
        ).list();
        for (PlayMusicTable pmt : pmts) {
            PlayList playList = (PlayList) playListDao.queryBuilder().where(
                PlayListDao.Properties.PlayListId.eq(pmt.getPlayListId()),
                playListDao.queryBuilder().or(
                    PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.FAVORITE.ordinal()),
                    PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.CUSTOM.ordinal())
                )
            ).unique();
            if (playList != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the item to the FAVORITE playlist, or removes it if it is already there. On the io
     * scheduler an existing link is deleted, giving false, or a new link is inserted, giving true;
     * DatabaseManager is notified either way. On the main thread the result picks the added or
     * removed toast, and all notifications are cleared. After an insert, a favorites playlist with
     * no cover takes one from its items.
     */
    public static void toggleFavorite(final Music music) {
        if (music == null) {
            return;
        }
        Observable.just(music).map(new Func1<Music, Boolean>() {
            @Override
            public Boolean call(Music music) {
                DatabaseManager dbMgr = DatabaseManager.getInstance();
                DaoSession2 daoSession = dbMgr.getDaoSession();

                PlayList playList = daoSession.getPlayListDao().queryBuilder().where(
                        PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.FAVORITE.ordinal())
                ).unique();

                AbstractDao playMusicTableDao = daoSession.getPlayMusicTableDao();

                // Must run before the link lookup, because an unsaved item has no musicId to query
                // with yet.
                saveMusicIfNeeded(music);

                PlayMusicTable pmt = (PlayMusicTable) playMusicTableDao.queryBuilder().where(
                        PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId()),
                        PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId())
                ).unique();

                if (pmt != null) {
                    playMusicTableDao.delete(pmt);
                    DatabaseManager.getInstance().notifyMusicRemoved(music);
                } else {
                    List<PlayMusicTable> pmts = playList.getPlayMusicTables();
                    PlayMusicTable pmtMusic = new PlayMusicTable(null, playList.getPlayListId(), 0L, System.currentTimeMillis(), music.getMusicId());
                    // When the in-memory to-many list already contains an equal join row, nothing
                    // is inserted, yet the result is still true and the added toast is shown.
                    if (pmts == null || !pmts.contains(pmtMusic)) {
                        playMusicTableDao.insert(pmtMusic);
                        DatabaseManager.getInstance().notifyMusicAdded(music);
                        if (TextUtils.isEmpty(playList.getCoverPath())) {
                            updatePlaylistCover(playList);
                        }
                    }
                    return true;
                }
                return false;
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new TaggedEvent<Boolean>("MUSIC_FAVORITE_EVENT") {
            @Override
            public void onNext(Boolean isAdded) {
                super.onNext(isAdded);
                Toast.makeText(AppHolder.getAppContext(), isAdded ?
                        StringRes.app_plus_common_favorite_added : StringRes.app_plus_common_favorite_removed, Toast.LENGTH_SHORT).show();
                NotifyCenter.getInstance().clearAll();
            }
        });
    }

    /**
     * Picks the icon by playlist type: RECENT_PLAY and DOWNLOAD have their own icons, and every
     * other type gets the favorite border icon.
     */
    public static int getPlaylistIconRes(ILocalPlayList playList) {
        switch (playList.getPlayListType()) {
            case RECENT_PLAY:
                return DrawableIds.app_plus_ic_recent_play;
            case DOWNLOAD:
                return DrawableIds.app_plus_ic_file_like;
            default:
                return DrawableIds.app_plus_ic_favorite_border;
        }
    }

    /**
     * Collects getMusicId from the first entries, capped at 50. For example, 120 items give 50
     * ids, 10 items give 10, and an empty list gives an empty list.
     */
    public static List<String> getVideoTitles(List<CustomVideoData> list) {
        List<String> titles = new ArrayList<>();
        int maxSize = 50;
        int size = list.size();
        if (size > maxSize) {
            size = maxSize;
        }
        for (int i = 0; i < size; i++) {
            titles.add(list.get(i).getMusicId());
        }
        return titles;
    }

    /**
     * Unlinks one item from the given playlist on the io scheduler. Local types only lose the
     * link. A SOUND_CLOUD or YOUTUBE item with no remaining links has its downloaded file and
     * Music row deleted. If links remain, the row is kept, and needCache is true only when a
     * FAVORITE or CUSTOM playlist still holds the item. On the main thread the event tag is chosen
     * by playlist type, and completion shows a toast and recomputes the cover.
     */
    public static void removeMusicFromPlaylist(final PlayList playList, Music music, final Context context) {
        DaoSession2 daoSession = DatabaseManager.getInstance().getDaoSession();
        final PlayMusicTableDao playMusicTableDao = daoSession.getPlayMusicTableDao();
        final MusicDao musicDao = daoSession.getMusicDao();
        Observable.just(music).map(new Func1<Music, Music>() {
            @Override
            public Music call(Music music) {
                List<PlayMusicTable> pmts = playMusicTableDao.queryBuilder().where(
                    PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId()),
                    PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId())
                ).list();
                playMusicTableDao.deleteInTx(pmts);
                if (music.getMusicType() == SOUND_CLOUD || music.getMusicType() == YOUTUBE) {
                    if (playMusicTableDao.queryBuilder().where(
                            PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId())
                    ).count() <= 0) {
                        deleteDownloadedFile(context, music);
                        musicDao.delete(music);
                    } else {
                        boolean ret = isInCustomOrFavorite(music);
                        if (ret) {
                            music.setNeedCache(true);
                        } else {
                            music.setNeedCache(false);
                        }
                        musicDao.update(music);
                    }
                }
                return music;
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new TaggedEvent<Music>(playList.getPlayListType() == LocalPlayListType.FAVORITE ? "MUSIC_FAVORITE_EVENT" : "DELETE_MUSIC_EVENT") {
            @Override
            public void onCompleted() {
                super.onCompleted();
                Toast.makeText(AppHolder.getAppContext(), StringRes.app_plus_common_removed,
                        Toast.LENGTH_SHORT).show();
                updatePlaylistCover(playList);
            }

            @Override
            public void onNext(Music music) {
                super.onNext(music);
                // Checked on the main thread after the io work finished, so it sees the state
                // after unlinking.
                if (DatabaseManager.getInstance().isFavorite(music)) {
                    DatabaseManager.getInstance().notifyMusicRemoved(music);
                    NotifyCenter.getInstance().clearAll();
                }
            }
        });
    }

    /**
     * Batch form of removeMusicFromPlaylist: the same per-item unlink and cleanup run in one io
     * pass. The result is true if any removed item's cover equals the playlist's cover, and only
     * then is the cover recomputed. For example, removing the item that supplied the cover
     * refreshes it, while removing other items leaves it as is.
     */
    public static void removeMusicsFromPlaylist(final PlayList playList, final List<Music> musics, final Context context) {
        DaoSession2 daoSession = DatabaseManager.getInstance().getDaoSession();
        final PlayMusicTableDao playMusicTableDao = daoSession.getPlayMusicTableDao();
        final MusicDao musicDao = daoSession.getMusicDao();
        Observable.just(musics).map(new Func1<List<Music>, Boolean>() {
            @Override
            public Boolean call(List<Music> list) {
                boolean removeCover = false;
                for (Music music : list) {
                    List<PlayMusicTable> pmts = playMusicTableDao.queryBuilder().where(
                        PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId()),
                        PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId())
                    ).list();
                    playMusicTableDao.deleteInTx(pmts);

                    if (music.getMusicType() == SOUND_CLOUD || music.getMusicType() == YOUTUBE) {
                        if (playMusicTableDao.queryBuilder().where(
                                PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId())
                        ).count() <= 0) {
                            deleteDownloadedFile(context, music);
                            musicDao.delete(music);
                        } else {
                            boolean ret = isInCustomOrFavorite(music);
                            if (ret) {
                                music.setNeedCache(true);
                            } else {
                                music.setNeedCache(false);
                            }
                            musicDao.update(music);
                        }
                    }

                    if (TextUtils.equals(playList.getCoverPath(), music.getCoverPath())) {
                        removeCover = true;
                    }
                    // This runs inside the io map, so clearing notifications is handed to the UI
                    // thread through ThreadUtils; it only applies to the FAVORITE playlist.
                    if (playList.getPlayListType() == LocalPlayListType.FAVORITE && DatabaseManager.getInstance().isFavorite(music)) {
                        DatabaseManager.getInstance().notifyMusicRemoved(music);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                NotifyCenter.getInstance().clearAll();
                            }
                        });
                    }
                }
                return removeCover;
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new TaggedEvent<Boolean>(playList.getPlayListType() == LocalPlayListType.FAVORITE ? "MUSIC_FAVORITE_EVENT" : "DELETE_MUSIC_EVENT") {
            @Override
            public void onNext(Boolean removeCover) {
                super.onNext(removeCover);
                if (removeCover) {
                    updatePlaylistCover(playList);
                }
            }
        });
    }


    /**
     * Returns a cold Observable: nothing is deleted until it is subscribed to, and with no
     * schedulers set, the subscribing thread does the database work. Each playlist row is deleted
     * first, then the join rows from its getPlayMusicTables are deleted in one transaction, and
     * one null is emitted per playlist. Up to 100 pending join-row lists are buffered when the
     * downstream is slow.
     */
    public static Observable<Void> deletePlaylists(PlayList... playLists) {
        DaoSession2 daoSession = DatabaseManager.getInstance().getDaoSession();
        final PlayListDao playListDao = daoSession.getPlayListDao();
        final PlayMusicTableDao playMusicTableDao = daoSession.getPlayMusicTableDao();
        return Observable.from(playLists)
                .map(new Func1<PlayList, List<PlayMusicTable>>() {
                    @Override
                    public List<PlayMusicTable> call(PlayList pl) {
                        playListDao.delete(pl);
                        return pl.getPlayMusicTables();
                    }
                }).onBackpressureBuffer(100L)
                .map(new Func1<List<PlayMusicTable>, Void>() {
                    @Override
                    public Void call(List<PlayMusicTable> pmts) {
                        playMusicTableDao.deleteInTx(pmts);
                        return null;
                    }
                });
    }

    /**
     * Queries every item that is LOCAL_MP3, LOCAL_MP4 or marked downloaded, querying on io and
     * delivering the list on the main thread. Each item is stamped with the given playlist id only
     * when that id is non-null; an empty or null result passes through unchanged.
     */
    public static Observable<List<Music>> loadLocalMusics(final String playListId) {
        return DatabaseManager.getInstance().getDaoSession().getMusicDao().queryBuilder()
                .whereOr(
                        MusicDao.Properties.MusicType.eq(LOCAL_MP3.ordinal()),
                        MusicDao.Properties.MusicType.eq(LOCAL_MP4.ordinal()),
                        MusicDao.Properties.Downloaded.eq(true))
                .rx()
                .list().map(new Func1<List<Music>, List<Music>>() {
                    @Override
                    public List<Music> call(List<Music> musics) {
                        if (playListId != null && musics != null && musics.size() > 0) {
                            for (Music music : musics) {
                                music.setPlayListId(playListId);
                            }
                        }
                        return musics;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Null is never playable, and any type other than YOUTUBE always is. A YOUTUBE item needs
     * AppPrefs.isSupported(), the USE_IN_APP_PLAYER preference, or a finished download.
     */
    public static boolean canPlayMusic(Music music) {
        return music != null && (AppPrefs.isSupported() || PrefsHelper.getBoolean("USE_IN_APP_PLAYER", false) || music.getMusicType() != YOUTUBE || music.isFinished());
    }

    /**
     * Emits the finished items of the DOWNLOAD playlist, with duplicates dropped, in lists of up
     * to 100; for example, 250 finished items arrive as lists of 100, 100 and 50. Querying runs on
     * io, and the lists arrive on the main thread.
     */
    public static Observable<List<Music>> loadDownloadedMusics() {
        return DatabaseManager.getInstance().getDaoSession().getPlayListDao().queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.DOWNLOAD.ordinal()))
                .rx()
                .unique()
                .flatMap(new Func1<PlayList, Observable<Music>>() {
                    @Override
                    public Observable<Music> call(PlayList playList) {
                        return Observable.from(playList.getMusics());
                    }
                })
                .distinct()
                .filter(new Func1<Music, Boolean>() {
                    @Override
                    public Boolean call(Music music) {
                        return music.isFinished();
                    }
                })
                .buffer(100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Deletes the loader cache file for a SOUND_CLOUD item's remote URL, but only when the loader
     * reports that URL as cached. Null items, other types and uncached items are left alone.
     */
    public static void deleteCacheFile(Context context, Music music) {
        if (music == null) {
            return;
        }
        if (!isSoundCloudCached(context, music)) {
            return;
        }
        if (music.getMusicType() != SOUND_CLOUD) {
            return;
        }
        String url = music.getRemoteUrl();
        File cacheFile = AppInitializer.getImageLoader(context).getCacheFile(url);
        if (cacheFile != null && cacheFile.exists()) {
            cacheFile.delete();
        }
    }

    /**
     * Same steps as deleteCacheFile, but gated on isSoundCloudDownloaded.
     */
    public static void deleteDownloadedFile(Context context, Music music) {
        if (music == null) {
            return;
        }
        if (!isSoundCloudDownloaded(context, music)) {
            return;
        }
        if (music.getMusicType() != SOUND_CLOUD) {
            return;
        }
        String url = music.getRemoteUrl();
        File cacheFile = AppInitializer.getImageLoader(context).getCacheFile(url);
        if (cacheFile != null && cacheFile.exists()) {
            cacheFile.delete();
        }
    }


    /**
     * True only for a SOUND_CLOUD item with a non-empty remote URL that the image loader reports
     * as cached; null or other types give false.
     */
    public static boolean isSoundCloudDownloaded(Context context, Music music) {
        if (music == null) {
            return false;
        }
        if (music.getMusicType() == SOUND_CLOUD) {
            String url = music.getRemoteUrl();
            if (!TextUtils.isEmpty(url)) {
                return AppInitializer.getImageLoader(context).isCached(url);
            }
            return false;
        }
        return false;
    }

    /**
     * True only when the item is SOUND_CLOUD, has a non-empty remote URL, and the image loader
     * holds that URL in its cache.
     */
    public static boolean isSoundCloudCached(Context context, Music music) {
        if (music == null) {
            return false;
        }
        if (music.getMusicType() == SOUND_CLOUD) {
            String url = music.getRemoteUrl();
            if (!TextUtils.isEmpty(url)) {
                return AppInitializer.getImageLoader(context).isCached(url);
            }
            return false;
        }
        return false;
    }

    /**
     * Recomputes a playlist's cover from its items and writes it back only when it changed. A
     * RECENT_PLAY playlist that already has a cover is left as is. An empty playlist gets an empty
     * cover and is always written. Otherwise the first item with a non-empty cover decides: covers
     * "", "a.jpg", "b.jpg" with current "b.jpg" become "a.jpg", and if no item has a cover,
     * nothing is written. The update runs on io, and a PlayListHolder2 event is posted on the main
     * thread.
     */
    public static void updatePlaylistCover(final PlayList playList) {
        if (playList == null) {
            return;
        }

        if (playList.getPlayListType() == LocalPlayListType.RECENT_PLAY) {
            if (!TextUtils.isEmpty(playList.getCoverPath())) {
                return;
            }
        }

        List<Music> musics = playList.getMusics();
        boolean needUpdate = true;
        if (musics == null || musics.size() <= 0) {
            playList.setCoverPath("");
            needUpdate = true;
        } else {
            // only the first non-empty cover counts; update when it differs from the current one
            needUpdate = false;
            for (Music music : musics) {
                String coverPath = music.getCoverPath();
                if (TextUtils.isEmpty(coverPath)) {
                    continue;
                }
                if (!TextUtils.equals(coverPath, playList.getCoverPath())) {
                    playList.setCoverPath(coverPath);
                    needUpdate = true;
                }
                break;
            }
        }
        if (needUpdate) {
            DatabaseManager dbMgr = DatabaseManager.getInstance();
            DaoSession2 daoSession = dbMgr.getDaoSession();
            AbstractDao playListDao = daoSession.getPlayListDao();
            playListDao.rx().update(playList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<PlayList>() {
                        @Override
                        public void onNext(PlayList pl) {
                            super.onNext(pl);
                            EventBus.getDefault().post(new PlayListHolder2(pl));
                        }
                    });

        }
    }

    /**
     * Cold Observable that, on subscription, deletes each online playlist through its DAO, then
     * notifies DatabaseManager and re-emits the playlist. No schedulers are set, so the work runs
     * on the subscribing thread.
     */
    public static Observable<OnlinePlayList> deleteOnlinePlaylists(OnlinePlayList... onlinePlayLists) {
        return Observable.from(onlinePlayLists)
                .map(new Func1<OnlinePlayList, OnlinePlayList>() {
                    @Override
                    public OnlinePlayList call(OnlinePlayList playList) {
                        DatabaseManager dbMgr = DatabaseManager.getInstance();
                        dbMgr.getDaoSession().getOnlinePlayListDao().deleteInTx(playList);
                        return playList;
                    }
                })
                .doOnNext(new Action1<OnlinePlayList>() {
                    @Override
                    public void call(OnlinePlayList playList) {
                        DatabaseManager.getInstance().notifyOnlinePlayListChanged(playList);
                    }
                });

    }
}
