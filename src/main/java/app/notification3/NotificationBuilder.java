/*
 * Turns a NotificationConfig into a posted notification. show() makes sure the channel exists on
 * Android 8.0 and later, then calls buildNotification(). That method builds the collapsed and
 * expanded RemoteViews from the config's layouts, lets the config fill both, and copies the
 * config's flags, icon and intents into a NotificationCompat.Builder. The config is read again on
 * every build, so changes to it appear on the next show().
 */
package app.notification3;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import app.util2.NotificationUtils;

import androidx.core.app.NotificationCompat;

/**
 * 基于 NotificationConfig 构造通知对象，封装通知构造过程中的不变部分。
 */
public class NotificationBuilder {
    public NotificationConfig config;

    public NotificationBuilder(NotificationConfig config) {
        this.config = config;
    }

    /**
     * 构造通知对象。
     */
    public final Notification buildNotification() {
        // 生成自定义通知视图
        RemoteViews collapsedView = new RemoteViews(config.getContext().getPackageName(), config.getCollapsedLayoutId());
        RemoteViews expandedView = new RemoteViews(config.getContext().getPackageName(), config.getExpandedLayoutId());

        // 自定义视图
        config.customizeViews(collapsedView);
        // The same customizeViews callback runs on both views and gets no hint of which layout it
        // is filling.
        config.customizeViews(expandedView);

        // 从 config 中获取通知的各项配置
        PendingIntent contentIntent = config.getContentIntent(config.getContext());
        PendingIntent deleteIntent = config.getDeleteIntent(config.getContext());
        Context context = config.getContext();
        boolean isOnlyAlertOnce = config.isOnlyAlertOnce();
        int smallIcon = config.getSmallIconRes();
        boolean isShowWhen = config.isShowWhen();
        boolean isOngoing = config.isOngoing();

        // 将各项配置依次写入通知构造器
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.selvatra.sleep.music.plus.NOTIFICATION_CHANNEL_ID");
        builder.setSmallIcon(smallIcon);
        builder.setContentIntent(contentIntent);
        builder.setCustomBigContentView(expandedView);
        builder.setContent(collapsedView);
        builder.setShowWhen(isShowWhen);

        // 通知渠道
        builder.setChannelId("com.selvatra.sleep.music.plus.NOTIFICATION_CHANNEL_ID");
        builder.setOnlyAlertOnce(isOnlyAlertOnce);
        // Priority only matters before Android 8.0; from 8.0 on, the channel's importance decides
        // how the notification alerts.
        builder.setPriority(config.getPriority());
        builder.setOngoing(isOngoing);

        // 根据需要添加全屏意图
        if (config.isFullScreen()) {
            builder.setFullScreenIntent(null, true);
        }

        if (deleteIntent != null) {
            builder.setDeleteIntent(deleteIntent);
        }

        return builder.build();
    }

    /**
     * 显示通知
     *
     * @param notificationId 通知 ID
     */
    public void show(int notificationId) {
        // 获取系统通知管理器
        NotificationManager notificationManager = (NotificationManager) config.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // 对于 Android 8.0 及以上版本创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created before notify, so the id passed here must match the channel
            // id set in buildNotification.
            NotificationUtils.createChannel(notificationManager, "com.selvatra.sleep.music.plus.NOTIFICATION_CHANNEL_ID");
        }
        // Any exception from building or posting is caught and dropped, so a bad layout or config
        // makes show() post nothing without telling the caller.
        try {
            notificationManager.notify(notificationId, buildNotification());
        } catch (Exception e) {
            // 发送通知失败时忽略异常
        }
    }



}
