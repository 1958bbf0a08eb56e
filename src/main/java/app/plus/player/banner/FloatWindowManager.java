/*
 * Singleton that owns the floating player window. It builds the FloatPlayView for a PlayService,
 * decides in updateState whether the window is shown, hidden or playback stopped, and places the
 * window in updateLayout. attach must be called first; the other entry points return early while
 * no service is set. Each add posts ToggleOptions(true) on the app bus and each removal posts
 * ToggleOptions(false). displayMode drives the decision: NONE always removes the window, and FLOAT
 * positions it at its stored or default spot.
 */
package app.plus.player.banner;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.audio.model.ToggleOptions;
import app.databinding2.StyleIds;
import app.model.FloatPair;
import app.model2.FloatMode;
import app.util2.ApiLevels;
import app.util2.OverlayPermission;
import app.util2.ScreenUtil;
import app.util2.SystemUtils;

import app.bus.AppEventBus;
import base.core.util.CoreUtils;

import com.selvatra.sleep.music.plus.dao.MusicType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.service.PlayService;

public class FloatWindowManager {

    public static FloatWindowManager instance;

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    public PlayService playService;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public FloatPlayView floatView;
    public FloatMode displayMode = FloatMode.NONE;

    public void attach(PlayService player) {
        this.playService = player;
        createFloatView();
    }

    public final void createFloatView() {
        // The service acts as the Context, both for the window service and for the view.
        windowManager = (WindowManager) playService.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = ApiLevels.getSdkLevel();
        layoutParams.format = PixelFormat.RGBA_8888;
        // The window never takes key focus, so input outside it still reaches the app beneath, and
        // it keeps the screen on while shown.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        // Top-left gravity makes x and y plain offsets from the screen's top-left corner.
        layoutParams.gravity = Gravity.START | Gravity.TOP;

        floatView = new FloatPlayView(playService, playService);
        floatView.setWindowParams(windowManager, layoutParams);
        // Hands the view's video container to the service right away, even before the window is
        // added.
        attachToGroup(floatView.getPlayView());
    }

    /**
     * Rebuilds the view if it is missing, and lays it out only in FLOAT mode.
     */
    public final void updateFloatPosition() {
        if (playService == null) return;
        if (floatView == null) {
            createFloatView();
        }
        if (displayMode == FloatMode.FLOAT) {
            FloatPair imageSize = ScreenUtil.getImageSize();
            float height = imageSize.second;
            float width = imageSize.first;

            float x = floatView.getFloatX();
            float y = floatView.getFloatY();
            // The default spot hugs the right edge, half the window height down. On a 1080 px
            // screen with a 480x270 image size, x is 600 and y is 135.
            if (x == -1) {
                x = ScreenUtil.getScreenWidth() - width;
            }
            if (y == -1) {
                y = height / 2;
            }
            updateLayout(floatView, x, y, width, height);
        }
    }

    public boolean isFloatViewShown() {
        return floatView != null && floatView.getParent() != null;
    }

    public boolean isActive() {
        return playService != null && (playService.isPlaying() || playService.isPreparing());
    }

    /**
     * Checks run in order and the first match wins: idle playback, a non-video track or NONE mode
     * each remove the window. A null current track passes through to the later checks.
     */
    public void updateState() {
        if (playService == null) return;
        if (playService.isStateIdle()) {
            removeFloatView();
            return;
        }
        Music currentMusic = playService.getCurrentMusic();
        if (currentMusic != null) {
            MusicType musicType = currentMusic.getMusicType();
            if (!(musicType == MusicType.YOUTUBE || musicType == MusicType.LOCAL_MP4)) {
                removeFloatView();
                return;
            }
        }
        if (displayMode == FloatMode.NONE) {
            removeFloatView();
            return;
        }
        boolean hasOverlayPermission = OverlayPermission.getInstance().checkPermission(playService);
        boolean videoCanPlay = playService.isVideoPlaybackAllowed();
        // With permission and video allowed, the window is shown or moved.
        if (hasOverlayPermission && videoCanPlay) {
            updateFloatPosition();
        } else if (playService.isPlaying() || playService.isPreparing()) {
            if (!hasOverlayPermission) {
                OverlayPermission.getInstance().requestPermission(playService);
            } else {
                stopPlayback();
            }
            boolean screenIsOff = SystemUtils.isScreenOff(playService);
            if (!screenIsOff) {
                playService.stopPlayer();
            }
        } else {
            // When nothing is playing, the window is torn down only if video is disallowed and the
            // window is still shown.
            if (!videoCanPlay && isFloatViewShown()) {
                stopPlayback();
            }
        }
    }

    /**
     * Does nothing beyond CoreUtils.reset() when the window is not shown; any exception from the
     * removal is printed and swallowed.
     */
    public void removeFloatView() {
        CoreUtils.reset();
        try {
            if (!isFloatViewShown()) return;
            if (floatView != null) {
                windowManager.removeView(floatView);
                floatView.updateProgressVisibility(displayMode);
                AppEventBus.getInstance().post(new ToggleOptions(false));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void stopPlayback() {
        if (playService == null) return;
        // Acts only when playing or paused: the window goes first, then the current player is
        // stopped.
        if (playService.isPlaying() || playService.isStatePaused()) {
            removeFloatView();
            playService.getCurrentPlayer().stop();
        }
    }

    public FloatMode getDisplayMode() {
        return displayMode;
    }

    /**
     * Ignores null, a missing service or a repeat of the current mode. If playback is active after
     * the change, a delayed play check is posted on the service.
     */
    public void setDisplayMode(FloatMode mode) {
        if (mode == null) {
            return;
        }
        if (playService == null) return;
        if (displayMode == mode) {
            return;
        }
        displayMode = mode;
        if (mode == FloatMode.NONE) {
            removeFloatView();
        } else {
            updateState();
        }
        if (playService.isPlaying() || playService.isPreparing()) {
            playService.postDelayedPlayCheck();
        }
    }

    /**
     * Writes size and position into the shared LayoutParams, then adds the window or updates it.
     * An IllegalStateException from the window manager is swallowed.
     */
    public final void updateLayout(View contentView, float x, float y, float width, float height) {
        try {
            if (floatView == null) {
                return;
            }
            layoutParams.width = (int) width;
            layoutParams.height = (int) height;
            layoutParams.x = (int) x;
            layoutParams.y = (int) y;
            if (contentView != null) {
                contentView.setLayoutParams(layoutParams);
            }

            if (displayMode == FloatMode.FLOAT) {
                // In FLOAT mode a shown window is removed first, so the branch below re-adds it
                // with the animation style instead of just updating it.
                layoutParams.windowAnimations = StyleIds.app_plus_FloatWindowAnim;
                if (isFloatViewShown()) {
                    windowManager.removeView(floatView);
                }
            } else {
                layoutParams.windowAnimations = 0;
            }
            if (isFloatViewShown()) {
                windowManager.updateViewLayout(floatView, layoutParams);
            } else {
                // A newly added window shows the thumbnail if nothing is playing, and hands the
                // video container to the service again.
                windowManager.addView(floatView, layoutParams);
                floatView.showThumb();
                attachToGroup(floatView.getPlayView());
                AppEventBus.getInstance().post(new ToggleOptions(true));
            }
            floatView.updateProgressVisibility(displayMode);
        } catch (IllegalStateException ex) {
            ex.toString();
        }
    }

    public void attachToGroup(ViewGroup container) {
        if (playService != null) {
            playService.attachToView(container);
        }
    }

}
