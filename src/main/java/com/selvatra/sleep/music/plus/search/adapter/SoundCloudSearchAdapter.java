/*
 * Binds track search results: cover image, title, artist, a compact play count, and like, favorite
 * and more buttons whose taps are forwarded as child clicks. Favorite state is read from
 * DatabaseManager on each bind.
 */
package com.selvatra.sleep.music.plus.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import app.databinding2.ResourceIds;
import app.db.DatabaseManager;
import app.util2.AppPrefs;
import app.util2.CoverUrlResolver;
import app.util2.ImageOptions;
import app.util2.NumberFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.dao.entity.Music;

import java.util.List;

public class SoundCloudSearchAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {

    public SoundCloudSearchAdapter(int layoutId, List<Music> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Music music) {
        // The cover URL is worked out from the track by CoverUrlResolver and loaded over the small
        // placeholder.
        final ImageView ivCover = holder.getView(ResourceIds.search_result_item_cover);
        final String coverUrl = CoverUrlResolver.resolve(music);
        ImageRequests.load(ivCover)
                .setUrl(coverUrl)
                .setPlaceholder(ImageOptions.smallPlaceholder)
                .into(ivCover);
        final TextView playCountText = holder.getView(ResourceIds.search_result_item_play_count);
        holder.setText(ResourceIds.search_result_item_title, music.getDisplayTitle())
                .setText(ResourceIds.search_result_item_content, music.getArtistOrUnknown());
        // A view count of 0 hides both the count text and its icon, and any other count shows
        // both; both branches set both views because a recycled row may carry the hidden state
        // from an earlier item.
        if (music.getViewCount() == 0) {
            playCountText.setVisibility(View.GONE);
            holder.getView(ResourceIds.search_result_item_play_count_img).setVisibility(View.GONE);
        } else {
            holder.getView(ResourceIds.search_result_item_play_count_img).setVisibility(View.VISIBLE);
            playCountText.setVisibility(View.VISIBLE);
            holder.setText(ResourceIds.search_result_item_play_count, NumberFormatUtils.formatCompactNumber(mContext, music.getViewCount()));
        }

        // The like button is shown only when AppPrefs.isSupported() is true, and its selected
        // state mirrors music.isFinished().
        holder.getView(ResourceIds.search_result_item_like).setVisibility(AppPrefs.isSupported() ? View.VISIBLE : View.GONE);
        holder.getView(ResourceIds.search_result_item_like).setSelected(music.isFinished());

        // DatabaseManager is queried on the calling thread on every bind to mark favorites.
        holder.getView(ResourceIds.search_result_item_favorite).setSelected(DatabaseManager.getInstance().isFavorite(music));
        holder.addOnClickListener(ResourceIds.search_result_item_favorite);
        holder.addOnClickListener(ResourceIds.search_result_item_like);
        holder.addOnClickListener(ResourceIds.search_result_item_more);
    }
}
