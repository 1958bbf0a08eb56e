/*
 * Binds a local play-list row whose controls depend on the mode passed to the constructor. Mode 1
 * turns the play button into a forward arrow and hides the menu, mode 2 hides both buttons, and
 * any other mode registers both buttons for clicks. Favorite lists show an extra icon. The track
 * count loads asynchronously: loadMusicCount cancels the load held in pendingLoad, reads the
 * list's music tables on the io scheduler and posts their size on the main thread.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.DrawableIds;
import app.databinding2.StringRes;
import app.ui.binding.PlayListItemBinding;
import app.plus.player.banner.FloatWindowManager;
import app.util2.AppPrefs;
import app.util2.ImageOptions;
import app.util2.MusicUtils;
import app.util2.ScreenUtil;

import c.m.a.a.observer.DefaultObserver;
import com.bumptech.glide.Glide;

import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTable;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PlayListHolder extends BasePlayListHolder<PlayList, PlayListItemBinding> {

    /**
     * Holds the running count load so that the next bind can cancel it before its result reaches a
     * reused row.
     */
    public Subscription pendingLoad;

    public PlayListHolder(PlayListItemBinding binding, int mode) {
        super(binding, mode);
        if (mode != 0) {
            // Every nonzero mode indents the row by 16 dp through its RecyclerView layout params.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
            lp.leftMargin = ScreenUtil.dpToPx(16.0F);
        }
    }

    public final void updateSelectedState() {
        // Selected only when this list's key matches the stored playing-list id and the float
        // window manager is active.
        boolean selected = TextUtils.equals(AppPrefs.getPlayingListId(), data.getUniqueKey())
                && FloatWindowManager.getInstance().isActive();
        binding.playButton.setSelected(selected);
    }

    @Override
    public void setData(PlayList playList) {
        super.setData(playList);
        if (mode == 1) {
            // Clearing the background leaves only the arrow icon visible on the play button in
            // mode 1.
            binding.playButton.setBackground(null);
            binding.playButton.setImageResource(DrawableIds.app_plus_ic_all_right);
            binding.menuButton.setVisibility(View.GONE);
        } else if (mode == 2) {
            binding.playButton.setVisibility(View.GONE);
            binding.menuButton.setVisibility(View.GONE);
        } else {
            addOnClickListener(binding.playButton.getId());
            addOnClickListener(binding.menuButton.getId());
        }
        // Favorite lists show the extra icon, and every other list type hides it so reused rows do
        // not keep it.
        if (playList.getPlayListType() == LocalPlayListType.FAVORITE) {
            binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            binding.iconImage.setVisibility(View.GONE);
        }

        // Runs after the mode branch, so it sets the play button's visibility for every mode
        // except mode 2, whose button stays hidden.
        if (mode != 2) {
            binding.playButton.setVisibility(MusicUtils.isSystemPlayerEnabled() ? View.GONE : View.VISIBLE);
        }

        Glide.with(context)
                .load(playList.getCoverPath())
                .apply(ImageOptions.mediumPlaceholder)
                .into(binding.coverImage);
        binding.artistText.setText(playList.getName());
        binding.titleText.setVisibility(View.VISIBLE);
        // Started after super.setData, so the count load reads the list now bound.
        loadMusicCount(playList);
        updateSelectedState();
    }

    @Override
    public void bind(final PlayList item, List<Object> payloads) {
        super.bind(item, payloads);
        // An empty payload list means a full rebind. Any payload only refreshes the selected
        // state.
        if (payloads.isEmpty()) {
            setData(item);
        } else {
            updateSelectedState();
        }
    }

    public final void loadMusicCount(final PlayList playList) {
        // A load that is still running is cancelled, and one that already finished is left alone.
        if (pendingLoad != null && !pendingLoad.isUnsubscribed()) {
            pendingLoad.unsubscribe();
        }
        pendingLoad = Observable.create(new Observable.OnSubscribe<List<PlayMusicTable>>() {
            @Override
            public void call(Subscriber<? super List<PlayMusicTable>> subscriber) {
                // Clearing and reading the tables both happen inside the subscribe call, so they
                // run on the io scheduler.
                playList.clearPlayMusicTables();
                subscriber.onNext(playList.getPlayMusicTables());
                subscriber.onCompleted();
            }
        }).filter(new Func1<List<PlayMusicTable>, Boolean>() {
            @Override
            public Boolean call(List<PlayMusicTable> playMusicTables) {
                // Null tables are filtered out, so onNext never sees null and the label keeps its
                // previous text in that case.
                return playMusicTables != null;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<PlayMusicTable>>() {
                    @Override
                    public void onNext(List<PlayMusicTable> playMusicTables) {
                        super.onNext(playMusicTables);
                        // Shows the number of table rows. Example: seven rows give the count
                        // string formatted with 7.
                        binding.titleText.setText(context.getString(StringRes.app_plus_play_list_count, playMusicTables.size()));
                    }
                });
    }
}
