package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;

import com.selvatra.sleep.music.dao.entity.DaoMaster;
import com.selvatra.sleep.music.dao.entity.DaoSession;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * @description 数据库处理管理类
 */
public class DatabaseManager {
    public Context appContext;

    public DaoMaster daoMaster;
    public DaoSession daoSession;

    public static DatabaseManager instance;

    /**
     * Created lazily, only once, under the class lock.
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
     * This must be called before the getters, which open the database with appContext. If the disk
     * is full, the fields stay null and the getters try opening it again later.
     */
    public void init(Context context) {
        try {
            appContext = context;
            // The same file name is used in getDaoMaster, so both paths open the same database.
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
     * isSingle is not used, and every caller shares one session.
     */
    public DaoSession getSession(boolean isSingle) {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        }
        return daoSession;
    }
}
