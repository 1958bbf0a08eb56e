/*
 * Confirming the Wi-Fi dialog stores false under the wifi-only preference key and repeats the
 * permission check for the same item, activity and tip flag; onClick does not check which button
 * was pressed.
 */
package app.download;

import android.content.DialogInterface;

import app.util.PrefsHelper;

public class WifiDialogListener implements DialogInterface.OnClickListener {
    public final DownloadPermissionSubscriber subscriber;

    public WifiDialogListener(DownloadPermissionSubscriber downloadPermissionSubscriber) {
        subscriber = downloadPermissionSubscriber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PrefsHelper.setBoolean("WIFI_DOWNLOAD_ONLY", false);
        subscriber.manager.checkDownloadPermission(subscriber.activity, subscriber.downloadable, subscriber.showWifiTip);
    }
}
