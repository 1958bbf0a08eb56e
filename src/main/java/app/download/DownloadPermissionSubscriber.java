/*
 * Handles the Boolean from the repository's playlist add on the main thread and turns it into a
 * Wi-Fi dialog, a recorded download or a toast.
 */
package app.download;

import android.app.Activity;

import app.R;
import app.event2.TaggedEvent;
import app.util2.AppPrefs;
import app.util3.NetworkUtils;
import app.util2.PlayDialogs;
import app.util2.ToastHelper;

import com.selvatra.sleep.music.plus.data.Downloadable;

public class DownloadPermissionSubscriber extends TaggedEvent<Boolean> {
    public final DownloadManager manager;
    public final Activity activity;
    public final Downloadable downloadable;
    public final boolean showWifiTip;

    public DownloadPermissionSubscriber(DownloadManager manager, Activity activity, Downloadable downloadable, boolean showWifiTip) {
        this.manager = manager;
        this.activity = activity;
        this.downloadable = downloadable;
        this.showWifiTip = showWifiTip;
    }

    @Override
    public void onNext(Boolean aBoolean) {
        super.onNext(aBoolean);
        // Network type 0: no connection; 4: a connection that wifi-only mode does not allow.
        int state = NetworkUtils.getNetworkType(manager.context);
        // True means the repository accepted the item. In wifi-only mode on network type 4 the
        // dialog is shown instead and no toast follows; confirming it runs the check again through
        // WifiDialogListener.
        if (aBoolean) {
            if (AppPrefs.isWifiDownloadOnly() && state == 4) {
                PlayDialogs.showDownloadWifiDialog(activity, new WifiDialogListener(this), showWifiTip);
                return;
            }
            manager.recordAddedDownload(downloadable);
        }
        // The no-network toast also follows a recorded add. A false result otherwise shows one of
        // two messages, chosen by whether the manager is a MusicTaskManager.
        if (state == 0) {
            ToastHelper.showShortToast(R.string.app_plus_common_no_network);
        } else if (!aBoolean) {
            ToastHelper.showShortToast(manager instanceof MusicTaskManager ? R.string.app_plus_download_has_add_to_download : R.string.app_plus_download_has_add_to_videos_download);
        }
    }
}
