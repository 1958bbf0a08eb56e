/*
 * Holds per-session DAO state: the session copies the shared AlarmClockDao configuration, gives
 * the copy an identity scope of the requested type, and builds the DAO on it.
 */
package com.selvatra.sleep.music.dao.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig alarmClockDaoConfig;

    public final AlarmClockDao alarmClockDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from other sessions built from the
        // same map.
        alarmClockDaoConfig = daoConfigMap.get(AlarmClockDao.class).clone();
        alarmClockDaoConfig.initIdentityScope(type);

        alarmClockDao = new AlarmClockDao(alarmClockDaoConfig, this);

        registerDao(AlarmClock.class, alarmClockDao);
    }
    
    /**
     * Empties only the identity-scope cache; rows in the database are untouched.
     */
    public void clear() {
        alarmClockDaoConfig.clearIdentityScope();
    }

    public AlarmClockDao getAlarmClockDao() {
        return alarmClockDao;
    }

}
