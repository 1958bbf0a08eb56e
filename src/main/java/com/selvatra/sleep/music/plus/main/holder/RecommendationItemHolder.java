package com.selvatra.sleep.music.plus.main.holder;

import com.base.app.image.ImageRequests;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.PlayListData;
import com.media.audio.app.sleep.databinding.ItemRecommendationBinding;
import com.media.audio.app.sleep.loader.PlayListMusicSource;
import com.media.audio.app.sleep.rx.BaseSubscriber;
import app.util2.ImageOptions;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Card for a recommended playlist showing its title, a cover and up to three song names taken from
 * the list's music.
 */
public class RecommendationItemHolder extends BaseOnlinePlayHolder<PlayListData, ItemRecommendationBinding> {

    public PlayListMusicSource musicLoader;

    public RecommendationItemHolder(ItemRecommendationBinding binding) {
        super(binding);
    }

    @Override
    public void bindPayloads(PlayListData item, List<Object> payloads) {
        super.bindPayloads(item, payloads);
        if (payloads.isEmpty()) {
            bind(item);
            return;
        }

        // A payload-only update just refreshes the play button, and does nothing until a full bind
        // has created the loader and set data.
        if (musicLoader != null && data != null) {
            updatePlayState(data.getListId(), ((ItemRecommendationBinding) viewBinding).playButton);
        }
    }

    @Override
    public void bind(final PlayListData item) {
        super.bind(item);

        ItemRecommendationBinding binding = viewBinding;

        binding.titleText.setText(item.getTitle());

        // One loader is kept per holder and pointed at the newly bound playlist on each rebind.
        if (musicLoader == null) {
            musicLoader = new PlayListMusicSource(item);
        } else {
            musicLoader.setPlayList(item);
        }

        final Observable<List<Music>> musicObservable = musicLoader.loadMusic();

        musicObservable.a(AndroidSchedulers.mainThread()).b(Schedulers.e()).a(new BaseSubscriber<List<Music>>() {

            @Override
            public void onNext(List<Music> musicList) {
                super.onNext(musicList);
                // A null or empty list leaves the cover and song lines untouched.
                if (musicList != null && musicList.size() > 0) {

                    updatePlayState(item.getListId(), ((ItemRecommendationBinding) viewBinding).playButton);

                    // Only indexes 0 to 2 are used; the loop breaks at 3, so a ten-song list fills
                    // three lines.
                    for (int i = 0; i < musicList.size(); i++) {
                        if (i == 0) {
                            Music music = musicList.get(i);
                            // The first song's cover path is also stored on the bound item,
                            // besides being loaded into the cover view.
                            data.setCoverPath(music.getCoverPath());
                            ImageRequests.withView(((ItemRecommendationBinding) viewBinding).getRoot())
                                    .load(music.getCoverPath()).apply(ImageOptions.COVER)
                                    .into(((ItemRecommendationBinding) viewBinding).coverImage);
                            ((ItemRecommendationBinding) viewBinding).firstSongText.setText(music.getDisplayName());
                        } else if (i == 1) {
                            Music music = musicList.get(i);
                            ((ItemRecommendationBinding) viewBinding).secondSongText.setText(music.getDisplayName());
                        } else if (i == 2) {
                            Music music = musicList.get(i);
                            ((ItemRecommendationBinding) viewBinding).thirdSongText.setText(music.getDisplayName());
                        } else {
                            break;
                        }

                    }
                }
            }
        });

    }
}
