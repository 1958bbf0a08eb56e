/*
 * Paged response wrapper holding a status code, a message, a list of strings, a total count and a
 * page total, with Gson keys on every field except message. It is Parcelable: the Parcel
 * constructor reads the five fields in exactly the order writeToParcel writes them.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OnlineArtistDetail implements Parcelable {

    /**
     * Unlike the other fields, message carries no @SerializedName annotation.
     */
    public String message;
    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public ArrayList<String> data;
    @SerializedName("count")
    public int count;
    @SerializedName("page_total")
    public int pageTotal;

    public OnlineArtistDetail(Parcel in) {
        message = in.readString();
        code = in.readInt();
        // Gives back null when a null list was written, so data can be null after unparcelling,
        // and also after JSON mapping when the data key is absent.
        data = in.createStringArrayList();
        count = in.readInt();
        pageTotal = in.readInt();
    }

    public static final Creator<OnlineArtistDetail> CREATOR = new Creator<OnlineArtistDetail>() {
        @Override
        public OnlineArtistDetail createFromParcel(Parcel in) {
            return new OnlineArtistDetail(in);
        }

        @Override
        public OnlineArtistDetail[] newArray(int size) {
            return new OnlineArtistDetail[size];
        }
    };

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<String> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the constructor reads: message, code, data, count, pageTotal.
        dest.writeString(message);
        dest.writeInt(code);
        dest.writeStringList(data);
        dest.writeInt(count);
        dest.writeInt(pageTotal);
    }
}
