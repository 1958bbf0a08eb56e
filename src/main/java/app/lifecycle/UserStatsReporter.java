/*
 * Logs one-time analytics events during a new user's first session. Each report method returns at
 * once unless newUser is true, and otherwise logs its event at most once per process by setting
 * the matching static flag. The permission-enabled event is logged only after the overlay
 * permission check passes, so calls made before that point leave its flag unset.
 */
package app.lifecycle;

import app.util3.AppHolder;
import app.util2.OverlayPermission;

import app.util.analytics.AnalyticsLogger;

public class UserStatsReporter {
    public static boolean newUser;

    public static void reportFloatPermissionPrompt() {
        if (!newUser) {
            return;
        }
        if (!floatPermissionPromptReported) {
            AnalyticsLogger.logEvent(AppHolder.getAppContext(), "用户第一次进入app期间，触发悬浮窗权限的人数");
            floatPermissionPromptReported = true;
        }
    }

    public static void reportFirstPlay() {
        if (!newUser) {
            return;
        }
        if (!firstPlayReported) {
            AnalyticsLogger.logEvent(AppHolder.getAppContext(), "新用户第一次进入app，点击播放音乐的人数");
            firstPlayReported = true;
        }
    }

    public static void reportFloatPermissionEnabled() {
        if (!newUser) {
            return;
        }
        if (!floatPermissionEnabledReported && OverlayPermission.getInstance()
                .checkPermission(AppHolder.getAppContext())) {
            AnalyticsLogger.logEvent(AppHolder.getAppContext(), "用户第一次进入app期间，触发悬浮窗权限并开启的人数");
            floatPermissionEnabledReported = true;
        }
    }

    /**
     * The flags live only in memory, so they start false again in every new process.
     */
    public static boolean firstPlayReported;
    public static boolean floatPermissionPromptReported;
    public static boolean floatPermissionEnabledReported;
}
