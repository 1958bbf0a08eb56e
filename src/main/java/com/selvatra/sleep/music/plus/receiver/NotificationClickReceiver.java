/*
 * Routes taps on the app's notifications, with the string extra "extra" choosing the destination;
 * a null intent or a missing or empty extra does nothing. Download notifications open the download
 * page, each extra_notify_* case opens a main-page tab and records a click in NotifyStats, and
 * extra_scan_music opens the local-music list inside a ToolbarFragment. An unrecognised extra
 * matches no case and is ignored.
 */
package com.selvatra.sleep.music.plus.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.databinding2.StringRes;
import app.plus.ui.dialog.ToolbarFragment;
import app.notification2.NotifyStats;
import app.plus.playlist.OfflineMusicFragment;
import app.util3.AppHolder;
import app.util2.Navigator;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        final String extra = intent.getStringExtra("extra");
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        switch (extra) {
            case "downloaded": {
                // Both download cases take the page arguments from FRAGMENT_BUNDLE and differ only
                // in the last argument: false for "downloaded", true for "downloading".
                Bundle bundle = intent.getParcelableExtra("FRAGMENT_BUNDLE");
                Navigator.openDownloadPage(context, bundle, false);
                break;
            }
            case "downloading": {
                Bundle bundle = intent.getParcelableExtra("FRAGMENT_BUNDLE");
                Navigator.openDownloadPage(context, bundle, true);
                break;
            }
            case "extra_notify_8": {
                Navigator.notifyMainPage(AppHolder.getAppContext(), "MAIN_DAILY", 3);
                NotifyStats.getInstance().recordClick();
                break;
            }
            case "extra_notify_15": {
                Navigator.notifyMainPage(AppHolder.getAppContext(), "MAIN_HOT_SONGS", 4);
                NotifyStats.getInstance().recordClick();
                break;
            }
            case "extra_notify_18": {
                // Unlike the other notify cases, the target page comes from the intent's
                // KEY_MAIN_PAGE extra, so it is null when the sender leaves that extra out.
                Navigator.notifyMainPage(AppHolder.getAppContext(), intent.getStringExtra("KEY_MAIN_PAGE"), 5);
                NotifyStats.getInstance().recordClick();
                break;
            }
            case "extra_notify_21": {
                Navigator.notifyMainPage(AppHolder.getAppContext(), "MAIN_SOFT_RELAXING", 6);
                NotifyStats.getInstance().recordClick();
                break;
            }
            case "extra_notify_24": {
                Navigator.notifyMainPage(AppHolder.getAppContext(), "MAIN_ARTISTS", 7);
                NotifyStats.getInstance().recordClick();
                break;
            }
            case "extra_notify_48": {
                // Opens the same page as extra_notify_15 but passes 8 instead of 4 as the third
                // argument.
                Navigator.notifyMainPage(AppHolder.getAppContext(), "MAIN_HOT_SONGS", 8);
                NotifyStats.getInstance().recordClick();
                break;
            }
            case "extra_scan_music": {
                Context appContext = AppHolder.getAppContext();
                Navigator.navigateToFragment(appContext, ToolbarFragment.class,
                        ToolbarFragment.createArguments(OfflineMusicFragment.class, StringRes.app_plus_play_list_local_music));
                break;
            }
        }
    }
}
