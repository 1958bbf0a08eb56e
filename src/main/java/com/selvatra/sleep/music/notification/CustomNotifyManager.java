/*
 * Builds and posts the play service's foreground media notification from a custom RemoteViews
 * layout with play/pause and close buttons. showNotification(context, ...) records the current
 * music and playing flag, starts a fresh NotifyState and fills in the title and description. It
 * then loads the banner as a bitmap with Glide. The notification is posted from the load
 * callbacks, or at once when music is null, through showNotification(state, builder). That method
 * posts only a ready state whose music still equals currentMusic, using startForeground the first
 * time and NotificationManager.notify afterwards, both with id 2.
 */
package com.selvatra.sleep.music.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RemoteViews;

import app.music.model.MusicListSource;
import app.util3.BitmapUtils;
import app.util3.ScreenUtils;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.data.IMusic;
import com.selvatra.sleep.music.data.OnlineCategory;

public class CustomNotifyManager extends CustomNotifyManagerBase {

    // State of the most recent showNotification call; image callbacks from older calls are dropped.
    private NotifyState latestState;

    @Override
    public void showNotification(Context context, IMusic music, boolean playing, boolean update, boolean first, boolean async) {
        // playing must be set before buildRemoteViews, which reads it to pick the pause or play
        // icon.
        this.currentMusic = music;
        this.playing = playing;

        // Each call gets its own state; the image callbacks hold this one and compare it with
        // latestState to tell whether a newer call has replaced it.
        final NotifyState state = new NotifyState();
        state.setMusic(music);
        latestState = state;

        Intent intent = new Intent("com.selvatra.sleep.music.ACTION_MAIN_PLAY");
        // Request code 2 is shared with the button intents in buildRemoteViews, but their actions
        // differ, so each gets its own PendingIntent; tapping the body sends ACTION_MAIN_PLAY to
        // CustomNotifyManagerBase.onReceive.
        final PendingIntent contentIntent = PendingIntent.getBroadcast(context,
                2, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        final RemoteViews contentView = buildRemoteViews(context);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentIntent(contentIntent);
        builder.setSmallIcon(R.mipmap.ic_notification);
        // Later updates to the same notification id don't alert again.
        builder.setOnlyAlertOnce(true);
        builder.setContent(contentView);
        builder.setChannelId("com.selvatra.sleep.music.MUSIC_CHANNEL_ID");
        builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);

        // With no music there is no image to load, so the notification is posted at once; a null
        // state music also passes the currentMusic check when posting.
        if (music == null) {
            contentView.setTextViewText(R.id.notify_title, "");
            contentView.setTextViewText(R.id.notify_desc, "");
            // service must already be attached, since its resources are read directly here.
            contentView.setImageViewBitmap(R.id.notify_bg, BitmapFactory.decodeResource(service.getResources(), R.drawable.wallpaper));
            state.setReady(true);
            showNotification(state, builder);
        } else {
            MusicListSource source = service.getPlaylistSource();
            // The description shows the playlist title only when the playing source is an
            // OnlineCategory; otherwise the view is hidden.
            if (source != null && source instanceof OnlineCategory) {
                contentView.setTextViewText(R.id.notify_desc, ((OnlineCategory) source).getTitle());
                contentView.setViewVisibility(R.id.notify_desc, View.VISIBLE);
            } else {
                contentView.setViewVisibility(R.id.notify_desc, View.GONE);
            }
            contentView.setTextViewText(R.id.notify_title, music.getTitle());
            // the notification is posted once the background image has loaded or failed
            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(music == null ? R.drawable.wallpaper : music.getBannerUrl())
                    .apply(RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565).skipMemoryCache(true).priority(Priority.LOW))
                    .into(new SimpleTarget<Bitmap>(ScreenUtils.getScreenWidth(), ScreenUtils.dpToPx(64.0F)) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Example: a call for song X starts a load, then a call for song Y
                            // replaces latestState; when X's bitmap arrives its state differs, so
                            // nothing is posted.
                            if (state != latestState) {
                                return;
                            }
                            // A recycled bitmap is not applied, leaving notify_bg unset, but the
                            // notification is still posted.
                            if (!BitmapUtils.isRecycled2(resource)) {
                                contentView.setImageViewBitmap(R.id.notify_bg, resource);
                            }
                            state.setReady(true);
                            showNotification(state, builder);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // After release the service is null and there are no resources for the
                            // fallback image.
                            if (service == null || state != latestState) {
                                return;
                            }

                            contentView.setImageViewBitmap(R.id.notify_bg, BitmapFactory.decodeResource(service.getResources(), R.drawable.wallpaper));
                            state.setReady(true);
                            showNotification(state, builder);
                        }
                    });
        }
    }

    public final void showNotification(NotifyState state, NotificationCompat.Builder builder) {
        // Posts only when a service is attached, the image step has finished, and the music is
        // still the current one or null.
        if (service != null && state.isReady() && (state.getMusic() == null || state.getMusic().equals(currentMusic))) {
            // foreground is set before the call; a RuntimeException from startForeground is
            // swallowed and foreground stays true, so later posts go through notify.
            if (!foreground) {
                foreground = true;
                try {
                    service.startForeground(2, builder.build());
                } catch (RuntimeException e) {
                }
            } else {
                try {
                    notificationManager.notify(2, builder.build());
                } catch (IllegalStateException e) {
                }
            }
        }
    }

    /**
     * Reads the playing field, so callers must set it first.
     */
    public final RemoteViews buildRemoteViews(Context context) {
        RemoteViews customRemoteView = new RemoteViews(context.getPackageName(), R.layout.notify_layout);

        Intent intent1 = new Intent("com.selvatra.sleep.music.notification.ACTION_PLAY_PAUSE");
        PendingIntent pendingIntent_Play = PendingIntent.getBroadcast(context, 2, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The play/pause broadcast is handled in CustomNotifyManagerBase.onReceive, which starts
        // PlayService with the same action.
        customRemoteView.setOnClickPendingIntent(R.id.notify_play, pendingIntent_Play);

        Intent intent3 = new Intent("com.selvatra.sleep.music.ACTION_CANCEL");
        PendingIntent pendingIntent_Close = PendingIntent.getBroadcast(context, 2, intent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The close broadcast leads to setPlaying(false) in CustomNotifyManagerBase.
        customRemoteView.setOnClickPendingIntent(R.id.notify_close, pendingIntent_Close);

        // While playing, the button shows the pause icon, and otherwise the play icon.
        customRemoteView.setImageViewResource(R.id.notify_play, playing ? R.mipmap.notify_pause : R.mipmap.notify_play);

        return customRemoteView;
    }
}
