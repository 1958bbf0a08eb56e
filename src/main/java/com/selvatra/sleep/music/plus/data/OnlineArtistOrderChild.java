/*
 * One titled section of artists, mapped by Gson from the artists and title keys. Its artist list
 * is parcelled before the title, element by element through OnlineArtist.CREATOR, and the Parcel
 * constructor reads them back in that same order.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OnlineArtistOrderChild implements Parcelable {

    @SerializedName("artists")
    public ArrayList<OnlineArtist> onlineArtist;
    @SerializedName("title")
    public String title;

    public OnlineArtistOrderChild(Parcel in) {
        // Must come before the title read to match writeToParcel.
        onlineArtist = in.createTypedArrayList(OnlineArtist.CREATOR);
        title = in.readString();
    }

    public static final Creator<OnlineArtistOrderChild> CREATOR = new Creator<OnlineArtistOrderChild>() {
        @Override
        public OnlineArtistOrderChild createFromParcel(Parcel in) {
            return new OnlineArtistOrderChild(in);
        }

        @Override
        public OnlineArtistOrderChild[] newArray(int size) {
            return new OnlineArtistOrderChild[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public ArrayList<OnlineArtist> getOnlineArtist() {
        return onlineArtist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(onlineArtist);
        dest.writeString(title);
    }
}
