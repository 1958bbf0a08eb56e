/*
 * Second-level catalogue entry with a title, an image and its PlayListData items, plus a type that
 * is NORMAL or CUSTOM. The String constructor builds a CUSTOM entry holding one placeholder play
 * list whose title is a localized description and whose service id is LOCAL_CUSTOM_SERVICE_ID;
 * other entries come from Gson or a parcel.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.databinding2.StringRes;
import app.util3.AppHolder;

import java.util.ArrayList;

public class OnlineSecondType implements Parcelable {
    @SerializedName("title")
    public String title;
    @SerializedName("img")
    public String img;
    @SerializedName("plist")
    public ArrayList<PlayListData> playListData;

    public static final String NORMAL = "NORMAL";
    public static final String CUSTOM = "CUSTOM";
    /**
     * Holds NORMAL for instances made by the Parcel constructor, since that constructor does not
     * assign it.
     */
    public String type = NORMAL;

    public OnlineSecondType(Parcel in) {
        title = in.readString();
        img = in.readString();
        playListData = in.createTypedArrayList(PlayListData.CREATOR);
    }

    public static final Creator<OnlineSecondType> CREATOR = new Creator<OnlineSecondType>() {
        @Override
        public OnlineSecondType createFromParcel(Parcel in) {
            return new OnlineSecondType(in);
        }

        @Override
        public OnlineSecondType[] newArray(int size) {
            return new OnlineSecondType[size];
        }
    };

    /**
     * Only a CUSTOM type gets play list data here; any other type leaves playListData null.
     */
    public OnlineSecondType(String type) {
        this.type = type;
        if (isCustom()) {
            ArrayList<PlayListData> customData = new ArrayList<>();

            // The placeholder has a null id list and service id "-1", and its title is read from
            // string resources through AppHolder's app context.
            PlayListData data = new PlayListData(AppHolder.getAppContext().getString(StringRes.app_plus_customized_music_playlist_des), null, IOnlinePlayList.LOCAL_CUSTOM_SERVICE_ID);
            customData.add(data);
            setPlayListData(customData);
        }
    }

    public void setPlayListData(ArrayList<PlayListData> playListData) {
        this.playListData = playListData;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public ArrayList<PlayListData> getPlayListData() {
        return playListData;
    }

    public boolean isCustom() {
        // Written as CUSTOM.equals(type) so a null type counts as not custom.
        return CUSTOM.equals(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(img);
        parcel.writeTypedList(playListData);
    }
}
