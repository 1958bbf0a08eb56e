/*
 * Drives a card for a single online playlist: it takes the first playlist of the first
 * sub-category, fetches its tracks through OnlinePlayListSource, and lists them in an inner
 * vertical list. setData does a one-time setup, guarded by playList being null. loadPlayList
 * starts a fetch and swaps the play button for a progress bar, and the subscriber switches the
 * card between its list and title layouts when tracks arrive. Clicks on the list rows and the
 * cover are forwarded to the outer adapter's listeners and logged as one analytics event. Each
 * bind refreshes rows partially and recomputes whether this playlist is the one playing.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.m.a.a.observer.DefaultObserver;
import app.util.analytics.AnalyticsLogger;
import app.databinding2.ResourceIds;
import app.ui.binding.OnlineDailyHolderBinding;
import app.music.online.OnlinePlayListSource;
import app.plus.player.banner.FloatWindowManager;
import app.util2.AppPrefs;
import app.util2.MusicUtils;
import app.util2.Navigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.OnlineFirstType;
import com.selvatra.sleep.music.plus.data.OnlineSecondType;
import com.selvatra.sleep.music.plus.data.PlayListData;
import com.selvatra.sleep.music.plus.main.adapter.OnlineDailyItemAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Func1;

public class OnlineDailyItemViewHolder extends BaseQuickHolder<OnlineFirstType, OnlineDailyHolderBinding>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    public BaseQuickAdapter parentAdapter;
    /**
     * First sub-category of the bound data; its title fills the subtitle and its image becomes the
     * playlist cover.
     */
    public OnlineSecondType secondType;
    /**
     * Playlist whose tracks are shown, set once in setData; while it is null, the fetch and
     * play-state methods return early.
     */
    public PlayListData playList;
    public OnlineDailyItemAdapter itemAdapter;
    public OnlinePlayListSource viewModel;
    /**
     * Subscription of the latest fetch, kept so that a new fetch can cancel the previous one.
     */
    public Subscription subscription;
    /**
     * Shared track list, filled by each fetch's map step and pushed into the inner adapter by
     * showEmpty.
     */
    public List<Music> tracks = new ArrayList<>();

    public OnlineDailyItemViewHolder(OnlineDailyHolderBinding binding) {
        super(binding);
        bindClickListeners();
    }

    public final void loadPlayList() {
        if (playList == null) {
            return;
        }
        binding.playPauseButton.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // One source object is reused across reloads with only its playlist replaced, and it also
        // becomes the inner adapter's daily listener.
        if (viewModel == null) {
            viewModel = new OnlinePlayListSource(playList);
        } else {
            viewModel.setPlayList(playList);
        }
        itemAdapter.setDailyListener(viewModel);
        // Cancelling the earlier subscription keeps an older, slower fetch from overwriting tracks
        // after a refresh.
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
        this.subscription = viewModel.fetchMusic().map(new Func1<List<Music>, List<Music>>() {
            @Override
            public List<Music> call(List<Music> music) {
                // The map step clears and refills tracks before the subscriber sees the list; a
                // null result becomes the now-empty tracks list, so onNext never receives null.
                OnlineDailyItemViewHolder.this.tracks.clear();
                if (music == null) {
                    return OnlineDailyItemViewHolder.this.tracks;
                }
                OnlineDailyItemViewHolder.this.tracks.addAll(music);
                return music;
            }
        })
                .subscribe(new DefaultObserver<List<Music>>() {
                    @Override
                    public void onNext(List<Music> musics) {
                        super.onNext(musics);

                        // A non-empty list goes through showEmpty, the method that copies tracks
                        // into the inner adapter and shows the title text; an empty list goes
                        // through showContent, as does any error.
                        if (!musics.isEmpty()) {
                            showEmpty();
                        } else {
                            showContent();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showContent();
                    }
                });

    }

    public final void refreshPlayState() {
        if (playList == null) {
            return;
        }
        // Marked as playing only when the stored playing-list id equals this playlist's key and
        // the floating window is active.
        boolean isMe = TextUtils.equals(AppPrefs.getPlayingListId(), playList.getUniqueKey()) && FloatWindowManager.getInstance().isActive();
        binding.coverImage.setSelected(isMe);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.iv_refresh) {
            loadPlayList();
        } else if (id == ResourceIds.daily_title) {
            logDailyClick();

            PlayListData playList = this.playList;
            if (playList != null) {
                Navigator.openPlayList(context, playList);

            }
        } else if (id == ResourceIds.tv_see_more) {
            PlayListData playList = this.playList;
            if (playList != null) {
                Navigator.openPlayList(context, playList);

            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.parentAdapter == null) return;
        BaseQuickAdapter.OnItemChildClickListener listener = this.parentAdapter.getOnItemChildClickListener();
        if (listener != null) {
            listener.onItemChildClick(adapter, view, position);
        }
        // The event is logged even when the outer adapter has no child listener, but not when no
        // outer adapter is set.
        logDailyClick();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.parentAdapter == null) return;
        BaseQuickAdapter.OnItemClickListener listener = this.parentAdapter.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(adapter, view, position);
        }
        logDailyClick();
    }

    @Override
    public BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        this.parentAdapter = adapter;
        return super.setAdapter(adapter);
    }

    public final void logDailyClick() {
        AnalyticsLogger.logEvent(context, "首页每日歌曲");
    }


    public final void showContent() {
        binding.frameContainer.setVisibility(View.VISIBLE);
        binding.titleText.setVisibility(View.GONE);
        // If a fetch spinner is showing, the swap back to the play button waits 1000 ms; the
        // delayed runnable still runs if the holder has been rebound by then.
        if (binding.progressBar.getVisibility() == View.VISIBLE) {
            binding.playPauseButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.playPauseButton.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                }
            }, 1000);
        } else {
            binding.playPauseButton.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    public final void showEmpty() {
        if (itemAdapter != null) {
            itemAdapter.replaceData(tracks);
            itemAdapter.notifyDataSetChanged();
        }
        binding.titleText.setVisibility(View.VISIBLE);
        binding.frameContainer.setVisibility(View.GONE);
        binding.playPauseButton.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        // Removes the play button's click listener; this holder sets it only in the constructor.
        binding.playPauseButton.setOnClickListener(null);
    }


    public final void bindClickListeners() {
        binding.playPauseButton.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.container.setOnClickListener(this);
        // Cover visibility is fixed at construction from the system-player setting.
        binding.coverImage.setVisibility(MusicUtils.isSystemPlayerEnabled() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bind(OnlineFirstType data, List<Object> payloads) {
        super.bind(data, payloads);
        OnlineDailyItemAdapter itemAdapter = this.itemAdapter;
        // Every existing row is notified with payload 1 for a partial rebind, and then the cover's
        // playing state is recomputed.
        if (itemAdapter != null && itemAdapter.getItemCount() > 0) {
            itemAdapter.notifyItemRangeChanged(0, itemAdapter.getItemCount(), 1);
        }
        refreshPlayState();
    }

    @Override
    public void setData(OnlineFirstType data) {
        super.setData(data);

        // Setup runs only while playList is null. If contents or the playlist list is null or
        // empty, the code inside the try throws, the error is printed and playList stays null, so
        // the next setData runs the whole setup again with a new adapter.
        if (this.playList == null) {
            try {
                this.playList = data.getContents().get(0).getPlayListData().get(0);
                this.secondType = data.getContents().get(0);
                playList.setCoverUrl(secondType.getImg());
            } catch (Exception e) {
                e.printStackTrace();
            }

            itemAdapter = new OnlineDailyItemAdapter(null);
            itemAdapter.setOnItemClickListener(this);
            itemAdapter.setOnItemChildClickListener(this);
            itemAdapter.replaceData(tracks);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
            layoutManager.setAutoMeasureEnabled(true);
            binding.listView.setLayoutManager(layoutManager);
            binding.listView.setAdapter(itemAdapter);

            OnlineSecondType tempSecondType = this.secondType;
            if (tempSecondType != null) {
                binding.subtitleText.setText(tempSecondType.getTitle());
            }

            // Without a playlist nothing is fetched, so the play button is shown at once.
            if (playList != null) {
                loadPlayList();
            } else {
                binding.playPauseButton.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
            }
        }

        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
        // Cover taps are forwarded as a child click at position 0 of the inner list, together with
        // the cover view, and are logged like other child clicks.
        binding.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnlineDailyItemViewHolder.this.onItemChildClick(OnlineDailyItemViewHolder.this.itemAdapter, binding.coverImage, 0);
            }
        });
        refreshPlayState();
    }

}
