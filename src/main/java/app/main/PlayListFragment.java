/*
 * Shows one online category's tracks in a paged list and drives playback through the bound play
 * service, with a round play control that mirrors the current track's cover, play state and
 * sleep-timer progress. onCreate reads the category from the arguments and builds the paging
 * model, so it must run before initViews, which fills the adapter from the category's own list.
 * Each load-more request then pulls the next page from the model and appends it. Row taps go to
 * playMusic and child-view taps go to togglePlay; both choose between resuming, pausing or
 * starting the playlist at that position. Timer callbacks and the pause and resume hooks keep the
 * circle's progress and rotation in step.
 */
package app.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.CirclePlayBinding;
import c.m.a.a.observer.DefaultObserver;
import app.timer.SleepTimer;
import app.ui.base.BaseServiceFragment;
import app.ui.base.LoadMoreFooterView;
import app.ui.playlist.category.CategoryMusicModel;
import app.util.analytics.AnalyticsLogger;
import app.util3.AppSettings;
import app.util3.IntentUtils;
import app.util3.NetworkUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.data.IMusic;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.data.OnlineCategory;
import com.selvatra.sleep.music.main.PlayListAdapter;
import com.selvatra.sleep.music.service.PlayService;

import java.util.ArrayList;

public class PlayListFragment extends BaseServiceFragment<CirclePlayBinding> implements
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener
        , BaseQuickAdapter.OnItemChildClickListener, SleepTimer.TimerListener, View.OnClickListener {
    public PlayListAdapter adapter;
    /**
     * Built in onCreate from the category argument, and it holds the paging state that loadData
     * checks.
     */
    public CategoryMusicModel model;
    public OnlineCategory category;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_play_list;
    }

    @Override
    public void initViews() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // Relies on onCreate having already read the category from the arguments.
        binding.toolbar.setTitle(category.getTitle());
        adapter = new PlayListAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(getAppContext());
        binding.recyclerView.setLayoutManager(llm);
        adapter.bindToRecyclerView(binding.recyclerView);

        adapter.disableLoadMoreIfNotFullPage();
        adapter.setLoadMoreView(new LoadMoreFooterView());
        // Scrolling to the end calls onLoadMoreRequested, which fetches the next page through
        // loadData(false).
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        // Shows the tracks already in the category; the model's constructor moved its page index
        // past them, so the first load-more fetches the page after them.
        adapter.replaceData(category.getList());

        // The timer reports a percent, so a max of 100 lets getProgressPercent be passed to the
        // circle unchanged.
        binding.circlePlayView.setMax(100);
        binding.circlePlayView.setOnClickListener(this);

        // onDestroy removes this listener; the call below paints the current progress at once if a
        // timer is already running.
        SleepTimer.getInstance().addListener(this);
        updateTimerProgress();
    }

    @Override
    public void onPlayServiceConnected() {
        // Once the service is bound, the circle shows the current track, or hides if there is
        // none, and it spins only while playback is active.
        play(playService.getCurrentMusic());
        if (PlayService.isServicePlaying()) {
            binding.circlePlayView.startRotation();
        }
    }

    public final void refreshItems() {
        // Passes 0 as a payload, so each visible row is rebound with that payload and can update
        // its play state.
        if (adapter != null)
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
    }

    @Override
    public void resume() {
        // Runs when playback resumes: the circle spins again and the rows are rebound so their
        // state follows.
        super.resume();
        binding.circlePlayView.startRotation();
        refreshItems();
    }

    @Override
    public void pause() {
        super.pause();
        binding.circlePlayView.pauseRotation();
        refreshItems();
    }

    /**
     * With hasMore false it ends load-more at once; it passes true when five or fewer rows are
     * shown, e.g. 3 rows gives loadMoreEnd(true), 8 rows gives false.
     */
    public final void loadData(boolean isReset) {
        if (!model.getHasMore()) {
            adapter.loadMoreEnd(adapter.getItemCount() <= 5);
            return;
        }
        if (isReset) {
            adapter.getData().clear();
            binding.loadingLayout.root.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
            binding.emptyImage.setVisibility(View.GONE);
        }
        // The model delivers on the main thread, so these callbacks may touch the adapter and
        // views directly.
        model.loadMusic().subscribe(new DefaultObserver<ArrayList<Music>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // The request can finish after the fragment is detached, and the binding is left
                // alone in that case.
                if (!isAdded()) return;
                binding.loadingLayout.root.setVisibility(View.GONE);
                showEmptyState(adapter.getData().isEmpty());
            }

            @Override
            public void onNext(ArrayList<Music> musics) {
                super.onNext(musics);
                // The model maps a non-200 reply to null, so a null list and an empty page both
                // end paging; otherwise rows are appended and the loading footer is released.
                if (musics != null && musics.size() > 0) {
                    adapter.addData(musics);
                    if (adapter.isLoading()) {
                        adapter.loadMoreComplete();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (adapter.isLoading()) {
                    adapter.loadMoreFail();
                }
                // Rx ends with onError and not onCompleted, so the call below hides the loading
                // overlay and shows the empty state in both cases.
                adapter.notifyDataSetChanged();
                onCompleted();
            }
        });
    }

    public void showEmptyState(boolean isEmpty) {
        // The image depends on the network: no connection shows the no-network picture, and any
        // other type shows the no-songs picture.
        if (isEmpty) {
            // A network type of 0 means there is no connection
            if (0 == NetworkUtils.getNetworkType(getAppContext())) {
                binding.emptyImage.setImageResource(R.drawable.ic_no_network);
            } else {
                binding.emptyImage.setImageResource(R.drawable.ic_no_songs);
            }
            binding.emptyImage.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.VISIBLE);
        } else {
            binding.emptyImage.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child-view taps can pause; whole-row taps in onItemClick never pause and can also open
        // the player.
        togglePlay(view, category, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        playMusic(view, category, position);
    }

    @Override
    public void onLoadMoreRequested() {
        loadData(false);
    }


    public static PlayListFragment newInstance(OnlineCategory bean) {
        PlayListFragment fragment = new PlayListFragment();
        Bundle args = new Bundle();
        // Stored under "DATA", the key onCreate reads back.
        args.putParcelable("DATA", bean);
        fragment.setArguments(args);
        return fragment;
    }

    public void togglePlay(View view, OnlineCategory category, int position) {
        if (playService == null) {
            return;
        }
        // A selected view means the tap pauses. Otherwise positions past the end of the list are
        // ignored.
        if (view.isSelected()) {
            pausePlayback();
        } else {
            ArrayList<Music> list = category.getList();
            if (list != null && list.size() > position) {
                Music item = list.get(position);
                // For the track matching AppSettings.getPrimaryKey() the tap pauses if the service
                // is playing and otherwise resumes or restarts it. Any other track starts the
                // playlist at this position.
                if (TextUtils.equals(item.getId(), AppSettings.getPrimaryKey())) {
                    if (PlayService.isServicePlaying()) {
                        pausePlayback();
                    } else {
                        // Identity check: start2 resumes only when the service holds this exact
                        // Music object; an equal copy falls through to playPlaylist.
                        if (playService.getCurrentMusic() == item) {
                            playService.start2();
                        } else {
                            playService.playPlaylist(category, position);
                        }
                    }
                } else {
                    playService.playPlaylist(category, position);
                }
            }
        }
    }

    public void playMusic(View view, OnlineCategory category, int position) {
        if (playService == null) {
            return;
        }
        ArrayList<Music> list = category.getList();
        if (list != null && list.size() > position) {
            Music item = list.get(position);
            if (TextUtils.equals(item.getId(), AppSettings.getPrimaryKey())) {
                // Unlike togglePlay, tapping the matching track while it plays leaves playback
                // untouched and only opens the player.
                if (!PlayService.isServicePlaying()) {
                    if (playService.getCurrentMusic() == item) {
                        playService.start2();
                    } else {
                        playService.playPlaylist(category, position);
                    }
                }
            } else {
                playService.playPlaylist(category, position);
            }
            // The player opens only for free tracks or registered keys
            boolean locked = item.getLocked() == 0 || AppSettings.isKeyRegistered(item.getId());
            if (locked) {
                IntentUtils.openPlayFragment(this, view, true);
            }
        }
    }

    public final void pausePlayback() {
        // The service may not be bound yet, in which case nothing happens.
        if (playService != null) {
            playService.pause2();
        }
    }

    @Override
    public void play(IMusic music) {
        // A null track hides the circle; otherwise it shows the track's banner and rebinds the
        // rows.
        super.play(music);
        if (music != null) {
            binding.circlePlayView.setVisibility(View.VISIBLE);
            binding.circlePlayView.loadCover(music.getBannerUrl());
            refreshItems();
        } else {
            binding.circlePlayView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initViews, so the timer singleton stops calling into this
        // fragment.
        SleepTimer.getInstance().removeListener(this);
    }

    @Override
    public void onTick2() {
        updateTimerProgress();
    }

    @Override
    public void onProgress() {
        // Handled the same way as a finish: the ring drops to zero.
        onFinish();
    }

    @Override
    public void seekTo(int percent) {
        super.seekTo(percent);
    }

    @Override
    public void onFinish() {
        binding.circlePlayView.setProgress(0);
    }

    public final void updateTimerProgress() {
        // Paints only while a timer runs; once it stops the ring keeps its last value until
        // onFinish sets it to zero.
        if (SleepTimer.getInstance().isRunning()) {
            binding.circlePlayView.setProgress(SleepTimer.getInstance().getProgressPercent());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment stops spinning; when shown again it spins only if the service is
        // playing.
        if (hidden) {
            binding.circlePlayView.pauseRotation();
        } else {
            if (PlayService.isServicePlaying()) {
                binding.circlePlayView.startRotation();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the fragment leaves and neither category nor model is set.
        if (args == null) {
            goBack();
            return;
        }
        category = args.getParcelable("DATA");
        model = new CategoryMusicModel(category);
    }

    @Override
    public void onClick(View v) {
        // Only the circle is given this listener in initViews. It opens the player with false,
        // where a row tap passes true, and logs "Play_circle".
        if (v.getId() == R.id.circle_play_view) {
            IntentUtils.openPlayFragment(this, v, false);
            AnalyticsLogger.logEvent(getAppContext(), "Play_circle");
        }
    }
}
