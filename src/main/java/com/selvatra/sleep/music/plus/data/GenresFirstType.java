/*
 * Response wrapper for the genre list, holding a result code and the GenresFirst entries. It is
 * used as one multi-type adapter item and passed between components as a Parcelable.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class GenresFirstType implements MultiItemEntity ,Parcelable{
    @SerializedName("code")
    public int code;

    @SerializedName("data")
    public ArrayList<GenresFirst> data;


    @Override
    public int getItemType() {
        // The view type is the hash of "Genres"; String.hashCode is fixed by the language, so the
        // value is the same in every process.
        return "Genres".hashCode();
    }

    public int getCode() {
        return code;
    }

    public ArrayList<GenresFirst> getData() {
        return data;
    }

    public GenresFirstType(Parcel in) {
        code = in.readInt();
        // createTypedArrayList rebuilds each entry with GenresFirst.CREATOR; a null list written
        // by writeTypedList comes back as null.
        data = in.createTypedArrayList(GenresFirst.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GenresFirstType> CREATOR = new Creator<GenresFirstType>() {
        @Override
        public GenresFirstType createFromParcel(Parcel in) {
            return new GenresFirstType(in);
        }

        @Override
        public GenresFirstType[] newArray(int size) {
            return new GenresFirstType[size];
        }
    };

}
