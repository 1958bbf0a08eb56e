/*
 * Maps PlayMusicTable to the PLAY_MUSIC_TABLE SQLite table for greenDAO. It creates and drops the
 * table, binds entity fields to insert and update statements, reads rows back from cursors and
 * stores generated row ids on inserted entities. The column positions in Properties, the bind
 * indices and the cursor offsets all follow one order: _id, play list id, order, create time,
 * music id. Attached entities receive the session so they can resolve their Music.
 * findByPlayListId reuses one compiled query to load a list's entries.
 */
package com.selvatra.sleep.music.plus.dao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.dao.DaoSession2;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

@SuppressWarnings("unused")
public  class PlayMusicTableDao  extends  AbstractDao<  PlayMusicTable ,Long>  {

    public static final String TABLENAME = "PLAY_MUSIC_TABLE";
        /**
        * Properties of entity PlayMusicTable.<br/>
        * Can be used for QueryBuilder and for referencing column names.
        */
    public static class Properties{
        /**
         * The ordinal is the column position; only PlayMusicId is the primary key, mapped to _id,
         * and it is nullable so new rows can leave it out.
         */
        public final static Property PlayMusicId =   new Property( 0 , Long.class , "playMusicId" , true , "_id" );
        public final static Property PlayListId =   new Property( 1 , long.class , "playListId" , false , "PLAY_LIST_ID" );
        public final static Property PlayMusicOrder =   new Property( 2 , long.class , "playMusicOrder" , false , "PLAY_MUSIC_ORDER" );
        public final static Property PlayMusicCreateTime =   new Property( 3 , long.class , "playMusicCreateTime" , false , "PLAY_MUSIC_CREATE_TIME" );
        public final static Property MusicId =   new Property( 4 , long.class , "musicId" , false , "MUSIC_ID" );
    }
        /**
         * Built on first use by findByPlayListId and then shared; each call works on a copy for
         * its own thread.
         */
        public  Query<  PlayMusicTable > playListQuery;

        public  DaoSession2  daoSession;


        public PlayMusicTableDao (DaoConfig config , DaoSession2 daoSession ) {
        super(config , daoSession);
        this.daoSession = daoSession;
    }
    /** Creates the underlying database table. */
    public static void createTable(Database db , boolean isNotExists ) {
        // With isNotExists true the statement does nothing when the table already exists.
        String constraint = isNotExists ? "IF NOT EXISTS " : "" ;
        // AUTOINCREMENT lets SQLite assign _id when the insert leaves it unbound; the other
        // columns are NOT NULL to match the primitive long fields.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_MUSIC_TABLE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +  
                "\"PLAY_LIST_ID\" INTEGER NOT NULL ," + 
                "\"PLAY_MUSIC_ORDER\" INTEGER NOT NULL ," + 
                "\"PLAY_MUSIC_CREATE_TIME\" INTEGER NOT NULL ," + 
                "\"MUSIC_ID\" INTEGER NOT NULL );"); 
    } 
        /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_MUSIC_TABLE\"";
        db.execSQL(sql);
    }
        @Override
    public final void bindValues(DatabaseStatement stmt , PlayMusicTable entity ) {
        // Statements are reused, so without clearing, an id bound for a previous entity would stay
        // on slot 1 when this entity's id is null.
        stmt.clearBindings();
 
        Long playMusicId =  entity.getPlayMusicId();
        // Left unbound (NULL) for a new entity so SQLite generates the row id.
        if (playMusicId != null ) {
            stmt.bindLong( 1 , playMusicId);
        }
        stmt.bindLong( 2 , entity.getPlayListId());
        stmt.bindLong( 3 , entity.getPlayMusicOrder());
        stmt.bindLong( 4 , entity.getPlayMusicCreateTime());
        stmt.bindLong( 5 , entity.getMusicId());
    }
    @Override
    public Long getKey(PlayMusicTable entity ) {
        if (entity != null ) {
            return entity.getPlayMusicId();
        }

        return null ;
    }

    @Override
    public boolean hasKey(PlayMusicTable entity ) {
        // An entity without a row id counts as not yet stored.
        return entity.getPlayMusicId() != null ;
    }
    @Override
    public Long readKey(Cursor cursor , int offset ) {
        // The offset allows reading when these columns start partway through a wider cursor row.
        Long playMusicId =  cursor.isNull(offset +  0 ) ?  null  :  cursor.getLong(offset + 0);
        return playMusicId;
    }
    @Override
    public  PlayMusicTable readEntity(Cursor cursor , int offset ) {
        PlayMusicTable entity =  new  PlayMusicTable (
            cursor.isNull(offset +  0 ) ?  null :  cursor.getLong(offset + 0) , //playMusicId
            cursor.getLong(offset +  1 ), // playListId
            cursor.getLong(offset +  2 ), // playMusicOrder
            cursor.getLong(offset +  3 ), // playMusicCreateTime
            cursor.getLong(offset +  4 ) // musicId
        );
        return entity;
    }
         
    @Override
    public void readEntity(Cursor cursor , PlayMusicTable entity , int offset ) {
        // Refills an existing entity instead of making a new one, using the same column order as
        // the constructor-based readEntity.
        entity.setPlayMusicId( cursor.isNull(offset +  0 ) ?  null :  cursor.getLong(offset + 0));
        entity.setPlayListId( cursor.getLong(offset +  1 ));
        entity.setPlayMusicOrder( cursor.getLong(offset +  2 ));
        entity.setPlayMusicCreateTime( cursor.getLong(offset +  3 ));
        entity.setMusicId( cursor.getLong(offset +  4 ));
    }
     

    @Override
    public final Long updateKeyAfterInsert(PlayMusicTable entity , long rowId ) {
        // Called after an insert with the new row id, so the entity object and the table agree on
        // its key.
        entity.setPlayMusicId(rowId);
        return rowId;
    }
    @Override
    public final void bindValues(SQLiteStatement stmt , PlayMusicTable entity ) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement type.
        stmt.clearBindings();
 
        Long playMusicId =  entity.getPlayMusicId();
        if (playMusicId != null ) {
            stmt.bindLong( 1 , playMusicId);
        }
        stmt.bindLong( 2 , entity.getPlayListId());
        stmt.bindLong( 3 , entity.getPlayMusicOrder());
        stmt.bindLong( 4 , entity.getPlayMusicCreateTime());
        stmt.bindLong( 5 , entity.getMusicId());
    }
        @Override
    public final void attachEntity( PlayMusicTable entity ) {
        super.attachEntity(entity);
        // Gives the entity the session so its getMusic can load the linked Music.
        entity.setDaoSession(daoSession);
    }
    /** Queries the entries that belong to the given play list. */
    public List< PlayMusicTable > findByPlayListId(long playListId ) {
        // The lock lets only one thread build and store the shared query.
        synchronized (this) {
        if (playListQuery == null ) {
        QueryBuilder<  PlayMusicTable > queryBuilder = queryBuilder();
        // eq(null) only reserves parameter slot 0; the real play list id is set on each call
        // below.
        queryBuilder.where(Properties.PlayListId.eq(null ));
        playListQuery = queryBuilder.build();
        }
        }
        // forCurrentThread returns a copy for this thread, so setting the parameter does not
        // disturb calls on other threads.
        Query<  PlayMusicTable > query = playListQuery.forCurrentThread();
        query.setParameter( 0 , playListId);
        return query.list();
    }
     

 
        @Override
        public final boolean isEntityUpdateable() {
        // Returning true allows update operations on these entities.
        return  true ;
    }
}
