/*
 * Binds playlist search results with a cover, the name and a favorite button whose taps are
 * forwarded as child clicks. The content line is hidden for every row, so no song count is shown.
 */
package com.selvatra.sleep.music.plus.search.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.Glide;
import app.databinding2.ResourceIds;
import app.db.DatabaseManager;
import app.util2.ImageOptions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;
import com.selvatra.sleep.music.plus.data.IPlayList;

import java.util.List;

public class YouTubeSearchPlayListAdapter extends BaseQuickAdapter<IPlayList, BaseViewHolder> {
    public YouTubeSearchPlayListAdapter(int layoutId, List<IPlayList> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, IPlayList playList) {
        ImageView coverImg = helper.getView(ResourceIds.search_playlist_result_cover);
        // The cover fades in over the small placeholder.
        ImageRequests.load(coverImg)
                .setCoverUrl(playList.getCoverUrl())
                .setPlaceholder(ImageOptions.smallPlaceholder)
                .setTransform(new DrawableTransitionOptions().crossFade())
                .into(coverImg);

        helper.setText(ResourceIds.search_playlist_result_item_title, playList.getName());
        helper.getView(ResourceIds.search_playlist_result_item_content).setVisibility(View.GONE);
        helper.addOnClickListener(ResourceIds.search_playlist_result_item_favorite);
        // Favorite state is read from DatabaseManager on every bind; the cast requires each item
        // to implement IOnlinePlayList, or a ClassCastException is thrown.
        helper.getView(ResourceIds.search_playlist_result_item_favorite).setSelected(
                DatabaseManager.getInstance().isFavorite((IOnlinePlayList) playList));
    }
}
