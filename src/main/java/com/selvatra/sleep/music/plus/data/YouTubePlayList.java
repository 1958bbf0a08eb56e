/*
 * Holds one YouTube playlist's id, title, cover and track count as an IOnlinePlayList and carries
 * it across components through a Parcel. Identity rests on the playlist id alone: equals, hashCode
 * and getUniqueKey all derive from it. Selection calls are accepted but keep no state. The cached
 * key is transient and is not written to the parcel, so it is rebuilt lazily after unparceling.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selvatra.sleep.music.plus.dao.OnlinePlayListType;

public class YouTubePlayList implements IOnlinePlayList {
    public String cover;
    public String title;
    public String playListId;
    public int musicCount;
    /**
     * Cache for getUniqueKey. It is transient, so Java serialization skips it, and writeToParcel
     * leaves it out.
     */
    public transient String playingListId;

    public YouTubePlayList() {
    }

    @Override
    public void setCoverUrl(String coverUrl) {
        // Writes the same field as setCoverPath, so whichever setter runs last wins.
        this.cover = coverUrl;
    }

    @Override
    public int getMusicCount() {
        return musicCount;
    }

    @Override
    public String getCoverUrl() {
        return cover;
    }

    public void setTitle(String listName) {
        this.title = listName;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public boolean isCustomList() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        // Any IOnlinePlayList with the same service id is equal, so a trending list and this list
        // with one playlist id compare equal. Two null ids are also equal.
        if (o instanceof IOnlinePlayList) {
            return TextUtils.equals(getServiceId(), ((IOnlinePlayList) o).getServiceId());
        }
        // Objects that are not playlists fall back to Object's identity comparison.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        String serviceId = getServiceId();
        // Consistent with equals: only the service id is hashed, and a null id hashes to 0.
        return serviceId == null ? 0 : serviceId.hashCode();
    }

    @Override
    public String getServiceId() {
        return playListId;
    }

    @Override
    public OnlinePlayListType getPlayListType() {
        return OnlinePlayListType.YOUTUBE;
    }

    /**
     * The order is ignored; this list keeps no order.
     */
    @Override
    public void setPlayListOrder(final long playListOrder) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor: id, title,
        // cover, count.
        dest.writeString(this.playListId);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeInt(this.musicCount);
    }

    public YouTubePlayList(Parcel in) {
        this.playListId = in.readString();
        this.title = in.readString();
        this.cover = in.readString();
        this.musicCount = in.readInt();
    }

    public static final Parcelable.Creator<YouTubePlayList> CREATOR = new Parcelable.Creator<YouTubePlayList>() {
        @Override
        public YouTubePlayList createFromParcel(Parcel source) {
            return new YouTubePlayList(source);
        }

        @Override
        public YouTubePlayList[] newArray(int size) {
            return new YouTubePlayList[size];
        }
    };

    @Override
    public int getItemType() {
        return 2;
    }

    public void setMusicCount(int musicCount) {
        this.musicCount = musicCount;
    }

    public void setCoverPath(String coverPath) {
        this.cover = coverPath;
    }

    @Override
    public void setSelected(boolean selected) {
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    public void setPlayListId(String playListId) {
        this.playListId = playListId;
    }

    @Override
    public String getUniqueKey() {
        // Built once, on the first call. For example, YOUTUBE plus id abc gives YOUTUBEabc. A
        // later setPlayListId leaves the cached key unchanged.
        if (playingListId == null) {
            playingListId = getPlayListType().name() + playListId;
        }
        return playingListId;
    }
}
