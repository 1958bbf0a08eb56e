/*
 * Binds a recommended-playlist row and fills it from the playlist's tracks. A full bind sets the
 * title, points a reusable loader at the playlist, and fetches the tracks off the main thread. The
 * first track supplies the cover image and cover URL, and the first three track titles fill the
 * preview lines. A bind with payloads only refreshes the play/pause button's selected state. The
 * loader and the fetch subscription are kept per holder, so a recycled holder reuses the loader
 * and cancels the fetch it started earlier before starting a new one.
 */
package com.selvatra.sleep.music.plus.main.holder;

import com.bumptech.glide.Glide;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.PlayListData;
import app.ui.binding.ChatsItemBaseBinding;
import app.music.online.OnlinePlayListSource;
import app.plus.player.banner.FloatWindowManager;
import c.m.a.a.observer.DefaultObserver;
import app.util2.ImageOptions;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendationItemHolder extends BaseOnlinePlayHolder<PlayListData, ChatsItemBaseBinding> {

    /**
     * Created on the first setData and pointed at each later item after that; while it is null, a
     * bind with payloads changes nothing.
     */
    public OnlinePlayListSource musicLoader;

    /**
     * The track fetch started by the latest setData; it is unsubscribed before the next one
     * begins.
     */
    private Subscription musicSubscription;

    public RecommendationItemHolder(ChatsItemBaseBinding binding) {
        super(binding);
    }

    @Override
    public void bind(PlayListData item, List<Object> payloads) {
        super.bind(item, payloads);
        // Empty payloads mean a full rebind; any payload means only the button state needs
        // refreshing.
        if (payloads.isEmpty()) {
            setData(item);
            return;
        }

        if (musicLoader != null && data != null) {
            setSelectedForId(binding.playPauseButton, data.getUniqueKey(), FloatWindowManager.getInstance().isActive());
        }
    }

    @Override
    public void setData(final PlayListData item) {
        super.setData(item);

                binding.titleText.setText(item.getTitle());

        if (musicLoader == null) {
            musicLoader = new OnlinePlayListSource(item);
        } else {
            musicLoader.setPlayList(item);
        }

        final Observable<List<Music>> musicObservable = musicLoader.fetchMusic();

        // Cancelling the old fetch stops a slow result for a previously bound playlist from
        // overwriting this row's cover and previews.
        if (musicSubscription != null) {
            musicSubscription.unsubscribe();
        }
        // Tracks are fetched on a new thread and delivered on the main thread, where the views are
        // updated.
        musicSubscription = musicObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new DefaultObserver<List<Music>>() {

            @Override
            public void onNext(List<Music> musicList) {
                super.onNext(musicList);
                // A null or empty list leaves the cover, previews and button untouched.
                if (musicList != null && musicList.size() > 0) {

                    setSelectedForId(binding.playPauseButton, item.getUniqueKey(), FloatWindowManager.getInstance().isActive());

                    // Only indices 0 to 2 are used, and the loop breaks at 3. With five tracks,
                    // the cover and all three previews are set. With two tracks, the third preview
                    // keeps whatever text it had before.
                    for (int i = 0; i < musicList.size(); i++) {
                        if (i == 0) {
                            Music music = musicList.get(i);
                            item.setCoverUrl(music.getCoverPath());
                            Glide.with(binding.getRoot())
                                    .load(music.getCoverPath()).apply(ImageOptions.smallPlaceholder)
                                    .into(binding.coverImage);
                            binding.previewFirst.setText(music.getDisplayTitle());
                        } else if (i == 1) {
                            Music music = musicList.get(i);
                            binding.previewSecond.setText(music.getDisplayTitle());
                        } else if (i == 2) {
                            Music music = musicList.get(i);
                            binding.previewThird.setText(music.getDisplayTitle());
                        } else {
                            break;
                        }

                    }
                }
            }
        });

    }
}
