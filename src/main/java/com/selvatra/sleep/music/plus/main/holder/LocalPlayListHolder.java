/*
 * Binds the local-music entry of a playlist list. setData sets the icons by mode, starts an async
 * count of local tracks, and marks the play icon selected when the local list is playing and the
 * float window is active. Each holder keeps one count query live, cancelling the last one before
 * starting another.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.text.TextUtils;
import android.view.View;

import c.m.a.a.observer.DefaultObserver;
import app.plus.player.banner.FloatWindowManager;
import app.databinding2.DrawableIds;
import app.databinding2.StringRes;
import app.util2.AppPrefs;
import app.util2.MusicUtils;
import app.ui.binding.PlaylistItemBinding;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.plus.dao.entity.Music;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocalPlayListHolder extends BasePlayListHolder<MultiItemEntity, PlaylistItemBinding> {

    public Subscription subscription;

    public LocalPlayListHolder(PlaylistItemBinding binding, int mode) {
        super(binding, mode);
    }

    public final void loadLocalCount() {
        // Without this, a slow result from an earlier bind could overwrite the count.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Loading runs on the io scheduler and the text is set on the main thread; a null list
        // shows 0.
        subscription = MusicUtils.loadLocalMusics("LOCAL_PLAY_LIST_ID")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<List<Music>>() {
                    @Override
                    public void onNext(List<Music> musics) {
                        super.onNext(musics);
                        binding.countText.setText(context.getString(StringRes.app_plus_play_list_count, musics == null ? 0 : musics.size()));
                    }
                });
    }

    public final void updateSelectedState() {
        // "LOCAL_PLAY_LIST_ID" is the same fixed id the count query loads.
        boolean selected = TextUtils.equals(AppPrefs.getPlayingListId(), "LOCAL_PLAY_LIST_ID");
        binding.playIcon.setSelected(selected && FloatWindowManager.getInstance().isActive());
    }

    @Override
    public void bind(MultiItemEntity data, List<Object> payloads) {
        super.bind(data, payloads);
        // A full bind only refreshes the selection, while a payload bind reruns setData, including
        // a new count query.
        if (payloads.isEmpty()) {
            updateSelectedState();
        } else {
            setData(data);
        }
    }

    @Override
    public void setData(MultiItemEntity data) {
        super.setData(data);

        binding.flagIcon.setImageResource(DrawableIds.app_plus_ic_local_music);
        // Mode 1 shows a check image without a background, mode 2 hides the icon, and other modes
        // make it clickable.
        if (mode == 1) {
            binding.playIcon.setBackground(null);
            binding.playIcon.setImageResource(DrawableIds.app_plus_ic_all_right);
        } else if (mode == 2) {
            binding.playIcon.setVisibility(View.GONE);
        } else {
            addOnClickListener(binding.playIcon.getId());
        }
        // Visibility is decided here last: hidden in mode 2 or when the system player is enabled,
        // shown otherwise.
        binding.playIcon.setVisibility(mode == 2 || MusicUtils.isSystemPlayerEnabled() ? View.GONE : View.VISIBLE);
        binding.titleText.setText(StringRes.app_plus_play_list_local_music);

        loadLocalCount();
        updateSelectedState();
    }
}
