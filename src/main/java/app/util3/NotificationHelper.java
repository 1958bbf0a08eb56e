/*
 * Posts a notification through one fixed channel, using the application context held by AppHolder.
 * showNotification builds the notification, picks a title and loads the large icon. On Android O
 * and later it calls createChannel before notify, because a notification posted to a channel that
 * does not exist is not shown there. createChannel only creates the channel when it is absent, so
 * later calls leave an existing channel's settings alone.
 */
package app.util3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.selvatra.sleep.music.R;

public class NotificationHelper {

    public static void showNotification(int id, String title, String text, PendingIntent piNotification) {

        // This channel ID is repeated in setChannelId and createChannel below; all three must stay
        // equal.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppHolder.getAppContext(), "com.selvatra.sleep.music.NOTIFICATION_CHANNEL_ID");
        // The small icon must be set, or building and posting the notification fails.
        builder.setSmallIcon(R.mipmap.ic_notification);
        builder.setContentText(text);

        builder.setAutoCancel(true);
        builder.setOngoing(false);
        // PRIORITY_MAX only takes effect before Android O; from O on, the channel's importance
        // (IMPORTANCE_LOW below) decides.
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        builder.setChannelId("com.selvatra.sleep.music.NOTIFICATION_CHANNEL_ID");
        builder.setContentIntent(piNotification);
        if (!TextUtils.isEmpty(title)) {
            builder.setContentTitle(title);
        }
        // Up to Android M an empty title is replaced with the app name, so the notification never
        // shows without a title there.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            if (TextUtils.isEmpty(title)) {
                builder.setContentTitle(AppHolder.getAppContext().getString(R.string.app_name));
            }
        }

        // The cast assumes the logo mipmap resolves to a BitmapDrawable; any other drawable type
        // throws ClassCastException here.
        BitmapDrawable bitmapDrawable = ((BitmapDrawable) ContextCompat.getDrawable(AppHolder.getAppContext(), R.mipmap.ic_app_logo));
        Bitmap largeIcon = bitmapDrawable.getBitmap();
        builder.setLargeIcon(largeIcon);

        NotificationManager notificationManager = (NotificationManager) AppHolder.getAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(notificationManager, "com.selvatra.sleep.music.NOTIFICATION_CHANNEL_ID");
        }

        notificationManager.notify(id, builder.build());
    }

    public static void createChannel(NotificationManager notificationManager, String channelId) {
        // Channel creation is skipped when the id already exists, so the importance, name and
        // badge setting are fixed at first creation.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelId, AppHolder.getAppContext().getString(R.string.app_name), importance);
            channel.setDescription(AppHolder.getAppContext().getString(R.string.app_name));

            // Register the channel with the system
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
