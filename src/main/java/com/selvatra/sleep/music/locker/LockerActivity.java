/*
 * Shows a lock-screen player over the keyguard as a two-page pager, and swiping from the locker
 * page onto a slide page closes it. init sets window flags, builds the views, then registers with
 * the sleep timer, play-time tracker and the time-tick and battery monitors, and onDestroy removes
 * those registrations. Once the player service connects, the activity becomes its listener and
 * mirrors the current track, play state and buffering into the views, while timer ticks fill a
 * clock text and ring progress. The static running flag is set by launch and onStart and cleared
 * by onStop and closeLocker, and it keeps launch from starting a second copy.
 */
package com.selvatra.sleep.music.locker;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.audio2.PlayerState;
import app.databinding.LockerViewBinding;
import app.databinding.LockerViewPagerBinding;
import app.monitor.BatteryMonitor;
import app.monitor.TimeTickMonitor;
import app.timer.PlayTimeTracker;
import app.timer.SleepTimer;
import app.ui.BannerHeaderHolder;
import app.ui.BannerPagerAdapter;
import app.util3.ActivityUtils;
import app.util3.BitmapUtils;
import app.util3.DeviceUtils;
import app.util3.FormatUtils;
import app.util3.ScreenUtils;
import app.util3.TimeUtils;
import app.util.analytics.AnalyticsLogger;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.Glide;
import media.player.base.MediaPlayerControl;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.application.App;
import com.selvatra.sleep.music.base.BasePlayerActivity;
import com.selvatra.sleep.music.data.IMusic;
import com.selvatra.sleep.music.service.LockerService;
import com.selvatra.sleep.music.service.PlayService;
import com.selvatra.sleep.music.widget.AutoMovingImg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class LockerActivity extends BasePlayerActivity<LockerViewPagerBinding>
        implements Observer, View.OnClickListener, LockerService.LockerListener, ViewPager.OnPageChangeListener,
        PlayTimeTracker.PlayTimeListener, SleepTimer.TimerListener {
    public BannerHeaderHolder lockView;
    public Window window;
    public LockerViewBinding binding;
    /**
     * True on right-to-left layouts; it flips the page order and the close threshold used in
     * onPageScrolled.
     */
    public boolean reversed;

    /**
     * Shared across instances; launch does nothing while it is true.
     */
    public static boolean running;

    /**
     * Starts the activity through a PendingIntent and falls back to a direct startActivity if the
     * intent was cancelled. With no host Activity found, it starts from the given context in a
     * new, cleared task; otherwise it starts from the host with SINGLE_TOP. running is set at once
     * so a second call before onStart is ignored.
     */
    public static void launch(Context context, boolean fronService) {
        if (!running) {
            // Prefers an Activity behind the context, then the app's current activity.
            Activity host = ActivityUtils.getActivity(context);
            if (host == null) {
                host = App.getInstance().getCurrentActivity();
            }
            Intent intent;
            PendingIntent pendingIntent;
            if (host == null) {
                intent = new Intent(context, LockerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                intent = new Intent(host, LockerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                pendingIntent = PendingIntent.getActivity(host, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            }
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                context.startActivity(intent);
            }
            running = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_locker;
    }

    @Override
    public void onServiceConnected() {
        // Registering as listener first lets later track and state callbacks reach this activity,
        // and the current track is then drawn once so the views are filled without waiting for a
        // change.
        service.setListener(this);
        showMusic(service.getCurrentMusic());
    }

    public void closeLocker() {
        if (lockView != null) {
            lockView = null;
        }
        running = false;
        if (service != null) {
            // Reports false to the service's screen-state handler before finishing.
            service.onScreenStateChanged(false);
        }
        finish();
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View swipeView = inflater.inflate(R.layout.locker_slide_view, null);
        binding =
                LockerViewBinding.inflate(inflater, null);
        lockView = new BannerHeaderHolder(binding);
        initListeners();
        PackageManager pm = getPackageManager();
        CharSequence charSequence = getApplicationInfo().loadLabel(pm);
        binding.descText.setText(charSequence.toString());
        // Uses the system wallpaper as the pager background; any exception is printed and the
        // default background stays.
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            pagerBinding.getRoot().setBackground(wallpaperManager.getDrawable());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Pages start as slide then locker, and outside RTL the list is reversed to locker then
        // slide. In both cases the initial item set below is the locker page, index 0 normally and
        // 1 in RTL, so the slide page lies in the swipe direction.
        List<View> viewList = new ArrayList<>();
        viewList.add(swipeView);
        viewList.add(binding.getRoot());
        if (!reversed) {
            Collections.reverse(viewList);
        }
        BannerPagerAdapter adapter = new BannerPagerAdapter();
        adapter.setViews(viewList);
        pagerBinding.lockerViewPager.setAdapter(adapter);
        if (reversed) {
            pagerBinding.lockerViewPager.setCurrentItem(1);
        } else {
            pagerBinding.lockerViewPager.setCurrentItem(0);
        }
        pagerBinding.lockerViewPager.addOnPageChangeListener(this);

        refreshHelper();
        refreshInfo();

        binding.image.setOnClickListener(this);

        // Only one of these writes the clock text, depending on whether the sleep timer runs, so
        // calling both fills it in either case.
        onTick3();
        updateProgress();

        // Makes the moving image a square whose side is AutoMovingImg.screenHeight.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.movingImage.getLayoutParams();
        params.height = params.width = AutoMovingImg.screenHeight;
        binding.movingImage.setLayoutParams(params);
    }

    public final void updateProgress() {
        if (SleepTimer.getInstance().isRunning()) {
            // Remaining milliseconds become whole seconds, and minutes include whole hours times
            // 60, so the text can go past 59 minutes. If the TimeUtils helpers split seconds the
            // usual way, 3,725,000 ms gives 3725 s, or 1 h 2 min 5 s, shown as "62:05".
            String m = FormatUtils.padTwoDigits(TimeUtils.hours(SleepTimer.getInstance().getRemaining() / 1000) * 60 + TimeUtils.minutesOfHour(SleepTimer.getInstance().getRemaining() / 1000)) + ":";
            String s = FormatUtils.padTwoDigits(TimeUtils.secondsOfMinute(SleepTimer.getInstance().getRemaining() / 1000));
            binding.titleText.setText(m + "" + s);
            binding.ringProgress.setProgress(SleepTimer.getInstance().getProgressPercent());
        }
    }

    public void refreshHelper() {
        if (lockView != null) {
            lockView.refresh();
        }
    }

    public void refreshInfo() {
    }

    public final void showMusic(IMusic music) {
        if (music == null) return;
        // The image level is the state's ordinal, so reordering PlayerState constants changes
        // which level the image drawable shows.
        binding.progress.setVisibility(service.isPreparing() ? View.VISIBLE : View.INVISIBLE);
        binding.image.setImageLevel(service.getPlayState().ordinal());
        loadBackground(music);
        binding.hintText.setText(music.getTitle());
    }

    @Override
    public void onMusicChanged(IMusic music) {
        showMusic(music);
    }


    @Override
    public void onPlayerEvent(MediaPlayerControl mediaPlayerControl, int event, int extra) {
        switch (event) {
            // Buffering shows the spinner and the preparing level; its end restores the level from
            // the service's current state.
            case MediaPlayer.MEDIA_INFO_BUFFERING_START: //701
                binding.progress.setVisibility(View.VISIBLE);
                binding.image.setImageLevel(PlayerState.STATE_PREPARING.ordinal());
                break;

            case MediaPlayer.MEDIA_INFO_BUFFERING_END: //702
                binding.progress.setVisibility(View.INVISIBLE);
                binding.image.setImageLevel(service.getPlayState().ordinal());
                break;
        }
    }

    @Override
    public void onPlaying() {
        binding.image.setImageLevel(PlayerState.STATE_PLAYING.ordinal());
        binding.progress.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onPaused() {
        binding.progress.setVisibility(View.INVISIBLE);
        binding.image.setImageLevel(PlayerState.STATE_PAUSE.ordinal());
    }

    @Override
    public void onTick2() {
        updateProgress();
    }

    @Override
    public void onTick3() {
        // Counterpart of updateProgress: while no sleep timer runs, the clock shows elapsed play
        // time in the same minutes:seconds form and the ring stays empty.
        if (!SleepTimer.getInstance().isRunning()) {
            String m = FormatUtils.padTwoDigits(TimeUtils.hours(PlayTimeTracker.getInstance().getElapsed() / 1000) * 60 + TimeUtils.minutesOfHour(PlayTimeTracker.getInstance().getElapsed() / 1000)) + ":";
            String s = FormatUtils.padTwoDigits(TimeUtils.secondsOfMinute(PlayTimeTracker.getInstance().getElapsed() / 1000));
            binding.titleText.setText(m + "" + s);
            binding.ringProgress.setProgress(0);
        }
    }

    @Override
    public void onFinish() {
        handleTimerFinished();
    }

    @Override
    public void onProgress() {
        binding.ringProgress.setProgress(0);
        binding.titleText.setText("00:00");
    }


    @Override
    public void onUnlocked() {

    }

    @Override
    public void onLocked() {

        // Locking closes the screen only when nothing is playing, that is when the service is
        // paused or idle.
        if (service != null && (service.isPaused() || service.isIdle())) {
            finish();
        }

    }


    @Override
    public void onClick(View v) {
        // Only the play_btn id starts playback; clicks on other views are ignored.
        if (v.getId() == R.id.play_btn) {
            if (service != null) {
                service.start2();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer, tracker and monitors are singletons that hold this listener, so without
        // removal they would keep calling into a destroyed activity.
        SleepTimer.getInstance().removeListener(this);
        PlayTimeTracker.getInstance().removeListener(this);
        TimeTickMonitor.getInstance(getApplicationContext()).deleteObserver(this);
        BatteryMonitor.getInstance(getApplicationContext()).deleteObserver(this);
        if (lockView != null) {
            lockView = null;
        }
        if (service != null) {
            // Clears the service listener so its callbacks stop reaching this instance.
            service.setListener((LockerService.LockerListener) null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Animations run only while visible, and running mirrors visibility so launch can start
        // the locker again after it is hidden.
        binding.movingImage.start();
        binding.ripple.startRipple();
        running = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.movingImage.cancel();
        binding.ripple.stopRipple();
        running = false;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Time ticks refresh the header holder, while battery updates call refreshInfo, which is
        // empty.
        if (o instanceof TimeTickMonitor) {
            refreshHelper();
        } else if (o instanceof BatteryMonitor) {
            refreshInfo();
        }
    }

    @Override
    public void init() {
        // Logs one analytics event per locker start.
        AnalyticsLogger.logEvent(getApplicationContext(), "锁屏的触发次数");
        reversed = DeviceUtils.isRtl();
        window = getWindow();
        // Lets the window appear above the lock screen and dismiss a non-secure keyguard.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        this.initViews();

        // Listeners are added after initViews because their callbacks write into binding, which
        // initViews creates.
        SleepTimer.getInstance().addListener(this);
        PlayTimeTracker.getInstance().addListener(this);
        TimeTickMonitor.getInstance(getApplicationContext()).addObserver(this);
        BatteryMonitor.getInstance(getApplicationContext()).addObserver(this);
    }

    /**
     * Last banner request, kept so that a newer track can cancel it.
     */
    public FutureTarget<Drawable> backgroundRequest;

    public final void loadBackground(IMusic music) {
        // Cancelling the previous request keeps a slow, older banner from replacing the new one.
        if (backgroundRequest != null) {
            backgroundRequest.cancel(true);
        }
        backgroundRequest = Glide.with(this)
                .load(music.getBannerUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Listener callbacks may arrive off the main thread, so view changes are
                        // posted with runOnUiThread.
                        LockerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.movingImage.setBackgroundResource(R.drawable.wallpaper);
                            }
                        });
                        // Returning false lets Glide continue its normal handling of the result.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        LockerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Crossfades over 1000 ms from the current background to the new
                                // image. A missing or recycled background is first replaced by the
                                // default wallpaper so the transition has a valid start layer.
                                Drawable background = binding.movingImage.getBackground();
                                if (BitmapUtils.isRecycledDrawable(background)) {
                                    background = null;
                                }
                                if (background == null) {
                                    background = getResources().getDrawable(R.drawable.wallpaper);
                                }
                                TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{background, resource});
                                binding.movingImage.setBackground(drawable);
                                drawable.startTransition(1000);
                            }
                        });
                        return false;
                    }
                })
                .override(AutoMovingImg.screenHeight, ScreenUtils.getScreenHeight())
                .transition(new DrawableTransitionOptions().crossFade())
                .submit();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Swiping far enough onto the slide page closes the locker
        boolean finished;
        // In RTL page 0 is the slide page, so the offset falls from 1 as that page comes in, and
        // below 0.3 the slide page fills over 70% of the pager. Otherwise page 0 is the locker,
        // and an offset above 0.7 means the slide page is over 70% visible. For example, in normal
        // order an offset of 0.75 closes the locker and 0.5 does not.
        if (position == 0 && reversed) {
            finished = positionOffset < 0.3;
        } else {
            finished = positionOffset > 0.7;
        }
        if (finished) {
            closeLocker();
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public final void initListeners() {
    }

}
