/*
 * Floating mini-player drawn in its own system window. It mirrors PlayService state through
 * listener callbacks, hosts the video surface in playView, and lets the user drag or tap it.
 * FloatWindowManager creates it, hands over the WindowManager and shared LayoutParams through
 * setWindowParams, and adds or removes the window. Dragging writes new x/y into those same
 * LayoutParams and pushes them only while attached. The thumbnail covers the video area whenever a
 * video track is not playing, and the spinner follows the preparing and buffering state.
 */
package app.plus.player.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.player.PlayServiceListener;
import app.model2.FloatMode;
import app.model2.PlayMode;
import app.model2.PlayerState;
import app.util2.CoverUrlResolver;
import app.util2.ImageOptions;
import app.util2.Navigator;
import app.util2.ScreenUtil;

import com.bumptech.glide.Glide;
import media.player.base.MediaPlayerControl;

import com.selvatra.sleep.music.plus.dao.MusicType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.service.PlayService;

/**
 * Built only in code with a PlayService, so the inflation-time constructors are not provided.
 */
@SuppressLint("ViewConstructor")
public class FloatPlayView extends FrameLayout implements View.OnClickListener, PlayServiceListener {

    public PlayService playService;
    public WindowManager windowManager;
    /**
     * Same object FloatWindowManager sizes and positions. It must be set before the first touch,
     * since ACTION_DOWN reads it.
     */
    public WindowManager.LayoutParams layoutParams;
    public ImageView playButton;
    public ImageView thumbView;
    public ProgressBar progressBar;
    public final View contentView;
    public ViewGroup playView;

    /**
     * Cached once at construction and used as the bounds when clamping a drag.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Window origin at ACTION_DOWN; each move adds the finger's travel to it.
     */
    public int downX;
    public int downY;
    public float touchRawX;
    public float touchRawY;

    public Music music;
    /**
     * Time of ACTION_DOWN, compared at ACTION_UP to tell a tap from a drag.
     */
    public long lastTouchTime = 0;
    /**
     * -1 means no stored position, and FloatWindowManager then picks a default spot.
     */
    public float floatX = -1;
    public float floatY = -1;
    /**
     * Tracks window attachment so a drag never updates the layout of a window that is not added.
     */
    public boolean attached = false;

    public FloatPlayView(Context context, PlayService playService) {
        super(context);
        this.playService = playService;
        // Registered before initViews, whose onMusicChanged call reads this service.
        this.playService.addListener(this);
        // Inflated without attaching; initViews adds it at index 0, filling this frame.
        contentView = LayoutInflater.from(context).inflate(LayoutRes.app_plus_popup_player_layout, this, false);
        initViews();
        initScreenSize();
    }

