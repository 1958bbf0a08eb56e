/*
 * Update descriptor parsed from JSON. It carries content text, a download path, and latest, mild
 * and force version numbers. It also holds the list of strings under youtube_data_api. The version
 * fields stay 0 when their keys are absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VersionInfo implements Serializable {

    @SerializedName("content")
    public String content;

    @SerializedName("latest_version")
    public int latestVersion;

    @SerializedName("mild_version")
    public int mildVersion;

    @SerializedName("force_version")
    public int forceVersion;

    @SerializedName("path")
    public String path;

    @SerializedName("youtube_data_api")
    public List<String> youtubeDataApis;

    public int getForceVersion() {
        return forceVersion;
    }

    public int getLatestVersion() {
        return latestVersion;
    }

    public int getMildVersion() {
        return mildVersion;
    }

    public String getPath() {
        return path;
    }

    public List<String> getYoutubeDataApis() {
        return youtubeDataApis;
    }
}
