/*
 * Enumerates the source kinds of a track and parcels each one as its int value.
 */
package com.selvatra.sleep.music.plus.dao;

import android.os.Parcel;
import android.os.Parcelable;

public enum MusicType implements Parcelable {

    LOCAL_MP3(0),
    SOUND_CLOUD(1), YOUTUBE(2),LOCAL_MP4(3);
    private MusicType(int value) {
        this.value = value;
    }
    public int value;

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
    }

    public static final Parcelable.Creator<MusicType> CREATOR = new Parcelable.Creator<MusicType>() {
        public MusicType createFromParcel(Parcel source) {
            // Reads the int back as an index into values(). This relies on every value matching
            // its declaration position, 0 to 3.
            return MusicType.values()[source.readInt()];
        }

        public MusicType[] newArray(int size) {
            return new MusicType[size];
        }
    };
}
