/*
 * Posts one app notification on a fixed channel, and creates that channel where the platform
 * requires it. showNotification builds the notification and, on Android O and later, calls
 * createChannel before notify so the channel exists when the notification is posted. Nothing is
 * posted unless SubscriptionPrefs.isPromoUser() returns true.
 */
package app.util2;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.databinding2.DrawableIds2;
import app.databinding2.StringRes;
import app.util3.AppHolder;
import c.h.a.billing.SubscriptionPrefs;

public class NotificationUtils {

    public static void showNotification(int notifyId, String title, String text, PendingIntent intent) {
        if (!SubscriptionPrefs.isPromoUser()) {
            return;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppHolder.getAppContext(), "com.selvatra.sleep.music.plus.NOTIFICATION_CHANNEL_ID");
        builder.setSmallIcon(DrawableIds2.app_plus_ic_notification)
               .setContentText(text)
               .setAutoCancel(true)
               .setOngoing(false)
               .setPriority(NotificationCompat.PRIORITY_MAX)
               .setVisibility(Notification.VISIBILITY_PUBLIC)
               .setChannelId("com.selvatra.sleep.music.plus.NOTIFICATION_CHANNEL_ID")
               .setContentIntent(intent);

        if (!TextUtils.isEmpty(title)) {
            builder.setContentTitle(title);
        }

        // Only up to Marshmallow does an empty title fall back to the app name; later versions
        // leave the title unset.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M &&
            TextUtils.isEmpty(title)) {
            builder.setContentTitle(AppHolder.getAppContext().getString(StringRes.app_name));
        }
        // The cast requires the logo drawable to be a BitmapDrawable; any other drawable type
        // throws ClassCastException here.
        builder.setLargeIcon(((BitmapDrawable) ContextCompat.getDrawable(AppHolder.getAppContext(), DrawableIds2.app_plus_ic_app_logo)).getBitmap());

        NotificationManager nm = (NotificationManager) AppHolder.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(nm, "com.selvatra.sleep.music.plus.NOTIFICATION_CHANNEL_ID");
        }
        nm.notify(notifyId, builder.build());
    }

    @TargetApi(26)
    public static void createChannel(NotificationManager mNotificationManager, String channelId) {
        NotificationChannel mChannel = mNotificationManager.getNotificationChannel(channelId);
        if (mChannel == null) {
            mChannel = new NotificationChannel(channelId, AppHolder.getAppContext().getString(StringRes.app_name), NotificationManager.IMPORTANCE_LOW);
            mChannel.setDescription(AppHolder.getAppContext().getString(StringRes.app_name));
            mChannel.setShowBadge(false);

            mNotificationManager.createNotificationChannel(mChannel);
        }
    }
}
