/*
 * Play list record mapped by Gson from id, track_count, title, likes_count, artwork_url and
 * tracks, reported as the SOUND_CLOUD online type with its numeric id as service id. Its cover
 * falls back to the first usable track artwork when it has none of its own, and that fallback is
 * stored back into artworkUrl. Tracks are parcelled through Track's CREATOR after the scalar
 * fields, in the same order the Parcel constructor reads them.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.selvatra.sleep.music.plus.dao.OnlinePlayListType;

import java.util.List;

public class SoundCloudPlayList extends BaseOnlinePlayList {
    @SerializedName("id")
    public long id;
    @SerializedName("track_count")
    public int trackCount;
    @SerializedName("title")
    public String title;
    @SerializedName("likes_count")
    public int likesCount;
    @SerializedName("artwork_url")
    public String artworkUrl;
    public User user;
    @SerializedName("tracks")
    public List<Track> tracks;

    public static final Parcelable.Creator<SoundCloudPlayList> CREATOR = new Parcelable.Creator<SoundCloudPlayList>() {
        @Override
        public SoundCloudPlayList createFromParcel(Parcel in) {
            return new SoundCloudPlayList(in);
        }

        @Override
        public SoundCloudPlayList[] newArray(int size) {
            return new SoundCloudPlayList[size];
        }
    };

    @Override
    public void setCoverUrl(String coverUrl) {
        this.artworkUrl = coverUrl;
    }

    @Override
    public int getMusicCount() {
        // Returns the mapped track_count, which is read independently of the tracks list and need
        // not equal its size.
        return trackCount;
    }

    @Override
    public String getCoverUrl() {
        // Without own artwork, take the first track artwork that is set
        if (TextUtils.isEmpty(artworkUrl) && tracks != null && tracks.size() > 0) {
            for (Track track : tracks) {
                // Empty artwork comes back as "" rather than null, so the emptiness check below
                // skips such tracks.
                String mArtworkUrl = track.getLargeArtworkUrl();
                if (!TextUtils.isEmpty(mArtworkUrl)) {
                    // Storing the URL means later calls and writeToParcel see it without scanning
                    // again, and break keeps the first match.
                    this.artworkUrl = mArtworkUrl;
                    break;
                }
            }
        }
        // Example: own artwork empty, first track without artwork, second with a LARGE URL, so the
        // second track's URL with LARGE swapped for T500X500 is returned; with no usable track
        // artwork the value stays null or empty.
        return artworkUrl;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public String getServiceId() {
        // The long id becomes the string id, e.g. 123456 gives "123456".
        return String.valueOf(id);
    }

    @Override
    public OnlinePlayListType getPlayListType() {
        return OnlinePlayListType.SOUND_CLOUD;
    }

    public int getLikesCount() {
        return likesCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: id, trackCount, title, likesCount, artworkUrl,
        // tracks.
        dest.writeLong(id);
        dest.writeInt(trackCount);
        dest.writeString(title);
        dest.writeInt(likesCount);
        dest.writeString(artworkUrl);
        dest.writeTypedList(tracks);
    }

    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }

    public SoundCloudPlayList(Parcel in) {
        id = in.readLong();
        trackCount = in.readInt();
        title = in.readString();
        likesCount = in.readInt();
        artworkUrl = in.readString();
        // Rebuilds each track through Track.CREATOR; a null list written earlier comes back as
        // null.
        tracks = in.createTypedArrayList(Track.CREATOR);
    }

    public SoundCloudPlayList() {
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
