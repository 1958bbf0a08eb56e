/*
 * Single entry of a customized list as Gson parses it: a title, the class id it belongs to and a
 * music id kept as a string. It can be passed between Android components as a Parcelable.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomVideoData implements Parcelable {

    @SerializedName("title")
    public String title;
    @SerializedName("class_id")
    public long classId;
    @SerializedName("music_id")
    public String musicId;

    public String getMusicId() {
        return musicId;
    }

    public CustomVideoData(Parcel in) {
        // The read order (title, class id, music id) must match writeToParcel.
        title = in.readString();
        classId = in.readLong();
        musicId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeLong(classId);
        dest.writeString(musicId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomVideoData> CREATOR = new Creator<CustomVideoData>() {
        @Override
        public CustomVideoData createFromParcel(Parcel in) {
            return new CustomVideoData(in);
        }

        @Override
        public CustomVideoData[] newArray(int size) {
            return new CustomVideoData[size];
        }
    };

    /**
     * Lets code build an instance without a parcel; fields start as null and 0.
     */
    public CustomVideoData() {

    }
}
