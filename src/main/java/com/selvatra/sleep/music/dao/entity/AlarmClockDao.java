/*
 * Maps AlarmClock objects to rows of the ALARM_CLOCK SQLite table for greenDAO. It creates and
 * drops the table, writes an entity's 21 fields into an insert or update statement, and rebuilds
 * entities from cursor rows. Three places share one column order and must agree: the Properties
 * ordinals, the CREATE TABLE column list, and the positions used when binding and reading.
 * Booleans are stored as INTEGER 0 or 1, and nullable text columns stay NULL when the field is
 * null. SQLite assigns the id on insert, and the id is then written back into the entity.
 */
package com.selvatra.sleep.music.dao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "ALARM_CLOCK". */
public class AlarmClockDao extends AbstractDao<AlarmClock, Long> {

    /**
     * Table name used for this DAO; createTable and dropTable spell the quoted name out themselves
     * instead of reading this constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "ALARM_CLOCK";

    /** Properties of entity AlarmClock.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal. That ordinal is the cursor offset
         * read in readEntity and is one less than the statement index used in bindValues. Id is
         * the only property flagged as primary key, and it maps to the column _id rather than an
         * upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive types here (int, long, boolean) go with NOT NULL columns, so they always hold
         * a value, 0 or false at least, never NULL; only the String properties and Id can be null.
         */
        public final static Property Hour = new Property(1, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(2, int.class, "minute", false, "MINUTE");
        public final static Property Repeat = new Property(3, String.class, "repeat", false, "REPEAT");
        public final static Property Weeks = new Property(4, String.class, "weeks", false, "WEEKS");
        public final static Property Label = new Property(5, String.class, "label", false, "LABEL");
        public final static Property RingName = new Property(6, String.class, "ringName", false, "RING_NAME");
        public final static Property RingUrl = new Property(7, String.class, "ringUrl", false, "RING_URL");
        public final static Property RingPager = new Property(8, int.class, "ringPager", false, "RING_PAGER");
        public final static Property Volume = new Property(9, int.class, "volume", false, "VOLUME");
        public final static Property Vibrate = new Property(10, boolean.class, "vibrate", false, "VIBRATE");
        public final static Property Nap = new Property(11, boolean.class, "nap", false, "NAP");
        public final static Property NapInterval = new Property(12, int.class, "napInterval", false, "NAP_INTERVAL");
        public final static Property NapTimes = new Property(13, int.class, "napTimes", false, "NAP_TIMES");
        public final static Property WeaPrompt = new Property(14, boolean.class, "weaPrompt", false, "WEA_PROMPT");
        public final static Property OnOff = new Property(15, boolean.class, "onOff", false, "ON_OFF");
        public final static Property AlbumId = new Property(16, long.class, "albumId", false, "ALBUM_ID");
        public final static Property IsVideo = new Property(17, boolean.class, "isVideo", false, "IS_VIDEO");
        public final static Property IsRing = new Property(18, boolean.class, "isRing", false, "IS_RING");
        public final static Property CoverPath = new Property(19, String.class, "coverPath", false, "COVER_PATH");
        public final static Property IsLocal = new Property(20, boolean.class, "isLocal", false, "IS_LOCAL");
    }