    /**
     * Only the service's preparing state decides the spinner; the mode argument is not read.
     */
    public void updateProgressVisibility(FloatMode mode) {
        if (playService != null && playService.isPreparing()) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onMusicChanged(Music music) {
        if (music == null) return;
        // The button drawable is switched by level, using the play-state ordinal as the level.
        playButton.setImageLevel(playService.getPlayState().ordinal());
        if (playService.isPreparing()) {
            progressBar.setVisibility(View.VISIBLE);
        }
        bindMusic(music);
        // For video tracks the thumbnail is hidden while playing so the video in playView shows
        // through; audio tracks always show it.
        if (music.getMusicType() == MusicType.YOUTUBE || music.getMusicType() == MusicType.LOCAL_MP4) {
            boolean isPlaying = playService.isPlaying();
            thumbView.setVisibility(isPlaying ? View.INVISIBLE : View.VISIBLE);
        } else {
            thumbView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads only when the track differs by equals(). Clearing first drops any pending Glide
     * load, so an earlier cover cannot land on the view after the new one.
     */
    public final void bindMusic(Music music) {
        if (this.music == null || !this.music.equals(music)) {
            this.music = music;
            Glide.with(this).clear(thumbView);
            Glide.with(this)
                    .load(CoverUrlResolver.resolve(music))
                    .apply(ImageOptions.largePlaceholder)
                    .into(thumbView);
        }
    }

    @Override
    public void onProgress(int currentTime) {

    }

    public void onPlayerComplete() {

    }

    @Override
    public void onBuffering(int percent) {

    }

    /**
     * Follows the same rule as onMusicChanged: video hides the thumbnail, audio shows it.
     */
    @Override
    public void onPlay() {
        playButton.setImageLevel(PlayerState.STATE_PLAYING.ordinal());
        progressBar.setVisibility(View.INVISIBLE);
        Music music = playService.getCurrentMusic();
        boolean isVideo = music.getMusicType() == MusicType.YOUTUBE
                || music.getMusicType() == MusicType.LOCAL_MP4;
        thumbView.setVisibility(isVideo ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onStopped() {
        playButton.setImageLevel(PlayerState.STATE_PAUSE.ordinal());
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPlayListCleared() {

    }

    public void onPlayerRelease() {

    }

    public void onPlayerError() {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onPlayModeChanged(PlayMode mode) {

    }

    @Override
    public void onPlayStop() {

    }

    /**
     * While buffering, the spinner and thumbnail cover the stalled video. When buffering ends, the
     * thumbnail is hidden again only if the bound track is a video.
     */
    @Override
    public void onInfo(MediaPlayerControl mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                progressBar.setVisibility(View.VISIBLE);
                thumbView.setVisibility(View.VISIBLE);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                progressBar.setVisibility(View.INVISIBLE);
                thumbView.setVisibility(music != null && music.isVideo() ? View.INVISIBLE : View.VISIBLE);
                break;
        }
    }

    /**
     * Wired to the close button; it stops the player rather than pausing it.
     */
    public final void togglePlayback() {
        if (playService != null) {
            playService.stopPlayer();
        }
    }

    public final void initScreenSize() {
        screenWidth = ScreenUtil.getScreenWidth();
        screenHeight = ScreenUtil.getScreenHeight();
    }

    public final void initViews() {
        playView = contentView.findViewById(ResourceIds.play_view);
        playButton = contentView.findViewById(ResourceIds.play_button);
        thumbView = contentView.findViewById(ResourceIds.thumb);
        playButton.setOnClickListener(this);
        contentView.findViewById(ResourceIds.next_button).setOnClickListener(this);
        contentView.findViewById(ResourceIds.close_button).setOnClickListener(this);
        progressBar = contentView.findViewById(ResourceIds.progress);

        // Binds the current track right away so the view is filled before any callback arrives.
        onMusicChanged(playService.getCurrentMusic());
        updateProgressVisibility(FloatWindowManager.getInstance().getDisplayMode());
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        addView(contentView, 0, params);
    }

    public float getFloatX() {
        return floatX;
    }

    public float getFloatY() {
        return floatY;
    }

    public ViewGroup getPlayView() {
        return playView;
    }

    /**
     * Acts only when not playing, so a freshly added window does not hide video that is already
     * running.
     */
    public void showThumb() {
        if (playService != null && !playService.isPlaying()) {
            thumbView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    /**
     * Dispatches by view id: play toggles play/pause, next skips ahead, and close stops the
     * player. Nothing happens without a service.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.play_button) {
            if (playService != null) {
                playService.togglePlayPause();
            }
        } else if (id == ResourceIds.next_button) {
            if (playService != null) {
                playService.playNextTrack();
            }
        } else if (id == ResourceIds.close_button) {
            togglePlayback();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    /**
     * Handles the gesture itself, returning true for down, move and up so the rest of the gesture
     * keeps arriving here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = layoutParams.x;
                downY = layoutParams.y;
                touchRawX = event.getRawX();
                touchRawY = event.getRawY();
                lastTouchTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // The new origin is the down origin plus the finger's travel, clamped to keep the
                // whole view on screen. With downX 100, a 40 px move gives 140; on a 1080 px
                // screen a 300 px wide view stops at 780.
                int left = (int) (downX + event.getRawX() - touchRawX);
                int top = (int) (downY + event.getRawY() - touchRawY);
                if (left < 0) left = 0;
                if (left > screenWidth - getWidth()) left = screenWidth - getWidth();
                if (top < 0) top = 0;
                if (top > screenHeight - getHeight()) top = screenHeight - getHeight();
                // Skips the window update when the clamped position has not changed.
                if (layoutParams.x != left || layoutParams.y != top) {
                    layoutParams.x = left;
                    layoutParams.y = top;
                    if (attached) {
                        windowManager.updateViewLayout(this, layoutParams);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // a short touch counts as a click and opens the player
                if (System.currentTimeMillis() - lastTouchTime < 150) {
                    // Time alone decides: a touch released within 150 ms counts even if it moved.
                    playSoundEffect(android.view.SoundEffectConstants.CLICK);
                    Navigator.notifyOpenPlayAction(getContext());
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Called by FloatWindowManager right after construction; both values are shared with it.
     */
    public void setWindowParams(WindowManager windowManager, WindowManager.LayoutParams layoutParams) {
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
    }

}
