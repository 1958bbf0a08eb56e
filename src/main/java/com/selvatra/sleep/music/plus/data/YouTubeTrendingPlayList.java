/*
 * Carries one trending YouTube playlist's id, title, cover and track count as an IOnlinePlayList.
 * It uses the same Parcel layout and id-based identity as the plain YouTube playlist, but with the
 * YOUTUBE_TRENDING type. Title and id have no setters here, so callers fill the public fields
 * directly. Selection and ordering calls are accepted and ignored.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selvatra.sleep.music.plus.dao.OnlinePlayListType;

public class YouTubeTrendingPlayList implements IOnlinePlayList {
    public String cover;
    public String title;
    public String playListId;
    public int musicCount;
    /**
     * Filled lazily by getUniqueKey. It is transient and is not parceled.
     */
    public transient String playingListId;

    public YouTubeTrendingPlayList() {
    }

    @Override
    public void setCoverUrl(String coverUrl) {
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
        if (o instanceof IOnlinePlayList) {
            // Equality is by service id across every IOnlinePlayList type, so a plain YouTube list
            // with the same id equals this one.
            return TextUtils.equals(getServiceId(), ((IOnlinePlayList) o).getServiceId());
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        String id = getServiceId();
        // Consistent with equals: a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String getServiceId() {
        return playListId;
    }

    @Override
    public OnlinePlayListType getPlayListType() {
        return OnlinePlayListType.YOUTUBE_TRENDING;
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
        // The field order here and in the Parcel constructor must stay identical, or values shift
        // into the wrong fields.
        dest.writeString(this.playListId);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeInt(this.musicCount);
    }

    public YouTubeTrendingPlayList(Parcel in) {
        this.playListId = in.readString();
        this.title = in.readString();
        this.cover = in.readString();
        this.musicCount = in.readInt();
    }

    public static final Parcelable.Creator<YouTubeTrendingPlayList> CREATOR = new Parcelable.Creator<YouTubeTrendingPlayList>() {
        @Override
        public YouTubeTrendingPlayList createFromParcel(Parcel source) {
            return new YouTubeTrendingPlayList(source);
        }

        @Override
        public YouTubeTrendingPlayList[] newArray(int size) {
            return new YouTubeTrendingPlayList[size];
        }
    };

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public void setSelected(boolean selected) {
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public String getUniqueKey() {
        // The type name prefixes the id, so a plain list with the same id gets a different key:
        // YOUTUBE_TRENDINGabc versus YOUTUBEabc. The key is computed once and then reused.
        if (playingListId == null) {
            playingListId = getPlayListType().name() + playListId;
        }
        return playingListId;
    }
}
