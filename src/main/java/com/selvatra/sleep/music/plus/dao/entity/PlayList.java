/*
 * Holds one local playlist, which greenDAO loads through PlayListDao and which also travels
 * between Android components as a Parcelable. Its songs are not columns: getMusics and
 * getPlayMusicTables query them lazily through the DaoSession2 that the DAO attaches, and cache
 * the result until the matching clear method resets it. Display behaviour depends on
 * localPlayListType. FAVORITE, RECENT_PLAY and DOWNLOAD lists take their names from string
 * resources, and RECENT_PLAY and DOWNLOAD lists count as fixed and get item type 0. getName,
 * getItemType and getUniqueKey all use that type, so it must be set before they run.
 */
package com.selvatra.sleep.music.plus.dao.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.databinding2.StringRes;
import app.util3.AppHolder;
import app.db.dao.DaoSession2;

import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.data.ILocalPlayList;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 播放列表
 *
 */
public class PlayList implements ILocalPlayList {

    public Long playListId;
    /**
     * 播放列表名
     */
    public String playListName;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 更新时间
     */
    public long updateTime;
    /**
     * 歌单封面路径
     */
    public String coverPath;
    /**
     * 播放列表类型
     */
    public LocalPlayListType localPlayListType;
    /*** 播放列表排序 */
    public long playListOrder;
    /*** 播放列表的歌曲 */
    public List<PlayMusicTable> playMusicTables;
    /*** 播放列表的歌曲 */
    public List<Music> musics;
    /**
     * Selection flag set through setSelected. It is transient, so neither the parcel nor the table
     * carries it.
     */
    public transient boolean isSelected;
    /**
     * Set only by attachDaoSession, so it is null for objects built by hand or unparcelled. In
     * that case the lazy getters throw DaoException unless their list is already filled.
     */
    public transient DaoSession2 daoSession;
    public transient PlayListDao myDao;
    /**
     * Cache for getUniqueKey, built on its first call.
     */
    public transient String playingListId;

    public PlayList() {

    }

    /**
     * Reads in the order writeToParcel writes. updateTime and musics are not part of the parcel,
     * so updateTime stays 0 after unparcelling.
     */
    public PlayList(Parcel in) {
        if (in.readByte() == 0) {
            playListId = null;
        } else {
            playListId = in.readLong();
        }
        playListName = in.readString();
        createTime = in.readLong();
        coverPath = in.readString();
        localPlayListType = in.readParcelable(LocalPlayListType.class.getClassLoader());
        playListOrder = in.readLong();
        // Restores the song rows, so getPlayMusicTables and getMusicCount work without a session
        // when the sender had already loaded them.
        playMusicTables = in.createTypedArrayList(PlayMusicTable.CREATOR);
    }

    public static final Parcelable.Creator<PlayList> CREATOR = new Parcelable.Creator<PlayList>() {
        @Override
        public PlayList createFromParcel(Parcel in) {
            return new PlayList(in);
        }

        @Override
        public PlayList[] newArray(int size) {
            return new PlayList[size];
        }
    };

    @Override
    public boolean isCustomList() {
        return true;
    }

