/*
 * Banner entry that Gson parses from title, image_url and cs_id, shown as an online play list of
 * type LOCAL_BANNER. Its service id is the numeric cs_id as text. BaseOnlinePlayList uses that id
 * for equality and the unique key; for example, id 7 gives the key "LOCAL_BANNER7".
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.selvatra.sleep.music.plus.dao.OnlinePlayListType;

public class BannerType extends BaseOnlinePlayList {
    @SerializedName("title")
    public String title;

    @SerializedName("image_url")
    public String coverUrl;

    @SerializedName("cs_id")
    public int id;

    @Override
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }


    @Override
    public int getMusicCount() {
        // Banners carry no track count, so the count is always 0.
        return 0;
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
        return String.valueOf(id);
    }

    @Override
    public OnlinePlayListType getPlayListType() {
        return OnlinePlayListType.LOCAL_BANNER;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return coverUrl;
    }

    @Override
    public int getItemType() {
        // Adapter view type 2, the same value GenresPlayList returns.
        return 2;
    }



    public BannerType(Parcel in) {
        // The read order (title, cover url, id) must match writeToParcel; the selection flag and
        // cached key from BaseOnlinePlayList are not parcelled.
        title = in.readString();
        coverUrl = in.readString();
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(coverUrl);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BannerType> CREATOR = new Parcelable.Creator<BannerType>() {
        @Override
        public BannerType createFromParcel(Parcel in) {
            return new BannerType(in);
        }

        @Override
        public BannerType[] newArray(int size) {
            return new BannerType[size];
        }
    };

}
