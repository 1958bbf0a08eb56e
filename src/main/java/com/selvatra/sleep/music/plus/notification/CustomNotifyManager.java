/*
 * Builds the playback notification from two remote-view objects, one collapsed and one expanded.
 * Both are inflated from the same layout and wired to play/pause, next and close broadcasts. Each
 * show call creates a NotificationState. Glide loads the cover art, an Rx pipeline fills in the
 * title and artist, and each path marks its half as done and then calls showNotification.
 * showNotification posts only when both halves are in, the service is bound, and the state's music
 * still equals currentMusic. The first post promotes the service to foreground under id 1, and
 * later posts update id 1 through the notification manager.
 */
package com.selvatra.sleep.music.plus.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import c.m.a.a.observer.DefaultObserver;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.main.activity.MainActivity;
import com.media.audio.app.sleep.R;
import app.util3.BitmapUtils;
import app.util2.CoverUrlResolver;
import app.util2.ScreenUtil;
import com.media.audio.app.sleep.util.MusicTextUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomNotifyManager extends CustomNotifyManagerBase {

    // State of the most recent show() call; cover callbacks from older calls are dropped.
    private NotificationState latestState;

    /**
     * Builds fresh views and a fresh builder on every call. Cover and text then fill in
     * asynchronously, and only the call whose state is current should end up posting.
     */
    @Override
    public void show(Context context, Music music, boolean isPlayOrPause, final boolean isFirstGetPicture,
                     boolean recoverPauseOrPlay, boolean recoverSeekStart) {

        // Must be set before any showNotification call, because that method compares each state's
        // music with this field.
        currentMusic = music;

        // Assigned before the views are created, because bindControlIntents reads it to choose the
        // play or pause icon.
        playing = isPlayOrPause;

        final NotificationState notificationState = new NotificationState();
        notificationState.setMusic(music);
        // Replacing latestState makes cover callbacks from earlier calls return early.
        latestState = notificationState;

        Intent result = new Intent(context, MainActivity.class);
        result.setAction("hello.free.music.offline.trending.music.ACTION_OPEN_PLAY_ACTION");

        // Request code 1 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
        // extras on each call. FLAG_IMMUTABLE stops receivers from changing the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1,
                result, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        final RemoteViews remoteControl = createNotificationView(context);

        final RemoteViews expandedBigView = createExpandedView(context);

        // This builder is captured by every callback of this call, and they all mutate the same
        // two view objects in place before building.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.mipmap.app_plus_ic_notification);
        builder.setOnlyAlertOnce(true);
        builder.setCustomBigContentView(expandedBigView);
        builder.setContent(remoteControl);
        // This is the same channel id that the base class creates on Android O and later.
        builder.setChannelId("com.selvatra.sleep.music.plus.MUSIC_CHANNEL_ID");
        builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);

        // With no music, the default cover marks the cover half done at once. The first
        // showNotification therefore returns early, and the empty-content text below completes the
        // state and posts.
        if (music == null) {
            remoteControl.setImageViewBitmap(R.id.play_notify_cover, BitmapFactory.decodeResource(service.getResources(),
                    R.mipmap.app_plus_img_notification_default_large_icon));
            expandedBigView.setImageViewBitmap(R.id.play_notify_cover, BitmapFactory.decodeResource(service.getResources(),
                    R.mipmap.app_plus_img_notification_default_large_icon));
            notificationState.setCoverLoaded(true);
            showNotification(notificationState, builder);
        } else {
            // Only the stop path passes true here. Marking the cover done at once lets the
            // notification post as soon as the title is ready, and the Glide result may replace
            // the cover later.
            if (recoverSeekStart) {
                // 先设置默认封面
                remoteControl.setImageViewBitmap(R.id.play_notify_cover, BitmapFactory.decodeResource(service.getResources(),
                        R.mipmap.app_plus_img_notification_default_large_icon));
                expandedBigView.setImageViewBitmap(R.id.play_notify_cover, BitmapFactory.decodeResource(service.getResources(),
                        R.mipmap.app_plus_img_notification_default_large_icon));
                notificationState.setCoverLoaded(true);
                showNotification(notificationState, builder);
            }

            // The load is tied to the application context, and music is non-null in this branch,
            // so the cover URL resolver is always used. The image is decoded as RGB_565 at 92dp
            // square, skips the memory cache and runs at low priority.
            Context appContext = context.getApplicationContext();
            Glide.with(appContext).asBitmap()
                    .load(music == null ? R.mipmap.app_plus_img_notification_default_large_icon : CoverUrlResolver.resolve(music))
                    .apply(RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565)
                            .skipMemoryCache(true)
                            .override(ScreenUtil.dpToPx(92f), ScreenUtil.dpToPx(92f))
                            .priority(Priority.LOW))
                    .into(new SimpleTarget<Bitmap>(ScreenUtil.dpToPx(92f), ScreenUtil.dpToPx(92f)) {
                              @Override
                              public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                  // A newer show call has replaced the state, so posting this
                                  // older builder would show stale views.
                                  if (notificationState != latestState) {
                                      return;
                                  }
                                  // A recycled bitmap is not set, but the cover still counts as
                                  // loaded. The notification then posts with whatever cover the
                                  // views already hold.
                                  if (!BitmapUtils.isRecycled2(resource)) {
                                      remoteControl.setImageViewBitmap(R.id.play_notify_cover, resource);
                                      // The expanded view receives its own copy of the bitmap
                                      // rather than sharing the one given to the collapsed view.
                                      expandedBigView.setImageViewBitmap(R.id.play_notify_cover, Bitmap.createBitmap(resource));
                                  }
                                  notificationState.setCoverLoaded(true);
                                  showNotification(notificationState, builder);

                              }

                              @Override
                              public void onLoadFailed(Drawable drawable) {
                                  super.onLoadFailed(drawable);
                                  // On a failure for the current state, the default large icon is
                                  // used so the notification still posts.
                                  if (notificationState != latestState) {
                                      return;
                                  }
                                  remoteControl.setImageViewBitmap(R.id.play_notify_cover, BitmapFactory.decodeResource(service.getResources(),
                                          R.mipmap.app_plus_img_notification_default_large_icon));
                                  expandedBigView.setImageViewBitmap(R.id.play_notify_cover, BitmapFactory.decodeResource(service.getResources(),
                                          R.mipmap.app_plus_img_notification_default_large_icon));
                                  notificationState.setCoverLoaded(true);
                                  showNotification(notificationState, builder);
                              }
                          }

                    );
        }

        // Cancelling the previous call's text pipeline keeps its observer from completing and
        // posting an older state.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (music == null) {
            remoteControl.setTextViewText(R.id.play_notify_name,
                    context.getString(R.string.app_plus_notification_empty_content));
            remoteControl.setTextViewText(R.id.play_notify_arts, "");
            expandedBigView.setTextViewText(R.id.play_notify_name,
                    context.getString(R.string.app_plus_notification_empty_content));
            expandedBigView.setTextViewText(R.id.play_notify_arts, "");
            notificationState.setTitleLoaded(true);
            showNotification(notificationState, builder);
        } else {
            subscription = Observable.just(music)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<Music>() {
                        @Override
                        public void onNext(Music music) {
                            super.onNext(music);
                            String name = music.getDisplayTitle();

                            // When the track has no album, null is passed on to the artist/album
                            // formatter.
                            String album = null;
                            if (music.getAlbum() != null) {
                                album = music.getAlbum();
                            }

                            String artist = MusicTextUtils.formatArtistAlbum(music.getArtistOrUnknown(), album);

                            // Strips one leading space only when at least two characters remain.
                            // For example, " Rain" becomes "Rain", "  Rain" becomes " Rain", and "
                            // " stays as it is.
                            if (!TextUtils.isEmpty(name) && name.startsWith(" ") && name.length() >= 2) {
                                name = name.substring(1);
                            }

                            remoteControl.setTextViewText(R.id.play_notify_name, name);
                            remoteControl.setTextViewText(R.id.play_notify_arts, artist);
                            expandedBigView.setTextViewText(R.id.play_notify_name, name);
                            expandedBigView.setTextViewText(R.id.play_notify_arts, artist);

                            notificationState.setTitleLoaded(true);
                            showNotification(notificationState, builder);
                        }
                    });
        }
    }


    /**
     * Posts only when the service is bound and both halves of the state are loaded. A state whose
     * music is null passes the music-match check regardless of currentMusic.
     */
    public final void showNotification(NotificationState notificationState, NotificationCompat.Builder builder) {
        if (service == null) {
            return;
        }

        if (!notificationState.isCoverLoaded() || !notificationState.isTitleLoaded()) {
            return;
        }

        if (notificationState.getMusic() != null && !notificationState.getMusic().equals(currentMusic)) {
            // 防止异步加载过程中，已经切歌了，状态栏音乐已经是最新的，但是这里还是显示旧状态栏音乐的图片
            return;
        }

        // The flag is set before the attempt, so a startForeground that throws is not retried, and
        // later posts go through notify instead. setEnabled clears the flag.
        if (!foregroundStarted) {
            foregroundStarted = true;
            try {
                service.startForeground(1, builder.build());
            } catch (RuntimeException e) {

            }
        } else {
            // An IllegalStateException from notify is ignored, and the previously posted
            // notification stays as it was.
            try {
                notificationManager.notify(1, builder.build());
            } catch (IllegalStateException e) {

            }
        }
    }

    /**
     * All three buttons share request code 1, but their intents have different actions, so each
     * gets a separate pending intent. These actions are among those the base class registers for.
     */
    public final void bindControlIntents(Context context, RemoteViews remoteControl) {
        Intent playIntent = new Intent("com.selvatra.sleep.music.plus.notification.ACTION_PLAY_PAUSE");
        PendingIntent playPendingIntent = PendingIntent.getBroadcast(context, 1,
                playIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteControl.setOnClickPendingIntent(R.id.play_notify_play, playPendingIntent);

        Intent nextIntent = new Intent("com.selvatra.sleep.music.plus.notification.ACTION_NEXT");
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(context, 1,
                nextIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteControl.setOnClickPendingIntent(R.id.play_notify_next, nextPendingIntent);

        Intent cancelIntent = new Intent("com.selvatra.sleep.music.plus.notification.ACTION_CANCEL");
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(context, 1,
                cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteControl.setOnClickPendingIntent(R.id.play_notify_close, cancelPendingIntent);

        // Shows the pause icon while playing and the play icon otherwise, based on the playing
        // field set in show.
        remoteControl.setImageViewResource(R.id.play_notify_play, playing ? R.mipmap.app_plus_ic_notification_pause : R.mipmap.app_plus_ic_notification_play);
        remoteControl.setImageViewResource(R.id.play_notify_next, R.mipmap.app_plus_ic_notification_play_next);
        remoteControl.setImageViewResource(R.id.play_notify_close, R.mipmap.app_plus_ic_notification_close);
    }

    /**
     * The collapsed view, passed to the builder through setContent.
     */
    public final RemoteViews createNotificationView(Context context) {
        RemoteViews remoteControl = new RemoteViews(context.getPackageName(), R.layout.app_plus_notification_contentview);
        bindControlIntents(context, remoteControl);
        return remoteControl;
    }


    /**
     * The expanded view, passed through setCustomBigContentView. It is a separate object so it can
     * be updated independently of the collapsed one.
     */
    public final RemoteViews createExpandedView(Context context) {
        RemoteViews remoteControl = new RemoteViews(context.getPackageName(), R.layout.app_plus_notification_contentview);
        bindControlIntents(context, remoteControl);
        return remoteControl;
    }
}
