/*
 * Shows a loading bar while waiting for two signals: the server time and the remote config. Each
 * state field is -1 while pending and 1 when done, and serverTimeState is 0 when the time update
 * fails. startLoading resets both states, starts both requests, and starts a 30-second progress
 * animation whose end counts as a timeout. proceedWhenReady runs after each signal and restarts
 * the animation from its current value with the time left. When that animation ends, the activity
 * either moves on or shows a tap-to-retry container. navigateNext shows a first-run fragment once
 * and otherwise opens the next activity and finishes.
 */
package com.selvatra.sleep.music.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import ads.AdsConfigManager;
import ads.RemoteConfigManager;
import c.h.a.billing.SubscriptionPrefs;

import androidx.fragment.app.FragmentTransaction;

import app.databinding.LoadingBinding;
import app.splash2.SplashFirstFragment;
import app.util.PrefsHelper;
import app.util3.IntentUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import core.Clock;

import com.selvatra.sleep.music.MainActivity;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.base.BaseActivity;
import com.selvatra.sleep.music.service.PreloadService;

public class SplashActivity extends BaseActivity<LoadingBinding> {

    public ValueAnimator progressAnimator;
    public int progress;
    public int serverTimeState = -1;
    public int firebaseConfigState = -1;
    public boolean firstStart;

    /**
     * The animation listeners call this to route the end of the progress animation to the failure
     * UI.
     */
    public static void onLoadTimeout(SplashActivity activity) {
        activity.showLoadFail();
    }

    public final void cancelProgressAnimator() {
        if (progressAnimator != null) {
            // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
            // would otherwise trigger a timeout or navigation.
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
    }

    public final void proceedWhenReady() {
        // A failed time update still plays the bar out to 100 before the failure UI appears.
        if (serverTimeState == 0) {
            cancelProgressAnimator();
            startProgressAnimation(getRemainingDuration(), new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    onLoadTimeout(SplashActivity.this);
                }
            });
            return;
        }
        // Until both states are 1, the running 30-second animation is left alone and keeps acting
        // as the timeout.
        if (serverTimeState != 1 || firebaseConfigState != 1) {
            return;
        }
        startProgressAnimation(getRemainingDuration(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                navigateNext();
            }
        });
    }

    public final int getRemainingDuration() {
        // Scales the 600 ms full run by the fraction left; with progress at 40 this gives
        // (100-40)*600/100 = 360 ms.
        return ((100 - progress) * 600) / 100;
    }

    public final void showLoadFail() {
        cancelProgressAnimator();
        try {
            Toast.makeText(this, "load fail", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
        // The container's click listener, set in initData, restarts loading, so showing it offers
        // a retry.
        binding.container.setVisibility(View.VISIBLE);
    }

    public void navigateNext() {
        if (firstStart) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.common_content, new SplashFirstFragment());
            transaction.commit();
            // The flag is cleared only in memory, so the next call in this activity takes the
            // activity branch.
            firstStart = false;
        } else if (!isFinishing()) {
            // Promo users, or the remote config's download flag, take the router path. Everyone else
            // opens MainActivity directly.
            if (SubscriptionPrefs.isPromoUser() || AdsConfigManager.getInstance().getConfig().isDownload()) {
                ARouter.getInstance().build("/plus/main_activity").navigation();
            } else {
                IntentUtils.startActivityOfClass(MainActivity.class, this);
            }
            // The splash is finished so it does not stay in the back stack.
            finish();
        }
    }

    public final void startLoading() {
        binding.container.setVisibility(View.GONE);
        serverTimeState = -1;
        firebaseConfigState = -1;
        // When the clock is already synced, no sync is started and no time event is awaited.
        if (Clock.getInstance().isSynced()) {
            serverTimeState = 1;
        } else {
            Clock.getInstance().sync();
        }
        // Promo users do not wait for the remote config, but it is still fetched.
        if (SubscriptionPrefs.isPromoUser()) {
            firebaseConfigState = 1;
        }
        RemoteConfigManager.getInstance().fetchConfig(() -> {
            firebaseConfigState = 1;
            proceedWhenReady();
        });
        // Clearing the reference makes the new animation start at 0 instead of continuing from an
        // earlier attempt.
        progressAnimator = null;
        // If neither signal completes within 30 seconds, reaching 100 triggers the failure path.
        startProgressAnimation(30000, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onLoadTimeout(SplashActivity.this);
            }
        });

        StringBuilder sb = new StringBuilder();
        sb.append("serverTimeState:");
        sb.append(serverTimeState);
        sb.append(",firebaseConfigState:");
        sb.append(firebaseConfigState);
        String msg = sb.toString();
        // This covers the case where both states were already 1 before any callback or event
        // arrived.
        proceedWhenReady();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the listeners from touching the activity after it is destroyed.
        cancelProgressAnimator();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onMessageEvent(String evt) {
        int index = -1;
        // The switch matches on the string's hash code, and equals confirms the match. Only these
        // two event strings change state, and every other string is ignored.
        switch (evt.hashCode()) {
            case 363879642:
                if (evt.equals("EVENT_TIME_UPDATE_SUCCESS")) {
                    index = 0;
                }
                break;
            case 1144475233:
                if (evt.equals("EVENT_TIME_UPDATE_FAILURE")) {
                    index = 1;
                }
                break;
        }
        switch (index) {
            case 0:
                serverTimeState = 1;
                proceedWhenReady();
                return;
            case 1:
                // State 0 sends proceedWhenReady down its failure path.
                serverTimeState = 0;
                proceedWhenReady();
                return;
            default:
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_content_layout;
    }

    @Override
    public void initData() {
        firstStart = PrefsHelper.getBoolean("PREFS_KEY_FIRST_START", true);
        PreloadService.enqueueWork(this, "INIT_SPLASH");
        startLoading();
        // Tapping the failure container runs the whole loading sequence again.
        binding.container.setOnClickListener((view) -> {
            startLoading();
        });
    }

    public final void startProgressAnimation(long duration, final AnimatorListenerAdapter listener) {
        int start = 0;
        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            // The new animation starts from the old animator's last value, so the bar never jumps
            // backward. The cast requires that the earlier animator was also built with ofInt.
            start = (Integer) valueAnimator.getAnimatedValue();
            this.progressAnimator.removeAllListeners();
            this.progressAnimator.cancel();
        }
        // For example, with start 40 and a duration of 360 ms, the bar moves linearly from 40 to
        // 100.
        this.progressAnimator = ValueAnimator.ofInt(start, 100).setDuration(duration);
        this.progressAnimator.addUpdateListener((anim) -> {
            progress = (Integer) anim.getAnimatedValue();
            binding.progress.setProgress(this.progress);
        });
        this.progressAnimator.setInterpolator(new LinearInterpolator());
        this.progressAnimator.addListener(listener);
        this.progressAnimator.start();
    }
}
