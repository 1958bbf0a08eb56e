/*
 * Lock-screen player shown over the keyguard. initData sets the window flags, reads the low-power
 * extra, builds a two-page ViewPager (a slide page and the player page held in binding2), and
 * subscribes to the time-tick and battery monitors. Once the play service binds, the activity
 * registers as its LockerListener, and service callbacks then drive the play/pause icon, loading
 * indicator, title and cover. Swiping past a threshold toward the slide page calls exitLocker. In
 * low-power mode the window fades bright on resume or on a double tap and fades back 3 seconds
 * later. The static flag isLockerShowing, shared with launch, stops a second copy from opening.
 */
package com.selvatra.sleep.music.plus.locker;

import app.util3.DeviceUtils;
import app.util3.ActivityUtils;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.ui.binding.LockerBaseBinding;
import app.ui.binding.LockerPagerBinding;
import app.db.DatabaseManager;
import app.lifecycle.AppInitializer;
import app.model2.PlayerState;
import app.receiver.BatteryStateMonitor;
import app.receiver.TimeTickMonitor;
import app.plus.pager.ClockHeaderHolder;
import app.plus.pager.ViewListPagerAdapter;
import app.util2.CoverUrlResolver;
import app.util2.ImageOptions;
import app.util2.MusicUtils;
import app.plus.player.banner.FloatWindowManager;

import com.selvatra.sleep.music.plus.base.BasePlayerActivity;
import com.selvatra.sleep.music.plus.dao.MusicType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.service.LockerService;
import com.selvatra.sleep.music.plus.service.PlayService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import media.player.base.MediaPlayerControl;

/**
 * 主播放界面（锁屏）
 */
public class LockerActivity extends BasePlayerActivity<LockerPagerBinding> implements Observer, View.OnClickListener, LockerService.LockerListener, ViewPager.OnPageChangeListener, View.OnTouchListener {

    /**
     * Static and shared across instances: set by launch and onStart, cleared by onStop and
     * exitLocker, and launch returns early while it is true.
     */
    public static boolean isLockerShowing;

    /**
     * Built in setupPager from binding2; the refresh methods skip their work once it is nulled on
     * exit or destroy.
     */
    public ClockHeaderHolder slideHelper;
    /**
     * Inflated in setupPager and shown as one pager page; most callbacks use it without a null
     * check, so they depend on setupPager having already run in initData.
     */
    public LockerBaseBinding binding2;


    /**
     * Taken from DeviceUtils.isRtl in initData before setupPager, which uses it to pick the page
     * order and the starting page.
     */
    public boolean reverseOrder;
    /**
     * Time of the previous ACTION_DOWN; it is set to 0 after a double tap so that a third quick
     * tap does not count again.
     */
    public long lastTapTime;
    /**
     * Read from the "low_power_mode_key" extra; it gates the dimming, the keep-on/fullscreen flags
     * and the close broadcast in onDestroy.
     */
    public boolean lowPowerMode;

    /**
     * Cached in initData; the fade animators read and write its layout params on every frame.
     */
    public Window w;

    /**
     * True after brightenScreen and false after dimScreen, so it marks the bright state; each fade
     * method checks it to avoid running twice in a row.
     */
    public boolean dimmed = false;
    public ValueAnimator fadeAnimator;

    // ================================================
    // dim screen
    public Handler handler = new Handler();
    /**
     * Posted by brightenScreen 3000 ms after each brightening, and removed in onDestroy.
     */
    public Runnable dimTask = new Runnable() {
        @Override
        public void run() {
            dimScreen();
        }
    };

    // =========================================
    public Music currentMusic;
    /**
     * Read and then always reset to false in onActivityResult for request code 1009.
     */
    public boolean resumeAfterSettings;

    @Override
    public void onPlayServiceBound() {
        // Registers first and then renders the service's current track, so the page shows what is
        // already loaded at bind time instead of waiting for onMusicChanged.
        playService.setListener((LockerService.LockerListener) this);
        updateMusicInfo(playService.getCurrentMusic());
    }

    /**
     * Clears the static flag before finish so launch can open the locker again, and reports
     * onUnlockChanged(false) to the service.
     */
    public void exitLocker() {
        if (slideHelper != null) {
            slideHelper = null;
        }
        isLockerShowing = false;

        if (playService != null) {
            playService.onUnlockChanged(false);
        }
        finish();
    }


