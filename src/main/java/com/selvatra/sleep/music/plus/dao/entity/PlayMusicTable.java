/*
 * Represents one play list entry as a greenDAO row that links a play list id to a music id, with
 * its position and the time it was added. PlayMusicTableDao fills the fields from a cursor and
 * calls setDaoSession when it attaches the entity. After that, getMusic can lazily load the linked
 * Music through that session and cache it. The entity can also be sent between components as a
 * Parcelable. Equality uses only the play list and music pair, so one music id in one list counts
 * as one entry whatever its row id.
 */
package com.selvatra.sleep.music.plus.dao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.db.dao.DaoSession2;
import app.model.Selectable;

import org.greenrobot.greendao.DaoException;

public  class PlayMusicTable extends  Object  implements  Parcelable  ,Selectable {
/**
        * Play music table id
        */
      public Long playMusicId;
/**
        * 播放列表id
        */
    public long playListId;
/**
        * 音乐的播放列表中的排序
        */
    public long playMusicOrder;
/**
        * 音乐被加入播放列表的时间
        */
    public long playMusicCreateTime;
/**
        * 音乐id
        */
    public long musicId;

    /**
     * Cached Music for musicId, filled by getMusic and also carried through the parcel; it has no
     * column of its own in the table.
     */
    public Music music;
    /** Used to resolve relations */
    public transient DaoSession2 daoSession;

    /** Used for active entity operations. */
    public transient PlayMusicTableDao myDao;

    /**
     * Music id for which music was last loaded; when it differs from musicId, getMusic loads
     * again.
     */
    public transient Long music__resolvedKey;

    /**
     * Selection flag behind the Selectable methods; the parcel constructor does not read it, so an
     * entity rebuilt from a parcel starts unselected.
     */
    public transient boolean isSelect;

    public void setPlayMusicId(Long playMusicId) {
        this.playMusicId = playMusicId;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelect = selected;
    }

    public void setMusicId(long musicId) {
        this.musicId = musicId;
    }

    public void setPlayListId(long playListId) {
        this.playListId = playListId;
    }

    public void setPlayMusicCreateTime(long playMusicCreateTime) {
        this.playMusicCreateTime = playMusicCreateTime;
    }

    @Override
    public boolean equals(Object obj) {
        // Row id, order and create time are ignored, so two rows holding the same music in the
        // same list compare equal.
        if (obj instanceof PlayMusicTable){
            PlayMusicTable playMusicTable = (PlayMusicTable)obj;
            if (playListId == playMusicTable.getPlayListId() && musicId == playMusicTable.getMusicId())
                return true;

            else
                return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each long into an int the way Long.hashCode does and combines them with 31,
        // matching equals on the same two fields; for playListId 1 and musicId 2 the result is 31
        // * 1 + 2 = 33.
        int result = (int) (playListId ^ (playListId >>> 32));
        result = 31 * result + (int) (musicId ^ (musicId >>> 32));
        return result;
    }

    public void setPlayMusicOrder(long playMusicOrder) {
        this.playMusicOrder = playMusicOrder;
    }

    @Override
    public boolean isSelected() {
        return isSelect;
    }

    @Override
    public String toString() {
        // Prints the cached music and the session and DAO references, but not the selection flag.
        return "PlayMusicTable{" +
                "playMusicId=" + playMusicId +
                ", playListId=" + playListId +
                ", playMusicOrder=" + playMusicOrder +
                ", playMusicCreateTime=" + playMusicCreateTime +
                ", musicId=" + musicId +
                ", music=" + music +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                ", music__resolvedKey=" + music__resolvedKey +
                '}';
    }

    /** To-one relationship, resolved on first access. */
    public Music getMusic() {
        long __key = this.musicId;
        // Loads only when nothing is cached yet or musicId changed since the last load; otherwise
        // the cached value is returned, which is null if the load found no Music row with that
        // key.
        if (music__resolvedKey == null || !music__resolvedKey.equals(__key)) {
            // An entity made with new or read from a parcel has no session and cannot resolve the
            // relation.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Music musicNew = daoSession.getMusicDao().load(__key);
            // The value and its key are assigned together inside one lock.
            synchronized (this) {
                music = musicNew;
                music__resolvedKey = __key;
            }
        }
        return music;
    }

    public long getMusicId() {
        return musicId;
    }

    public long getPlayListId() {
        return playListId;
    }

        public PlayMusicTable(Parcel in) {
            // A leading presence byte tells whether playMusicId was null; every read here must
            // follow the order writeToParcel writes in, or later fields shift.
            if (in.readByte() == 0) {
                playMusicId = null;
            } else {
                playMusicId = in.readLong();
            }
            playListId = in.readLong();
            playMusicOrder = in.readLong();
            playMusicCreateTime = in.readLong();
            musicId = in.readLong();
            music = in.readParcelable(Music.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes 0 for a null id, or 1 followed by the id, so the constructor can restore
            // null.
            if (playMusicId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(playMusicId);
            }
            dest.writeLong(playListId);
            dest.writeLong(playMusicOrder);
            dest.writeLong(playMusicCreateTime);
            dest.writeLong(musicId);
            // Only the cached music is written; daoSession, myDao and isSelect are left out, so
            // the receiver gets a detached entity.
            dest.writeParcelable(music, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public long getPlayMusicCreateTime(){
            return this.playMusicCreateTime;
        }

    public Long getPlayMusicId(){
        return this.playMusicId;
    }

    public long getPlayMusicOrder(){
        return this.playMusicOrder;
    }
        public static final Creator< PlayMusicTable > CREATOR = new  Creator<  PlayMusicTable >()  {
            @Override
            public  PlayMusicTable createFromParcel(Parcel in) {
                return new  PlayMusicTable (in);
            }

            @Override
            public  PlayMusicTable[] newArray(int size) {
                return new  PlayMusicTable[size];
            }
        };
        public PlayMusicTable(){
    }
        /**
         * Used by PlayMusicTableDao.readEntity with the cursor values in column order.
         */
        public PlayMusicTable(Long playMusicId , long playListId , long playMusicOrder , long playMusicCreateTime , long musicId ){
            this.playMusicId = playMusicId;
            this.playListId = playListId;
            this.playMusicOrder = playMusicOrder;
            this.playMusicCreateTime = playMusicCreateTime;
            this.musicId = musicId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDaoSession(DaoSession2 daoSession) {
        this.daoSession = daoSession;
        // Clearing the session with null also clears myDao.
        myDao = daoSession != null ? daoSession.getPlayMusicTableDao() : null;
    }

    }
