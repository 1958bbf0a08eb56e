/*
 * Binds an expandable online play-list row with its title, a track count and the cover of its
 * first track. setData first shows the count stored on the item, then fetches the list's tracks
 * with playListLoader. The fetch runs on a new thread and its result is delivered on the main
 * thread. The loader is created once per holder and pointed at each newly bound list. Both a fetch
 * result and a payload bind call the inherited bindCoverUrl with the list's key and the arrow
 * image.
 */
package com.selvatra.sleep.music.plus.main.holder;

import app.databinding2.StringRes;
import app.ui.binding.BaseOnlineExpandItemBinding;
import app.event2.MusicEventSubscriber;
import app.music.online.OnlinePlayListSource;
import app.util2.ImageOptions;

import com.bumptech.glide.Glide;

import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.PlayListData;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OnlineSecondExpandListHolder extends BaseOnlinePlayHolder<PlayListData, BaseOnlineExpandItemBinding> {

    /**
     * Kept across binds. Later binds call setPlayList on it rather than creating a new source.
     */
    public OnlinePlayListSource playListLoader;

    public OnlineSecondExpandListHolder(BaseOnlineExpandItemBinding binding) {
        super(binding);
    }

    @Override
    public void bind(PlayListData item, List<Object> payloads) {
        super.bind(item, payloads);
        if (payloads.isEmpty()) {
            setData(item);
        } else {
            // A payload bind only refreshes the arrow image, and only after a full bind has set
            // both the loader and the data.
            if (playListLoader != null && data != null) {
                bindCoverUrl(data.getUniqueKey(), binding.arrowImage);
            }
        }
    }

    @Override
    public void setData(PlayListData playList) {
        super.setData(playList);
        binding.subtitleText.setText(playList.getTitle());
        // Starts with the stored count. A successful fetch replaces it with the real track list
        // size.
        binding.titleText.setText(context.getString(StringRes.app_plus_play_list_count, playList.getMusicCount()));

        if (playListLoader == null) {
            playListLoader = new OnlinePlayListSource(playList);
        } else {
            playListLoader.setPlayList(playList);
        }
        // The fetch is subscribed on a new thread and observed on the main thread, so onNext may
        // touch views directly.
        playListLoader.fetchMusic()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new MusicEventSubscriber<List<Music>>() {
                    @Override
                    public void onNext(List<Music> musicList) {
                        super.onNext(musicList);
                        // The identity check drops results for a list the holder no longer shows,
                        // and null or empty results change nothing. Example: for three fetched
                        // tracks, the first track's cover becomes the list cover and the label
                        // shows 3.
                        if (data == playList && musicList != null && musicList.size() > 0) {
                            bindCoverUrl(playList.getUniqueKey(), binding.arrowImage);
                            Music firstMusic;
                            firstMusic = musicList.get(0);
                            // 更改数据
                            data.setCoverUrl(firstMusic.getCoverPath());
                            // Glide.with(View) ties the avatar load to the row view's lifecycle.
                            Glide.with(binding.getRoot())
                                    .load(firstMusic.getCoverPath())
                                    .apply(ImageOptions.smallPlaceholder)
                                    .into(binding.avatarImage);
                            binding.titleText.setText(context.getString(StringRes.app_plus_play_list_count, musicList.size()));
                        }
                    }
                });
    }
}
