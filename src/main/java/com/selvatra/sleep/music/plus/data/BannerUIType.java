/*
 * Response wrapper holding a result code, a message and the list of banners. It is used as one
 * multi-type adapter item and passed between components as a Parcelable.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BannerUIType implements MultiItemEntity ,Parcelable{
    public int code;

    @SerializedName("data")
    public List<BannerType> data;

    public String message;


    @Override
    public int getItemType() {
        // The view type is the hash of "BANNER"; String.hashCode is fixed by the language, so the
        // value is the same in every process.
        return "BANNER".hashCode();
    }

    public int getCode() {
        return code;
    }

    public List<BannerType> getData() {
        return data;
    }

    public BannerUIType(Parcel in) {
        // Fields are read in the order writeToParcel writes them: message, code, then the typed
        // banner list rebuilt with BannerType.CREATOR.
        message = in.readString();
        code = in.readInt();
        data = in.createTypedArrayList(BannerType.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeInt(code);
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BannerUIType> CREATOR = new Creator<BannerUIType>() {
        @Override
        public BannerUIType createFromParcel(Parcel in) {
            return new BannerUIType(in);
        }

        @Override
        public BannerUIType[] newArray(int size) {
            return new BannerUIType[size];
        }
    };
}
