/*
 * Genre play list that Gson parses from pl_id, cover_url, title and video_count, shown as an
 * online play list of type GENRES. Its service id is pl_id as text, so equality and the cached
 * unique key come from BaseOnlinePlayList; for pl_id 42 the key is "GENRES42". It can be cloned
 * and parcelled.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.selvatra.sleep.music.plus.dao.OnlinePlayListType;

public class GenresPlayList extends BaseOnlinePlayList implements Cloneable {
    @SerializedName("pl_id")
    public int playlistId;

    @SerializedName("cover_url")
    public String coverUrl;

    @SerializedName("title")
    public String title;

    @SerializedName("video_count")
    public int count;

    @Override
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }


    @Override
    public int getMusicCount() {
        return count;
    }

    @Override
    public String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public String getServiceId() {
        // The numeric id becomes a string, for example 42 gives "42", which the base class
        // compares with TextUtils.equals.
        return String.valueOf(playlistId);
    }

    @Override
    public OnlinePlayListType getPlayListType() {
        return OnlinePlayListType.GENRES;
    }

    public String getTitle() {
        return title;
    }

    public int getItemCount() {
        // Same value as getMusicCount: the video_count from the response.
        return count ;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    public GenresPlayList(Parcel in) {
        // The read order (id, cover url, title, count) mirrors writeToParcel; the base class
        // selection flag and cached key are not parcelled.
        playlistId = in.readInt();
        coverUrl = in.readString();
        title = in.readString();
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(playlistId);
        dest.writeString(coverUrl);
        dest.writeString(title);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public GenresPlayList clone() {
        try {
            return (GenresPlayList) super.clone();
        } catch (ClassCastException | CloneNotSupportedException e) {
            return this;
        }
    }

    public static final Parcelable.Creator<GenresPlayList> CREATOR = new Parcelable.Creator<GenresPlayList>() {
        @Override
        public GenresPlayList createFromParcel(Parcel in) {
            return new GenresPlayList(in);
        }

        @Override
        public GenresPlayList[] newArray(int size) {
            return new GenresPlayList[size];
        }
    };

}
