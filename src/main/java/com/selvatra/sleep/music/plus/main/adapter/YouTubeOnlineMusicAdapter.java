/*
 * Fills rows of a single item layout from Music entries. It loads the cover with Glide from the
 * resolved URL, writes artist, title and duration, and registers the like, favorite and menu views
 * for the base adapter's child-click callback. It marks the row as activated when both the
 * playlist and the music match what AppPrefs stores as playing.
 */
package com.selvatra.sleep.music.plus.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import android.text.format.DateUtils;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.util2.AppPrefs;
import app.util2.CoverUrlResolver;
import app.util2.ImageOptions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.dao.entity.Music;

public class YouTubeOnlineMusicAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {

    public YouTubeOnlineMusicAdapter() {
        // The base adapter inflates this one layout for every row, so no onCreateDefViewHolder
        // override is needed.
        super(LayoutRes.app_plus_youtube_online_music_item);
    }

    @Override
    public void convert(BaseViewHolder helper, Music item) {
        ImageView ivThumbnail = helper.getView(ResourceIds.iv_cover);
        Glide.with(ivThumbnail)
                     .load(CoverUrlResolver.resolve(item))
                     .apply(ImageOptions.smallPlaceholder)
                     .into(ivThumbnail);
        helper.setText(ResourceIds.tv_author, item.getArtist())
              .setText(ResourceIds.tv_name, item.getTitle())
              .setText(ResourceIds.tv_duration, DateUtils
                      .formatElapsedTime(item.getDuration() / 1000L))
              .addOnClickListener(ResourceIds.iv_like)
              .addOnClickListener(ResourceIds.iv_favorite)
              .addOnClickListener(ResourceIds.iv_menu);

        // highlight the row of the music that is currently playing from this list
        boolean activated = TextUtils.equals(item.getPlayListId(), AppPrefs.getPlayingListId()) &&
                TextUtils.equals(AppPrefs.getMusicPrimaryKey(), item.getMusicKey());
        // Set on every bind, false included, so a recycled row does not keep the activated state
        // of the item it showed before.
        helper.itemView.setActivated(activated);
    }
}
