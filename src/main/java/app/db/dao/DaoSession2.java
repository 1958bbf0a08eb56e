/*
 * Holds one DAO per entity table for a single session over the master's database. The constructor
 * clones each shared config and gives the clone its own identity scope of the requested type. This
 * keeps entity caches per session instead of sharing them with every session from the same master.
 * It then builds the DAOs from those clones and registers each under its entity class. clear
 * empties the four caches without touching stored rows.
 */
package app.db.dao;

import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.dao.entity.MusicDao;
import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayList;
import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayListDao;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayListDao;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTable;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTableDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession2 extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each owns this session's identity scope for its
     * table.
     */
    public final DaoConfig musicDaoConfig;
    public final DaoConfig onlinePlayListDaoConfig;
    public final DaoConfig playListDaoConfig;
    public final DaoConfig playMusicTableDaoConfig;

    public final MusicDao musicDao;
    public final OnlinePlayListDao onlinePlayListDao;
    public final PlayListDao playListDao;
    public final PlayMusicTableDao playMusicTableDao;

    public DaoSession2(Database db, IdentityScopeType type,
                       Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                               daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the master's shared config; a class
        // missing from daoConfigMap makes get return null and the clone call throw.
        musicDaoConfig = daoConfigMap.get(MusicDao.class).clone();
        musicDaoConfig.initIdentityScope(type);

        onlinePlayListDaoConfig = daoConfigMap.get(OnlinePlayListDao.class).clone();
        onlinePlayListDaoConfig.initIdentityScope(type);

        playListDaoConfig = daoConfigMap.get(PlayListDao.class).clone();
        playListDaoConfig.initIdentityScope(type);

        playMusicTableDaoConfig = daoConfigMap.get(PlayMusicTableDao.class).clone();
        playMusicTableDaoConfig.initIdentityScope(type);

        // Each DAO reads its cloned config, so the identity scopes above must already be set up
        // when it is built.
        musicDao = new MusicDao(musicDaoConfig, this);
        onlinePlayListDao = new OnlinePlayListDao(onlinePlayListDaoConfig, this);
        playListDao = new PlayListDao(playListDaoConfig, this);
        playMusicTableDao = new PlayMusicTableDao(playMusicTableDaoConfig, this);

        // Maps each entity class to its DAO, which the base session uses for its entity-typed
        // calls such as insert or load.
        registerDao(Music.class, musicDao);
        registerDao(OnlinePlayList.class, onlinePlayListDao);
        registerDao(PlayList.class, playListDao);
        registerDao(PlayMusicTable.class, playMusicTableDao);
    }
    
    /**
     * Drops cached entities from all four identity scopes, so later loads read rows from the
     * database again; the database itself is unchanged.
     */
    public void clear() {
        musicDaoConfig.clearIdentityScope();
        onlinePlayListDaoConfig.clearIdentityScope();
        playListDaoConfig.clearIdentityScope();
        playMusicTableDaoConfig.clearIdentityScope();
    }

    public MusicDao getMusicDao() {
        return musicDao;
    }

    public OnlinePlayListDao getOnlinePlayListDao() {
        return onlinePlayListDao;
    }

    public PlayListDao getPlayListDao() {
        return playListDao;
    }

    public PlayMusicTableDao getPlayMusicTableDao() {
        return playMusicTableDao;
    }

}
