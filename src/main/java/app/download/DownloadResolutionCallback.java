/*
 * Continues a download request after the stream quality dialog. The chosen quality's video
 * resolution is stored on the item, then the same permission check runs with the original activity
 * and tip flag.
 */
package app.download;

import android.app.Activity;

import app.video.stream.StreamQuality;

import com.selvatra.sleep.music.plus.data.Downloadable;

public class DownloadResolutionCallback implements StreamQualityDialog.OnQualitySelectedListener {
    public final DownloadManager manager;
    public final Downloadable downloadable;
    public final Activity activity;
    public final boolean showWifiTip;

    public DownloadResolutionCallback(DownloadManager downloadManager, Downloadable downloadable, Activity activity, boolean showWifiTip) {
        manager = downloadManager;
        this.downloadable = downloadable;
        this.activity = activity;
        this.showWifiTip = showWifiTip;
    }

    @Override
    public void onQualitySelected(StreamQuality streamQuality) {
        downloadable.setResolution(streamQuality.videoResolution);
        manager.checkDownloadPermission(activity, downloadable, showWifiTip);
    }
}
