/*
 * Renders songs in a row layout given by resource id: a Glide-loaded cover, title and artist text,
 * and like, favorite and menu buttons whose clicks go to the base adapter's child-click listener.
 * The like button appears only when AppPrefs.isSupported() is true and the song is not a local MP3
 * or MP4. Favorite state is read from the database on every bind. A row is marked activated when
 * it holds the song currently playing.
 */
package com.selvatra.sleep.music.plus.main.adapter;

import android.text.TextUtils;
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
import com.selvatra.sleep.music.plus.dao.MusicType;
import com.selvatra.sleep.music.plus.dao.entity.Music;

public class LocalMusicAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {
    /**
     * 是否隐藏收藏
     */
    public boolean hideFavorite = false;
    /**
     * 忽略playingListId来强制刷新
     */
    public boolean forceActive;

    public LocalMusicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override public void convert(BaseViewHolder helper, Music item) {
        ImageView cover = helper.getView(ResourceIds.iv_cover);
        Glide.with(cover).load(CoverUrlResolver.resolve(item)).apply(ImageOptions.smallPlaceholder).into(cover);
        // 本地的音频文件（mp3/mp4）不显示喜欢按钮
        View like = helper.getView(ResourceIds.iv_like);
        // When shown, the like button's selected state reflects item.isFinished().
        if (AppPrefs.isSupported()) {
            if (item.getMusicType() == MusicType.LOCAL_MP3 || item.getMusicType() == MusicType.LOCAL_MP4) {
                like.setVisibility(View.GONE);
            } else {
                like.setVisibility(View.VISIBLE);
                like.setSelected(item.isFinished());
            }
        } else {
            like.setVisibility(View.GONE);
        }
        View favorite = helper.getView(ResourceIds.iv_favorite);
        // This queries DatabaseManager on every bind, so favorite changes show once the row is
        // rebound.
        favorite.setSelected(DatabaseManager.getInstance().isFavorite(item));
        // The flag is read on each bind, so setHideFavorite affects rows bound after the call.
        if (hideFavorite) favorite.setVisibility(View.GONE);
        helper.setText(ResourceIds.tv_author, item.getArtist()).setText(ResourceIds.tv_name, item.getTitle())
            .addOnClickListener(ResourceIds.iv_like).addOnClickListener(ResourceIds.iv_favorite)
            .addOnClickListener(ResourceIds.iv_menu);

        // Both the song key and, unless forceActive is set, the playlist id must match; e.g. the
        // playing song listed under a different playlist stays inactive unless forceActive is
        // true.
        boolean active = (forceActive || TextUtils.equals(item.getPlayListId(), AppPrefs.getPlayingListId())) &&
            TextUtils.equals(AppPrefs.getMusicPrimaryKey(), item.getMusicKey());
        helper.itemView.setActivated(active);
    }

    public void setForceActive(boolean forceActive) {
        this.forceActive = forceActive;
    }

    public void setHideFavorite(boolean hideFavorite) {
        this.hideFavorite = hideFavorite;
    }
}
