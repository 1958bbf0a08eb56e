/*
 * Maps the extractor's numeric format id to a container's file suffix and MIME type; getFormatById
 * scans every constant and returns null when no id matches. Parceling writes the ordinal rather
 * than the id, so the creator turns it back into a constant by indexing values().
 */
package com.android.business.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Container format of a video stream, by the extractor's numeric format id.
 */
public enum MediaFormat implements Parcelable {
    MPEG_4(0x0, "mp4", "video/mp4"),
    v3GPP(0x10, "3gp", "video/3gpp"),
    WEBM(0x20, "webm", "video/webm");

    public final int id;
    public final String suffix;
    public final String mimeType;

    MediaFormat(int id, String suffix, String mimeType) {
        this.id = id;
        this.suffix = suffix;
        this.mimeType = mimeType;
    }

    /** The format with this id, or null for an unknown id. */
    public static MediaFormat getFormatById(int id) {
        // Example: id 0x10 matches v3GPP on the second pass; 0x30 matches nothing and yields null.
        for (MediaFormat format : values()) {
            if (format.id == id) {
                return format;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal follows declaration order (MPEG_4 is 0, v3GPP 1, WEBM 2), so reordering or
        // inserting constants changes how parcels read back.
        dest.writeInt(ordinal());
    }

    public static final Creator<MediaFormat> CREATOR = new Creator<MediaFormat>() {
        @Override
        public MediaFormat createFromParcel(Parcel in) {
            // An int outside 0..2 throws ArrayIndexOutOfBoundsException here.
            return values()[in.readInt()];
        }

        @Override
        public MediaFormat[] newArray(int size) {
            return new MediaFormat[size];
        }
    };
}
