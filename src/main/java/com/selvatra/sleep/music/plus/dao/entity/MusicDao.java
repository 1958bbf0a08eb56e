/*
 * Maps Music entities to the MUSIC table through greenDAO's AbstractDao. createTable defines the
 * columns, the bindValues overloads write an entity into a statement by 1-based column index, and
 * the readEntity methods build or refill one from a cursor by 0-based offset. MusicType and
 * StreamMetaData are converted to INTEGER and TEXT by the two converter fields. The Properties
 * indexes, the createTable column order, the bind indexes and the read offsets must all agree.
 * getMusicsByPlayListId lists a playlist's tracks through a join with PlayMusicTable, using a
 * query built once and reused.
 */
package com.selvatra.sleep.music.plus.dao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.MusicTypeConverter;
import app.db.StreamMetaDataConverter;
import app.db.dao.DaoSession2;

import com.android.business.video.StreamMetaData;
import com.selvatra.sleep.music.plus.dao.MusicType;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class MusicDao extends AbstractDao<Music, Long> {

    public static final String TABLENAME = "MUSIC";
    /**
     * Converts MusicType to the INTEGER stored in MUSIC_TYPE and back.
     */
    public final MusicTypeConverter musicTypeConverter = new MusicTypeConverter();
    /**
     * Converts StreamMetaData to the TEXT stored in STREAM_META_DATA and back.
     */
    public final StreamMetaDataConverter streamMetaDataConverter = new StreamMetaDataConverter();
    /**
     * Built lazily by the first getMusicsByPlayListId call and reused by every later call.
     */
    public Query<Music> playlistQuery;

    public MusicDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /**
     * Object fields map to nullable columns and primitive fields to NOT NULL ones, matching the
     * null checks in bindValues. Booleans are stored as INTEGER 0 or 1. When ifNotExists is true,
     * an existing table is left alone.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"MUSIC_TYPE\" INTEGER," +
                "\"TITLE\" TEXT," +
                "\"ARTIST\" TEXT," +
                "\"ALBUM\" TEXT," +
                "\"COVER_PATH\" TEXT," +
                "\"DURATION\" INTEGER NOT NULL ," +
                "\"PATH\" TEXT," +
                "\"FILE_SIZE\" INTEGER NOT NULL ," +
                "\"DATE_ADDED\" INTEGER NOT NULL ," +
                "\"STREAM_META_DATA\" TEXT," +
                "\"NEED_CACHE\" INTEGER NOT NULL ," +
                "\"DOWNLOAD_ID\" INTEGER NOT NULL ," +
                "\"DOWNLOADED\" INTEGER NOT NULL );");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings first resets every parameter to NULL. A field skipped for being null is then
     * stored as NULL rather than keeping the previous entity's value in a reused statement. A null
     * musicId leaves _id NULL, so the AUTOINCREMENT key assigns the row id on insert.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Music entity) {
        stmt.clearBindings();

        Long musicId = entity.getMusicId();
        if (musicId != null) {
            stmt.bindLong(1, musicId);
        }

        MusicType musicType = entity.getMusicType();
        if (musicType != null) {
            stmt.bindLong(2, musicTypeConverter.convertToDatabaseValue(musicType));
        }

        // getTitle returns the raw title, not the display title.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(4, artist);
        }

        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(5, album);
        }

        // getCoverPath turns null into "", so this column receives "" rather than NULL.
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(6, coverPath);
        }
        stmt.bindLong(7, entity.getDuration());

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(8, path);
        }
        stmt.bindLong(9, entity.getFileSize());
        stmt.bindLong(10, entity.getDateAdded());

        StreamMetaData streamMetaData = entity.getStreamMetaData();
        if (streamMetaData != null) {
            // A null StreamMetaData leaves the column NULL, and readEntity turns that back into
            // null.
            stmt.bindString(11, streamMetaDataConverter.convertToDatabaseValue(streamMetaData));
        }
        // Booleans are stored as 1 or 0; readEntity reads any non-zero value as true.
        stmt.bindLong(12, entity.isNeedCache() ? 1L : 0L);
        stmt.bindLong(13, entity.getDownloadId());
        stmt.bindLong(14, entity.isDownloaded() ? 1L : 0L);
    }

    /**
     * Holds the same bindings as the DatabaseStatement overload, for a plain Android
     * SQLiteStatement; the two must stay in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Music entity) {
        stmt.clearBindings();

        Long musicId = entity.getMusicId();
        if (musicId != null) {
            stmt.bindLong(1, musicId);
        }

        MusicType musicType = entity.getMusicType();
        if (musicType != null) {
            stmt.bindLong(2, musicTypeConverter.convertToDatabaseValue(musicType));
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(4, artist);
        }

        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(5, album);
        }

        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(6, coverPath);
        }
        stmt.bindLong(7, entity.getDuration());

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(8, path);
        }
        stmt.bindLong(9, entity.getFileSize());
        stmt.bindLong(10, entity.getDateAdded());

        StreamMetaData streamMetaData = entity.getStreamMetaData();
        if (streamMetaData != null) {
            stmt.bindString(11, streamMetaDataConverter.convertToDatabaseValue(streamMetaData));
        }
        stmt.bindLong(12, entity.isNeedCache() ? 1L : 0L);
        stmt.bindLong(13, entity.getDownloadId());
        stmt.bindLong(14, entity.isDownloaded() ? 1L : 0L);
    }

    /**
     * Offset 0 is the _id column.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Music readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the column order.
        // Columns declared NOT NULL are read without an isNull check.
        Music entity = new Music( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // musicId
                cursor.isNull(offset + 1) ? null : musicTypeConverter.convertToEntityProperty(cursor.getInt(offset + 1)), // musicType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // artist
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // album
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // coverPath
                cursor.getLong(offset + 6), // duration
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // path
                cursor.getLong(offset + 8), // fileSize
                cursor.getLong(offset + 9), // dateAdded
                cursor.isNull(offset + 10) ? null : streamMetaDataConverter.convertToEntityProperty(cursor.getString(offset + 10)), // streamMetaData
                cursor.getShort(offset + 11) != 0, // needCache
                cursor.getInt(offset + 12), // downloadId
                cursor.getShort(offset + 13) != 0 // downloaded
        );
        return entity;
    }

    /**
     * Refills an existing entity. fileSize, downloadId and downloaded go through
     * setDownloadedBytes, setDownloadId and setDownloaded, which write those fields.
     */
    @Override
    public void readEntity(Cursor cursor, Music entity, int offset) {
        // Uses the same offsets as the other readEntity, so both stay tied to the createTable
        // order.
        entity.setMusicId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMusicType(cursor.isNull(offset + 1) ? null : musicTypeConverter.convertToEntityProperty(cursor.getInt(offset + 1))); // musicType
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArtist(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlbum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCoverPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDuration(cursor.getLong(offset + 6));
        entity.setPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDownloadedBytes(cursor.getLong(offset + 8));
        entity.setDateAdded(cursor.getLong(offset + 9));
        entity.setStreamMetaData(cursor.isNull(offset + 10) ? null : streamMetaDataConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setNeedCache(cursor.getShort(offset + 11) != 0);
        entity.setDownloadId(cursor.getInt(offset + 12)); // downloadId
        entity.setDownloaded(cursor.getShort(offset + 13) != 0); // downloaded
    }

    /**
     * Writes the new row id into the entity, so hasKey turns true and later updates and deletes
     * target this row.
     */
    @Override
    public final Long updateKeyAfterInsert(Music entity, long rowId) {
        entity.setMusicId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Music entity) {
        if (entity != null) {
            return entity.getMusicId();
        } else {
            return null;
        }
    }

    /**
     * The query is built once under the DAO lock. It joins this table's primary key to
     * PlayMusicTable.musicId and filters on the playlist id of that first call. Each call then
     * takes the query instance for its own thread and replaces parameter 0 with its playListId.
     * Example: a first call with 3 builds the query with 3; a later call with 5 sets parameter 0
     * to 5 and lists playlist 5's tracks.
     */
    public List<Music> getMusicsByPlayListId(long playListId) {
        synchronized (this) {
            if (playlistQuery == null) {
                QueryBuilder<Music> queryBuilder = queryBuilder();
                queryBuilder.join(PlayMusicTable.class, PlayMusicTableDao.Properties.MusicId)
                        .where(PlayMusicTableDao.Properties.PlayListId.eq(playListId));
                playlistQuery = queryBuilder.build();
            }
        }
        Query<Music> query = playlistQuery.forCurrentThread();
        query.setParameter(0, playListId);
        return query.list();
    }

    @Override
    public boolean hasKey(Music entity) {
        // An entity without musicId counts as not yet stored.
        return entity.getMusicId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Each Property's first argument is its cursor offset, and its last is its column name.
     * MusicType and StreamMetaData list their stored types, Integer and String, rather than the
     * entity field types.
     */
    public static class Properties {
        public final static Property MusicId = new Property(0, Long.class, "musicId", true, "_id");
        public final static Property MusicType = new Property(1, Integer.class, "musicType", false, "MUSIC_TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Artist = new Property(3, String.class, "artist", false, "ARTIST");
        public final static Property Album = new Property(4, String.class, "album", false, "ALBUM");
        public final static Property CoverPath = new Property(5, String.class, "coverPath", false, "COVER_PATH");
        public final static Property Duration = new Property(6, long.class, "duration", false, "DURATION");
        public final static Property Path = new Property(7, String.class, "path", false, "PATH");
        public final static Property FileSize = new Property(8, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property DateAdded = new Property(9, long.class, "dateAdded", false, "DATE_ADDED");
        public final static Property StreamMetaData = new Property(10, String.class, "streamMetaData", false, "STREAM_META_DATA");
        public final static Property NeedCache = new Property(11, boolean.class, "needCache", false, "NEED_CACHE");
        public final static Property DownloadId = new Property(12, int.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property Downloaded = new Property(13, boolean.class, "downloaded", false, "DOWNLOADED");
    }
}