    /**
     * Runs only in low-power mode while bright, animating from 0.9 to 0.1 over 500 ms; the value
     * is about 0.5 halfway through.
     */
    public final void dimScreen() {
        if (!lowPowerMode) return;

        if (dimmed == false) return;

        dimmed = false;
        fadeAnimator = ValueAnimator.ofFloat(0.9f, 0.1f);
        fadeAnimator.setDuration(500);
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float lightness = (float) animation.getAnimatedValue();

                WindowManager.LayoutParams lp = w.getAttributes();

                // On API 24 and above the whole window alpha fades with a light dimAmount of 0.1;
                // older versions change screenBrightness instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    lp.alpha = lightness;
                    lp.dimAmount = 0.1f;
                    w.setAttributes(lp);
                } else {
                    lp.screenBrightness = lightness;
                    w.setAttributes(lp);
                }
            }
        });

        fadeAnimator.start();
    }


    /**
     * Shows a toast and changes nothing when the service has no current track.
     */
    public final void toggleFavorite() {
        if (playService == null) return;
        final Music music = playService.getCurrentMusic();
        if (music == null) {

            Toast.makeText(getApplicationContext(), StringRes.app_plus_play_list_is_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        // 3.更新红心
        MusicUtils.toggleFavorite(music);
        // Flips the button locally rather than re-reading the database, so it assumes the button
        // matched the stored state before the toggle.
        binding2.pageController.favoriteButton.setSelected(!binding2.pageController.favoriteButton.isSelected());
    }

    /**
     * Wires only play, next and previous; the favorite button gets its listener at the end of
     * setupPager.
     */
    public final void setClickListeners() {
        binding2.pageController.playPauseButton.setOnClickListener(this);
        binding2.pageController.nextButton.setOnClickListener(this);
        binding2.pageController.prevButton.setOnClickListener(this);
        binding2.pageController.playPauseButton.setActivated(true);
    }

    /**
     * Without an intent, lowPowerMode keeps its default of false; the key must match the one
     * launch writes.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        lowPowerMode = intent.getBooleanExtra("low_power_mode_key", false);
    }

    public final void setupPager() {

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, because the pager adapter attaches it as its own page.
        View infoView = inflater.inflate(LayoutRes.app_plus_locker_slide_view, null);
        binding2 = LockerBaseBinding.inflate(inflater, null);

        // swipe locker
        slideHelper = new ClockHeaderHolder(binding2);

        // play page
        if (lowPowerMode) {
            // Low-power mode hides the app name and shows the background view; normal mode does
            // the reverse.
            binding2.appName.setVisibility(View.INVISIBLE);
            binding2.background.setVisibility(View.VISIBLE);
        } else {
            binding2.appName.setVisibility(View.VISIBLE);
            binding2.background.setVisibility(View.INVISIBLE);
        }
        setClickListeners();

        // app name(top)
        PackageManager pm = getPackageManager();
        CharSequence appName = getApplicationInfo().loadLabel(pm);
        if (appName != null) {
            binding2.appName.setText(appName.toString());
        }

        // show wallpaper
        try {
            // If the wallpaper cannot be read, the exception is printed and the root keeps its
            // layout background.
            WallpaperManager wm = WallpaperManager.getInstance(getApplicationContext());
            binding.getRoot()
                    .setBackground(wm.getDrawable());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 1.依附在RTL中翻转页面
        List<View> views = new ArrayList<>();
        views.add(infoView);
        views.add(binding2.getRoot());
        if (!reverseOrder) {
            Collections.reverse(views);
        }

        ViewListPagerAdapter pagerAdapter = new ViewListPagerAdapter();
        pagerAdapter.setViews(views);
        binding.lockerPager.setAdapter(pagerAdapter);
        // Either way the player page shows first: index 1 in RTL [slide, player], index 0 in LTR
        // [player, slide].
        if (reverseOrder) {
            binding.lockerPager.setCurrentItem(1);
        } else {
            binding.lockerPager.setCurrentItem(0);
        }
        // Scroll offsets decide when to exit, and raw touches feed the double-tap detection in
        // onTouch.
        binding.lockerPager.addOnPageChangeListener(this);
        binding.lockerPager.setOnTouchListener(this);

        // 2.update clock and battery
        refreshClockView();
        refreshSlideView();

        binding2.pageController.favoriteButton.setOnClickListener(this);
    }

    /**
     * Returns while already bright, so a tap during the bright period does not extend the 3-second
     * timer; otherwise it reschedules the dim task and fades from 0.1 to 0.9.
     */
    public final void brightenScreen() {
        if (!lowPowerMode) return;

        if (dimmed) {
            return;
        }

        handler.removeCallbacks(dimTask);
        handler.postDelayed(dimTask, 3000);

        dimmed = true;
        fadeAnimator = ValueAnimator.ofFloat(0.1f, 0.9f);
        fadeAnimator.setDuration(500);
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float lightness = (float) animation.getAnimatedValue();

                WindowManager.LayoutParams lp = w.getAttributes();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    lp.alpha = lightness;
                    // dimAmount is 1 here and 0.1 in dimScreen, paired with the rising and falling
                    // alpha.
                    lp.dimAmount = 1f;
                    w.setAttributes(lp);
                } else {
                    lp.screenBrightness = lightness;
                    w.setAttributes(lp);
                }
            }
        });

        fadeAnimator.start();
    }

    /**
     * The three transport methods ignore the request while no service is bound.
     */
    public final void playNext() {
        if (playService != null) playService.playNextTrack();
    }

    public final void togglePlayPause() {
        if (playService != null) playService.togglePlayPause();
    }

    public final void playPrevious() {
        if (playService != null) playService.playPreviousTrack();
    }


    /**
     * Both refresh methods call the same updateTime; update() routes time ticks to one and battery
     * changes to the other.
     */
    public void refreshSlideView() {
        if (slideHelper != null) {
            slideHelper.updateTime();
        }
    }

    public void refreshClockView() {
        if (slideHelper != null) {
            slideHelper.updateTime();
        }
    }

    @Override
    public void onPlaying() {
        // The icon level is the PlayerState ordinal, the same scheme used by updateMusicInfo and
        // onPlayerInfo.
        binding2.pageController.playPauseButton.setImageLevel(PlayerState.STATE_PLAYING.ordinal());
        binding2.pageController.loadingView.setVisibility(View.INVISIBLE);

        // cover  VS video view
        Music music = playService.getCurrentMusic();
        // YouTube and local MP4 tracks hide the cover so the video view underneath shows while
        // playing.
        boolean showVideo = music.getMusicType() == MusicType.YOUTUBE || music.getMusicType() == MusicType.LOCAL_MP4;
        binding2.cover.setVisibility(showVideo ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onPaused() {
        binding2.pageController.playPauseButton.setImageLevel(PlayerState.STATE_PAUSE.ordinal());
        binding2.pageController.loadingView.setVisibility(View.GONE);
        binding2.pageController.playPauseButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTrackReset() {
        // Clears only the title; artist, cover and favorite state keep their last values.
        binding2.pageController.titleText.setText("");
    }

    @Override
    public void onUnlock() {
    }

    @Override
    public void onLock() {
        // The locker closes when the screen locks only if nothing is playing; while music plays it
        // stays up.
        if (playService != null && (playService.isStateIdle() || playService.isStatePaused())) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request code 1009 only, resuming playback if it was flagged and is not already
        // playing.
        if (requestCode == 1009) {
            if (resumeAfterSettings && playService != null) {
                if (!playService.isPlaying()) playService.togglePlayPause();
            }
            resumeAfterSettings = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Maps the four control ids to their actions; any other id is ignored.
        int viewId = v.getId();

        if (viewId == ResourceIds.iv_play) {
            togglePlayPause();
        } else if (viewId == ResourceIds.iv_next) {
            playNext();
        } else if (viewId == ResourceIds.iv_prev) {
            playPrevious();
        } else if (viewId == ResourceIds.iv_favorite) {
            toggleFavorite();
        }
    }

    /**************** 生命周期 ****************/

    @Override
    public void onDestroy() {
        // Removes the observers registered in initData, detaches the service listener and cancels
        // any pending dim.
        super.onDestroy();
        TimeTickMonitor.getInstance(getApplicationContext()).deleteObserver(this);
        BatteryStateMonitor.getInstance(getApplicationContext()).deleteObserver(this);
        if (slideHelper != null) {
            slideHelper = null;
        }

        if (playService != null) {
            playService.setListener((LockerService.LockerListener) null);
        }
        handler.removeCallbacks(dimTask);
        if (lowPowerMode) {
            // Sent only when the activity was opened in low-power mode.
            sendBroadcast(new Intent("os.intent.action.LOW_POWER_CLOSED"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground starts a new bright period in low-power mode.
        brightenScreen();

        // Attaches the floating player window to binding2.playView.
        FloatWindowManager.getInstance().attachToGroup(binding2.playView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart and onStop keep the static flag in step with the activity's visibility.
        isLockerShowing = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isLockerShowing = false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // double tap event
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Example: taps at 1000 and 1250 ms differ by 250 < 300, so the screen brightens and
            // the stamp resets to 0; a tap at 1400 then counts only as a first tap.
            long lasttime = lastTapTime;
            lastTapTime = System.currentTimeMillis();
            if (lastTapTime - lasttime < 300) {
                lastTapTime = 0;
                brightenScreen();
            }
        }
        // Returns false so the pager still gets the touch and can swipe.
        return false;
    }

    @Override
    public void update(Observable o, Object param) {
        if (o instanceof TimeTickMonitor) {
            refreshClockView();
        } else if (o instanceof BatteryStateMonitor) {
            refreshSlideView();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_activity_locker;
    }

    @Override
    public void initData() {
        // Must run before setupPager, which uses reverseOrder for the page layout.
        reverseOrder = DeviceUtils.isRtl();
        w = getWindow();
        // Lets the locker show above the keyguard and asks to dismiss it.
        w.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        // 1.read intent extras
        readIntentExtras();

        // 2.low power mode: keep screen on, fullscreen
        if (lowPowerMode) {
            w.addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // 3.setup pager
        setupPager();

        // 4.register observers
        TimeTickMonitor.getInstance(getApplicationContext()).addObserver(this);
        // Observers stay registered until onDestroy removes them.
        BatteryStateMonitor.getInstance(getApplicationContext()).addObserver(this);
    }

    /**
     * start locker
     *
     * @param context activity context
     * @param emode   power mode
     */
    public static void launch(Context context, boolean emode) {
        // Also sets the flag right after sending, so repeated calls before onStart do nothing.
        if (isLockerShowing) {
            return;
        }

        // With no activity to start from, the intent needs NEW_TASK (plus CLEAR_TASK) to start
        // from a non-activity context; from an activity only SINGLE_TOP is added.
        Activity a = ActivityUtils.getActivity(context);
        if (a == null) {
            a = AppInitializer.getInstance().getTopActivity();
        }

        Intent lockerIntent;
        PendingIntent pendingIntent;
        if (a == null) {
            lockerIntent = new Intent(context, LockerActivity.class);
            lockerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            lockerIntent.putExtra("low_power_mode_key", emode);
            pendingIntent = PendingIntent.getActivity(context, 0, lockerIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            lockerIntent = new Intent(a, LockerActivity.class);
            lockerIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            lockerIntent.putExtra("low_power_mode_key", emode);
            pendingIntent = PendingIntent.getActivity(a, 0, lockerIntent, PendingIntent.FLAG_IMMUTABLE);
        }
        try {
            // If the PendingIntent was cancelled, it falls back to a direct startActivity with the
            // same intent.
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            context.startActivity(lockerIntent);
        }

        isLockerShowing = true;
    }

    public final void updateBackground(Music music) {
        if (music == null) return;

        // Reloads only when the track differs by equals, so repeated callbacks for the same track
        // do not restart the crossfade.
        if (currentMusic == null || !currentMusic.equals(music)) {
            currentMusic = music;

            binding2.playView.setVisibility(View.VISIBLE);

            // cover(image)
            binding2.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Clears any pending load into the cover before starting the new one.
            com.bumptech.glide.Glide.with(this)
                    .clear(binding2.cover);

            com.bumptech.glide.Glide.with(this)
                    .load(CoverUrlResolver.resolve(music))
                    .apply(ImageOptions.smallPlaceholder)
                    .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade())
                    .into(binding2.cover);

        }
    }

    public final void updateMusicInfo(Music music) {
        // Runs before the null checks, but updateBackground returns on its own for a null track.
        updateBackground(music);

        if (playService == null || music == null) {
            return;
        }

        binding2.pageController.titleText.setText(music.getTitle());
        binding2.pageController.artistText.setText(music.getArtist());


        // Only shows the loading view here; the buffering-end callback and onPlaying hide it.
        if (playService.isPreparing()) {
            binding2.pageController.loadingView.setVisibility(View.VISIBLE);
        }

        binding2.pageController.favoriteButton.setSelected(DatabaseManager.getInstance().isFavorite(music));
        binding2.pageController.playPauseButton.setImageLevel(playService.getPlayState().ordinal());

        // cover  VS video view
        boolean showVideo = music.getMusicType() == MusicType.YOUTUBE
                || music.getMusicType() == MusicType.LOCAL_MP4;
        // For video tracks the cover shows only while playback is not running.
        if (showVideo) {
            binding2.cover.setVisibility(playService.isPlaying() ? View.INVISIBLE : View.VISIBLE);
        } else {
            binding2.cover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMusicChanged(Music music) {
        updateMusicInfo(music);
    }

    @Override
    public void onPlayerInfo(MediaPlayerControl mp, int what, int extra) {
        // On buffering end the icon returns to the service's actual state, not a fixed one.
        switch (what) {
            // buffering start
            case 701:
                binding2.pageController.loadingView.setVisibility(View.VISIBLE);
                binding2.pageController.playPauseButton.setImageLevel(PlayerState.STATE_PREPARING.ordinal());
                break;

            // buffering end
            case 702:
                binding2.pageController.loadingView.setVisibility(View.INVISIBLE);
                binding2.pageController.playPauseButton.setImageLevel(playService.getPlayState().ordinal());
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // LTR [player, slide] starting at 0: dragging right-to-left raises the offset past 0.7 and
        // exits. RTL [slide, player] starting at 1: dragging gives position 0 with the offset
        // falling from 1, and below 0.3 it exits.
        if ((position == 0 && reverseOrder) ? positionOffset < 0.3 : positionOffset > 0.7) {
            exitLocker();
        }
    }

    /**
     * Exit depends only on scroll offsets, so page selection and state changes need no handling.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPlaybackStopped() {
    }

}
