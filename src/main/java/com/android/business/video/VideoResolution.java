/*
 * Lists the supported vertical video resolutions from lowest to highest, each with a pixel height
 * and a quality-label string id. A value can be parsed from text by matching its printed form and
 * can step down one level. It travels through a Parcel as its ordinal.
 */
package com.android.business.video;

import android.os.Parcel;
import android.os.Parcelable;

import app.databinding2.StringRes;

public enum VideoResolution implements Parcelable {

    RES_144P(144, StringRes.stream_smooth_quality),
    RES_240P(240, StringRes.stream_smooth_quality),
    RES_360P(360, StringRes.stream_smooth_quality),
    RES_480P(480, StringRes.stream_standard_quality),
    RES_720P(720, StringRes.stream_high_quality),
    RES_1080P(1080, StringRes.stream_high_quality)
    ;

    public static final String TAG = VideoResolution.class.getSimpleName();
    public static final VideoResolution DEFAULT_VIDEO_RES = RES_480P;

    public final int verticalPixels;
    public final int stringDesId;


    private VideoResolution(final int verticalPixels, final int stringDesId) {
        this.verticalPixels = verticalPixels;
        this.stringDesId = stringDesId;
    }

    /**
     * Returns the first constant whose text, such as "720p", occurs in str, so "hd 720p" gives
     * RES_720P. Null or no match returns null.
     */
    public static VideoResolution fromString(final String str) {
        for (VideoResolution v : values()) {
            if (str != null && str.contains(String.valueOf(v))) {
                return v;
            }
        }
        return null;
    }

    /**
     * Prints the height with a p suffix, so RES_1080P prints "1080p". Both fromString and
     * StreamMetaData's text depend on this form.
     */
    public String toString(){
        return verticalPixels+"p";
    }

    public static final Creator<VideoResolution> CREATOR = new Creator<VideoResolution>() {
        @Override
        public VideoResolution createFromParcel(Parcel in) {
            // Relies on the ordinal written below, so inserting or reordering constants changes
            // which value a given parcel decodes to.
            return VideoResolution.values()[in.readInt()];
        }

        @Override
        public VideoResolution[] newArray(int size) {
            return new VideoResolution[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    /**
     * Returns the next lower resolution, clamped at the bottom: RES_480P gives RES_360P, and
     * RES_144P gives itself.
     */
    public VideoResolution previous() {
        int ordinal = this.ordinal();
        if (ordinal == 0) {
            return this;
        } else {
            VideoResolution[] resolutions = values();
            return resolutions[ordinal - 1];
        }
    }
}
