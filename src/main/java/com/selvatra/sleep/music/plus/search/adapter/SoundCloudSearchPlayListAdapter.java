package com.selvatra.sleep.music.plus.search.adapter;

import android.widget.ImageView;

import c.d.a.q.q.e.c_2;

import core.base.image.loader.ImageRequests;
import core.base.reactive.subscriber.SimpleObserver;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import core.media.player.app.common.database.DatabaseManager;
import app.util2.ImageOptions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;
import com.selvatra.sleep.music.plus.data.IPlayList;

import java.util.List;

import p.e_2;
import p.k_2;

/**
 * Playlist search rows with cover, name, song count and favorite toggle.
 */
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
                .setTransform(new c_2().c())
                .into(coverImg);

        // Counts the playlist's songs off the main thread, then shows the count
        e_2.a(new e_2.a_2<Integer>() {
            @Override
            public void call(k_2<? super Integer> subscriber) {
                // Emits the count once and then completes.
                subscriber.a(playList.getMusicCount());
                subscriber.c();
            }
        }).b(p.t.a_2.d())
                .a(p.m.b.a_2.b())
                .a(new SimpleObserver<Integer>() {
                    @Override
                    public void a(Integer integer) {
                        super.a(integer);
                        // A null count is shown as 0.
                        helper.setText(ResourceIds.search_playlist_result_item_content,
                                mContext.getString(StringRes.app_plus_play_list_count, integer == null ? 0 : integer));
                    }
                });

        // Every item must also be an IOnlinePlayList, or this cast throws ClassCastException.
        favoriteButton.setSelected(DatabaseManager.getInstance().isFavorite((IOnlinePlayList) playList));
        helper.setText(ResourceIds.search_playlist_result_item_title, playList.getName());
        helper.addOnClickListener(ResourceIds.search_playlist_result_item_favorite);

    }
}
