/*
 * Process-wide singleton that holds two greenDAO sessions. The default session is on
 * "music-test-db", opened through DatabaseHelper. The plus session is on "music-plus-db", and its
 * creation seeds three system playlists. On top of the plus session it keeps two in-memory caches:
 * the music keys linked to the FAVORITE playlist, and type/service-id keys of the stored online
 * playlists. Each cache is loaded from the tables when it is read while null, edited by the add
 * and remove calls, and set back to null by the notify methods so that the next read reloads it.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;

import com.selvatra.sleep.music.dao.entity.DaoMaster;
import com.selvatra.sleep.music.dao.entity.DaoSession;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

import app.db.dao.DaoMaster2;
import app.db.dao.DaoSession2;

import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayListDao;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTable;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTableDao;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @description 数据库处理管理类
 */
public class DatabaseManager {
    /**
     * Set only by init; getDaoMaster and getDaoSession open their helpers with it, so init has to
     * run before either one.
     */
    public Context appContext;

    public DaoMaster daoMaster;
    public DaoSession daoSession;

    public static DatabaseManager instance;

    /**
     * The second null check under the class lock means that two threads which both saw null
     * construct only one instance between them.
     */
    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null)
                    instance = new DatabaseManager();
            }
        }

        return instance;
    }

    /**
     * If the disk is full, the SQLiteFullException is dropped and daoMaster stays null, so a later
     * getDaoMaster tries to open the database again.
     */
    public void init(Context context) {
        try {
            appContext = context;
            DatabaseOpenHelper openHelper = new DatabaseHelper(appContext, "music-test-db");
            daoMaster = new DaoMaster(openHelper.getWritableDb());
            daoSession = daoMaster.newSession();
        } catch (SQLiteFullException e) {
            e.toString();
        }
    }

    public DaoSession getDefaultSession() {
        return getSession(true);
    }

    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            DatabaseOpenHelper openHelper = new DatabaseHelper(appContext, "music-test-db");
            daoMaster = new DaoMaster(openHelper.getWritableDb());
        }
        return daoMaster;
    }

    /**
     * Returns the session that init built, or builds one from getDaoMaster, so every caller shares
     * a single default session.
     */
    public DaoSession getSession(boolean isSingle) {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        }
        return daoSession;
    }

    // ---- The plus schema (DaoMaster2: MUSIC, ONLINE_PLAY_LIST, PLAY_LIST, PLAY_MUSIC_TABLE) ----

    public DaoMaster2 daoMaster2;
    public DaoSession2 daoSession2;

    /** Keys (getMusicKey) of the musics in the FAVORITE playlist; null until first read. */
    public Set<String> favoriteKeys;
    /** Type and service id of the favorite online playlists; null until first read. */
    public Set<String> favoritePlayLists;

    /**
     * The plus session, opened on first use with the context init was given. One session is
     * shared by every caller.
     */
    public synchronized DaoSession2 getDaoSession() {
        // The overridden onCreate runs only when the database file is first created, so the three
        // system playlists are inserted once and never again on later opens.
        if (daoSession2 == null) {
            DatabaseOpenHelper openHelper = new DaoMaster2.DevOpenHelper(appContext, "music-plus-db") {
                @Override
                public void onCreate(org.greenrobot.greendao.database.Database db) {
                    super.onCreate(db);
                    // The system lists every library shows: favorites, recent plays, downloads.
                    for (LocalPlayListType type : new LocalPlayListType[]{LocalPlayListType.FAVORITE,
                            LocalPlayListType.RECENT_PLAY, LocalPlayListType.DOWNLOAD}) {
                        // Each row stores the enum ordinal as its type, and getFavoriteKeys
                        // matches on that same ordinal, so reordering LocalPlayListType would
                        // change the meaning of rows already stored.
                        db.execSQL("INSERT INTO PLAY_LIST (CREATE_TIME, UPDATE_TIME, COVER_PATH, LOCAL_PLAY_LIST_TYPE,"
                                + " PLAY_LIST_ORDER) VALUES (0, 0, '', " + type.ordinal() + ", 0)");
                    }
                }
            };
            daoMaster2 = new DaoMaster2(openHelper.getWritableDb());
            daoSession2 = daoMaster2.newSession();
        }
        return daoSession2;
    }

    /**
     * A null music gives false before the cache is touched; otherwise the first call may run the
     * full load in getFavoriteKeys.
     */
    public synchronized boolean isFavorite(Music music) {
        return music != null && getFavoriteKeys().contains(music.getMusicKey());
    }

    /** Marks the music a favorite in the cache; MusicUtils.toggleFavorite writes the row. */
    public synchronized void addFavorite(Music music) {
        // Null is ignored, and adding a key that is already present leaves the set as it was.
        if (music != null) {
            getFavoriteKeys().add(music.getMusicKey());
        }
    }

    public synchronized void removeFavorite(Music music) {
        if (music != null) {
            getFavoriteKeys().remove(music.getMusicKey());
        }
    }

    public void notifyMusicAdded(Music music) {
        addFavorite(music);
    }

    public void notifyMusicRemoved(Music music) {
        removeFavorite(music);
    }

    /** Musics just added to the FAVORITE playlist. */
    public synchronized void saveMusics(List<Music> musics) {
        // Each entry goes through addFavorite, so null entries are skipped, but a null list throws
        // in the loop.
        for (Music music : musics) {
            addFavorite(music);
        }
    }

    /** The playlists were written elsewhere: the favorite cache is read again from the database. */
    public synchronized void notifyDataChanged() {
        // Setting the field to null rather than clearing it is what makes the next getFavoriteKeys
        // query the tables again.
        favoriteKeys = null;
    }

    public synchronized Set<String> getFavoriteKeys() {
        // Loading takes three steps: find the FAVORITE-type playlists, read their link rows by
        // playlist id, then load each music by id. A link whose music row is gone adds nothing.
        // The live set is returned, so callers that change it change the cache.
        if (favoriteKeys == null) {
            favoriteKeys = new HashSet<>();
            DaoSession2 session = getDaoSession();
            List<PlayList> favorites = session.getPlayListDao().queryBuilder()
                    .where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.FAVORITE.ordinal()))
                    .list();
            for (PlayList playList : favorites) {
                List<PlayMusicTable> links = session.getPlayMusicTableDao().queryBuilder()
                        .where(PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId()))
                        .list();
                for (PlayMusicTable link : links) {
                    Music music = session.getMusicDao().load(link.getMusicId());
                    if (music != null) {
                        favoriteKeys.add(music.getMusicKey());
                    }
                }
            }
        }
        return favoriteKeys;
    }

    public static String playListKey(IOnlinePlayList playList) {
        // The type and the service id are joined with a slash; for example, a type that prints as
        // 1 with service id 5 gives "1/5".
        return playList.getPlayListType() + "/" + playList.getServiceId();
    }

    public synchronized boolean isFavorite(IOnlinePlayList playList) {
        return playList != null && getFavoritePlayLists().contains(playListKey(playList));
    }

    public synchronized void addToCache(IOnlinePlayList playList) {
        // Unlike isFavorite, this needs a non-null playlist, because playListKey dereferences it.
        getFavoritePlayLists().add(playListKey(playList));
    }

    public synchronized void removeFromCache(IOnlinePlayList playList) {
        getFavoritePlayLists().remove(playListKey(playList));
    }

    /** Online playlists just stored (the YouTube import). */
    public synchronized void saveOnlinePlayLists(List<OnlinePlayList> playLists) {
        for (OnlinePlayList playList : playLists) {
            addToCache(playList);
        }
    }

    /** The row of this online playlist was written or deleted: its cache entry follows the table. */
    public synchronized void notifyOnlinePlayListChanged(OnlinePlayList playList) {
        // The argument is not read: the whole set is dropped, so the next read reloads every row.
        favoritePlayLists = null;
    }

    public synchronized Set<String> getFavoritePlayLists() {
        if (favoritePlayLists == null) {
            favoritePlayLists = new HashSet<>();
            // Every stored online playlist row counts as a favorite; there is no filter on any
            // column.
            for (OnlinePlayList playList : getDaoSession().getOnlinePlayListDao().loadAll()) {
                favoritePlayLists.add(playListKey(playList));
            }
        }
        return favoritePlayLists;
    }
}
