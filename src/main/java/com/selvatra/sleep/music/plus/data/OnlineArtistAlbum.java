/*
 * Artist album or playlist entry mapped by Gson from playlist_id, music_count, pub_datetime, name
 * and cover_url, and carried between components as a Parcelable. It reports the YOUTUBE online
 * type, uses its playlist id as service id and builds its unique key from both. The Parcel
 * constructor and writeToParcel move the five fields in the same fixed order.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.selvatra.sleep.music.plus.dao.OnlinePlayListType;

import java.io.Serializable;

public class OnlineArtistAlbum extends BaseOnlinePlayList implements Serializable {

    @SerializedName("playlist_id")
    public String playlistId;
    @SerializedName("music_count")
    public int musicCount;
    @SerializedName("pub_datetime")
    public String pubDateTime;
    @SerializedName("name")
    public String name;
    @SerializedName("cover_url")
    public String coverUrl;

    public OnlineArtistAlbum(Parcel in) {
        playlistId = in.readString();
        musicCount = in.readInt();
        pubDateTime = in.readString();
        name = in.readString();
        coverUrl = in.readString();
    }

    public static final Creator<OnlineArtistAlbum> CREATOR = new Creator<OnlineArtistAlbum>() {
        @Override
        public OnlineArtistAlbum createFromParcel(Parcel in) {
            return new OnlineArtistAlbum(in);
        }

        @Override
        public OnlineArtistAlbum[] newArray(int size) {
            return new OnlineArtistAlbum[size];
        }
    };

    @Override
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public int getMusicCount() {
        return musicCount;
    }

    @Override
    public String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getServiceId() {
        return playlistId;
    }

    @Override
    public OnlinePlayListType getPlayListType() {
        return OnlinePlayListType.YOUTUBE;
    }

    /**
     * Returned as the raw string from the JSON, without parsing.
     */
    public String getPubDateTime() {
        return pubDateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Keep this order identical to the reads in the Parcel constructor.
        parcel.writeString(playlistId);
        parcel.writeInt(musicCount);
        parcel.writeString(pubDateTime);
        parcel.writeString(name);
        parcel.writeString(coverUrl);
    }

    @Override
    public String getUniqueKey() {
        // Enum constant name followed by the playlist id, e.g. playlistId "PL1" gives
        // "YOUTUBEPL1"; a null id yields "YOUTUBEnull".
        return getPlayListType().name()+playlistId;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
