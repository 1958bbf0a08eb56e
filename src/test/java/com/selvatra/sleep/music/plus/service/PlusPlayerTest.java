/*
 * Drives the plus player as a promo user through the home that PlusPlayerTestBase builds. A tap on
 * the first trending row starts playback, and the test then works each control of the expanded
 * sheet, the mini player and the queue dialog against the one shared PlayService. Wherever the
 * YouTube page must answer, page() or assertPlaying first replays the page's state changes over
 * the bridge, and only then is the service's state read.
 */
package com.selvatra.sleep.music.plus.service;

import static app.plus.PlusSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.sleep.music.plus.play.PlayingBottomHolder;

import org.junit.Test;

import java.time.Duration;

import app.db.DatabaseManager;
import app.model2.PlayMode;
import app.model2.PlayerState;
import app.plus.player.banner.PlayerBannerFragment;
import app.plus.player.banner.PlayingBottomDialog;
import app.plus.playlist.TrendingFragment;
import app.ui.binding.PlayBinding;

/** The plus player's sheet and queue: two trending songs play, each control, the queue sheet. */
public class PlusPlayerTest extends PlusPlayerTestBase {

    @Test
    public void playTwoSongsFromTrendingThenSheetControlsAndQueue() throws Exception {
        TrendingFragment trending = trending();
        // More than two rows are needed, because the queue step below plays the third trending
        // song by index 2.
        waitUntil(() -> trending.adapter != null && trending.adapter.getData().size() > 2);
        // The titles are taken before playing, so later checks can compare the service's current
        // song with rows 0 and 1.
        String first = trending.adapter.getData().get(0).getTitle();
        String second = trending.adapter.getData().get(1).getTitle();
        tap(row(trending.binding.recyclerView, 0));
        assertPlaying(first);
        PlayerBannerFragment sheet = home.playerFragment;
        PlayBinding ui = sheet.binding;
        // The tap opens the expanded player.
        waitUntil(() -> home.isSheetExpanded());
        assertEquals(first, ui.playLayout.titleText.getText().toString());

        // The tap sends pauseVideo to the page. page() answers it with state 2, and only after
        // that does the service report STATE_PAUSE and the mini player's button lose its selected
        // state.
        tap(ui.playLayout.playButton);
        page();
        assertEquals(PlayerState.STATE_PAUSE, service.getPlayState());
        assertFalse(ui.bannerLayout.bannerPlayButton.isSelected());
        tap(ui.playLayout.playButton);
        assertPlaying(first);
        assertTrue(ui.bannerLayout.bannerPlayButton.isSelected());
        // A pause past a minute stops the player (message 1005); play starts the song again.
        tap(ui.playLayout.playButton);
        page();
        // Moves the main looper 61 seconds of virtual time ahead, just past the minute of pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(PlayerState.STATE_IDLE, service.getPlayState());
        tap(ui.playLayout.playButton);
        assertPlaying(first);

        // Next and prev walk the list built from the trending rows: next from row 0 gives row 1,
        // and prev goes back.
        tap(ui.playLayout.nextButton);
        assertPlaying(second);
        assertEquals(second, ui.playLayout.titleText.getText().toString());
        tap(ui.playLayout.prevButton);
        assertPlaying(first);

        // Seek: the page is asked to go to the second the bar was dragged to.
        ui.playLayout.seekBar.setProgress(60000);
        // Calling the listener directly stands in for the user letting go of the bar. Progress is
        // in milliseconds, so 60000 reaches the page as seekTo(60).
        sheet.onStopTrackingTouch(ui.playLayout.seekBar);
        settle();
        assertEquals("javascript:seekTo(60)", shadowOf(service.youtubePlayer.webView).getLastLoadedUrl());

        PlayMode mode = service.getPlayMode();
        tap(ui.playLayout.playModeButton);
        assertNotEquals(mode, service.getPlayMode());
        // The mode button's drawable level follows the mode's ordinal; a mode at ordinal 1, for
        // example, shows level 1.
        assertEquals(service.getPlayMode().ordinal(), ui.playLayout.playModeButton.getDrawable().getLevel());

        tap(ui.playLayout.favoriteButton);
        assertTrue(DatabaseManager.getInstance().isFavorite(service.getCurrentMusic()));
        assertTrue(ui.bannerLayout.bannerFavoriteButton.isSelected());
        // The mini player's favorite, once the sheet is down.
        tap(ui.playLayout.downButton);
        waitUntil(() -> !home.isSheetExpanded());
        tap(ui.bannerLayout.bannerFavoriteButton);
        assertFalse(DatabaseManager.getInstance().isFavorite(service.getCurrentMusic()));

        // Queue: tap a row to play it, remove a row, clear.
        tap(ui.bannerLayout.playBannerClickView);
        waitUntil(home::isSheetExpanded);
        tap(ui.playLayout.playlistButton);
        PlayingBottomDialog queue = (PlayingBottomDialog) home.getSupportFragmentManager()
                .findFragmentByTag(PlayingBottomDialog.class.getName());
        assertNotNull(queue);
        RecyclerView rows = queue.binding.recyclerView;
        // The queue dialog lists exactly the service's play list, so row indexes match the
        // trending rows.
        assertEquals(service.getPlayList().size(), queue.playingAdapter.getData().size());
        tap(row(rows, 2));
        assertPlaying(trending.adapter.getData().get(2).getTitle());
        int size = service.getPlayList().size();
        // A row's playButton removes that row: the service's list and the adapter each shrink by
        // one.
        tap(((PlayingBottomHolder) rows.findViewHolderForAdapterPosition(0)).binding.playButton);
        assertEquals(size - 1, service.getPlayList().size());
        assertEquals(size - 1, queue.playingAdapter.getData().size());
        // iconView clears the whole queue, which leaves the service idle with an empty list.
        tap(queue.binding.iconView);
        assertTrue(service.getPlayList().isEmpty());
        assertEquals(PlayerState.STATE_IDLE, service.getPlayState());
        // After the cleared queue a trending song plays again.
        tap(row(trending.binding.recyclerView, 1));
        assertPlaying(second);
    }
}
