/*
 * Theme entry parsed from JSON, holding an image URL, a name, a sort order and a download flag. It
 * also keeps a local last-used time that is not serialized by name. Entries sort by orderNum in
 * ascending order.
 */
package app.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ThemeEntry implements Serializable, Comparable<ThemeEntry> {
    @SerializedName("img")
    public String url;
    @SerializedName("name")
    public String name;
    @SerializedName("order_num")
    public int orderNum;
    @SerializedName("is_download")
    public int isDownload;

    public long lastUsedTime;

    public ThemeEntry(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getUrl() {
        return url;
    }

    // Equal when the URLs match, or when both are the custom theme.
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj instanceof ThemeEntry) {
            ThemeEntry entry = (ThemeEntry) obj;
            // Because && binds tighter than ||, entries match when their URLs are equal, including
            // both null, or when both names equal "CUSTOM_THEME_NAME".
            return TextUtils.equals(this.getUrl(), entry.getUrl())
                    || TextUtils.equals(this.getName(), entry.getName()
            ) && TextUtils.equals(entry.getName(), "CUSTOM_THEME_NAME");
        }
        // Any other type falls back to reference identity and so is never equal.
        return super.equals(obj);
    }

    public String getName() {
        return name;
    }

    @Override
    public int compareTo(final ThemeEntry another) {
        // Example: orderNum 2 compared with 5 gives -3, so the first entry sorts earlier.
        return this.getOrderNum() - another.getOrderNum();
    }

    public void setLastUsedTime(final long time) {
        lastUsedTime = time;
    }
}
