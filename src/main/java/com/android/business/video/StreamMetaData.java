/*
 * Describes one playable stream as a Parcelable: its URL, media format and resolution. Instances
 * are compared by their printed text. They are passed through a Parcel by writing URL, resolution
 * and format in a fixed order, which the Parcel constructor reads back in the same order.
 */
package com.android.business.video;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.android.business.media.MediaFormat;

public class StreamMetaData implements Parcelable {
    public static final String TAG = StreamMetaData.class.getSimpleName();

    public String url;
    public MediaFormat format;
    public VideoResolution resolution;

    public StreamMetaData(String url,
                          MediaFormat format,
                          VideoResolution resolution) {
        this.url = url;
        this.format = format;
        this.resolution = resolution;
    }

    /**
     * Null becomes an empty string, and any other value is round-tripped through Uri.parse. The
     * constructor, by contrast, stores its url argument as given.
     */
    public void setUrl(String url) {
        if (url == null) {
            this.url = "";
        } else {
            this.url = Uri.parse(url).toString();
        }
    }

    public VideoResolution getResolution() {
        return resolution;
    }

    public void setResolution(VideoResolution resolution) {
        this.resolution = resolution;
    }

    /**
     * This text is also the basis of equals, so changing its format changes which objects compare
     * equal.
     */
    public String toString(){
        return "URI:  "+url+" FORMAT:  "+format+" RESOLUTION:  "+resolution;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj==null)
            return false;
        if(!(obj instanceof StreamMetaData))
            return false;
        StreamMetaData data = (StreamMetaData)obj;
        // Two objects are equal when url, format and resolution print identically. For example,
        // the same URL and format with RES_720P on both sides ends in "RESOLUTION:  720p" each
        // time.
        return TextUtils.equals(data.toString() , toString());
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; reordering either side breaks
     * unparcelling.
     */
    public StreamMetaData(Parcel in) {
        url = in.readString();
        resolution = in.readParcelable(VideoResolution.class.getClassLoader());
        format = in.readParcelable(MediaFormat.class.getClassLoader());
    }

    public static final Creator<StreamMetaData> CREATOR = new Creator<StreamMetaData>() {
        @Override
        public StreamMetaData createFromParcel(Parcel in) {
            return new StreamMetaData(in);
        }

        @Override
        public StreamMetaData[] newArray(int size) {
            return new StreamMetaData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(resolution, flags);
        dest.writeParcelable(format, flags);
    }
}
