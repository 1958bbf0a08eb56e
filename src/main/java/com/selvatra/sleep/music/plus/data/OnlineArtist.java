/*
 * Gson-mapped artist entry from the keys order_num, at_id, name and cover_url, passed between
 * components as a Parcelable. The Parcel constructor and writeToParcel move the four fields in one
 * fixed order, and OnlineArtistOrder and OnlineArtistOrderChild rebuild lists of artists through
 * CREATOR. As an online play list it reports the ARTIST_SONGS type, uses the numeric artist id as
 * its service id and always reports zero songs.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import com.selvatra.sleep.music.plus.dao.OnlinePlayListType;

public class OnlineArtist extends BaseOnlinePlayList implements Parcelable {

    @SerializedName("order_num")
    public int orderNum;
    @SerializedName("at_id")
    public int artistId;
    @SerializedName("name")
    public String name;
    @SerializedName("cover_url")
    public String coverUrl;

    public OnlineArtist(Parcel in) {

        orderNum = in.readInt();
        artistId = in.readInt();
        name = in.readString();
        coverUrl = in.readString();
    }

    public static final Creator<OnlineArtist> CREATOR = new Creator<OnlineArtist>() {
        @Override
        public OnlineArtist createFromParcel(Parcel in) {
            return new OnlineArtist(in);
        }

        @Override
        public OnlineArtist[] newArray(int size) {
            return new OnlineArtist[size];
        }
    };

    @Override
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Null-safe through TextUtils.equals: two nulls match, while a null and a non-null name do
     * not.
     */
    public boolean matchesName(String artistName) {
        if (TextUtils.equals(name, artistName)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getServiceId() {
        // The int id becomes the string id, e.g. artistId 12 gives "12".
        return String.valueOf(artistId);
    }

    @Override
    public OnlinePlayListType getPlayListType() {
        return OnlinePlayListType.ARTIST_SONGS;
    }

    @Override
    public int getMusicCount() {
        // No count is mapped for artists, so this stays 0 whatever the JSON holds.
        return 0;
    }

    public String getImageUrl() {
        return coverUrl;
    }

    public String getArtistName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Keep this order in step with the Parcel constructor, or values are read into the wrong
        // fields.
        parcel.writeInt(orderNum);
        parcel.writeInt(artistId);
        parcel.writeString(name);
        parcel.writeString(coverUrl);
    }

    @Override
    public int getItemType() {
        // Returns the same constant item type as the other online play list classes here.
        return 2;
    }
}
