/*
 * Binds playlist search results: a cross-faded cover, the name, a favorite button, and a song
 * count that is computed on an io thread and written on the main thread. Each row's pending count
 * subscription is stored in the content view's tag, so the next bind of that recycled row can
 * cancel it.
 */
package com.selvatra.sleep.music.plus.search.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.Glide;
import c.m.a.a.observer.DefaultObserver;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.db.DatabaseManager;
import app.util2.ImageOptions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;
import com.selvatra.sleep.music.plus.data.IPlayList;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class SoundCloudSearchPlayListAdapter extends BaseQuickAdapter<IPlayList, BaseViewHolder> {
    public SoundCloudSearchPlayListAdapter(int layoutId, List<IPlayList> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, final IPlayList playList) {
        ImageView coverImg = helper.getView(ResourceIds.search_playlist_result_cover);
        ImageView favoriteButton = helper.getView(ResourceIds.search_playlist_result_item_favorite);
        ImageRequests.load(coverImg)
                .setCoverUrl(playList.getCoverUrl())
                .setPlaceholder(ImageOptions.smallPlaceholder)
                .setTransform(new DrawableTransitionOptions().crossFade())
                .into(coverImg);

        // Counts the playlist's songs off the main thread, then shows the count
        View contentView = helper.getView(ResourceIds.search_playlist_result_item_content);
        // A recycled row may still have a count query running for its previous playlist;
        // unsubscribing stops that late result from overwriting this row's text.
        Object previousCount = contentView.getTag();
        if (previousCount instanceof Subscription) {
            ((Subscription) previousCount).unsubscribe();
        }
        // The text is blanked until the new count arrives, so the old playlist's count never shows
        // against the new name.
        helper.setText(ResourceIds.search_playlist_result_item_content, "");
        Subscription countSubscription = Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                subscriber.onNext(playList.getMusicCount());
                subscriber.onCompleted();
            }
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        super.onNext(integer);
                        // A null count is shown as 0.
                        helper.setText(ResourceIds.search_playlist_result_item_content,
                                mContext.getString(StringRes.app_plus_play_list_count, integer == null ? 0 : integer));
                    }
                });
        // Storing the subscription in the tag is what lets the next bind of this view find and
        // cancel it.
        contentView.setTag(countSubscription);

        // The cast requires every item in this adapter to implement IOnlinePlayList; any other
        // IPlayList throws ClassCastException here.
        favoriteButton.setSelected(DatabaseManager.getInstance().isFavorite((IOnlinePlayList) playList));
        helper.setText(ResourceIds.search_playlist_result_item_title, playList.getName());
        helper.addOnClickListener(ResourceIds.search_playlist_result_item_favorite);

    }
}
