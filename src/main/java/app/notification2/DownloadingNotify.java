/*
 * Notification config for a download in progress. It shows a fixed downloading icon, a title
 * formatted from the LabeledPair's first and second values, and a content line from its label,
 * using one layout for both views. It overrides the base alert-once, show-when and priority
 * settings, and clicks broadcast to NotificationClickReceiver tagged "downloading".
 */
package app.notification2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import app.databinding2.DrawableIds2;
import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.model.LabeledPair;
import app.notification3.BaseNotificationConfig;

public class DownloadingNotify extends BaseNotificationConfig {

    /**
     * The field is public and not final, and customizeViews reads it on each call, so a caller can
     * swap in a new pair before the views are built again.
     */
    public LabeledPair downloadingState;

    public DownloadingNotify(Context context, LabeledPair downloadingState) {
        super(context);
        this.downloadingState = downloadingState;
    }

    @Override
    public void customizeViews(RemoteViews contentView) {
        // This is the same reflected background-resource call DownloadedNotify makes, here always
        // with the downloading icon.
        contentView.setInt(ResourceIds.common_notify_img,
                "setBackgroundResource", DrawableIds2.app_plus_ic_notification_downloading);
        String downTitle = context.getString(StringRes.app_plus_notification_music_downloading_title,
                downloadingState.first, downloadingState.second);
        contentView.setTextViewText(ResourceIds.common_notify_title_txt, downTitle);
        contentView.setTextViewText(ResourceIds.common_notify_content_txt,
                context.getString(StringRes.app_plus_notification_downloading_content, downloadingState.label));
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        Intent intent = new Intent("com.selvatra.sleep.music.plus.NOTIFICATION_CLICK");
        intent.setClass(context, com.selvatra.sleep.music.plus.receiver.NotificationClickReceiver.class);
        intent.putExtra("extra", "downloading");
        intent.putExtra("FRAGMENT_BUNDLE", new Bundle());
        // Request code 10 (the notification id; 3 is RecentPlayTask's) with FLAG_CANCEL_CURRENT invalidates the previous PendingIntent under
        // that code on every call.
        return PendingIntent.getBroadcast(context, 10, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public boolean isOnlyAlertOnce() {
        return false;
    }

    @Override
    public boolean isShowWhen() {
        return false;
    }

    /**
     * 0 is the value of Notification.PRIORITY_DEFAULT.
     */
    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public int getExpandedLayoutId() {
        return LayoutRes.app_plus_liking_notify_layout;
    }

    @Override
    public int getCollapsedLayoutId() {
        return LayoutRes.app_plus_liking_notify_layout;
    }

}
