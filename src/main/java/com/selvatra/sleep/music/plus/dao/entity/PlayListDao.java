/*
 * Maps PlayList objects to rows of the PLAY_LIST table for greenDAO. Each field keeps one ordinal
 * that serves as its Properties index, its cursor offset in readEntity and, plus one, its bind
 * index in bindValues, so createTable and those methods must change together. The local list type
 * is stored as an integer through localPlayListTypeConverter. The entity's song lists are not
 * columns; instead, the session kept here is handed to each entity in attachEntity so those lists
 * can be queried lazily.
 */
package com.selvatra.sleep.music.plus.dao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import core.music.app.base.shared.db.LocalPlayListTypeConverter;
import app.db.dao.DaoSession2;

import com.selvatra.sleep.music.plus.dao.LocalPlayListType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 播放列表数据库操作
 *
 */
public class PlayListDao extends AbstractDao<PlayList, Long> {

    public static final String TABLENAME = "PLAY_LIST";
    /**
     * Kept from the constructor so that attachEntity can give each entity the session its lazy
     * relation getters query through.
     */
    public DaoSession2 daoSession;
    public final LocalPlayListTypeConverter localPlayListTypeConverter = new LocalPlayListTypeConverter();

    /**
     * Properties of entity PlayList.
     */
    public static class Properties {
        public final static Property PlayListId = new Property(0, Long.class, "playListId",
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
         * Declared as Integer because the column stores the converter's value, not the enum.
         */
        public final static Property LocalPlayListType = new Property(5, Integer.class, "localPlayListType",
                false, "LOCAL_PLAY_LIST_TYPE");
        public final static Property PlayListOrder = new Property(6, long.class, "playListOrder",
                false, "PLAY_LIST_ORDER");
    }

    public PlayListDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when requested; without it, creating a table that already
        // exists fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The song relations have no column here. The NOT NULL columns are the ones backed by
        // primitive fields.
        String sb =  "CREATE TABLE " + constraint + "\"PLAY_LIST\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: playListId
                "\"PLAY_LIST_NAME\" TEXT," + // 1: playListName
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 2
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 3
                "\"COVER_PATH\" TEXT," + // 4: coverPath
                "\"LOCAL_PLAY_LIST_TYPE\" INTEGER," + // 5: localPlayListType
                "\"PLAY_LIST_ORDER\" INTEGER NOT NULL );" ; // 6: playListOrder
        db.execSQL(sb);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_LIST\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the cursor, which starts at
        // offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public PlayList readEntity(Cursor cursor, int offset) {
        // Builds an object with no session attached; the song lists stay null until a session is
        // attached and a getter queries them.
        PlayList entity = new PlayList( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // playListId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // playListName
                cursor.getLong(offset + 2), // createTime
                cursor.getLong(offset + 3), // updateTime
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),  // coverPath
                cursor.isNull(offset + 5) ? null : localPlayListTypeConverter.convertToEntityProperty(cursor.getInt(offset + 5)), // localPlayListType
                cursor.getLong(offset + 6) // playListOrder
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, PlayList entity, int offset) {
        // In-place refresh that leaves the cached song lists untouched, so they stay stale until
        // clearMusics or clearPlayMusicTables is called.
        entity.setPlayListId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlayListName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.getLong(offset + 2));
        entity.setUpdateTime(cursor.getLong(offset + 3));
        entity.setCoverPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLocalPlayListType(cursor.isNull(offset + 5) ? null : localPlayListTypeConverter.convertToEntityProperty(cursor.getInt(offset + 5)));
        entity.setPlayListOrder(cursor.getLong(offset + 6));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(PlayList entity, long rowId) {
        // Stores SQLite's new row id so the entity has a key for later updates; with
        // AUTOINCREMENT, an id is not reused after its row is deleted.
        entity.setPlayListId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(PlayList entity) {
        if (entity != null) {
            return entity.getPlayListId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(PlayList entity) {
        // Requires a non-null entity; a null id means the row has not been inserted yet.
        return entity.getPlayListId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PlayList entity) {
        // The statement is reused, and clearing keeps a skipped null field from holding the
        // previous entity's value, so that field goes in as NULL.
        stmt.clearBindings();

        Long playListId = entity.getPlayListId();
        if (playListId != null) {
            stmt.bindLong(1, playListId);
        }

        // Binds the raw stored name, not getName, so the resource titles of built-in lists never
        // reach the table.
        String playListName = entity.getPlayListName();
        if (playListName != null) {
            stmt.bindString(2, playListName);
        }
        stmt.bindLong(3, entity.getCreateTime());
        stmt.bindLong(4, entity.getUpdateTime());

        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(5, coverPath);
        }

        LocalPlayListType localPlayListType = entity.getPlayListType();
        if (localPlayListType != null) {
            // Index 6 is ordinal 5 plus one. A null type is left unbound and reads back as null.
            stmt.bindLong(6, localPlayListTypeConverter.convertToDatabaseValue(localPlayListType));
        }
        stmt.bindLong(7, entity.getPlayListOrder());
    }


    /**
     * Mirror of the DatabaseStatement variant for the SQLiteStatement path; keep both identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PlayList entity) {
        stmt.clearBindings();

        Long playListId = entity.getPlayListId();
        if (playListId != null) {
            stmt.bindLong(1, playListId);
        }

        String playListName = entity.getPlayListName();
        if (playListName != null) {
            stmt.bindString(2, playListName);
        }
        stmt.bindLong(3, entity.getCreateTime());
        stmt.bindLong(4, entity.getUpdateTime());

        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(5, coverPath);
        }

        LocalPlayListType localPlayListType = entity.getPlayListType();
        if (localPlayListType != null) {
            stmt.bindLong(6, localPlayListTypeConverter.convertToDatabaseValue(localPlayListType));
        }
        stmt.bindLong(7, entity.getPlayListOrder());
    }

    @Override
    public final void attachEntity(PlayList entity) {
        // The base class handles the entity first, and then the session is attached so getMusics
        // and getPlayMusicTables can query.
        super.attachEntity(entity);
        entity.attachDaoSession(daoSession);
    }

}
