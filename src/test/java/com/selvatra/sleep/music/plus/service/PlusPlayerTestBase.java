package com.selvatra.sleep.music.plus.service;

import static app.plus.PlusSteps.settle;
import static app.plus.PlusSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvatra.sleep.music.plus.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.model2.PlayerState;
import app.plus.PlusSteps;
import app.plus.playlist.TrendingFragment;
import backend.LocalBackend;
import player.youtube.YouTubeJsBridge;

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
    View shade;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = LocalBackend.start();
        newService();
        homeController = PlusSteps.start(backend, serviceController);
        home = homeController.get();
    }

    /** The one service that answers the binds of the home's screens (see PlusSteps.open). */
    void newService() {
        serviceController = Robolectric.buildService(PlayService.class);
        service = serviceController.get();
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
        // The status bar's shade shows it in a window of its own.
        WindowManager windows = app.getSystemService(WindowManager.class);
        if (shade != null) {
            windows.removeViewImmediate(shade);
        }
        shade = posted.contentView.apply(app, new FrameLayout(app));
        windows.addView(shade, new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, 0));
        settle();
        return shade;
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

    void assertPlaying(String title) throws Exception {
        page();
        assertEquals(PlayerState.STATE_PLAYING, service.getPlayState());
        assertEquals(title, service.getCurrentMusic().getTitle());
    }

    TrendingFragment trending() throws Exception {
        return shown(home, TrendingFragment.class);
    }
}
