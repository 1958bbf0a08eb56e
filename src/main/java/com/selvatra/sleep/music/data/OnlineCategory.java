/*
 * Groups tracks under a category id and title, filled from JSON keys "cat_id", "title" and "list"
 * and passed between components as a Parcelable. Its tracks are exposed as an IMusic list through
 * a cached copy that is built the first time it is asked for. The caller sets the item type for a
 * multi-type adapter, and that type is not parcelled.
 */
package com.selvatra.sleep.music.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.music.model.MusicListSource;
import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class OnlineCategory implements Parcelable, MultiItemEntity, MusicListSource {
    @SerializedName("cat_id")
    public int categoryId;
    @SerializedName("title")
    public String title;
    @SerializedName("list")
    public ArrayList<Music> list;

    /**
     * Gson skips transient fields and they are not parcelled either, so both reset after
     * unparcelling.
     */
    public transient int mItemType;
    public transient ArrayList<IMusic> iMusics;

    public void setList(ArrayList<Music> list) {
        this.list = list;
    }

    public void setItemType(int itemType) {
        this.mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getTitle3() {
        // Supplies the category id as text, so 7 becomes "7".
        return String.valueOf(categoryId);
    }


    @Override
    public ArrayList<IMusic> getMusicList() {
        // The cache is filled only while it is empty, so a list replaced through setList after the
        // first call does not show up here. A null or empty list returns an empty cache.
        if (iMusics == null) {
            iMusics = new ArrayList<>();
        }
        if (iMusics.isEmpty() && list != null && list.size() > 0) {
            iMusics.addAll(list);
        }
        return iMusics;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public ArrayList<Music> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.categoryId);
        dest.writeString(this.title);
        dest.writeTypedList(this.list);
    }

    public OnlineCategory(Parcel in) {
        this.categoryId = in.readInt();
        this.title = in.readString();
        this.list = in.createTypedArrayList(Music.CREATOR);
    }

    public static final Creator<OnlineCategory> CREATOR = new Creator<OnlineCategory>() {
        @Override
        public OnlineCategory createFromParcel(Parcel source) {
            return new OnlineCategory(source);
        }

        @Override
        public OnlineCategory[] newArray(int size) {
            return new OnlineCategory[size];
        }
    };
}
