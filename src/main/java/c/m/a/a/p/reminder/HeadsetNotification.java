/*
 * Notification setup for the headset prompt. The same layout is used for the collapsed and
 * expanded forms, the remote views get no extra changes, and a tap opens MainActivity.
 */
package c.m.a.a.p.reminder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import app.notification3.BaseNotificationConfig;

import com.selvatra.sleep.music.MainActivity;
import com.selvatra.sleep.music.R;

public class HeadsetNotification extends BaseNotificationConfig {
    public HeadsetNotification(Context context) {
        super(context);
    }

    @Override
    public void customizeViews(RemoteViews rv) {
    }

    /**
     * Both sizes return this one layout, so expanding the notification does not change its look.
     */
    @Override
    public int getCollapsedLayoutId() {
        return R.layout.notify_headset_layout;
    }

    @Override
    public int getExpandedLayoutId() {
        return R.layout.notify_headset_layout;
    }

    /**
     * Tapping the notification opens MainActivity. SINGLE_TOP reuses an instance already on
     * top, and CANCEL_CURRENT replaces any earlier intent under request code 4097.
     */
    @Override
    public PendingIntent getContentIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Android 12 and later require every PendingIntent to declare mutability; FLAG_IMMUTABLE
        // stops the receiver of the intent from changing it.
        return PendingIntent.getActivity(context, 4097, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
