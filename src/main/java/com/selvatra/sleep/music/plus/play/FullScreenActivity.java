/*
 * Shows a full-screen player for the service's current track: the service's output is attached to
 * a container, a cover image is drawn behind it, and transport controls sit on top and fade out by
 * themselves. Touches on the touch area switch between the full control set and a thin bottom
 * progress bar. The automatic hide is a runnable posted on that same view. A lock mode leaves only
 * the lock button reachable and turns back presses into a hint until the user unlocks. Player
 * callbacks from the base class and a favorite event keep the seek bars, time labels, play button
 * level and favorite state in step with the service. The seeking flag stops progress updates from
 * moving the thumb while the user is dragging it.
 */
package com.selvatra.sleep.music.plus.play;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.media.audio.app.sleep.R;
import app.ui.binding.FullscreenPlayerBinding;
import app.db.DatabaseManager;
import app.event2.TaggedEvent;
import app.model2.PlayerState;
import app.util2.CoverUrlResolver;
import app.util2.MusicUtils;
import app.util3.TimeUtils;
import app.util2.WindowUtils;
import media.player.base.MediaPlayerControl;

import com.selvatra.sleep.music.plus.base.BasePlayerActivity;
import com.selvatra.sleep.music.plus.dao.MusicType;
import com.selvatra.sleep.music.plus.dao.entity.Music;

import org.greenrobot.eventbus.Subscribe;

