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
 * Base of the plus player tests, from the start as a promo user. Robolectric starts no service by
 * itself, so the test plays the system's part: it creates the plus PlayService once and answers binds with its
 * binder. The YouTube songs play in the player page's WebView, whose script Robolectric doesn't
 * run: the test plays the page's part through the bridge the page calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlusPlayerTestBase.NoWallpaper.class)
public abstract class PlusPlayerTestBase {

    /** Robolectric 4.18's own WallpaperManager shadow names an SDK 36 class the SDK 35 jar lacks. */
    @Implements(WallpaperManager.class)
    public static class NoWallpaper {
        @Implementation
        protected Drawable getDrawable() {
            return null;
        }
    }

    LocalBackend backend;
    Application app;
    ServiceController<PlayService> serviceController;
    PlayService service;
    ActivityController<MainActivity> homeController;
    MainActivity home;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = LocalBackend.start();
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=store&utm_term=Promote"));
        shadowOf(Looper.getMainLooper()).idle();
        newService();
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
        startHome(next);
    }

    /**
     * Starts the home; the service is created (and starts loading its last list) after the home
     * has asked for it.
     */
    void startHome(Intent intent) {
        homeController = Robolectric.buildActivity(MainActivity.class, intent).create().start();
        serviceController.create();
        homeController.postCreate(null).resume().visible();
        home = homeController.get();
    }

    /**
     * The binds of the home's screens are answered by the one service, created once the home has
     * set up the app (as the start it asks for would).
     */
    void newService() {
        serviceController = Robolectric.buildService(PlayService.class);
        service = serviceController.get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlayService.class), service.onBind(null));
    }

    @After
    public void tearDown() {
        homeController.pause().stop().destroy();
        serviceController.destroy();
        backend.stop();
    }

    NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The playback notification's content as the status bar shows it. */
    View notificationView() throws Exception {
        settle();
        Notification posted = shadowOf(service).getLastForegroundNotification();
        if (shadowOf(notificationManager()).getNotification(1) != null) {
            posted = shadowOf(notificationManager()).getNotification(1);
        }
        assertNotNull(posted);
        return posted.contentView.apply(app, new FrameLayout(app));
    }

    String notificationText(int id) throws Exception {
        return ((TextView) notificationView().findViewById(id)).getText().toString();
    }

    int notificationIcon(int id) throws Exception {
        return shadowOf(((ImageView) notificationView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Hands the service the start intents the app sent it, as the system would. */
    void deliverStarts() throws Exception {
        settle();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (PlayService.class.getName().equals(intent.getComponent().getClassName())) {
                service.onStartCommand(intent, 0, 1);
            }
        }
        settle();
    }

    /** Plays the player page's part: answers the last command the app gave the page. */
    void page() throws Exception {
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

    static View row(RecyclerView list, BaseQuickAdapter<?, ?> adapter, int position) {
        return list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount() + position).itemView;
    }

    void assertPlaying(String title) throws Exception {
        page();
        assertEquals(PlayerState.STATE_PLAYING, service.getPlayState());
        assertEquals(title, service.getCurrentMusic().getTitle());
    }

    TrendingFragment trending() throws Exception {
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

    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
