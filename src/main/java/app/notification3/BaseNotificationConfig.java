/*
 * Supplies default NotificationConfig answers, so a subclass only gives the content intent,
 * layouts and view filling: not ongoing, priority 1, show time, alert every time, no full-screen,
 * no delete intent.
 */
package app.notification3;

import android.app.PendingIntent;
import android.content.Context;

import app.databinding2.DrawableIds2;

/**
 * 基础配置类，提供一些默认实现。
 */
public abstract class BaseNotificationConfig implements NotificationConfig {

    public Context context;

    /**
     * Keeping the application context stops the config from holding on to an activity that created
     * it.
     */
    public BaseNotificationConfig(Context context) {
        // 保存 ApplicationContext
        this.context = context.getApplicationContext();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public boolean isOngoing() {
        return false;
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public boolean isShowWhen() {
        return true;
    }

    @Override
    public boolean isOnlyAlertOnce() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public PendingIntent getDeleteIntent(Context context) {
        // 默认返回 null
        return null;
    }

    @Override
    public int getSmallIconRes() {
        return DrawableIds2.app_plus_ic_notification;
    }


}
