/*
 * Names a ringtone by URL with a checked flag, sorts by name and is passed between components as a
 * Parcelable.
 */
package com.selvatra.sleep.music.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Ring implements Comparable<Ring>, Parcelable {
    public String name;

    public String url;

    public boolean checked;

    public Ring() {

    }

    @Override
    public int compareTo(Ring ring) {
        // Compares the other ring's name to this one, so sorting orders names descending and "B"
        // comes before "A". A null name on either side throws NullPointerException.
        return ring.name.compareTo(this.name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isChecked() {
        return checked;
    }

    public Ring(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
        this.checked = in.readByte() != 0;
    }

    public static final Creator<Ring> CREATOR = new Creator<Ring>() {
        @Override
        public Ring createFromParcel(Parcel source) {
            return new Ring(source);
        }

        @Override
        public Ring[] newArray(int size) {
            return new Ring[size];
        }
    };
}
