/*
 * Enumerates the online playlist sources and parcels each constant as its int value, which is
 * restored by index.
 */
package com.selvatra.sleep.music.plus.dao;

import android.os.Parcel;
import android.os.Parcelable;

public enum OnlinePlayListType implements Parcelable {

    LOCAL(0),
    YOUTUBE(1), SOUND_CLOUD(2),
    YOUTUBE_IMPORT(3), LOCAL_BANNER(4),GENRES(5),ARTIST_SONGS(6),YOUTUBE_TRENDING(7);

    private OnlinePlayListType(int value) {
        this.value = value;
    }
    public int value;

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
    }

    public static final Parcelable.Creator<OnlinePlayListType> CREATOR = new Parcelable.Creator<OnlinePlayListType>() {
        public OnlinePlayListType createFromParcel(Parcel source) {
            // Indexes values() with the parcelled int. This is valid because the values 0 to 7
            // follow declaration order exactly; a constant whose value differs from its position
            // would come back as another constant.
            return OnlinePlayListType.values()[source.readInt()];
        }

        public OnlinePlayListType[] newArray(int size) {
            return new OnlinePlayListType[size];
        }
    };
}
