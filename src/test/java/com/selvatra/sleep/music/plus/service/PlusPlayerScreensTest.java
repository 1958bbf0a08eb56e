package com.selvatra.sleep.music.plus.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.main.activity.MainActivity;
import com.selvatra.sleep.music.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import android.app.Notification;
import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.locker.LockerActivity;
import com.selvatra.sleep.music.plus.play.FullScreenActivity;
import com.selvatra.sleep.music.plus.play.PlayingBottomHolder;

import app.databinding2.DrawableIds2;
import app.db.DatabaseManager;
import app.model2.PlayMode;
import app.model2.PlayerState;
import app.plus.player.banner.PlayerBannerFragment;
import app.plus.player.banner.PlayingBottomDialog;
import app.plus.player.banner.PlayingViewHolder;
import app.settings.dialog.YoutubeTipsDialog;
import app.ui.binding.PlayerBannerItemBinding;
import app.plus.playlist.TrendingFragment;
import app.ui.binding.PlayBinding;
import player.youtube.YouTubeJsBridge;
import app.util.PrefsHelper;
import backend.LocalBackend;
import core.Clock;

/**
 * The plus player from the start as a promo user. Robolectric starts no service by itself, so the
 * test plays the system's part: it creates the plus PlayService once and answers binds with its
 * binder. The YouTube songs play in the player page's WebView, whose script Robolectric doesn't
 * run: the test plays the page's part through the bridge the page calls.
 */
/**
 * The plus player's other screens: the notification and its actions, the fullscreen and
 * lock-screen players, and the last list brought back on the next start.
 */
public class PlusPlayerScreensTest extends PlusPlayerTestBase {

