/*
 * Carries one username between JSON parsing, where Gson fills the field by its serialized name,
 * and Android parcels, where the single string is written and read back at the same position.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The SoundCloud user that posted a track or playlist; its name is shown as the artist.
 */
public class User implements Parcelable {
    @SerializedName("username")
    public String username;

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public User() {
    }

    public User(Parcel in) {
        // Reads back the one string that writeToParcel wrote; a null username comes back as null.
        username = in.readString();
    }

    public String getUsername() {
        return username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
    }
}
