/*
 * Customized list category that Gson parses, holding a class id, a title, a custom id and the list
 * of its entries. Equality compares only the class id.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomizedMusicList implements Parcelable {

    @SerializedName("class_id")
    public long classId;
    @SerializedName("class_title")
    public String title;
    @SerializedName("custom_id")
    public long customId;
    @SerializedName("music_list")
    public ArrayList<CustomVideoData> customVideoData;

    public CustomizedMusicList(Parcel in) {
        // Only class id, title and custom id are read, in the order writeToParcel writes them;
        // customVideoData is not part of the parcel, so an instance read back has it null.
        classId = in.readLong();
        title = in.readString();
        customId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(classId);
        dest.writeString(title);
        dest.writeLong(customId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomizedMusicList> CREATOR = new Creator<CustomizedMusicList>() {
        @Override
        public CustomizedMusicList createFromParcel(Parcel in) {
            return new CustomizedMusicList(in);
        }

        @Override
        public CustomizedMusicList[] newArray(int size) {
            return new CustomizedMusicList[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Two lists with the same class id are equal whatever their titles, custom ids or entries.
        return obj instanceof CustomizedMusicList  && classId == ((CustomizedMusicList)obj).classId;
    }

    public ArrayList<CustomVideoData> getCustomVideoData() {
        return customVideoData;
    }

}
