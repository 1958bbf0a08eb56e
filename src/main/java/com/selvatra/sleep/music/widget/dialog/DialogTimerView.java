/*
 * A bottom-sheet overlay for choosing a sleep-timer length, with the same slide-and-fade show and
 * hide as the playlist sheet. Six fixed options are built once, with the one at the SleepTimer
 * singleton's selected index flagged. Tapping an option starts the timer or, for the first option,
 * cancels it, and the timer's finish callback moves the adapter's selection back to the first
 * option. The constructor registers with the singleton, so release must be called to unregister it
 * and stop the animators.
 */
package com.selvatra.sleep.music.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.plus.state.PlayerState;
import app.timer.SleepTimer;
import core.media.app.common.ui.dialog.ProgressSeekBar;
import app.util3.AnimatorUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.play.adapter.TimerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时器Dialog
 */
public class DialogTimerView extends FrameLayout
    implements ProgressSeekBar, BaseQuickAdapter.OnItemClickListener, SleepTimer.TimerListener {

  public View             rootView;
  public boolean          shown;
  /**
   * A list index here is the same index passed to SleepTimer.start and compared with
   * getSelectedIndex.
   */
  public List<PlayerState> timerOptions = new ArrayList<>();
  public RecyclerView    recyclerView;
  public TimerAdapter    adapter;
  public IntEvaluator    evaluator    = new IntEvaluator();
  public ValueAnimator   showAnimator;
  public ValueAnimator   hideAnimator;
  public ProgressSeekBar.ProgressListener progressListener;

  public DialogTimerView(@NonNull Context context) {
    this(context, null);
  }

  public DialogTimerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DialogTimerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    rootView = View.inflate(context, R.layout.dialog_timer, this);
    recyclerView = findViewById(R.id.dialog_timer_recycler);

    // Must run before the adapter is created, because the adapter is handed this list.
    buildOptions();
    adapter = new TimerAdapter(R.layout.dialog_timer_item, timerOptions);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(this);

    // Deferred until after layout so that getHeight gives the real offset for parking the content
    // below view.
    post(new Runnable() {
      @Override
      public void run() {
        rootView.setAlpha(0);
        rootView.setTranslationY(getHeight());
      }
    });

    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isShowing()) hide();
      }
    });
    setVisibility(INVISIBLE);

    // The singleton keeps this view as a listener until release removes it.
    SleepTimer.getInstance().addListener(this);
  }

  public void release() {
    AnimatorUtils.cancelAnimator(showAnimator);
    AnimatorUtils.cancelAnimator(hideAnimator);
    SleepTimer.getInstance().removeListener(this);
  }

  /**
   * Flags only the entry whose index equals the timer's current selected index; any index outside
   * 0 to 5 flags none. Each call appends six more entries, and the constructor calls it once.
   */
  public final void buildOptions() {
    SleepTimer timer = SleepTimer.getInstance();
    int selectedIndex = timer.getSelectedIndex();
    timerOptions.add(new PlayerState(selectedIndex == 0, -1));
    timerOptions.add(new PlayerState(selectedIndex == 1, 15));
    timerOptions.add(new PlayerState(selectedIndex == 2, 20));
    timerOptions.add(new PlayerState(selectedIndex == 3, 30));
    timerOptions.add(new PlayerState(selectedIndex == 4, 45));
    timerOptions.add(new PlayerState(selectedIndex == 5, 60));
  }

  /**
   * 弹窗隐藏
   */
  public void hide() {
    // Built once: 500 ms of sliding down from 0 to the current height and fading to 0, then
    // INVISIBLE at the end.
    if (hideAnimator == null) {
      hideAnimator = ValueAnimator.ofFloat(0, 1);
      hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          float fraction = animation.getAnimatedFraction();
          rootView.setTranslationY(evaluator.evaluate(fraction, 0, getHeight()));
          rootView.setAlpha(1 - fraction);

          if (progressListener != null) {
            progressListener.onProgress(1 - fraction);
          }
        }
      });
      hideAnimator.setDuration(500);
      hideAnimator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          setVisibility(INVISIBLE);
        }
      });
    }

    AnimatorUtils.cancelAnimator(showAnimator);
    AnimatorUtils.cancelAnimator(hideAnimator);
    hideAnimator.start();
    shown = false;
  }

  public boolean isShowing() {
    return shown;
  }

  public void show() {
    // Half the list height in milliseconds, with a floor of 300, fixed when the animator is first
    // built.
    long duration = recyclerView.getHeight() / 2;
    if (duration <= 300) {
      duration = 300;
    }
    setVisibility(VISIBLE);
    if (showAnimator == null) {
      showAnimator = ValueAnimator.ofFloat(0, 1);
      showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          float fraction = animation.getAnimatedFraction();
          rootView.setTranslationY(evaluator.evaluate(fraction, getHeight(), 0));
          rootView.setAlpha(fraction);

          if (progressListener != null) {
            progressListener.onProgress(fraction);
          }
        }
      });
      showAnimator.setDuration(duration);
    }

    AnimatorUtils.cancelAnimator(hideAnimator);
    AnimatorUtils.cancelAnimator(showAnimator);
    // Repeated after the cancels because ending a running hideAnimator runs its end listener,
    // which sets INVISIBLE.
    setVisibility(VISIBLE);
    showAnimator.start();
    shown = true;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Tapping the option that is already active changes nothing.
    if (position == SleepTimer.getInstance().getSelectedIndex()) {
      // 重复
      return;
    }
    this.adapter.setSelectedIndex(position);
    PlayerState state = timerOptions.get(position);
    if (position != 0) {
      // state.getPosition() is taken as minutes, so a value of 30 gives 1,800,000 ms. The timer
      // ticks every 1000 ms and stores position as its selected index.
      SleepTimer.getInstance().start(60000L * state.getPosition(), 1000, position);
    } else {
      SleepTimer.getInstance().cancel();
    }
  }

  @Override
  public void onProgress() {

  }

  @Override
  public void onTick2() {

  }

  @Override
  public void onFinish() {
    // Only the adapter's selection goes back to the first entry; the flags stored in timerOptions
    // are left as they are.
    adapter.setSelectedIndex(0);
  }

  public void setProgressListener(ProgressSeekBar.ProgressListener progressListener) {
    this.progressListener = progressListener;
  }
}
