/*
 * Full-screen player bound to the play service. Once the service connects, bindMusic sets the
 * title, play-button state and spinner, and starts a Glide cover load; the load's listener swaps
 * the moving background on the UI thread. A sleep timer and a play-time tracker send ticks, which
 * the fragment turns into a countdown while the timer runs and elapsed time otherwise. The timer
 * and playlist dialogs report a 0–1 progress that shrinks the cover circle and fades the controls.
 * The listeners added in initViews are removed in onDestroy.
 */
package c.m.a.a.player;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.audio2.PlayerState;
import app.ui.base.BaseServiceFragment;
import app.databinding.ActivityPlayBinding;
import app.timer.PlayTimeTracker;
import app.timer.SleepTimer;
import app.util3.AppHolder;
import app.util3.DeviceUtils;
import app.util3.FormatUtils;
import app.util3.ScreenUtils;
import app.util3.ShareHelper;
import app.util3.TimeUtils;
import app.util.analytics.AnalyticsLogger;
import core.media.app.common.ui.dialog.ProgressSeekBar;

import ad.cache.InterstitialManager;
import ads.manager.AdManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import media.player.base.MediaPlayerControl;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.data.IMusic;
import com.selvatra.sleep.music.widget.AutoMovingImg;

public class PlayFragment extends BaseServiceFragment<ActivityPlayBinding> implements View.OnClickListener, SleepTimer.TimerListener, PlayTimeTracker.PlayTimeListener {

    /**
     * The pending cover request, kept so loadCover can cancel it before starting another.
     */
    public FutureTarget<Drawable> coverTarget;

    /**
     * These sizes are computed once, when the class is first loaded. This is the cover's top
     * margin with no dialog open: 0.3 of screen height when checkNavigationBar is true, else 0.28.
     * A 2000 px screen gives 600 or 560.
     */
    public static final int EXPANDED_COVER_MARGIN = (int) ((DeviceUtils.checkNavigationBar(AppHolder.getAppContext()) ? 0.3f : 0.28f) * ScreenUtils.getScreenHeight());
    /**
     * Expanded cover side is 56% of screen width; 1080 px gives 604 after truncation.
     */
    public static final int EXPANDED_COVER_SIZE = (int) (ScreenUtils.getScreenWidth() * 0.56f);
    /**
     * Margin at full timer-dialog progress: 0.138 or 0.148 of height, so 276 or 296 on a 2000 px
     * screen.
     */
    public static final int COLLAPSED_COVER_MARGIN = (int) ((DeviceUtils.checkNavigationBar(AppHolder.getAppContext()) ? 0.138f : 0.148f) * ScreenUtils.getScreenHeight());
    /**
     * Cover side at full timer-dialog progress; 1080 × 0.528 truncates to 570.
     */
    public static final int COLLAPSED_COVER_SIZE = (int) (ScreenUtils.getScreenWidth() * 0.528f);
    /**
     * Same value as COLLAPSED_COVER_MARGIN; the playlist dialog animates toward this name.
     */
    public static final int COLLAPSED_COVER_MARGIN_ALIAS = COLLAPSED_COVER_MARGIN;
    /**
     * Cover side at full playlist-dialog progress; 1080 × 0.333 truncates to 359.
     */
    public static final int MINI_COVER_SIZE = (int) (ScreenUtils.getScreenWidth() * 0.333f);
    /**
     * One evaluator is shared by both dialog listeners; it turns a fraction between two ints into
     * an int.
     */
    public IntEvaluator evaluator = new IntEvaluator();

    public static int getExpandedCoverMargin() {
        return EXPANDED_COVER_MARGIN;
    }

    public static int getCollapsedCoverMargin() {
        return COLLAPSED_COVER_MARGIN;
    }

    public static int getExpandedCoverSize() {
        return EXPANDED_COVER_SIZE;
    }

    public static int getCollapsedCoverSize() {
        return COLLAPSED_COVER_SIZE;
    }

    public static int getCollapsedCoverMarginAlias() {
        return COLLAPSED_COVER_MARGIN_ALIAS;
    }

    public static int getMiniCoverSize() {
        return MINI_COVER_SIZE;
    }

