package com.selvatra.sleep.music.plus.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.play.PlayingBottomHolder;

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
@RunWith(RobolectricTestRunner.class)
public class PlusPlayerTest {

    private LocalBackend backend;
    private Application app;
    private ServiceController<PlayService> serviceController;
    private PlayService service;
    private ActivityController<MainActivity> homeController;
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = LocalBackend.start();
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=store&utm_term=Promote"));
        shadowOf(Looper.getMainLooper()).idle();
        // The binds of the home's screens are answered by the one service, created once the
        // home has set up the app (as the start it asks for would).
        serviceController = Robolectric.buildService(PlayService.class);
        service = serviceController.get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlayService.class), service.onBind(null));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> splash.findViewById(R.id.splash_first_btn) != null
                && splash.findViewById(R.id.splash_first_btn).isShown());
        splash.findViewById(R.id.splash_first_btn).performClick();
        settle();
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        homeController = Robolectric.buildActivity(MainActivity.class, next).create().start();
        serviceController.create();
        homeController.postCreate(null).resume().visible();
        home = homeController.get();
    }

    @After
    public void tearDown() {
        homeController.pause().stop().destroy();
        serviceController.destroy();
        backend.stop();
    }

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
    }

    /** Plays the player page's part: answers the last command the app gave the page. */
    private void page() throws Exception {
        settle();
        org.robolectric.shadows.ShadowWebView web = shadowOf(service.youtubePlayer.webView);
        YouTubeJsBridge bridge = (YouTubeJsBridge) web.getJavascriptInterface("YouTubePlayerBridge");
        if (!service.youtubePlayer.webView.ready) {
            bridge.sendReady();
        }
        String command = web.getLastLoadedUrl();
        if (command.startsWith("javascript:loadVideo(")) {
            bridge.sendStateChange(-1);
            bridge.sendStateChange(3);
            bridge.sendVideoDuration("200");
            bridge.sendStateChange(1);
        } else if (command.startsWith("javascript:playVideo(")) {
            bridge.sendStateChange(1);
        } else if (command.startsWith("javascript:pauseVideo(")) {
            bridge.sendStateChange(2);
        }
        settle();
    }

    private static View row(RecyclerView list, BaseQuickAdapter<?, ?> adapter, int position) {
        return list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount() + position).itemView;
    }

    private void assertPlaying(String title) throws Exception {
        page();
        assertEquals(PlayerState.STATE_PLAYING, service.getPlayState());
        assertEquals(title, service.getCurrentMusic().getTitle());
    }

    private TrendingFragment trending() throws Exception {
        TrendingFragment[] found = new TrendingFragment[1];
        waitUntil(() -> {
            for (androidx.fragment.app.Fragment f : home.pageFragment.getChildFragmentManager().getFragments()) {
                if (f instanceof TrendingFragment && f.getView() != null) {
                    found[0] = (TrendingFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
