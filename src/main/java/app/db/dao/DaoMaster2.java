/*
 * Sets up the greenDAO schema for four entity tables. The static createAllTables builds them, and
 * the open helper calls it when a database is first created. The constructor registers each DAO
 * class, filling the shared config map that every session is later cloned from. A master must
 * therefore be fully constructed before newSession is called.
 */
package app.db.dao;

import android.content.Context;

import com.selvatra.sleep.music.plus.dao.entity.MusicDao;
import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayListDao;
import com.selvatra.sleep.music.plus.dao.entity.PlayListDao;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTableDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster2 extends AbstractDaoMaster {
    /**
     * Schema version handed to both the open helper and the master, so both expect the same
     * layout.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates the underlying database tables using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each table is created only if absent; onCreate passes false
        // because the database is new at that point.
        MusicDao.createTable(db, ifNotExists);
        OnlinePlayListDao.createTable(db, ifNotExists);
        PlayListDao.createTable(db, ifNotExists);
        PlayMusicTableDao.createTable(db, ifNotExists);
    }

    /**
     * Abstract, so a subclass must supply the upgrade handling that DatabaseOpenHelper leaves
     * open.
     */
    public static abstract class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    public DaoMaster2(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession2 looks up each of these four classes in daoConfigMap, so each must be
        // registered here before any session is opened.
        registerDaoClass(MusicDao.class);
        registerDaoClass(OnlinePlayListDao.class);
        registerDaoClass(PlayListDao.class);
        registerDaoClass(PlayMusicTableDao.class);
    }

    @Override
    public DaoSession2 newSession() {
        // The default session uses a Session identity scope, so loading the same key twice within
        // one session returns the cached object.
        return new DaoSession2(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession2 newSession(IdentityScopeType type) {
        return new DaoSession2(db, type, daoConfigMap);
    }

}
