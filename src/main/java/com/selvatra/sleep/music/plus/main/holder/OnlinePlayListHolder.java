/*
 * Binds one online play-list row with its cover, name, track count and the selected state of its
 * play button. setData loads the cover and labels, then updatePlayCount shows the stored count or
 * clears the label and fetches the count through songCountLoader. A fetched count is written back
 * to the bound item only while the holder still shows an equal list. A bind that carries payloads
 * skips all of this and only refreshes the selected state.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.text.TextUtils;
import android.view.View;

import app.databinding2.DrawableIds2;
import app.databinding2.StringRes;
import app.ui.binding.PlayListItemBinding;
import app.music.online.DefaultOnlineListUpdater;
import app.music.online.OnlinePlayListProvider;
import app.plus.player.banner.FloatWindowManager;
import app.util2.AppPrefs;
import app.util2.ImageOptions;
import app.util2.MusicUtils;

import c.m.a.a.observer.DefaultObserver;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayList;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;

import java.util.List;

/**
 * 在线歌单holder
 */
public class OnlinePlayListHolder extends BaseQuickHolder<OnlinePlayList, PlayListItemBinding> {
    /**
     * Public so a caller can supply its own provider. While it is null, the first count fetch
     * creates a DefaultOnlineListUpdater and keeps it for later binds.
     */
    public OnlinePlayListProvider songCountLoader;

    public OnlinePlayListHolder(PlayListItemBinding binding) {
        super(binding);
    }

    public final void updatePlayCount(final OnlinePlayList playList) {
        int musicCount = playList.getMusicCount();
        long updateTime = playList.getUpdateTime();
        // 一天内获取过的数量直接显示
        if (musicCount != -1 && Math.abs(System.currentTimeMillis() - updateTime) < 24 * 60 * 60 * 1000) {
            binding.titleText.setText(context.getString(StringRes.app_plus_play_list_count, musicCount));
        } else {
            // Clearing the label stops a recycled row from showing the previous list's count while
            // the fetch runs.
            binding.titleText.setText("");
            if (songCountLoader == null) {
                songCountLoader = new DefaultOnlineListUpdater();
            }
            songCountLoader.fetchPlayList(playList)
                    .subscribe(new DefaultObserver<OnlinePlayList>() {
                        @Override
                        public void onNext(OnlinePlayList onlinePlayList) {
                            super.onNext(onlinePlayList);
                            // The holder may have been rebound to another list before the result
                            // arrives, so a result for any list not equal to the current data is
                            // dropped.
                            if (data.equals(onlinePlayList)) {
                                data.setMusicCount(onlinePlayList.getMusicCount());
                                binding.titleText.setText(context.getString(StringRes.app_plus_play_list_count, onlinePlayList.getMusicCount()));
                            }
                        }
                    });
        }
        // Runs on both branches, so the play button state is refreshed whether or not a fetch
        // started.
        updateSelectedState();
    }

    public final void updateSelectedState() {
        // The button is selected only when this list's unique key matches the stored playing-list
        // id and the float window manager reports it is active.
        boolean selected = TextUtils.equals(AppPrefs.getPlayingListId(), data.getUniqueKey())
                && FloatWindowManager.getInstance().isActive();
        binding.playButton.setSelected(selected);
    }

    @Override
    public void bind(OnlinePlayList item, List<Object> payloads) {
        super.bind(item, payloads);
        // An empty payload list means a full rebind. Any payload is treated as a change to the
        // playing state only.
        if (payloads.isEmpty()) {
            setData(item);
        } else {
            updateSelectedState();
        }
    }

    @Override
    public void setData(OnlinePlayList playList) {
        super.setData(playList);
        // Lists from the local custom service show a bundled drawable, and every other list loads
        // its cover URL.
        if (TextUtils.equals(playList.getServiceId(), IOnlinePlayList.LOCAL_CUSTOM_SERVICE_ID)) {
            Glide.with(context)
                    .load(DrawableIds2.app_plus_img_custom_mix)
                    .apply(ImageOptions.mediumPlaceholder)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(binding.coverImage);
        } else {
            Glide.with(context)
                    .load(playList.getCoverUrl())
                    .apply(ImageOptions.mediumPlaceholder)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(binding.coverImage);
        }
        binding.artistText.setText(playList.getName());
        binding.titleText.setVisibility(View.VISIBLE);
        // Called after super.setData, so the fetch callback compares its result against this new
        // list.
        updatePlayCount(playList);

        binding.menuButton.setVisibility(View.VISIBLE);
        // Registers the menu and play buttons so that taps on them reach the adapter's child-click
        // handling.
        addOnClickListener(binding.menuButton.getId());
        addOnClickListener(binding.playButton.getId());

        // The play button is hidden while the system player is enabled.
        binding.playButton.setVisibility(MusicUtils.isSystemPlayerEnabled() ? View.GONE : View.VISIBLE);
    }
}
