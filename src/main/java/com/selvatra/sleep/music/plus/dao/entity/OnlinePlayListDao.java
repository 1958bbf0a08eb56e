/*
 * Maps OnlinePlayList objects to rows of the ONLINE_PLAY_LIST table for greenDAO. Each field has
 * one fixed ordinal that does three jobs: it is the Properties index, the cursor offset in
 * readEntity and, plus one, the bind index in bindValues. Adding or moving a column therefore
 * means changing all three places plus createTable together. The playlist type enum is stored as
 * an integer through typeConverter in both directions. Inserts leave _id unbound when it is null
 * so SQLite assigns it, and updateKeyAfterInsert copies the new row id back.
 */
package com.selvatra.sleep.music.plus.dao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import core.music.app.base.shared.db.OnlinePlayListTypeConverter;
import app.db.dao.DaoSession2;

import com.selvatra.sleep.music.plus.dao.OnlinePlayListType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 在线歌单数据库操作
 *
 */
public class OnlinePlayListDao extends AbstractDao<OnlinePlayList, Long> {

    public static final String TABLENAME = "ONLINE_PLAY_LIST";
    /**
     * Shared by readEntity and bindValues, so the integer written for a type is the one decoded on
     * read.
     */
    public final OnlinePlayListTypeConverter typeConverter = new OnlinePlayListTypeConverter();

    /**
     * Properties of entity OnlinePlayList.
     */
    public static class Properties {
        /**
         * Primary key on the _id column. It is a Long so that null can mean the row has not been
         * inserted yet.
         */
        public final static Property OnlinePlayListId = new Property(0, Long.class, "onlinePlayListId",
                true, "_id");
        public final static Property PlayListName = new Property(1, String.class, "playListName",
                false, "PLAY_LIST_NAME");
        public final static Property CreateTime = new Property(2, long.class, "createTime",
                false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(3, long.class, "updateTime",
                false, "UPDATE_TIME");
        public final static Property CoverPath = new Property(4, String.class, "coverPath",
                false, "COVER_PATH");
        /**
         * Declared as Integer rather than the enum because the column holds the converter's
         * integer value.
         */
        public final static Property OnlinePlayListType = new Property(5, Integer.class, "onlinePlayListType",
                false, "ONLINE_PLAY_LIST_TYPE");
        public final static Property PlayListOrder = new Property(6, long.class, "playListOrder",
                false, "PLAY_LIST_ORDER");
        public final static Property OnlineAddress = new Property(7, String.class, "onlineAddress",
                false, "ONLINE_ADDRESS");
        public final static Property MusicCount = new Property(8, int.class, "musicCount",
                false, "MUSIC_COUNT");

    }

