/*
 * Enumerates the local playlist kinds and lets each one travel in a Parcel as a single int.
 */
package com.selvatra.sleep.music.plus.dao;

import android.os.Parcel;
import android.os.Parcelable;

public enum LocalPlayListType implements Parcelable {
    FAVORITE(0),
    RECENT_PLAY(1),
    CUSTOM(2),
    DOWNLOAD(3),;
    private LocalPlayListType(int value) {
        this.value = value;
    }
    public int value;

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
    }

    public static final Parcelable.Creator<LocalPlayListType> CREATOR = new Parcelable.Creator<LocalPlayListType>() {
        public LocalPlayListType createFromParcel(Parcel source) {
            // Uses the stored value as an index into values(). This works because each constant's
            // value equals its position, 0 to 3; any other int throws.
            return LocalPlayListType.values()[source.readInt()];
        }

        public LocalPlayListType[] newArray(int size) {
            return new LocalPlayListType[size];
        }
    };
}