    @Override
    public boolean needsTopPadding() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_play;
    }

    @Override
    public View getRootView() {
        return binding.toolbar;
    }

    @Override
    public void initViews() {
        // Runs first because it may hide the root until the reveal animation starts.
        setupCircularReveal();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.autoMovingImg.getLayoutParams();
        // The background image is square, AutoMovingImg.screenHeight on each side.
        layoutParams.height = layoutParams.width = AutoMovingImg.screenHeight;
        binding.autoMovingImg.setLayoutParams(layoutParams);
        // Starts in the expanded state, which matches progress 0 with no dialog open.
        setCoverLayout(EXPANDED_COVER_MARGIN, EXPANDED_COVER_SIZE);
        binding.timerButton.setOnClickListener(this);
        binding.playButton.setOnClickListener(this);
        SleepTimer.getInstance().addListener(this);
        PlayTimeTracker.getInstance().addListener(this);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateLayout(PlayFragment.this);
            }
        });
        binding.shareButton.setOnClickListener(this);
        binding.playlistButton.setOnClickListener(this);
        // Fills the time text now instead of waiting for the first tick. Each helper writes only
        // in its own timer state, so one of them sets the text.
        onTick3();
        updateTimeIfPlaying();
        // Shows an interstitial from the play_back ad id list when the screen opens.
        InterstitialManager.getInstance().showAd(getAppContext(), R.array.play_back_intervatial_ad_ids, 1);
        AnalyticsLogger.logEvent(getAppContext(), "Click_playpage");
        binding.timerDialog.setProgressListener(new ProgressSeekBar.ProgressListener() {
            @Override
            public void onProgress(float progress) {
                // Linear blend: at progress 0.5, margins 600 and 276 give 600 + 0.5 × (−324) =
                // 438.
                int expandedCoverMargin = getEvaluator(PlayFragment.this).evaluate(progress, Integer.valueOf(getExpandedCoverMargin()), Integer.valueOf(getCollapsedCoverMargin()));
                int expandedCoverSize = getEvaluator(PlayFragment.this).evaluate(progress, Integer.valueOf(getExpandedCoverSize()), Integer.valueOf(getCollapsedCoverSize()));
                applyCoverLayout(PlayFragment.this, expandedCoverMargin, expandedCoverSize);
                // Controls fade as the dialog opens: alpha 1 at progress 0, 0 at 1.
                applyControlsAlpha(PlayFragment.this, 1f - progress);
            }
        });
        binding.playlistDialog.setProgressListener(new ProgressSeekBar.ProgressListener() {
            @Override
            public void onProgress(float progress) {
                int expandedCoverMargin = getEvaluator(PlayFragment.this).evaluate(progress, Integer.valueOf(getExpandedCoverMargin()), Integer.valueOf(getCollapsedCoverMarginAlias()));
                // Shrinks toward the mini size: from 604 to 359, progress 0.5 gives 481.
                int expandedCoverSize = getEvaluator(PlayFragment.this).evaluate(progress, Integer.valueOf(getExpandedCoverSize()), Integer.valueOf(getMiniCoverSize()));
                applyCoverLayout(PlayFragment.this, expandedCoverMargin, expandedCoverSize);
                applyControlsAlpha(PlayFragment.this, 1f - progress);
            }
        });
    }

    @Override
    public void onPlayServiceConnected() {
        // Binds with immediate true, so the current cover replaces the background without a
        // crossfade.
        binding.playlistDialog.setPlayService(playService);
        bindMusic(playService.getCurrentMusic(), true);
    }

    public final void setupCircularReveal() {
        // ViewAnimationUtils.createCircularReveal exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            Bundle arguments = getArguments();
            if (arguments == null) {
                return;
            }
            final int cx = arguments.getInt("PLAY_FRAGMENT_ANIM_CENTER_X", -1);
            final int cy = arguments.getInt("PLAY_FRAGMENT_ANIM_CENTER_Y", -1);
            // Both coordinates at the default −1 means the caller asked for no reveal.
            if (cx == -1 && cy == -1) {
                return;
            }
            // Hidden so the fully drawn screen does not flash before the reveal begins.
            binding.getRoot().setVisibility(View.INVISIBLE);
            // Posted so the root has been laid out and has a real width and height for the radius.
            binding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    // The radius is the larger side of the root; it grows from 0 at (cx, cy) over
                    // 500 ms.
                    final float finalRadius = Math.max(((ActivityPlayBinding) bindingForWidth(PlayFragment.this)).getRoot().getWidth(), ((ActivityPlayBinding) bindingForHeight(PlayFragment.this)).getRoot().getHeight());
                    Animator anim = ViewAnimationUtils.createCircularReveal(((ActivityPlayBinding) bindingForReveal(PlayFragment.this)).getRoot(), cx, cy, 0, finalRadius);
                    anim.setDuration(500);
                    anim.setInterpolator(new AccelerateInterpolator());
                    ((ActivityPlayBinding) bindingForVisibility(PlayFragment.this)).getRoot().setVisibility(View.VISIBLE);
                    anim.start();
                }
            });
        }
    }

    public final void updateTimeIfPlaying() {
        if (SleepTimer.getInstance().isRunning()) {
            // Hours times 60 plus minutes of the hour folds the hours into the minutes field, so 1
            // h 2 min 5 s of remaining time shows 62:05.
            String timeText = FormatUtils.padTwoDigits(TimeUtils.hours(SleepTimer.getInstance().getRemaining() / 1000L) * 60 + TimeUtils.minutesOfHour(SleepTimer.getInstance().getRemaining() / 1000L)) + ":";
            String secondsText = FormatUtils.padTwoDigits(TimeUtils.secondsOfMinute(SleepTimer.getInstance().getRemaining() / 1000L));
            binding.timeText.setText(timeText + secondsText);
            // The ring shows how much of the timer has been used.
            binding.progressRing.setProgress(SleepTimer.getInstance().getProgressPercent());
        }

    }

    public final void updateTimeIfStopped() {
        if (!SleepTimer.getInstance().isRunning()) {
            // The same format, applied to elapsed play time from PlayTimeTracker instead.
            String timeText = FormatUtils.padTwoDigits(TimeUtils.hours(PlayTimeTracker.getInstance().getElapsed() / 1000L) * 60 + TimeUtils.minutesOfHour(PlayTimeTracker.getInstance().getElapsed() / 1000L)) + ":";
            String secondsText = FormatUtils.padTwoDigits(TimeUtils.secondsOfMinute(PlayTimeTracker.getInstance().getElapsed() / 1000L));
            binding.timeText.setText(timeText + secondsText);
            // The ring stays empty when no sleep timer is running.
            binding.progressRing.setProgress(0);
        }
    }

    @Override
    public void onClick(View v) {
        // The case labels match the ids of the views given this listener in initViews.
        switch (v.getId()) {
            case (R.id.play_timer): {
                binding.timerDialog.show();
                break;
            }
            case (R.id.play_btn): {
                // The service may not be connected yet; then the tap is ignored.
                if (playService != null) {
                    playService.start2();
                }
                break;
            }
            case (R.id.play_share): {
                // Shares the app's text with its store page link filled in.
                ShareHelper.shareText(getActivity(), getString(R.string.app_share_content, "https://play.google.com/store/apps/details?id=com.selvatra.sleep.music"));
                break;
            }
            case (R.id.play_playlist): {
                AnalyticsLogger.logEvent(getAppContext(), "Click_songlist");
                binding.playlistDialog.show();
                break;
            }
        }
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Only on exit: the screen closes in a circle toward a point 44 dp from the right edge and
        // 54 dp from the top, over 400 ms.
        if (!enter && Build.VERSION.SDK_INT >= 21) {
            final float finalRadius = Math.max(binding.getRoot().getWidth(), binding.getRoot().getHeight());
            Animator anim = ViewAnimationUtils.createCircularReveal(binding.getRoot(), ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(44.0f), ScreenUtils.dpToPx(54.0f), finalRadius, 0);
            anim.setDuration(400);
            anim.setInterpolator(new DecelerateInterpolator());
            // Made visible so the exit animation is drawn even if an entry reveal left the root
            // hidden.
            binding.getRoot().setVisibility(View.VISIBLE);
            return anim;
        }
        // Entering, and API levels below 21, use the default animator.
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The background panning and ripple run only while the fragment is started, and onStop
        // stops them.
        binding.autoMovingImg.start();
        binding.rippleView.startRipple();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.autoMovingImg.cancel();
        binding.rippleView.stopRipple();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.timerDialog.release();
        binding.playlistDialog.cancelAnimators();
        // Removes this fragment from both singletons so they stop calling it after it is
        // destroyed.
        SleepTimer.getInstance().removeListener(this);
        PlayTimeTracker.getInstance().removeListener(this);
    }

    @Override
    public void onFinish() {
        // When the finish callback arrives, this screen is popped.
        pop();
    }

    @Override
    public void resume() {
        super.resume();
        // The play button's image level is a PlayerState ordinal, which selects the icon for that
        // state.
        binding.playButton.setImageLevel(PlayerState.STATE_PLAYING.ordinal());
        binding.loadingProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void release() {
        super.release();
        binding.loadingProgress.setVisibility(View.INVISIBLE);
        binding.playButton.setImageLevel(PlayerState.STATE_PAUSE.ordinal());
    }

    @Override
    public void onTick3() {
        updateTimeIfStopped();
    }

    @Override
    public void onTick2() {
        updateTimeIfPlaying();
    }

    @Override
    public void onProgress() {
        // Resets the display to 00:00 with an empty ring.
        binding.progressRing.setProgress(0);
        binding.timeText.setText("00:00");
    }

    @Override
    public void onError(MediaPlayerControl mp, int what, int extra) {
        // Only the buffering start and end codes are handled; any other code leaves the UI as it
        // is.
        switch (what) {
            case (MediaPlayer.MEDIA_INFO_BUFFERING_START): {
                binding.loadingProgress.setVisibility(View.VISIBLE);
                // While buffering, the button shows the preparing state and the spinner is
                // visible.
                binding.playButton.setImageLevel(PlayerState.STATE_PREPARING.ordinal());
                break;
            }
            case (MediaPlayer.MEDIA_INFO_BUFFERING_END): {
                binding.loadingProgress.setVisibility(View.INVISIBLE);
                // After buffering, the icon returns to whatever state the service now reports.
                binding.playButton.setImageLevel(playService.getPlayState().ordinal());
                break;
            }
        }
    }

    @Override
    public void play(IMusic music) {
        super.play(music);
        // Passes immediate false, so a track change crossfades the background.
        bindMusic(music, false);
    }

    public final void bindMusic(IMusic music, boolean immediate) {
        if (music == null) {
            return;
        }
        // The spinner shows only while the service is preparing.
        binding.loadingProgress.setVisibility(playService.isPreparing() ? View.VISIBLE : View.INVISIBLE);
        binding.playButton.setImageLevel(playService.getPlayState().ordinal());
        loadCover(music, immediate);
        binding.toolbar.setTitle(music.getTitle());
    }

    public final void loadCover(IMusic music, boolean immediate) {
        // Cancelling the previous request keeps a slow earlier cover from arriving after a newer
        // one.
        if (coverTarget != null) {
            coverTarget.cancel(true);
        }
        // The cover is decoded to AutoMovingImg.screenHeight by screen height. submit() loads it
        // with no view target, so the result reaches the UI only through CoverLoadListener.
        coverTarget = com.bumptech.glide.Glide.with(this).load(music.getBannerUrl()).listener(new CoverLoadListener(this, immediate)).override(AutoMovingImg.screenHeight, ScreenUtils.getScreenHeight()).transition(new DrawableTransitionOptions().crossFade()).submit();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first closes an open dialog, checking the timer dialog before the playlist. Only
        // when neither is showing does it show an interstitial and leave.
        if (binding.timerDialog.isShowing()) {
            binding.timerDialog.hide();
            return true;
        } else if (binding.playlistDialog.isShowing()) {
            binding.playlistDialog.hide();
            return true;
        } else {
            AdManager.getInstance().showInterstitial();
            return super.onBackPressedSupport();
        }
    }

    public static void updateLayout(PlayFragment fragment) {
        // The toolbar's navigation button leads here and goes back.
        fragment.goBack();
    }

    public static void applyCoverLayout(PlayFragment fragment, int margin, int size) {
        fragment.setCoverLayout(margin, size);
    }

    public static void applyControlsAlpha(PlayFragment fragment, float alpha) {
        fragment.setControlsAlpha(alpha);
    }

    /**
     * Static accessors that hand the binding to the anonymous classes and runnables in this
     * package.
     */
    public static ViewDataBinding bindingForWidth(PlayFragment f) { return f.binding; }
    public static ViewDataBinding bindingForHeight(PlayFragment f) { return f.binding; }
    public static ViewDataBinding bindingForReveal(PlayFragment f) { return f.binding; }
    public static ViewDataBinding bindingForVisibility(PlayFragment f) { return f.binding; }

    public static ViewDataBinding bindingForWallpaper(PlayFragment f) { return f.binding; }
    public static ViewDataBinding bindingForBackground(PlayFragment f) { return f.binding; }
    public static ViewDataBinding bindingForBackgroundSet(PlayFragment f) { return f.binding; }
    public static ViewDataBinding bindingForTransition(PlayFragment f) { return f.binding; }

    public static IntEvaluator getEvaluator(PlayFragment f) { return f.evaluator; }

    public final void setCoverLayout(int margin, int size) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.progressContainer.getLayoutParams();
        params.topMargin = margin;
        params.width = size;
        params.height = params.width;
        // The same LayoutParams object is also given to rippleView, so the ripple and the progress
        // container stay one square at one margin.
        binding.progressContainer.setLayoutParams(params);
        binding.rippleView.setLayoutParams(params);
    }

    /**
     * The toolbar, time text and progress ring are not in this list, so they stay fully visible.
     */
    public final void setControlsAlpha(float progress) {
        binding.timerButton.setAlpha(progress);
        binding.playButton.setAlpha(progress);
        binding.playButtonBackground.setAlpha(progress);
        binding.loadingProgress.setAlpha(progress);
        binding.playlistButton.setAlpha(progress);
    }
}
