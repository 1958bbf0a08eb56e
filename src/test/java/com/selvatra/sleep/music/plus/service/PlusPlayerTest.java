package com.selvatra.sleep.music.plus.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
/** The plus player's sheet and queue: two trending songs play, each control, the queue sheet. */
public class PlusPlayerTest extends PlusPlayerTestBase {

    @Test
    public void playTwoSongsFromTrendingThenSheetControlsAndQueue() throws Exception {
        TrendingFragment trending = trending();
        waitUntil(() -> trending.adapter != null && trending.adapter.getData().size() > 2);
        String first = trending.adapter.getData().get(0).getTitle();
        String second = trending.adapter.getData().get(1).getTitle();
        row(trending.binding.recyclerView, trending.adapter, 0).performClick();
        assertPlaying(first);
        PlayerBannerFragment sheet = home.playerFragment;
        PlayBinding ui = sheet.binding;
        // The tap opens the expanded player.
        waitUntil(() -> home.isSheetExpanded());
        assertEquals(first, ui.playLayout.titleText.getText().toString());

        ui.playLayout.playButton.performClick();
        page();
        assertEquals(PlayerState.STATE_PAUSE, service.getPlayState());
        assertFalse(ui.bannerLayout.bannerPlayButton.isSelected());
        ui.playLayout.playButton.performClick();
        assertPlaying(first);
        assertTrue(ui.bannerLayout.bannerPlayButton.isSelected());
        // A pause past a minute stops the player (message 1005); play starts the song again.
        ui.playLayout.playButton.performClick();
        page();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(PlayerState.STATE_IDLE, service.getPlayState());
        ui.playLayout.playButton.performClick();
        assertPlaying(first);

        ui.playLayout.nextButton.performClick();
        assertPlaying(second);
        assertEquals(second, ui.playLayout.titleText.getText().toString());
        ui.playLayout.prevButton.performClick();
        assertPlaying(first);

        // Seek: the page is asked to go to the second the bar was dragged to.
        ui.playLayout.seekBar.setProgress(60000);
        sheet.onStopTrackingTouch(ui.playLayout.seekBar);
        settle();
        assertEquals("javascript:seekTo(60)", shadowOf(service.youtubePlayer.webView).getLastLoadedUrl());

        PlayMode mode = service.getPlayMode();
        ui.playLayout.playModeButton.performClick();
        settle();
        assertNotEquals(mode, service.getPlayMode());
        assertEquals(service.getPlayMode().ordinal(), ui.playLayout.playModeButton.getDrawable().getLevel());

        ui.playLayout.favoriteButton.performClick();
        settle();
        assertTrue(DatabaseManager.getInstance().isFavorite(service.getCurrentMusic()));
        assertTrue(ui.bannerLayout.bannerFavoriteButton.isSelected());
        ui.bannerLayout.bannerFavoriteButton.performClick();
        settle();
        assertFalse(DatabaseManager.getInstance().isFavorite(service.getCurrentMusic()));

        // Queue: tap a row to play it, remove a row, clear.
        ui.playLayout.playlistButton.performClick();
        settle();
        PlayingBottomDialog queue = (PlayingBottomDialog) home.getSupportFragmentManager()
                .findFragmentByTag(PlayingBottomDialog.class.getName());
        assertNotNull(queue);
        RecyclerView rows = queue.binding.recyclerView;
        assertEquals(service.getPlayList().size(), queue.playingAdapter.getData().size());
        row(rows, queue.playingAdapter, 2).performClick();
        assertPlaying(trending.adapter.getData().get(2).getTitle());
        int size = service.getPlayList().size();
        ((PlayingBottomHolder) rows.findViewHolderForAdapterPosition(0)).binding.playButton.performClick();
        settle();
        assertEquals(size - 1, service.getPlayList().size());
        assertEquals(size - 1, queue.playingAdapter.getData().size());
        queue.binding.iconView.performClick();
        settle();
        assertTrue(service.getPlayList().isEmpty());
        assertEquals(PlayerState.STATE_IDLE, service.getPlayState());
        // After the cleared queue a trending song plays again.
        row(trending.binding.recyclerView, trending.adapter, 1).performClick();
        assertPlaying(second);
    }
}
