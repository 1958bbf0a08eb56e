/*
 * Detail response for a genre play list as Gson parses it: a result code, a page count, a total
 * count, a cover url, a title and the play list's videos as a list of strings. Only some fields
 * have getters; the others are read directly. It is passed between components as a Parcelable.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GenresPlayListDetail implements Parcelable {
    @SerializedName("code")
    public int code;

    /**
     * Number of pages from page_count; it has no getter, so callers read the field.
     */
    @SerializedName("page_count")
    public int pageCount;

    @SerializedName("count")
    public int count;

    @SerializedName("cover_url")
    public String coverUrl;

    @SerializedName("title")
    public String title;

    @SerializedName("data")
    public ArrayList<String> videos;


    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }




    public ArrayList<String> getVideos() {
        return videos;
    }

    public GenresPlayListDetail(Parcel in) {
        // Six fields are read in the exact order writeToParcel writes them; the videos come back
        // through createStringArrayList, and a null list stays null.
        code = in.readInt();
        pageCount = in.readInt();
        count = in.readInt();
        coverUrl = in.readString();
        title = in.readString();
        videos = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeInt(pageCount);
        dest.writeInt(count);
        dest.writeString(coverUrl);
        dest.writeString(title);
        dest.writeStringList(videos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GenresPlayListDetail> CREATOR = new Creator<GenresPlayListDetail>() {
        @Override
        public GenresPlayListDetail createFromParcel(Parcel in) {
            return new GenresPlayListDetail(in);
        }

        @Override
        public GenresPlayListDetail[] newArray(int size) {
            return new GenresPlayListDetail[size];
        }
    };

}