    public OnlinePlayListDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields get NOT NULL columns because they always hold a value; String, Long and
        // enum fields map to nullable columns.
        String sb = "CREATE TABLE " + constraint + "\"ONLINE_PLAY_LIST\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: onlinePlayListId
                "\"PLAY_LIST_NAME\" TEXT," + // 1: playListName
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 2
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 3
                "\"COVER_PATH\" TEXT," + // 4
                "\"ONLINE_PLAY_LIST_TYPE\" INTEGER," + // 5
                "\"PLAY_LIST_ORDER\" INTEGER NOT NULL ," + // 6
                "\"ONLINE_ADDRESS\" TEXT," + // 7
                "\"MUSIC_COUNT\" INTEGER NOT NULL );"; // 8
        db.execSQL(sb);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ONLINE_PLAY_LIST\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the cursor. The offset lets the
        // same code read rows whose columns start later in a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public OnlinePlayList readEntity(Cursor cursor, int offset) {
        // A null ONLINE_PLAY_LIST_TYPE yields a null enum without calling the converter. NOT NULL
        // columns are read directly because they cannot be null.
        OnlinePlayList entity = new OnlinePlayList( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // onlinePlayListId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // playListName
                cursor.getLong(offset + 2), // createTime
                cursor.getLong(offset + 3), // updateTime
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // coverPath
                cursor.isNull(offset + 5) ? null : typeConverter.convertToEntityProperty(cursor.getInt(offset + 5)), // onlinePlayListType
                cursor.getLong(offset + 6), // playListOrder
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // onlineAddress
                cursor.getInt(offset + 8) // musicCount
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, OnlinePlayList entity, int offset) {
        // Refreshes an existing object in place, using the same per-column null checks as the
        // constructing variant.
        entity.setOnlinePlayListId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlayListName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.getLong(offset + 2));
        entity.setUpdateTime(cursor.getLong(offset + 3));
        entity.setCoverPathValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOnlinePlayListType(cursor.isNull(offset + 5) ? null : typeConverter.convertToEntityProperty(cursor.getInt(offset + 5)));
        entity.setPlayListOrder(cursor.getLong(offset + 6));
        entity.setOnlineAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMusicCount(cursor.getInt(offset + 8));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(OnlinePlayList entity, long rowId) {
        // After an insert with a null id, SQLite's row id becomes the entity's id; for example, a
        // new row given id 7 makes the entity's id 7. Later updates and deletes use that id to
        // find the row.
        entity.setOnlinePlayListId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(OnlinePlayList entity) {
        // Returns null for a null entity, whereas hasKey below requires a non-null entity.
        if (entity != null) {
            return entity.getOnlinePlayListId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(OnlinePlayList entity) {
        return entity.getOnlinePlayListId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OnlinePlayList entity) {
        // Clearing first matters because a null field is skipped below. Without the clear, the
        // reused statement would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();

        Long onlinePlayListId = entity.getOnlinePlayListId();
        if (onlinePlayListId != null) {
            stmt.bindLong(1, onlinePlayListId);
        }

        // Values come from getTitle, getServiceId and getPlayListType, so overriding any of those
        // methods changes what is stored.
        String playListName = entity.getTitle();
        if (playListName != null) {
            stmt.bindString(2, playListName);
        }
        stmt.bindLong(3, entity.getCreateTime());
        stmt.bindLong(4, entity.getUpdateTime());

        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(5, coverPath);
        }

        OnlinePlayListType onlinePlayListType = entity.getPlayListType();
        if (onlinePlayListType != null) {
            // Bind index 6 is ordinal 5 plus one; the enum is stored as the converter's integer.
            stmt.bindLong(6, typeConverter.convertToDatabaseValue(onlinePlayListType));
        }
        stmt.bindLong(7, entity.getPlayListOrder());

        String onlineAddress = entity.getServiceId();
        if (onlineAddress != null) {
            stmt.bindString(8, onlineAddress);
        }
        stmt.bindLong(9, entity.getMusicCount());
    }


    /**
     * Same bindings as the DatabaseStatement variant but for the raw SQLiteStatement path; both
     * must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OnlinePlayList entity) {
        stmt.clearBindings();

        Long onlinePlayListId = entity.getOnlinePlayListId();
        if (onlinePlayListId != null) {
            stmt.bindLong(1, onlinePlayListId);
        }

        String playListName = entity.getTitle();
        if (playListName != null) {
            stmt.bindString(2, playListName);
        }
        stmt.bindLong(3, entity.getCreateTime());
        stmt.bindLong(4, entity.getUpdateTime());

        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(5, coverPath);
        }

        OnlinePlayListType onlinePlayListType = entity.getPlayListType();
        if (onlinePlayListType != null) {
            stmt.bindLong(6, typeConverter.convertToDatabaseValue(onlinePlayListType));
        }
        stmt.bindLong(7, entity.getPlayListOrder());

        String onlineAddress = entity.getServiceId();
        if (onlineAddress != null) {
            stmt.bindString(8, onlineAddress);
        }
        stmt.bindLong(9, entity.getMusicCount());
    }
}
