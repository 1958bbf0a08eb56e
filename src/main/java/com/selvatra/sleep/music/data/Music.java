/*
 * Holds one track that Gson fills from JSON keys such as "music_url" and "descrip", and carries it
 * between components as a Parcelable in a fixed field order. The string id is the numeric service
 * id. Availability combines the subscription state, a registered-key check and the locked flag.
 * The play URL is routed through the application's proxy, and the track serves as item type 0 for
 * a multi-type adapter.
 */
package com.selvatra.sleep.music.data;

import android.os.Parcel;
import android.os.Parcelable;

import c.h.a.billing.SubscriptionPrefs;
import app.util3.AppSettings;
import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.application.App;

public class Music implements IMusic, MultiItemEntity {


    @SerializedName("locked")
    public int locked;
    @SerializedName("banner_url")
    public String bannerUrl;
    @SerializedName("music_url")
    public String musicUrl;
    @SerializedName("title")
    public String title;
    @SerializedName("descrip")
    public String descrip;
    @SerializedName("thumb_url")
    public String thumbUrl;
    @SerializedName("id")
    public int serviceId;

    /**
     * Selection state, kept across parcelling as a single byte, 1 for true and 0 for false.
     */
    public boolean checked;

    public Music() {

    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getId() {
        // Converts the numeric id to decimal text, so serviceId 42 gives "42"; this string is the
        // key checked in isAvailable.
        return String.valueOf(serviceId);
    }

    public int getLocked() {
        return locked;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean isAvailable() {
        // Returns true only when the user is not subscribed, no key is registered for this id, and
        // locked equals 1; any other locked value gives false.
        if (SubscriptionPrefs.isSubscribed()) return false;
        if (AppSettings.isKeyRegistered(getId())) {
            return false;
        } else {
            return getLocked() == 1;
        }
    }

    @Override
    public String getBannerUrl() {
        return bannerUrl;
    }

    @Override
    public String getPlayUrl() {
        // A null URL yields an empty string and never reaches the proxy.
        if (musicUrl == null) return "";
        return App.getInstance().getProxy().getProxyUrl(musicUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.locked);
        dest.writeString(this.bannerUrl);
        dest.writeString(this.musicUrl);
        dest.writeString(this.title);
        dest.writeString(this.descrip);
        dest.writeString(this.thumbUrl);
        dest.writeInt(this.serviceId);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public Music(Parcel in) {
        this.locked = in.readInt();
        this.bannerUrl = in.readString();
        this.musicUrl = in.readString();
        this.title = in.readString();
        this.descrip = in.readString();
        this.thumbUrl = in.readString();
        this.serviceId = in.readInt();
        this.checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Music> CREATOR = new Parcelable.Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel source) {
            return new Music(source);
        }

        @Override
        public Music[] newArray(int size) {
            return new Music[size];
        }
    };

    @Override
    public int getItemType() {
        // Every track reports the same item type, 0.
        return 0;
    }
}
