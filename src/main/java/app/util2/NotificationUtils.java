package app.util2;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;

import app.databinding2.DrawableIds2;
import app.databinding2.StringRes;
import c.h.a.billing.SubscriptionPrefs;

public class NotificationUtils {

    /**
     * Shows nothing unless SubscriptionPrefs.isPromoUser() is true.
     */
    public static void showNotification(int notifyId, String title, String text, PendingIntent intent) {
        if (!SubscriptionPrefs.isPromoUser()) {
            return;
        }

        // This channel id must stay equal to the one passed to createChannel. From Android 8 on, a
        // notification needs an existing channel.
        b.i.h.h_2.e_2 builder = new b.i.h.h_2.e_2(AppContext.get(), "com.selvatra.sleep.music.plus.NOTIFICATION_CHANNEL_ID");
        builder.e(DrawableIds2.app_plus_ic_notification)
               .a((CharSequence) text)
               .a(true)
               .e(false)
               .d(2)
               .b(1)
               .a("com.selvatra.sleep.music.plus.NOTIFICATION_CHANNEL_ID")
               .a(intent);

        if (!TextUtils.isEmpty(title)) {
            builder.b(title);
        }

        // On M and older, a missing title is replaced by the app name.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M &&
            TextUtils.isEmpty(title)) {
            builder.b(AppContext.get().getString(StringRes.app_name));
        }
        // The cast requires the logo resource to load as a BitmapDrawable. Any other drawable type
        // throws ClassCastException.
        builder.b(((BitmapDrawable) b.i.i.a_2.c(AppContext.get(), DrawableIds2.app_plus_ic_app_logo)).getBitmap());

        NotificationManager nm = (NotificationManager) AppContext.get().getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26, and the channel is created before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(nm, "com.selvatra.sleep.music.plus.NOTIFICATION_CHANNEL_ID");
        }
        nm.notify(notifyId, builder.a());
    }

    /**
     * Creates the channel only if it is absent, with low importance and no badge. It may only be
     * called on API 26 and above.
     */
    @TargetApi(26)
    public static void createChannel(NotificationManager mNotificationManager, String channelId) {
        NotificationChannel mChannel = mNotificationManager.getNotificationChannel(channelId);
        if (mChannel == null) {
            mChannel = new NotificationChannel(channelId, AppContext.get().getString(StringRes.app_name), NotificationManager.IMPORTANCE_LOW);
            mChannel.setDescription(AppContext.get().getString(StringRes.app_name));
            mChannel.setShowBadge(false);

            mNotificationManager.createNotificationChannel(mChannel);
        }
    }
}
