/*
 * Top-level section of an online catalogue: a title, a primary title, a line count and a list of
 * OnlineSecondType entries, filled by Gson, from a parcel or through its setters. As a
 * MultiItemEntity it derives its adapter item type from the primary title, so sections sharing a
 * primary title share a view type. It parcels its four fields in a fixed order, writing the
 * entries through OnlineSecondType's own writeToParcel.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class OnlineFirstType implements Parcelable, MultiItemEntity {

    @SerializedName("title")
    public String title;
    @SerializedName("contents")
    public List<OnlineSecondType> contents;
    @SerializedName("line_num")
    public int lineNum;
    @SerializedName("primary_title")
    public String primaryTitle;

    /**
     * Lets a section be built in code through the setters instead of from JSON or a parcel.
     */
    public OnlineFirstType() {
    }

    public OnlineFirstType(Parcel in) {
        title = in.readString();
        contents = in.createTypedArrayList(OnlineSecondType.CREATOR);
        lineNum = in.readInt();
        primaryTitle = in.readString();
    }

    public void setContents(List<OnlineSecondType> contents) {
        this.contents = contents;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final Creator<OnlineFirstType> CREATOR = new Creator<OnlineFirstType>() {
        @Override
        public OnlineFirstType createFromParcel(Parcel in) {
            return new OnlineFirstType(in);
        }

        @Override
        public OnlineFirstType[] newArray(int size) {
            return new OnlineFirstType[size];
        }
    };

    @Override
    public int getItemType() {
        // Item type is a string hash: a null primary title uses "Artists".hashCode(), so it maps
        // to the same type as a primary title equal to "Artists"; different titles can also share
        // a type if their hashes collide.
        if (primaryTitle == null) {
            return "Artists".hashCode();
        } else {
            return primaryTitle.hashCode();
        }
    }

    public String getTitle() {
        return title;
    }

    public List<OnlineSecondType> getContents() {
        return contents;
    }

    public int getLineNum() {
        return lineNum;
    }

    public String getPrimaryTitle() {
        return primaryTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setPrimaryTitle(String primaryTitle) {
        this.primaryTitle = primaryTitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(contents);
        dest.writeInt(lineNum);
        dest.writeString(primaryTitle);
    }
}
