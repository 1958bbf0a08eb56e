package app.notification3;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * Everything NotificationBuilder reads per build. It passes getContext() to both intent getters,
 * runs customizeViews on the collapsed and the expanded view, and skips the delete intent when
 * null.
 */
public interface NotificationConfig {
    /**
     * 设置通知的内容 PendingIntent，即通知点击后跳转的页面。
     * @return PendingIntent
     */
    PendingIntent getContentIntent(Context context);

    /**
     * 设置通知的 small icon。
     * @return 通知图标的资源ID
     */
    int getSmallIconRes();

    /**
     * 设置通知删除 PendingIntent，返回 null 时不设置。
     * @return PendingIntent
     */
    PendingIntent getDeleteIntent(Context context);

    /**
     * 设置通知的上下文。
     * @return Context 通常为 ApplicationContext
     */
    Context getContext();

    /**
     * 是否为正在进行的通知。
     */
    boolean isOngoing();

    /**
     * 设置通知的优先级。
     */
    int getPriority();

    /**
     * 设置是否在通知时间上显示时间戳。
     */
    boolean isShowWhen();

    /**
     * 设置通知仅在第一次弹出时发出提示。
     */
    boolean isOnlyAlertOnce();

    /**
     * 是否使用全屏意图。
     */
    boolean isFullScreen();

    /**
     * 自定义通知的收缩视图、展开视图等。
     */
    void customizeViews(RemoteViews remoteViews);
    /**
     * 获取收缩视图的布局资源 ID。
     * @return 布局资源 ID
     */
    int getCollapsedLayoutId();
    /**
     * 获取展开视图的布局资源 ID。
     * @return 布局资源 ID
     */
    int getExpandedLayoutId();
}
