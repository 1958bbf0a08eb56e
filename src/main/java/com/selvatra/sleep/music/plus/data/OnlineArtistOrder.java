/*
 * Groups artists into a flat recommended list and a list of titled sections, each section an
 * OnlineArtistOrderChild holding its own artists. Parcelling is recursive: writeTypedList calls
 * writeToParcel on each element, and the constructor rebuilds them through each class's CREATOR,
 * so the two lists must be read in the order they are written.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OnlineArtistOrder implements Parcelable {

    @SerializedName("recommend_artist")
    public ArrayList<OnlineArtist> recommendArtist;
    @SerializedName("order_artist")
    public ArrayList<OnlineArtistOrderChild> orderArtist;

    public OnlineArtistOrder(Parcel in) {
        // A null list written by writeTypedList comes back as null rather than empty.
        recommendArtist = in.createTypedArrayList(OnlineArtist.CREATOR);
        orderArtist = in.createTypedArrayList(OnlineArtistOrderChild.CREATOR);
    }

    public static final Creator<OnlineArtistOrder> CREATOR = new Creator<OnlineArtistOrder>() {
        @Override
        public OnlineArtistOrder createFromParcel(Parcel in) {
            return new OnlineArtistOrder(in);
        }

        @Override
        public OnlineArtistOrder[] newArray(int size) {
            return new OnlineArtistOrder[size];
        }
    };

    public ArrayList<OnlineArtistOrderChild> getOrderArtist() {
        return orderArtist;
    }

    public ArrayList<OnlineArtist> getRecommendArtist() {
        return recommendArtist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(recommendArtist);
        dest.writeTypedList(orderArtist);
    }
}
