/*
 * Top-level genre as Gson parses it from gc_id, cover_url and title, with getters and Parcelable
 * support.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GenresFirst implements Parcelable {
    @SerializedName("gc_id")
    public int genresId;

    @SerializedName("cover_url")
    public String coverUrl;

    @SerializedName("title")
    public String title;

    public GenresFirst(Parcel in) {
        // The read order (id, cover url, title) mirrors writeToParcel; changing only one side
        // would shift every following field.
        genresId = in.readInt();
        coverUrl = in.readString();
        title = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getGenresId() {
        return genresId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(genresId);
        dest.writeString(coverUrl);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GenresFirst> CREATOR = new Creator<GenresFirst>() {
        @Override
        public GenresFirst createFromParcel(Parcel in) {
            return new GenresFirst(in);
        }

        @Override
        public GenresFirst[] newArray(int size) {
            return new GenresFirst[size];
        }
    };
}
