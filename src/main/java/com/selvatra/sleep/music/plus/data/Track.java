/*
 * Single track mapped by Gson from title, duration, stream_url, artwork_url, playback_count and
 * id, carrying a User, and movable either as a Parcelable or through Java serialization.
 * getLargeArtworkUrl rewrites the artwork size token for a bigger image, and getStreamUrl fills in
 * a default URL from the id when none was given. The Parcel constructor reads the seven fields in
 * the order writeToParcel writes them, with the user as a nested Parcelable.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import app.model2.ImageSize;

import java.io.Serializable;

public class Track implements Serializable, Parcelable {
    @SerializedName("title")
    public String title;
    @SerializedName("duration")
    public int duration;
    @SerializedName("stream_url")
    public String streamUrl;
    @SerializedName("artwork_url")
    public String artworkUrl;
    @SerializedName("playback_count")
    public long viewCount;
    @SerializedName("id")
    public long id;
    public User user;

    public Track(Parcel in) {
        title = in.readString();
        duration = in.readInt();
        streamUrl = in.readString();
        artworkUrl = in.readString();
        viewCount = in.readLong();
        id = in.readLong();
        // Uses User's class loader so the nested Parcelable class can be found when it is rebuilt.
        user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            return new Track(in);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getLargeArtworkUrl() {
        // Never returns null: a null or empty artwork becomes "", which
        // SoundCloudPlayList.getCoverUrl treats as no artwork.
        if (TextUtils.isEmpty(artworkUrl)) {
            return "";
        }
        if (artworkUrl.contains(ImageSize.LARGE.toString())) {
            // String.replace swaps every occurrence of the LARGE token for the T500X500 one; URLs
            // without that token are returned unchanged.
            return artworkUrl.replace(ImageSize.LARGE.toString(), ImageSize.T500X500.toString());
        }
        return artworkUrl;
    }
    public long getDuration() {
        // The int duration is widened to long here.
        return duration;
    }

    public String getStreamUrl() {
        if (TextUtils.isEmpty(streamUrl)) {
            // Builds and stores a URL ending in /tracks/<id>/stream, e.g. id 42 gives one ending
            // in /tracks/42/stream; since it is stored, writeToParcel then carries the built URL.
            streamUrl = "https://api.soundcloud.com/tracks/" + id + "/stream";
        }
        return streamUrl;
    }

    public User getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(duration);
        dest.writeString(streamUrl);
        dest.writeString(artworkUrl);
        dest.writeLong(viewCount);
        dest.writeLong(id);
        // Flags are passed on so the nested user is written under the same parcelling flags as the
        // track.
        dest.writeParcelable(user,flags);
    }

    public long getViewCount() {
        return viewCount;
    }
}
