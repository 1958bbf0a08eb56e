/*
 * Contract for an item that can be downloaded and shown in selectable, titled lists, recording its
 * download id, resolution, progress and completion, and exposing its file path, url, status and
 * YouTube origin.
 */
package com.selvatra.sleep.music.plus.data;

import android.os.Parcelable;

import app.model.Titled;
import app.model.Selectable;

import com.android.business.video.VideoResolution;

public interface Downloadable extends Selectable, Titled, Parcelable {

    void setDownloadId(int downloadId);

    void setResolution(VideoResolution videoResolution);

    void setDownloaded(boolean downloaded);

    void setDownloadedBytes(long downloadedBytes);

    boolean isFinished();

    int getDownloadId();

    String getFilePath();

    String getUrl();

    int getStatus();

    boolean isYoutube();

    String getTitle();
}