    public void setPlayListId(Long playListId) {
        this.playListId = playListId;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setPlayListName(String playListName) {
        this.playListName = playListName;
    }

    @Override
    public String getName() {
        // A null localPlayListType makes this switch throw NullPointerException. Only the default
        // case returns the stored name, so FAVORITE, RECENT_PLAY and DOWNLOAD lists always show
        // their resource strings.
        switch (localPlayListType) {
            case FAVORITE:
                return AppHolder.getAppContext().getResources().getString(StringRes.app_plus_play_list_favorite);
            case RECENT_PLAY:
                return AppHolder.getAppContext().getResources().getString(StringRes.app_plus_play_list_recent_play);
            case DOWNLOAD:
                return AppHolder.getAppContext().getResources().getString(StringRes.app_plus_common_download);
            default:
                return getPlayListName();
        }
    }

    public String getCoverPath() {
        return coverPath;
    }

    public long getCreateTime() {
        return createTime;
    }

    @Override
    public int getItemType() {
        // RECENT_PLAY and DOWNLOAD return 0 and every other type returns 1; as in getName, a null
        // type throws here.
        switch (localPlayListType) {
            case RECENT_PLAY:
            case DOWNLOAD:
                return 0;
            default:
                return 1;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Music> getMusics() {
        // Double-checked initialization. The query runs outside the lock, so two threads may both
        // query, but only the first result is stored and both callers return that stored list.
        if (musics == null) {
            final DaoSession2 daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Queries by playListId. The loaded list is a snapshot, and songs added elsewhere are
            // not seen until clearMusics is called.
            List<Music> musicsNew = daoSession.getMusicDao().getMusicsByPlayListId(playListId);
            synchronized (this) {
                if (musics == null) {
                    musics = musicsNew;
                }
            }
        }
        return musics;
    }

    @Override
    public LocalPlayListType getPlayListType() {
        return localPlayListType;
    }

    public Long getPlayListId() {
        return playListId;
    }

    public String getPlayListName() {
        return playListName;
    }

    public long getPlayListOrder() {
        return playListOrder;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<PlayMusicTable> getPlayMusicTables() {
        if (playMusicTables == null) {
            final DaoSession2 daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<PlayMusicTable> playMusicTablesNew = daoSession.getPlayMusicTableDao().findByPlayListId(playListId);
            synchronized (this) {
                if (playMusicTables == null) {
                    playMusicTables = playMusicTablesNew;
                }
            }
        }
        return playMusicTables;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isFixed() {
        // A null type is checked first and counts as not fixed. Only RECENT_PLAY and DOWNLOAD
        // return true, so FAVORITE is not fixed.
        if (localPlayListType == null) {
            return false;
        }
        boolean fixed = false;
        switch (localPlayListType) {
            case RECENT_PLAY:
            case DOWNLOAD:
                fixed = true;
                break;
            default:
                break;
        }
        return fixed;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void clearMusics() {
        // Synchronized on the same monitor as the lazy getter's inner check, so a reset cannot
        // interleave with the storing of a fresh result.
        musics = null;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void clearPlayMusicTables() {
        playMusicTables = null;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }


    public void setLocalPlayListType(LocalPlayListType localPlayListType) {
        this.localPlayListType = localPlayListType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void setCoverUrl(String coverUrl) {
        this.coverPath = coverUrl;
    }

    @Override
    public String getCoverUrl() {
        // Maps both null and empty to an empty string, so callers never receive null.
        return TextUtils.isEmpty(coverPath) ? "" : getCoverPath();
    }

    @Override
    public String getUniqueKey() {
        // Built once: type FAVORITE with id 12 gives FAVORITE12, and a null id contributes the
        // text null. Later changes to the id or type are not reflected, because the cached string
        // is returned.
        if (playingListId == null) {
            playingListId = localPlayListType.name() + playListId;
        }
        return playingListId;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int getMusicCount() {
        // Counts song rows through getPlayMusicTables. On an attached entity the first call runs a
        // query; on a detached entity with no loaded rows it throws DaoException.
        List<PlayMusicTable> list = getPlayMusicTables();
        return list == null ? 0 : list.size();
    }

    @Override
    public void setPlayListOrder(long playListOrder) {
        this.playListOrder = playListOrder;
    }

    /**
     * Argument order matches the PLAY_LIST column order read by PlayListDao.readEntity; the song
     * lists are left null for lazy loading.
     */
    public PlayList(Long playListId, String playListName, long createTime, long updateTime, String coverPath, LocalPlayListType localPlayListType, long playListOrder) {
        this.playListId = playListId;
        this.playListName = playListName;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.coverPath = coverPath;
        this.localPlayListType = localPlayListType;
        this.playListOrder = playListOrder;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void attachDaoSession(DaoSession2 newSession) {
        // Passing null detaches the entity: both daoSession and myDao become null.
        this.daoSession = newSession;
        myDao = newSession != null ? newSession.getPlayListDao() : null;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: a 0 or 1 presence byte for the id, then
        // name, createTime, cover, type, order and the song rows.
        if (playListId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(playListId);
        }
        dest.writeString(playListName);
        dest.writeLong(createTime);
        dest.writeString(coverPath);
        dest.writeParcelable(localPlayListType, flags);
        dest.writeLong(playListOrder);
        dest.writeTypedList(playMusicTables);
    }
}
