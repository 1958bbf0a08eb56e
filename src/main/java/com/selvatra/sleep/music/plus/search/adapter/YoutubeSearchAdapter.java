/*
 * Binds track search results with a cover, title, artist and like, favorite and more buttons, and
 * no play-count line. Taps on those three buttons are forwarded to the adapter's item-child click
 * listener.
 */
package com.selvatra.sleep.music.plus.search.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import app.databinding2.ResourceIds;
import app.db.DatabaseManager;
import app.util2.AppPrefs;
import app.util2.CoverUrlResolver;
import app.util2.ImageOptions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.dao.entity.Music;

public class YoutubeSearchAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, Music music) {
        final ImageView ivCover = holder.getView(ResourceIds.search_result_item_cover);
        // A row view without the cover ImageView is left unbound entirely, including its text and
        // click registrations.
        if (ivCover == null) {
            return;
        }
        final String coverUrl = CoverUrlResolver.resolve(music);
        ImageRequests.load(ivCover).setUrl(coverUrl).setPlaceholder(ImageOptions.smallPlaceholder).into(ivCover);

        // The like button is shown only when AppPrefs.isSupported() is true, and its selection
        // mirrors music.isFinished().
        holder.getView(ResourceIds.search_result_item_like).setVisibility(AppPrefs.isSupported() ? View.VISIBLE : View.GONE);
        holder.getView(ResourceIds.search_result_item_like).setSelected(music.isFinished());

        holder.getView(ResourceIds.search_result_item_favorite).setSelected(DatabaseManager.getInstance().isFavorite(music));
        holder.setText(ResourceIds.search_result_item_title, music.getDisplayTitle());
        // The content line is made visible on every bind, so a recycled row never keeps it hidden.
        holder.setVisible(ResourceIds.search_result_item_content, true);
        holder.setText(ResourceIds.search_result_item_content, music.getArtistOrUnknown());
        holder.addOnClickListener(ResourceIds.search_result_item_favorite);
        holder.addOnClickListener(ResourceIds.search_result_item_like);
        holder.addOnClickListener(ResourceIds.search_result_item_more);
    }

    protected YoutubeSearchAdapter() {
        super(0);
    }
}
