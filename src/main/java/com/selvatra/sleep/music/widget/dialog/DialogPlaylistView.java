/*
 * A bottom-sheet overlay that lists the player's queue and drives playback from it. The
 * constructor wires a RecyclerView to a PlayListAdapter. setPlayService copies the service's Music
 * entries into the adapter and registers this view as a player callback, so release, resume and
 * play events rebind the rows. show and hide slide and fade the view with two lazily built
 * ValueAnimators, reporting 0 to 1 progress to an optional listener. Row and child clicks read the
 * service's playlist source as an OnlineCategory and choose between starting, resuming or pausing
 * playback.
 */
package com.selvatra.sleep.music.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import media.player.base.MediaPlayerControl;
import app.audio2.PlayerCallback;
import core.media.app.common.ui.dialog.ProgressSeekBar;
import app.util3.AnimatorUtils;
import app.util3.AppSettings;
import app.util3.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.data.IMusic;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.data.OnlineCategory;
import com.selvatra.sleep.music.main.PlayListAdapter;
import com.selvatra.sleep.music.service.PlayService;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放列表Dialog
 */
public class DialogPlaylistView extends FrameLayout implements
    ProgressSeekBar,
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    PlayerCallback,
    BaseQuickAdapter.OnItemChildClickListener {

  /**
   * inflate is given this view as its parent, so the returned view is this FrameLayout itself, and
   * the animations move and fade the whole overlay.
   */
  public View             rootView;
  /**
   * Flips as soon as show or hide starts, not when its animation ends.
   */
  public boolean          shown;
  /**
   * Only appended to, in setPlayService; nothing here clears it.
   */
  public List<Music>      playlist   = new ArrayList<>();
  public RecyclerView     recyclerView;
  public PlayListAdapter  adapter;
  public IntEvaluator     evaluator  = new IntEvaluator();
  public PlayService      playService;
  public ValueAnimator    showAnimator;
  public ValueAnimator    hideAnimator;
  public ProgressSeekBar.ProgressListener progressListener;

  public DialogPlaylistView(@NonNull Context context) {
    this(context, null);
  }

  public DialogPlaylistView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DialogPlaylistView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    rootView = View.inflate(context, R.layout.dialog_timer, this);
    recyclerView = findViewById(R.id.dialog_timer_recycler);
    adapter = new PlayListAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    adapter.setOnItemClickListener(this);
    adapter.setOnItemChildClickListener(this);
    adapter.bindToRecyclerView(recyclerView);
    adapter.setEmptyView(R.layout.common_no_songs);

    // Posted so that it runs after layout, when getHeight is known. It parks the content one full
    // height down and fully transparent, and sizes the list to 58% of the screen height: a 2000 px
    // screen gives 1160 px. The cast requires the list's parent to be a ConstraintLayout.
    post(new Runnable() {
      @Override
      public void run() {
        rootView.setAlpha(0);
        rootView.setTranslationY(getHeight());
        ConstraintLayout.LayoutParams layoutParams =
            (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();

        // 将播放列表的高度设置成屏幕高度的百分比
        layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.58f);
        layoutParams.width = ScreenUtils.getScreenWidth();
        recyclerView.setLayoutParams(layoutParams);
      }
    });

    // A tap that reaches this view itself, outside any child that handles its own clicks,
    // dismisses the sheet.
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isShowing()) hide();
      }
    });
    setVisibility(INVISIBLE);
  }

  public void cancelAnimators() {
    AnimatorUtils.cancelAnimator(showAnimator);
    AnimatorUtils.cancelAnimator(hideAnimator);
  }

  /**
   * 弹窗隐藏
   */
  public void hide() {
    // Built once and reused. Each frame moves the view from 0 down to the current height, fades
    // alpha from 1 to 0 and reports 1 - fraction as progress. After the fixed 500 ms the view
    // becomes INVISIBLE.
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

    // Both animators are stopped first so that only one of them drives the view at a time.
    AnimatorUtils.cancelAnimator(showAnimator);
    AnimatorUtils.cancelAnimator(hideAnimator);
    hideAnimator.start();
    shown = false;
  }

  public boolean isShowing() {
    return shown;
  }

  public final void refreshAdapter() {
    if (adapter != null) {
      // Rebinds every row, from position 0 to getItemCount() - 1, and passes 0 as the change
      // payload.
      adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
    }
  }

  public final void stopPlayer() {
    if (playService != null) {
      playService.pause2();
    }
  }

  public void show() {
    // Half the list height in pixels becomes milliseconds, with a floor of 300: 1160 px gives 580
    // ms, and 400 px gives 300 ms. The value only takes effect when the animator is first created.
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
    // Set again after the cancels because ending a running hideAnimator fires its end listener,
    // which sets INVISIBLE.
    setVisibility(VISIBLE);
    showAnimator.start();
    shown = true;
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (playService != null) {
      // Registration is undone on detach, and nothing here adds it back if the view is attached
      // again.
      playService.removeListener(this);
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // playService is dereferenced here before handleChildClick's null check, so it must already be
    // set. The playlist source must be an OnlineCategory, or the cast throws.
    handleChildClick(view, (OnlineCategory) playService.getPlaylistSource(), position);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    playItem((OnlineCategory) playService.getPlaylistSource(), position);
  }

  @Override
  public void onLoadMoreRequested() {

  }

  @Override
  public void onPrepared() {
  }

  /**
   * A track whose id differs from AppSettings.getPrimaryKey() always restarts the playlist at
   * position. For the matching track nothing happens while the service is playing; otherwise
   * start2 resumes it when it is the very same Music instance, since == compares references, or
   * else the playlist restarts at position.
   */
  public void playItem(OnlineCategory data, int position) {
    if (playService == null) return;
    if (data == null) return;
    ArrayList<Music> musics = data.getList();
    // A position at or past the end of the list returns without doing anything.
    if (musics == null || musics.size() <= position) return;
    Music music = musics.get(position);
    if (!TextUtils.equals(music.getId(), AppSettings.getPrimaryKey())) {
      playService.playPlaylist(data, position);
      return;
    }

    if (PlayService.isServicePlaying()) return;

    if (playService.getCurrentMusic() == music) {
      playService.start2();
    } else {
      playService.playPlaylist(data, position);
    }
  }

  @Override
  public void release() {
    // The release, resume and play callbacks each only rebind the rows, so the list is redrawn
    // whenever the player changes state.
    if (adapter != null) {
      refreshAdapter();
    }
  }

  @Override
  public void resume() {
    if (adapter != null) {
      refreshAdapter();
    }
  }

  @Override
  public void play(IMusic music) {
    if (adapter != null) {
      refreshAdapter();
    }
  }

  @Override
  public void stop() {
  }

  @Override
  public void pause() {
  }

  @Override
  public void seekTo(int pos) {

  }

  @Override
  public void setVolume(int progress) {

  }

  @Override
  public void onError(MediaPlayerControl mp, int what, int extra) {

  }

  /**
   * A child already in the selected state pauses playback through pause2. Otherwise the branching
   * matches playItem, except that when the matching track is already playing this click pauses it
   * instead of doing nothing.
   */
  public void handleChildClick(View view, OnlineCategory data, int position) {
    if (playService == null) return;
    if (view.isSelected()) {
      stopPlayer();
    } else {
      if (data == null) return;
      ArrayList<Music> musics = data.getList();
      if (musics == null || musics.size() <= position) return;
      Music music = musics.get(position);
      if (TextUtils.equals(music.getId(), AppSettings.getPrimaryKey())) {
        if (PlayService.isServicePlaying()) {
          stopPlayer();
        } else if (playService.getCurrentMusic() == music) {
          playService.start2();
        } else {
          playService.playPlaylist(data, position);
        }
      } else {
        // 直接播放指定歌曲
        playService.playPlaylist(data, position);
      }
    }
  }

  public void setPlayService(PlayService playService) {
    this.playService = playService;
    if (this.playService != null) {
      this.playService.addListener(this);

      // Null entries and entries that are not Music are skipped, so the adapter can hold fewer
      // items than the service's list.
      for (IMusic music : this.playService.getMusicList()) {
        if (music != null && music instanceof Music) {
          playlist.add((Music) music);
        }
      }

      adapter.replaceData(playlist);
    }
  }

  public void setProgressListener(ProgressSeekBar.ProgressListener progressListener) {
    this.progressListener = progressListener;
  }
}
