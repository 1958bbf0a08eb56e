/*
 * Online play list record mapped by Gson from title, id, playlist_id and count, with a cover set
 * separately; it reports the LOCAL online type and returns its id as service id. Instances come
 * from JSON, a parcel, the empty constructor or the three-argument constructor that
 * OnlineSecondType uses for its custom placeholder. Parcelling writes and reads the five fields in
 * one fixed order, and clone gives a shallow copy.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.selvatra.sleep.music.plus.dao.OnlinePlayListType;

import java.util.ArrayList;

public class PlayListData extends BaseOnlinePlayList implements Cloneable {
    @SerializedName("title")
    public String title;
    @SerializedName("id")
    public String serviceId;
    /**
     * Holds the list of strings under the playlist_id key; it is null in the custom placeholder.
     */
    @SerializedName("playlist_id")
    public ArrayList<String> videoId;
    @SerializedName("count")
    public int musicCount;

    /**
     * cover carries no @SerializedName annotation; it is set by setCoverUrl or read from a parcel.
     */
    public String cover;

    public PlayListData(Parcel in) {
        title = in.readString();
        serviceId = in.readString();
        videoId = in.createStringArrayList();
        musicCount = in.readInt();
        cover = in.readString();
    }

    public PlayListData() {
    }

    public static final Parcelable.Creator<PlayListData> CREATOR = new Parcelable.Creator<PlayListData>() {
        @Override
        public PlayListData createFromParcel(Parcel in) {
            return new PlayListData(in);
        }

        @Override
        public PlayListData[] newArray(int size) {
            return new PlayListData[size];
        }
    };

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
        return getTitle();
    }

    @Override
    public String getServiceId() {
        // Same value as getId, the string from the id key.
        return getId();
    }

    @Override
    public OnlinePlayListType getPlayListType() {
        return OnlinePlayListType.LOCAL;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return serviceId;
    }

    /**
     * Leaves musicCount at 0 and cover null until they are set.
     */
    public PlayListData(String title, ArrayList<String> videoId, String id) {
        this.title = title;
        this.videoId = videoId;
        this.serviceId = id;
    }

    @Override
    public PlayListData clone() {
        // Starts as this, so if cloning throws, the same instance is returned.
        PlayListData data = this;
        try {
            // Object.clone copies fields shallowly, so the copy shares the videoId list with this
            // instance.
            data = (PlayListData) super.clone();
        } catch (ClassCastException | CloneNotSupportedException e) {
        }
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Keep in step with the Parcel constructor: title, serviceId, videoId, musicCount, cover.
        parcel.writeString(title);
        parcel.writeString(serviceId);
        parcel.writeStringList(videoId);
        parcel.writeInt(musicCount);
        parcel.writeString(cover);
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
