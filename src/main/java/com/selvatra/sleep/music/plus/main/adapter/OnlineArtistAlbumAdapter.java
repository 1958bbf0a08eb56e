/*
 * Draws artist albums: a circle-cropped cover, the album name, a line joining a formatted track
 * count with the publish time, and a menu icon whose selected state shows whether the album is a
 * favorite in the database. Clicks on the menu go to the base adapter's child-click listener with
 * the row's current adapter position.
 */
package com.selvatra.sleep.music.plus.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.db.DatabaseManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.data.OnlineArtistAlbum;

public class OnlineArtistAlbumAdapter extends BaseQuickAdapter<OnlineArtistAlbum, BaseViewHolder> {

    /**
     * Protected, so it is created from a subclass or from code in the same package.
     */
    protected OnlineArtistAlbumAdapter() {
        super(0);
    }

    @Override public void convert(BaseViewHolder holder, OnlineArtistAlbum item) {
        ImageView ivCover = holder.getView(ResourceIds.iv_cover);
        ImageView menu = holder.getView(ResourceIds.iv_menu);
        Glide.with(ivCover).load(item.getCoverUrl()).apply(RequestOptions.circleCropTransform()).into(ivCover);
        menu.setSelected(DatabaseManager.getInstance().isFavorite(item));
        holder.setText(ResourceIds.tv_title, item.getName());
        // E.g. the formatted count string, then " / ", then the publish time text.
        holder.setText(ResourceIds.tv_content,
                mContext.getString(StringRes.app_plus_play_list_count,item.getMusicCount())
                        + " / " + item.getPubDateTime());
        // A new listener is set on every bind and replaces the one left on a recycled view.
        holder.getView(ResourceIds.iv_menu).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                OnItemChildClickListener listener = getOnItemChildClickListener();
                if (listener != null) {
                    // The position is read at click time, so it reflects moves since binding and
                    // can be RecyclerView.NO_POSITION if the row has been removed.
                    listener.onItemChildClick(OnlineArtistAlbumAdapter.this, v, holder.getAdapterPosition());
                }
            }
        });
    }
}
