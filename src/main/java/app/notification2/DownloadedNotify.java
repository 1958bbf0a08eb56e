/*
 * Notification config for a finished download batch. The IntPair passed in picks one of three
 * icons and messages, which are written into the liked-notify layout used for both collapsed and
 * expanded views. Clicks broadcast to NotificationClickReceiver tagged "downloaded".
 */
package app.notification2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.RemoteViews;

import app.databinding2.DrawableIds2;
import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.model.IntPair;
import app.notification3.BaseNotificationConfig;

public class DownloadedNotify extends BaseNotificationConfig {

    public IntPair downloadState;

    public DownloadedNotify(Context context, IntPair downloadState) {
        super(context);
        this.downloadState = downloadState;
    }

    @Override
    public void customizeViews(RemoteViews contentView) {
        CharSequence content;
        int logoId;
        // Branch order matters because second == 0 is tested first. So (3, 0), and even (0, 0),
        // show the completed icon with first as the count. (0, 2) shows the error text with 2, and
        // (3, 2) shows the info text with both values.
        if (downloadState.second == 0) {
            logoId = DrawableIds2.app_plus_ic_notification_downloaded_completed;
            content = context.getString(StringRes.app_plus_notification_downloaded_one, downloadState.first);
        } else if (downloadState.first == 0) {
            logoId = DrawableIds2.app_plus_ic_notification_downloaded_error;
            // Only the error and mixed strings pass through Html.fromHtml, so only their markup is
            // rendered; the completed string is set as plain text.
            content = Html.fromHtml(context.getString(StringRes.app_plus_notification_downloaded_three, downloadState.second));
        } else {
            logoId = DrawableIds2.app_plus_ic_notification_downloaded_info;
            content = Html.fromHtml(context.getString(StringRes.app_plus_notification_downloaded_two,
                    downloadState.first, downloadState.second));
        }
        // The icon is applied as the image view's background through the RemoteViews reflected
        // setter.
        contentView.setInt(ResourceIds.common_notify_img,
                "setBackgroundResource", logoId);
        // Only the title view is filled here; the content text view is not set.
        contentView.setTextViewText(ResourceIds.common_notify_title_txt, content);
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        Intent intent = new Intent("com.selvatra.sleep.music.plus.NOTIFICATION_CLICK");
        intent.setClass(context, com.selvatra.sleep.music.plus.receiver.NotificationClickReceiver.class);
        intent.putExtra("extra", "downloaded");
        intent.putExtra("FRAGMENT_BUNDLE", new Bundle());
        // Request code 2 with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for this code
        // and intent. An older notification still holding it can then no longer send its click.
        return PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public int getExpandedLayoutId() {
        return LayoutRes.app_plus_liked_notify_layout;
    }

    @Override
    public int getCollapsedLayoutId() {
        return LayoutRes.app_plus_liked_notify_layout;
    }
}