public class FullScreenActivity extends BasePlayerActivity<FullscreenPlayerBinding> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * True from the start to the end of a drag on the main seek bar; onProgressUpdate skips all
     * updates while it is set.
     */
    public boolean seeking;
    /**
     * While true, showing or hiding the controls only toggles the lock button, and back presses
     * show a hint instead of leaving.
     */
    public boolean locked;
    /**
     * Progress value at which the start time label was last rewritten; showMusic resets it to 0
     * for each new track.
     */
    public int lastProgress;

    /**
     * Guards both showControlsFor and hideControls, so each changes views only when the state
     * actually flips.
     */
    public boolean controlsVisible;
    /**
     * Posted on the touch area by showControlsFor, which first removes any pending copy, so at
     * most one delayed hide is queued.
     */
    public final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Keeps the display awake for as long as this window is showing; a NoSuchMethodError
            // from the call is swallowed so creation continues.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (NoSuchMethodError e) {
            // Ignored
        }
        setupViews();
    }

    @Override
    public void onMusicChanged(Music music) {
        showMusic(music);
    }

    @Override
    public void onPlayServiceBound() {
        // A surface is attached only when a track is loaded (paused or playing); otherwise
        // onPrepared attaches it once the player is ready.
        if (playService.isStatePaused() || playService.isPlaying()) {
            bindPlayerSurface();
        }
        showMusic(playService.getCurrentMusic());
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        bindPlayerSurface();
    }

    /**
     * Called from both onPlayServiceBound and onPrepared, so it tolerates a service that is not
     * bound yet.
     */
    public final void bindPlayerSurface() {
        if (playService != null) {
            playService.attachToView(binding.fullscreenContainer);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_plus_activity_full_screen;
    }

    @Override
    public void initData() {

    }

    @Subscribe
    public void onEvent(TaggedEvent event) {
        // Only events tagged MUSIC_FAVORITE_EVENT are handled; the button state is read back from
        // the database rather than flipped.
        if (playService == null) return;
        Music music = playService.getCurrentMusic();
        if (TextUtils.equals(event.getTag(), "MUSIC_FAVORITE_EVENT")) {
            binding.controllerLayout.favoriteButton.setSelected(DatabaseManager.getInstance().isFavorite(music));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == binding.controllerLayout.progressBar) {
            // Throttles label rewrites to moves of at least 1000 in either direction. Example:
            // with lastProgress 0, a progress of 999 changes nothing, while 1000 rewrites the
            // label and stores 1000. Both user drags and programmatic setProgress calls pass
            // through here.
            if (Math.abs(progress - this.lastProgress) >= 1000) {
                binding.controllerLayout.startTimeText.setText(TimeUtils.formatMinutesSeconds(progress));
                this.lastProgress = progress;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == binding.controllerLayout.progressBar) {
            this.seeking = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Returns before clearing seeking if the service is gone.
        if (playService == null) {
            return;
        }
        if (seekBar == binding.controllerLayout.progressBar) {
            this.seeking = false;
            // On release, seeks to the thumb position only when a track is loaded; otherwise the
            // thumb snaps back to 0.
            if (playService.isPlaying() || playService.isStatePaused()) {
                int progress = seekBar.getProgress();
                playService.seekTo3(progress);
            } else {
                seekBar.setProgress(0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back and exit buttons take the same path.
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_play) {
            togglePlayPause();
        } else if (id == R.id.iv_next) {
            playNext();
        } else if (id == R.id.iv_prev) {
            playPrevious();
        } else if (id == R.id.iv_favorites) {
            toggleFavorite();
        } else if (id == R.id.iv_lock) {
            toggleLock();
        } else if (id == R.id.iv_exit) {
            onBackPressed();
        }
    }

    public final void toggleLock() {
        // To unlock, controlsVisible is forced false so the guard in showControlsFor passes and it
        // restores the full overlay, with an auto-hide after 2000.
        if (locked) {
            locked = false;
            controlsVisible = false;
            showControlsFor(2000);
            binding.controllerLayout.lockButton.setSelected(false);

            Toast.makeText(getApplicationContext(), R.string.app_plus_common_unlocked, Toast.LENGTH_SHORT).show();
        } else {
            // hideControls runs while locked is still false, so the full overlay is hidden here;
            // later touches only toggle the lock button.
            hideControls();
            locked = true;
            binding.controllerLayout.lockButton.setSelected(true);

            Toast.makeText(getApplicationContext(), R.string.app_plus_common_locked, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Flips the button locally instead of querying the database; onEvent re-syncs it from the
     * database when a favorite event arrives.
     */
    public final void toggleFavorite() {
        if (playService != null) {
            Music music = playService.getCurrentMusic();
            if (music == null) {
                Toast.makeText(getApplicationContext(), R.string.app_plus_play_list_is_empty, Toast.LENGTH_SHORT).show();
            } else {
                MusicUtils.toggleFavorite(music);
                binding.controllerLayout.favoriteButton.setSelected(!binding.controllerLayout.favoriteButton.isSelected());
            }
        }
    }

    public final void hideViews() {
        // The info bar and top controls become GONE, while the gradient and favorite button become
        // INVISIBLE so they keep their layout space; the favorite button has no fade.
        binding.controllerLayout.infoBar.setVisibility(View.GONE);
        binding.controllerLayout.infoBar.startAnimation(fadeOutAnimation);

        binding.controllerLayout.topControls.setVisibility(View.GONE);
        binding.controllerLayout.topControls.startAnimation(fadeOutAnimation);

        binding.controllerLayout.gradientView.setVisibility(View.INVISIBLE);
        binding.controllerLayout.gradientView.startAnimation(fadeOutAnimation);

        binding.controllerLayout.favoriteButton.setVisibility(View.INVISIBLE);
    }

    public final void showViews() {
        // Mirror of hideViews, using the same fade-in animation object for every view.
        binding.controllerLayout.topControls.setVisibility(View.VISIBLE);
        binding.controllerLayout.topControls.startAnimation(fadeInAnimation);

        binding.controllerLayout.infoBar.setVisibility(View.VISIBLE);
        binding.controllerLayout.infoBar.startAnimation(fadeInAnimation);

        binding.controllerLayout.gradientView.startAnimation(fadeInAnimation);
        binding.controllerLayout.gradientView.setVisibility(View.VISIBLE);

        binding.controllerLayout.favoriteButton.setVisibility(View.VISIBLE);
    }

    public void hideControls() {
        // The lock button hides in every case. Unlocked, the full views also hide, the immersive
        // and keep-on window state is reapplied, and the thin bottom progress bar fades in.
        // Locked, nothing else changes, because the full set was already hidden when locking.
        if (controlsVisible) {
            binding.controllerLayout.lockButton.setVisibility(View.GONE);
            if (!locked) {
                hideViews();
                WindowUtils.keepScreenOn(this);
                WindowUtils.hideSystemUi(this);
            }
            if (!locked) {
                binding.controllerLayout.bottomProgress.setVisibility(View.VISIBLE);
                binding.controllerLayout.bottomProgress.startAnimation(fadeInAnimation);
            }
            controlsVisible = false;
        }
    }

    public final void showControlsFor(int duration) {
        // Mirror of hideControls: unlocked, the full views return and the thin bottom bar fades
        // out; locked, only the lock button appears.
        if (!controlsVisible) {
            binding.controllerLayout.lockButton.setVisibility(View.VISIBLE);
            if (!locked) {
                showViews();
            }
            if (!locked) {
                binding.controllerLayout.bottomProgress.setVisibility(View.GONE);
                binding.controllerLayout.bottomProgress.startAnimation(fadeOutAnimation);
            }
            controlsVisible = true;
        }
        // Any queued hide is cancelled before a new one is posted, so only the newest delay
        // counts.
        binding.controllerLayout.touchArea.removeCallbacks(hideControlsRunnable);
        // A duration of 0 keeps the controls shown until the next touch
        if (duration != 0) binding.controllerLayout.touchArea.postDelayed(hideControlsRunnable, duration);
    }

    public final void playPrevious() {
        if (playService != null) playService.playPreviousTrack();
    }

    public final void togglePlayPause() {
        if (playService != null) playService.togglePlayPause();
    }

    public final void playNext() {
        if (playService != null) playService.playNextTrack();
    }

    public final void setupViews() {
        // The fade animations are loaded before the final showControlsFor(2000), because showViews
        // starts them.
        WindowUtils.applyWindowFlags(this, true, true);
        WindowUtils.hideSystemUi(this);

        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.app_plus_anim_alpha_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.app_plus_anim_alpha_out);

        binding.controllerLayout.touchArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (controlsVisible) {
                    hideControls();
                } else {
                    showControlsFor(2000);
                }
                // Returning false leaves the touch unconsumed, so other handlers on the view still
                // receive it.
                return false;
            }
        });
        binding.controllerLayout.playPauseButton.setOnClickListener(this);
        binding.controllerLayout.nextButton.setOnClickListener(this);
        binding.controllerLayout.prevButton.setOnClickListener(this);
        binding.controllerLayout.favoriteButton.setOnClickListener(this);
        binding.controllerLayout.lockButton.setOnClickListener(this);
        binding.controllerLayout.exitButton.setOnClickListener(this);
        binding.controllerLayout.backButton.setOnClickListener(this);
        binding.controllerLayout.progressBar.setOnSeekBarChangeListener(this);
        showControlsFor(2000);
    }

    @Override
    public void onPlayerInfo(MediaPlayerControl mp, int what, final int extra) {
        // Buffering start shows the spinner and sets the preparing level; buffering end hides it
        // and restores the level from the service. Other info codes are ignored. Image levels are
        // PlayerState ordinals, so the drawable's levels follow the enum order.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                binding.controllerLayout.loadingView.setVisibility(View.VISIBLE);
                binding.controllerLayout.playPauseButton.setImageLevel(PlayerState.STATE_PREPARING.ordinal());
                break;

            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                binding.controllerLayout.loadingView.setVisibility(View.INVISIBLE);
                binding.controllerLayout.playPauseButton.setImageLevel(playService.getPlayState().ordinal());
                break;
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (percent > 0) {
            // Converts the percentage into the main bar's units. Example: max 200000 at 25% gives
            // 50000. The bottom bar is scaled by the main bar's max. A percent of 0 is ignored.
            binding.controllerLayout.progressBar.setSecondaryProgress(binding.controllerLayout.progressBar.getMax() * percent / 100);
            binding.controllerLayout.bottomProgress.setSecondaryProgress(binding.controllerLayout.progressBar.getMax() * percent / 100);
        }
    }

    @Override
    public void onPlaying() {
        // Syncs both bars and the end label to the service's duration and position, resets the
        // start label and clears the spinner.
        binding.controllerLayout.progressBar.setMax(playService.getDuration2());
        binding.controllerLayout.progressBar.setProgress(playService.getCurrentPosition2());
        binding.controllerLayout.startTimeText.setText(R.string.app_plus_play_time_start);
        binding.controllerLayout.endTimeText.setText(TimeUtils.formatMinutesSeconds(playService.getDuration2()));
        binding.controllerLayout.bottomProgress.setProgress(playService.getCurrentPosition2());
        binding.controllerLayout.bottomProgress.setMax(playService.getDuration2());
        binding.controllerLayout.loadingView.setVisibility(View.INVISIBLE);
        binding.controllerLayout.playPauseButton.setImageLevel(PlayerState.STATE_PLAYING.ordinal());

        Music current = playService.getCurrentMusic();
        boolean youtube = current.getMusicType() == MusicType.YOUTUBE;
        // The cover image is hidden for YOUTUBE tracks and shown for all other types.
        binding.thumbImage.setVisibility(youtube ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onProgressUpdate(int currentProgress) {
        if (!seeking) {
            // showMusic leaves max at 0 when it runs before playback, so the first update after
            // that fills in the duration, the end label and the bottom bar's max.
            if (binding.controllerLayout.progressBar.getMax() <= 0) {
                binding.controllerLayout.progressBar.setMax(playService.getDuration2());
                binding.controllerLayout.endTimeText.setText(TimeUtils.formatMinutesSeconds(playService.getDuration2()));
                binding.controllerLayout.bottomProgress.setMax(playService.getDuration2());
            }
            binding.controllerLayout.progressBar.setProgress(currentProgress);
            binding.controllerLayout.bottomProgress.setProgress(currentProgress);
        }
    }

    @Override
    public void onPaused() {
        binding.controllerLayout.playPauseButton.setImageLevel(PlayerState.STATE_PAUSE.ordinal());
        binding.controllerLayout.loadingView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void handleBackPressed() {
        // While locked, back only shows the unlock hint and the activity stays open.
        if (locked) {
            Toast.makeText(getApplicationContext(), R.string.app_plus_tips_fullscreen_unlock, Toast.LENGTH_SHORT).show();
            return;
        }
        super.handleBackPressed();
    }

    @Override
    public void onTrackReset() {
        // Clears the title, favorite and progress state, then closes the screen.
        binding.controllerLayout.favoriteButton.setSelected(false);
        binding.controllerLayout.titleText.setText("");
        binding.controllerLayout.progressBar.setProgress(0);
        binding.controllerLayout.progressBar.setSecondaryProgress(0);
        finish();
    }

    public final void showMusic(Music music) {
        // Returns without changes when there is no service or no track.
        if (playService == null || music == null) {
            return;
        }
        binding.controllerLayout.titleText.setText(music.getDisplayTitle());
        // Starts the throttle in onProgressChanged over from 0, so the label follows the new
        // track.
        lastProgress = 0;
        binding.controllerLayout.startTimeText.setText(R.string.app_plus_play_time_start);
        // Max and progress are filled only while playing; otherwise they stay 0 until onPlaying or
        // onProgressUpdate fills them in.
        binding.controllerLayout.progressBar.setMax(playService.isPlaying() ? playService.getDuration2() : 0);
        binding.controllerLayout.progressBar.setProgress(playService.isPlaying() ? playService.getCurrentPosition2() : 0);
        binding.controllerLayout.bottomProgress.setProgress(playService.isPlaying() ? playService.getCurrentPosition2() : 0);
        binding.controllerLayout.progressBar.setSecondaryProgress(0);
        binding.controllerLayout.bottomProgress.setMax(playService.isPlaying() ? playService.getDuration2() : 0);
        // A paused track still shows its duration; an idle one shows the start-time text in the
        // end label.
        if (playService.isPlaying() || playService.isStatePaused()) {
            binding.controllerLayout.endTimeText.setText(TimeUtils.formatMinutesSeconds(playService.getDuration2()));
        } else {
            binding.controllerLayout.endTimeText.setText(R.string.app_plus_play_time_start);
        }
        // The spinner is only shown here, never hidden; onPlaying, onPaused and buffering end hide
        // it.
        if (playService.buffering) {
            binding.controllerLayout.loadingView.setVisibility(View.VISIBLE);
        }
        binding.controllerLayout.playPauseButton.setImageLevel(playService.getPlayState().ordinal());
        binding.controllerLayout.favoriteButton.setSelected(DatabaseManager.getInstance().isFavorite(music));
        loadCoverArt(music);

        boolean youtube = music.getMusicType() == MusicType.YOUTUBE;
        // For YOUTUBE tracks the cover is hidden while playing and shown otherwise; other types
        // always show it.
        if (youtube) {
            boolean videoClosing = playService.isPlaying();
            binding.thumbImage.setVisibility(videoClosing ? View.INVISIBLE : View.VISIBLE);
        } else {
            binding.thumbImage.setVisibility(View.VISIBLE);
        }
    }

    public final void loadCoverArt(Music music) {
        // Clears any earlier request on the view so a slower, older load cannot replace the new
        // cover. The memory cache is skipped, and RGB_565 uses 2 bytes per pixel instead of the 4
        // that ARGB_8888 uses.
        Glide.with(this).clear(binding.thumbImage);
        Glide.with(this)
                .load(CoverUrlResolver.resolve(music))
                .apply(new RequestOptions()
                        .centerCrop()
                        .skipMemoryCache(true)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .placeholder(R.color.app_plus_background_color))
                .transition(new DrawableTransitionOptions().crossFade())
                .into(binding.thumbImage);
    }
}
