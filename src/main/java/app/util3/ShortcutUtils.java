/*
 * Creates home-screen shortcuts that open MainActivity for one Music item. loadShortcutIcon drives
 * the flow. Glide loads the item's thumbnail into the shortcut_img view, and only on success is a
 * shortcut requested, with the view converted to a bitmap as its icon. From Android O this goes
 * through requestPinShortcut. Earlier versions use sendLegacyShortcutBroadcast, the launcher
 * install broadcast.
 */
package app.util3;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.selvatra.sleep.music.MainActivity;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.data.Music;
import app.music.main.common.image.ViewBitmapHelper;

public class ShortcutUtils {

    /**
     * Carries the name, icon and target intent in the launcher's INSTALL_SHORTCUT extras. The
     * duplicate extra controls whether an existing shortcut with the same name may be added again.
     */
    public static void sendLegacyShortcutBroadcast(Context context, Intent targetIntent,
                                                   String shortcutName, boolean allowDuplicate,
                                                   Bitmap icon) {
        Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        intent.putExtra("duplicate", allowDuplicate);
        intent.putExtra("android.intent.extra.shortcut.NAME", shortcutName);
        intent.putExtra("android.intent.extra.shortcut.ICON", icon);
        intent.putExtra("android.intent.extra.shortcut.INTENT", targetIntent);
        context.sendBroadcast(intent);
    }

    /**
     * Does nothing when there is no ShortcutManager or the launcher does not support pinning.
     */
    public static void requestPinShortcut(Context context, Intent targetIntent,
                                          String shortcutName, Bitmap iconBitmap) {
        ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
        if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
            // Overwrites any action the caller set on the target intent.
            targetIntent.setAction(Intent.ACTION_VIEW);
            Icon bubbleIcon = Icon.createWithBitmap(iconBitmap);
            // The shortcut id is the decimal hash of the name, so equal titles share one id: "abc"
            // gives "96354".
            ShortcutInfo shortcut = new ShortcutInfo.Builder(context, "" + shortcutName.hashCode())
                    .setIcon(bubbleIcon)
                    .setShortLabel(shortcutName)
                    .setIntent(targetIntent)
                    .build();
            // The callback PendingIntent uses request code 0 with FLAG_UPDATE_CURRENT, so each
            // request reuses and updates the same PendingIntent.
            Intent pinnedShortcutCallbackIntent = new Intent(context, BroadcastReceiver.class);
            PendingIntent successCallback = PendingIntent.getBroadcast(context, 0,
                    pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            shortcutManager.requestPinShortcut(shortcut, successCallback.getIntentSender());
        }
    }

    /**
     * The view must contain an ImageView with id shortcut_img, because the icon is taken from the
     * whole view after the thumbnail is set.
     */
    public static void loadShortcutIcon(final View view, final Music music) {
        final ImageView imageView = view.findViewById(R.id.shortcut_img);
        // The thumbnail is center-cropped, then given 8 dp rounded corners, in that order.
        Glide.with(view)
                .load(music.getThumbUrl())
                .apply(new RequestOptions().transform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCorners(ScreenUtils.dpToPx(8)))))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide, and no shortcut is
                        // requested.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Posting to the view lets the shortcut work run on the view's thread
                        // after the callback returns. The drawable is set before the bitmap is
                        // taken, so the icon shows the thumbnail.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageDrawable(drawable);
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                intent.setClass(AppHolder.getAppContext(), MainActivity.class);
                                // KEY_SHORTCUT and KEY_ID are the extras MainActivity receives
                                // when the shortcut is tapped. The id is the item's service id.
                                intent.putExtra("KEY_SHORTCUT", true);
                                intent.putExtra("KEY_ID", music.getServiceId());
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    requestPinShortcut(AppHolder.getAppContext(), intent,
                                            music.getTitle(), ViewBitmapHelper.toBitmap(view));
                                } else {
                                    // Duplicates are not allowed on the legacy path.
                                    sendLegacyShortcutBroadcast(AppHolder.getAppContext(), intent, music.getTitle(),
                                            false, ViewBitmapHelper.toBitmap(view));
                                }
                            }
                        });
                        // Returning false also lets Glide put the drawable into imageView itself.
                        return false;
                    }
                })
                .into(imageView);
    }
}
