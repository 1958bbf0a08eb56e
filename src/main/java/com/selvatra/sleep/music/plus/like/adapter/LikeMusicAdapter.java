/*
 * Fills each liked-track row from a Music item: cover image, video and downloaded icons, artist,
 * title and file size. A row is marked activated when its playlist id and music key both match the
 * values stored in AppPrefs.
 */
package com.selvatra.sleep.music.plus.like.adapter;

import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;

import app.databinding2.ResourceIds;
import app.util2.AppPrefs;
import app.util2.CoverUrlResolver;
import app.util2.ImageOptions;

import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.dao.entity.Music;

public class LikeMusicAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {
    public LikeMusicAdapter(int show_all) {
        // The int goes to BaseQuickAdapter's int constructor, which takes the row layout resource.
        super(show_all);
    }

    @Override
    public void convert(final BaseViewHolder helper, final Music music) {
        final ImageView ivCover = helper.getView(ResourceIds.iv_cover);
        Glide.with(ivCover)
                .load(CoverUrlResolver.resolve(music))
                .apply(ImageOptions.smallPlaceholder)
                .into(ivCover);
        View videoIconView = helper.getView(ResourceIds.iv_video);
        View downloadCompleteIconView = helper.getView(ResourceIds.iv_download_complete);

        videoIconView.setVisibility(music.isVideo() ? View.VISIBLE : View.GONE);
        downloadCompleteIconView.setVisibility(music.isFinished() ? View.VISIBLE : View.GONE);

        helper.setText(ResourceIds.tv_author, music.getArtist())
                .setText(ResourceIds.tv_name, music.getDisplayTitle())
                .setText(ResourceIds.tv_file_size, Formatter.formatFileSize(mContext, music.getFileSize()))
                .addOnClickListener(ResourceIds.iv_menu);

        // Both checks must hold. The same track seen in another playlist stays unactivated,
        // because its playlist id differs from the stored one.
        boolean activated = TextUtils.equals(music.getPlayListId(), AppPrefs.getPlayingListId())
                && TextUtils.equals(AppPrefs.getMusicPrimaryKey(), music.getMusicKey());
        helper.itemView.setActivated(activated);
    }
}
