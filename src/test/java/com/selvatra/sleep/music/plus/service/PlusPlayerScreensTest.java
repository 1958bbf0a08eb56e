package com.selvatra.sleep.music.plus.service;

import static app.plus.PlusSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.locker.LockerActivity;
import com.selvatra.sleep.music.plus.play.FullScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.databinding2.DrawableIds2;
import app.db.DatabaseManager;
import app.model2.PlayerState;
import app.plus.player.banner.PlayingViewHolder;
import app.plus.playlist.TrendingFragment;
import app.settings.dialog.YoutubeTipsDialog;
import app.ui.binding.PlayBinding;
import app.ui.binding.PlayerBannerItemBinding;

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
        tap(row(trending.binding.recyclerView, 0));
        assertPlaying(first);
        PlayBinding ui = home.playerFragment.binding;

        // The notification shows the song with pause, next and close; its buttons act on the player.
        assertEquals(service.getCurrentMusic().getDisplayTitle(), notificationText(R.id.play_notify_name));
        assertEquals(DrawableIds2.app_plus_ic_notification_pause, notificationIcon(R.id.play_notify_play));
        tap(notificationView().findViewById(R.id.play_notify_play));
        deliverStarts();
        page();
        assertEquals(PlayerState.STATE_PAUSE, service.getPlayState());
        assertEquals(DrawableIds2.app_plus_ic_notification_play, notificationIcon(R.id.play_notify_play));
        tap(notificationView().findViewById(R.id.play_notify_play));
        deliverStarts();
        assertPlaying(first);
        tap(notificationView().findViewById(R.id.play_notify_next));
        deliverStarts();
        assertPlaying(second);
        assertEquals(service.getCurrentMusic().getDisplayTitle(), notificationText(R.id.play_notify_name));

        // The fullscreen player shows the video's view and steers the same service.
        tap(ui.fullscreenButton);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<FullScreenActivity> fullController = Robolectric.buildActivity(FullScreenActivity.class, started).setup();
        FullScreenActivity full = fullController.get();
        settle();
        assertEquals(service.getCurrentMusic().getDisplayTitle(), full.binding.controllerLayout.titleText.getText().toString());
        assertEquals(full.binding.fullscreenContainer, service.youtubePlayer.webView.getParent());
        tap(full.binding.controllerLayout.playPauseButton);
        page();
        assertEquals(PlayerState.STATE_PAUSE, service.getPlayState());
        tap(full.binding.controllerLayout.playPauseButton);
        assertPlaying(second);
        tap(full.binding.controllerLayout.prevButton);
        assertPlaying(first);
        assertEquals(service.getCurrentMusic().getDisplayTitle(), full.binding.controllerLayout.titleText.getText().toString());
        tap(full.binding.controllerLayout.nextButton);
        assertPlaying(second);
        showControls(full);
        tap(full.binding.controllerLayout.favoriteButton);
        assertTrue(DatabaseManager.getInstance().isFavorite(service.getCurrentMusic()));
        showControls(full);
        tap(full.binding.controllerLayout.lockButton);
        full.onBackPressed();
        assertFalse(full.isFinishing());
        showControls(full);
        tap(full.binding.controllerLayout.lockButton);
        showControls(full);
        tap(full.binding.controllerLayout.backButton);
        assertTrue(full.isFinishing());
        fullController.pause().stop().destroy();
        homeController.resume();
        settle();

        // The lock-screen player, from the expanded player's lock button.
        waitUntil(home::isSheetExpanded);
        tap(ui.playLayout.lockerButton);
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockerActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<LockerActivity> lockerController = Robolectric.buildActivity(LockerActivity.class, started).setup();
        LockerActivity locker = lockerController.get();
        settle();
        assertEquals(second, locker.binding2.pageController.titleText.getText().toString());
        assertTrue(locker.binding2.pageController.favoriteButton.isSelected());
        tap(locker.binding2.pageController.playPauseButton);
        page();
        assertEquals(PlayerState.STATE_PAUSE, service.getPlayState());
        tap(locker.binding2.pageController.playPauseButton);
        assertPlaying(second);
        tap(locker.binding2.pageController.nextButton);
        assertPlaying(trending.adapter.getData().get(2).getTitle());
        tap(locker.binding2.pageController.prevButton);
        assertPlaying(second);
        tap(locker.binding2.pageController.favoriteButton);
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
        // The first showings leave out the "don't remind" row.
        assertEquals(View.GONE, tips.findViewById(R.id.ll_not_remind).getVisibility());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        settle();
        tap(tips.findViewById(R.id.commit));
        assertFalse(tips.isShowing());
        assertEquals(LockerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertPlaying(second);

        // The notification's close stops the player and takes the notification down.
        tap(notificationView().findViewById(R.id.play_notify_close));
        assertEquals(PlayerState.STATE_IDLE, service.getPlayState());
        assertNull(shadowOf(notificationManager()).getNotification(1));

        // After the close the mini player's play button (the sheet down) plays the song again.
        tap(ui.playLayout.downButton);
        waitUntil(() -> !home.isSheetExpanded());
        tap(ui.bannerLayout.playContainer);
        assertPlaying(second);

        // The next start brings back the last played list at the last song; the mini player and
        // the sheet show it and play it.
        Music last = service.getCurrentMusic();
        homeController.pause().stop().destroy();
        serviceController.destroy();
        newService();
        homeController = open(homeController.getIntent(), serviceController);
        home = homeController.get();
        waitUntil(() -> service.getCurrentMusic() != null);
        settle();
        assertEquals(last, service.getCurrentMusic());
        assertTrue(service.getPlayList().size() >= 3);
        ui = home.playerFragment.binding;
        assertEquals(second, ui.playLayout.titleText.getText().toString());
        assertEquals(last.getDisplayTitle(), shownBannerPage(ui).descriptionText.getText().toString());
        tap(ui.bannerLayout.playContainer);
        assertPlaying(second);
    }

    /** Touches the screen above the controls, as a user brings them back (for two seconds). */
    static void showControls(FullScreenActivity full) {
        if (!full.controlsVisible) {
            touch(full.binding.controllerLayout.touchArea, 0.5f, 0.3f);
        }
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
