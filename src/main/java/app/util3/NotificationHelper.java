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

import com.selvatra.sleep.music.R;

public class NotificationHelper {

    public static void showNotification(int id, String title, String text, PendingIntent piNotification) {

        // This channel ID is repeated in builder.a and createChannel below; all three must stay
        // equal.
        b.i.h.h_2.e_2 builder = new b.i.h.h_2.e_2(AppHolder.getAppContext(), "com.selvatra.sleep.music.NOTIFICATION_CHANNEL_ID");
        builder.e(R.mipmap.ic_notification);
        builder.a((CharSequence) text);

        builder.a(true);
        builder.e(false);
        builder.d(2);
        builder.b(Notification.VISIBILITY_PUBLIC);
        builder.a("com.selvatra.sleep.music.NOTIFICATION_CHANNEL_ID");
        builder.a(piNotification);
        if (!TextUtils.isEmpty(title)) {
            builder.b(title);
        }
        // On API 23 and below a title is always set, falling back to the app name.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            if (TextUtils.isEmpty(title)) {
                builder.b(AppHolder.getAppContext().getString(R.string.app_name));
            }
        }

        // The cast requires ic_app_logo to resolve to a BitmapDrawable; any other drawable type
        // throws ClassCastException.
        BitmapDrawable bitmapDrawable = ((BitmapDrawable) b.i.i.a_2.c(AppHolder.getAppContext(), R.mipmap.ic_app_logo));
        Bitmap largeIcon = bitmapDrawable.getBitmap();
        builder.b(largeIcon);

        NotificationManager notificationManager = (NotificationManager) AppHolder.getAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26, and the channel must exist before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(notificationManager, "com.selvatra.sleep.music.NOTIFICATION_CHANNEL_ID");
        }

        notificationManager.notify(id, builder.a());
    }

    public static void createChannel(NotificationManager notificationManager, String channelId) {
        // Created only once; later calls keep the existing channel and its importance unchanged.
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