    @Test
    public void fullscreenLockScreenAndNotification() throws Exception {
        TrendingFragment trending = trending();
        waitUntil(() -> trending.adapter != null && trending.adapter.getData().size() > 2);
        String first = trending.adapter.getData().get(0).getTitle();
        String second = trending.adapter.getData().get(1).getTitle();
        row(trending.binding.recyclerView, trending.adapter, 0).performClick();
        assertPlaying(first);
        PlayBinding ui = home.playerFragment.binding;

        // The notification shows the song with pause, next and close; its buttons act on the player.
        assertEquals(service.getCurrentMusic().getDisplayTitle(), notificationText(R.id.play_notify_name));
        assertEquals(DrawableIds2.app_plus_ic_notification_pause, notificationIcon(R.id.play_notify_play));
        notificationView().findViewById(R.id.play_notify_play).performClick();
        deliverStarts();
        page();
        assertEquals(PlayerState.STATE_PAUSE, service.getPlayState());
        assertEquals(DrawableIds2.app_plus_ic_notification_play, notificationIcon(R.id.play_notify_play));
        notificationView().findViewById(R.id.play_notify_play).performClick();
        deliverStarts();
        assertPlaying(first);
        notificationView().findViewById(R.id.play_notify_next).performClick();
        deliverStarts();
        assertPlaying(second);
        assertEquals(service.getCurrentMusic().getDisplayTitle(), notificationText(R.id.play_notify_name));

        // The fullscreen player shows the video's view and steers the same service.
        ui.fullscreenButton.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<FullScreenActivity> fullController = Robolectric.buildActivity(FullScreenActivity.class, started).setup();
        FullScreenActivity full = fullController.get();
        settle();
        assertEquals(service.getCurrentMusic().getDisplayTitle(), full.binding.controllerLayout.titleText.getText().toString());
        assertEquals(full.binding.fullscreenContainer, service.youtubePlayer.webView.getParent());
        full.binding.controllerLayout.playPauseButton.performClick();
        page();
        assertEquals(PlayerState.STATE_PAUSE, service.getPlayState());
        full.binding.controllerLayout.playPauseButton.performClick();
        assertPlaying(second);
        full.binding.controllerLayout.prevButton.performClick();
        assertPlaying(first);
        assertEquals(service.getCurrentMusic().getDisplayTitle(), full.binding.controllerLayout.titleText.getText().toString());
        full.binding.controllerLayout.nextButton.performClick();
        assertPlaying(second);
        full.binding.controllerLayout.favoriteButton.performClick();
        settle();
        assertTrue(DatabaseManager.getInstance().isFavorite(service.getCurrentMusic()));
        full.binding.controllerLayout.lockButton.performClick();
        full.onBackPressed();
        assertFalse(full.isFinishing());
        full.binding.controllerLayout.lockButton.performClick();
        full.binding.controllerLayout.backButton.performClick();
        assertTrue(full.isFinishing());
        fullController.pause().stop().destroy();
        homeController.resume();
        settle();

        // The lock-screen player, from the expanded player's lock button.
        home.playerFragment.expandSheet();
        settle();
        ui.playLayout.lockerButton.performClick();
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockerActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<LockerActivity> lockerController = Robolectric.buildActivity(LockerActivity.class, started).setup();
        LockerActivity locker = lockerController.get();
        settle();
        assertEquals(second, locker.binding2.pageController.titleText.getText().toString());
        assertTrue(locker.binding2.pageController.favoriteButton.isSelected());
        locker.binding2.pageController.playPauseButton.performClick();
        page();
        assertEquals(PlayerState.STATE_PAUSE, service.getPlayState());
        locker.binding2.pageController.playPauseButton.performClick();
        assertPlaying(second);
        locker.binding2.pageController.nextButton.performClick();
        assertPlaying(trending.adapter.getData().get(2).getTitle());
        locker.binding2.pageController.prevButton.performClick();
        assertPlaying(second);
        locker.binding2.pageController.favoriteButton.performClick();
        settle();
        assertFalse(DatabaseManager.getInstance().isFavorite(service.getCurrentMusic()));
        // Swiping onto the slide page (left of the controls in this locale) unlocks.
        locker.binding.lockerPager.beginFakeDrag();
        locker.binding.lockerPager.fakeDragBy(0.8f * locker.binding.lockerPager.getWidth());
        assertTrue(locker.isFinishing());
        lockerController.pause().stop().destroy();

        // The screen going off pauses the YouTube song and shows the tips dialog; with the screen
        // on again, its button opens the lock-screen player and plays on.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        page();
        assertEquals(PlayerState.STATE_PAUSE, service.getPlayState());
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof YoutubeTipsDialog && tips.isShowing());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        settle();
        tips.findViewById(R.id.commit).performClick();
        assertFalse(tips.isShowing());
        assertEquals(LockerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertPlaying(second);

        // The notification's close stops the player and takes the notification down.
        notificationView().findViewById(R.id.play_notify_close).performClick();
        settle();
        assertEquals(PlayerState.STATE_IDLE, service.getPlayState());
        assertNull(shadowOf(notificationManager()).getNotification(1));

        // After the close the mini player's play button plays the song again.
        ui.bannerLayout.playContainer.performClick();
        assertPlaying(second);

        // The next start brings back the last played list at the last song; the mini player and
        // the sheet show it and play it.
        Music last = service.getCurrentMusic();
        homeController.pause().stop().destroy();
        serviceController.destroy();
        newService();
        startHome(homeController.getIntent());
        waitUntil(() -> service.getCurrentMusic() != null);
        settle();
        assertEquals(last, service.getCurrentMusic());
        assertTrue(service.getPlayList().size() >= 3);
        ui = home.playerFragment.binding;
        assertEquals(second, ui.playLayout.titleText.getText().toString());
        assertEquals(last.getDisplayTitle(), shownBannerPage(ui).descriptionText.getText().toString());
        ui.bannerLayout.playContainer.performClick();
        assertPlaying(second);
    }

    /** The banner page the mini player shows. */
    static PlayerBannerItemBinding shownBannerPage(PlayBinding ui) {
        ViewPager pager = ui.bannerLayout.bannerPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return ((PlayingViewHolder) page.getTag()).binding;
            }
        }
        throw new AssertionError("no page shown");
    }
}