    /**
     * Constructor without an owning session; DaoSession uses the session-aware constructor below.
     */
    public AlarmClockDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps a reference to the owning session, which DaoSession passes in when it builds this DAO.
     */
    public AlarmClockDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing if the table already exists;
        // DaoMaster.OpenHelper passes false because onCreate runs only on a fresh database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order 0 to 20. AUTOINCREMENT on _id means a row inserted
        // with a NULL id gets a new rowid, and SQLite never reuses rowids freed by deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_CLOCK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOUR\" INTEGER NOT NULL ," + // 1: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 2: minute
                "\"REPEAT\" TEXT," + // 3: repeat
                "\"WEEKS\" TEXT," + // 4: weeks
                "\"LABEL\" TEXT," + // 5: label
                "\"RING_NAME\" TEXT," + // 6: ringName
                "\"RING_URL\" TEXT," + // 7: ringUrl
                "\"RING_PAGER\" INTEGER NOT NULL ," + // 8: ringPager
                "\"VOLUME\" INTEGER NOT NULL ," + // 9: volume
                "\"VIBRATE\" INTEGER NOT NULL ," + // 10: vibrate
                "\"NAP\" INTEGER NOT NULL ," + // 11: nap
                "\"NAP_INTERVAL\" INTEGER NOT NULL ," + // 12: napInterval
                "\"NAP_TIMES\" INTEGER NOT NULL ," + // 13: napTimes
                "\"WEA_PROMPT\" INTEGER NOT NULL ," + // 14: weaPrompt
                "\"ON_OFF\" INTEGER NOT NULL ," + // 15: onOff
                "\"ALBUM_ID\" INTEGER NOT NULL ," + // 16: albumId
                "\"IS_VIDEO\" INTEGER NOT NULL ," + // 17: isVideo
                "\"IS_RING\" INTEGER NOT NULL ," + // 18: isRing
                "\"COVER_PATH\" TEXT," + // 19: coverPath
                "\"IS_LOCAL\" INTEGER NOT NULL );"); // 20: isLocal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes the statement fail;
        // DevOpenHelper passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_CLOCK\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, AlarmClock entity) {
        // Bindings persist on a reused statement, so clearing first makes every slot start as
        // NULL. Without it, a field that is null now would keep the previous entity's value,
        // because null strings below are skipped rather than bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite picks the key on insert; an id that is set
        // is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Statement indexes are 1-based, so each index equals the Property ordinal plus one: hour
        // has ordinal 1 and binds at 2.
        stmt.bindLong(2, entity.getHour());
        stmt.bindLong(3, entity.getMinute());
 
        String repeat = entity.getRepeat();
        if (repeat != null) {
            stmt.bindString(4, repeat);
        }
 
        String weeks = entity.getWeeks();
        if (weeks != null) {
            stmt.bindString(5, weeks);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }
 
        String ringName = entity.getRingName();
        if (ringName != null) {
            stmt.bindString(7, ringName);
        }
 
        String ringUrl = entity.getRingUrl();
        if (ringUrl != null) {
            stmt.bindString(8, ringUrl);
        }
        stmt.bindLong(9, entity.getRingPager());
        stmt.bindLong(10, entity.getVolume());
        // Booleans are bound as 1 or 0 to match the getShort != 0 test in readEntity: vibrate true
        // binds 1, which reads back as 1 != 0, true.
        stmt.bindLong(11, entity.getVibrate() ? 1L: 0L);
        stmt.bindLong(12, entity.getNap() ? 1L: 0L);
        stmt.bindLong(13, entity.getNapInterval());
        stmt.bindLong(14, entity.getNapTimes());
        stmt.bindLong(15, entity.getWeaPrompt() ? 1L: 0L);
        stmt.bindLong(16, entity.getOnOff() ? 1L: 0L);
        stmt.bindLong(17, entity.getAlbumId());
        stmt.bindLong(18, entity.getIsVideo() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsRing() ? 1L: 0L);
 
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(20, coverPath);
        }
        // Index 21 is the last parameter, ordinal 20, matching the 21 columns of the table.
        stmt.bindLong(21, entity.getIsLocal() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, AlarmClock entity) {
        // Same bindings as the DatabaseStatement overload, but against Android's SQLiteStatement;
        // both overloads must be changed together when a column changes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHour());
        stmt.bindLong(3, entity.getMinute());
 
        String repeat = entity.getRepeat();
        if (repeat != null) {
            stmt.bindString(4, repeat);
        }
 
        String weeks = entity.getWeeks();
        if (weeks != null) {
            stmt.bindString(5, weeks);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }
 
        String ringName = entity.getRingName();
        if (ringName != null) {
            stmt.bindString(7, ringName);
        }
 
        String ringUrl = entity.getRingUrl();
        if (ringUrl != null) {
            stmt.bindString(8, ringUrl);
        }
        stmt.bindLong(9, entity.getRingPager());
        stmt.bindLong(10, entity.getVolume());
        stmt.bindLong(11, entity.getVibrate() ? 1L: 0L);
        stmt.bindLong(12, entity.getNap() ? 1L: 0L);
        stmt.bindLong(13, entity.getNapInterval());
        stmt.bindLong(14, entity.getNapTimes());
        stmt.bindLong(15, entity.getWeaPrompt() ? 1L: 0L);
        stmt.bindLong(16, entity.getOnOff() ? 1L: 0L);
        stmt.bindLong(17, entity.getAlbumId());
        stmt.bindLong(18, entity.getIsVideo() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsRing() ? 1L: 0L);
 
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(20, coverPath);
        }
        stmt.bindLong(21, entity.getIsLocal() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is _id. The offset lets the entity's columns start anywhere in a wider
        // row, such as one from a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AlarmClock readEntity(Cursor cursor, int offset) {
        // Only id and the text columns are checked with isNull, because getLong or getString on a
        // NULL cell would not give back a Java null. Primitive columns are read directly, since
        // their NOT NULL constraints guarantee a value.
        AlarmClock entity = new AlarmClock( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // hour
            cursor.getInt(offset + 2), // minute
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // repeat
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // weeks
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // label
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ringName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ringUrl
            cursor.getInt(offset + 8), // ringPager
            cursor.getInt(offset + 9), // volume
            cursor.getShort(offset + 10) != 0, // vibrate
            cursor.getShort(offset + 11) != 0, // nap
            cursor.getInt(offset + 12), // napInterval
            cursor.getInt(offset + 13), // napTimes
            cursor.getShort(offset + 14) != 0, // weaPrompt
            cursor.getShort(offset + 15) != 0, // onOff
            cursor.getLong(offset + 16), // albumId
            cursor.getShort(offset + 17) != 0, // isVideo
            cursor.getShort(offset + 18) != 0, // isRing
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // coverPath
            cursor.getShort(offset + 20) != 0 // isLocal
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AlarmClock entity, int offset) {
        // Refills an existing entity in place instead of allocating a new one, using the same
        // offsets and null handling as the constructor-based overload above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHour(cursor.getInt(offset + 1));
        entity.setMinute(cursor.getInt(offset + 2));
        entity.setRepeat(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWeeks(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRingName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRingUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRingPager(cursor.getInt(offset + 8));
        entity.setVolume(cursor.getInt(offset + 9));
        entity.setVibrate(cursor.getShort(offset + 10) != 0);
        entity.setNap(cursor.getShort(offset + 11) != 0);
        entity.setNapInterval(cursor.getInt(offset + 12));
        entity.setNapTimes(cursor.getInt(offset + 13));
        entity.setWeaPrompt(cursor.getShort(offset + 14) != 0);
        entity.setOnOff(cursor.getShort(offset + 15) != 0);
        entity.setAlbumId(cursor.getLong(offset + 16));
        entity.setIsVideo(cursor.getShort(offset + 17) != 0);
        entity.setIsRing(cursor.getShort(offset + 18) != 0);
        entity.setCoverPath(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsLocal(cursor.getShort(offset + 20) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(AlarmClock entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so hasKey is true after the insert and
        // later updates or deletes target this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AlarmClock entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AlarmClock entity) {
        // Unlike getKey, this reads entity without a null check, so a null argument throws
        // NullPointerException; false means no id is set yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true allows update calls on this DAO.
        return true;
    }
    
}
