/*
 * Holds one online playlist as a plain object that travels three ways: OnlinePlayListDao fills it
 * through the nine-argument constructor or the setters, Android parcels carry it through
 * writeToParcel and the Parcel constructor, and list UI code reads it through the
 * BaseOnlinePlayList overrides. The parcel format is positional, so the write and read sides must
 * keep the same field order. The two transient flags are view state and are neither parcelled nor
 * bound to the table.
 */
package com.selvatra.sleep.music.plus.dao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvatra.sleep.music.plus.dao.OnlinePlayListType;
import com.selvatra.sleep.music.plus.data.BaseOnlinePlayList;

/**
 * 在线歌单
 *
 */
public class OnlinePlayList extends BaseOnlinePlayList {
    /**
     * UI state only: writeToParcel does not write it and the DAO does not bind it, so it is false
     * again after unparcelling or reloading.
     */
    public transient boolean checked;
    public transient boolean isAll;
    /**
     * Row id, null until the DAO inserts the row and copies the generated id back through
     * setOnlinePlayListId.
     */
    public Long onlinePlayListId;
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
    public OnlinePlayListType onlinePlayListType;
    /*** 播放列表排序 */
    public long playListOrder;
    /**
     * 在线地址
     */
    public String onlineAddress;
    /**
     * 音乐数量
     */
    public int musicCount;

    public OnlinePlayList() {
    }
    /**
     * Reads fields in exactly the order writeToParcel writes them. A leading 0 byte means the id
     * was null, so the name is read next. A 1 byte is followed by the long id.
     */
    public OnlinePlayList(Parcel in) {
        if (in.readByte() == 0) {
            onlinePlayListId = null;
        } else {
            onlinePlayListId = in.readLong();
        }
        playListName = in.readString();
        createTime = in.readLong();
        updateTime = in.readLong();
        coverPath = in.readString();
        onlinePlayListType = in.readParcelable(OnlinePlayListType.class.getClassLoader());
        playListOrder = in.readLong();
        onlineAddress = in.readString();
        musicCount = in.readInt();
    }

    /**
     * Fixed at 2, apart from the 0 and 1 that PlayList.getItemType returns.
     */
    @Override
    public int getItemType() {
        return 2;
    }



    @Override
    public void setCoverUrl(String coverUrl) {
        coverPath =  coverUrl;
    }

    @Override
    public int getMusicCount() {
        return musicCount;
    }

    @Override
    public String getCoverUrl() {
        return coverPath;
    }

    public void setPlayListName(String playListName) {
        this.playListName = playListName;
    }

    @Override
    public String getName() {
        return playListName;
    }

    /**
     * The online address serves as the service id, and the DAO reads it through this method when
     * binding the ONLINE_ADDRESS column.
     */
    @Override
    public String getServiceId() {
        return onlineAddress;
    }

    @Override
    public OnlinePlayListType getPlayListType() {
        return onlinePlayListType;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Long getOnlinePlayListId() {
        return onlinePlayListId;
    }

    /**
     * Same value as getName; the DAO binds PLAY_LIST_NAME from this method.
     */
    public String getTitle() {
        return playListName;
    }

    public long getPlayListOrder() {
        return playListOrder;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setOnlinePlayListId(Long onlinePlayListId) {
        this.onlinePlayListId = onlinePlayListId;
    }

    public void setMusicCount(int musicCount) {
        this.musicCount = musicCount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setOnlinePlayListType(OnlinePlayListType onlinePlayListType) {
        this.onlinePlayListType = onlinePlayListType;
    }

    /**
     * Setter the DAO uses when refreshing from a cursor; setCoverUrl writes the same field.
     */
    public void setCoverPathValue(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setOnlineAddress(String onlineAddress) {
        this.onlineAddress = onlineAddress;
    }

    @Override
    public void setPlayListOrder(long playListOrder) {
        this.playListOrder = playListOrder;
    }

    /**
     * Argument order follows the ONLINE_PLAY_LIST column order, which OnlinePlayListDao.readEntity
     * relies on.
     */
    public OnlinePlayList(Long onlinePlayListId, String playListName, long createTime, long updateTime, String coverPath, OnlinePlayListType onlinePlayListType, long playListOrder, String onlineAddress, int musicCount) {
        this.onlinePlayListId = onlinePlayListId;
        this.playListName = playListName;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.coverPath = coverPath;
        this.onlinePlayListType = onlinePlayListType;
        this.playListOrder = playListOrder;
        this.onlineAddress = onlineAddress;
        this.musicCount = musicCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null id is encoded as a single 0 byte with no long, and a non-null id as 1 followed by the
     * long. The Parcel constructor must mirror every step of this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (onlinePlayListId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(onlinePlayListId);
        }
        dest.writeString(playListName);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeString(coverPath);
        dest.writeParcelable(onlinePlayListType, flags);
        dest.writeLong(playListOrder);
        dest.writeString(onlineAddress);
        dest.writeInt(musicCount);
    }

    public static final Parcelable.Creator<OnlinePlayList> CREATOR = new Parcelable.Creator<OnlinePlayList>() {
        @Override
        public OnlinePlayList createFromParcel(Parcel in) {
            return new OnlinePlayList(in);
        }

        @Override
        public OnlinePlayList[] newArray(int size) {
            return new OnlinePlayList[size];
        }
    };

}
