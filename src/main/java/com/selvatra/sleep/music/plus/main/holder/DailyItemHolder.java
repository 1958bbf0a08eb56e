/*
 * Binds one track of a daily list row: cover, title, artist, like and favorite states, three click
 * targets, and an activated highlight when the track is the one currently playing.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import app.util2.AppPrefs;
import app.util2.ImageOptions;
import app.db.DatabaseManager;
import app.ui.binding.DailyItemBinding;

import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.dao.entity.Music;

import java.util.List;

public class DailyItemHolder extends BaseQuickHolder<List<Music>, DailyItemBinding> {

    public DailyItemHolder(DailyItemBinding binding) {
        super(binding);
    }

    @Override
    public void bind(List<Music> data, List<Object> payloads) {
        super.bind(data, payloads);
    }

    @Override
    public void setData(List<Music> data) {
        super.setData(data);

        // The holder receives a whole list and picks the entry at its own adapter position, so the
        // list must hold an item at that index.
        Music music = data.get(getAdapterPosition());

        Glide.with(binding.getRoot().getContext())
                .load(music.getCoverPath())
                .apply(ImageOptions.smallPlaceholder)
                .into(binding.coverImage);

        // The like button shows only when AppPrefs.isSupported is true, and its selected state
        // mirrors music.isFinished.
        binding.likeButton.setVisibility(AppPrefs.isSupported() ? View.VISIBLE : View.GONE);
        binding.likeButton.setSelected(music.isFinished());
        binding.titleText.setText(music.getDisplayTitle());
        binding.favoriteButton.setSelected(DatabaseManager.getInstance().isFavorite(music));
        binding.artistText.setText(music.getArtistOrUnknown());

        addOnClickListener(binding.likeButton.getId());
        addOnClickListener(binding.menuButton.getId());
        addOnClickListener(binding.favoriteButton.getId());

        // Both the playlist id and the music key must match the stored playing values, so the same
        // track in another list stays unhighlighted.
        boolean activated = TextUtils.equals(music.getPlayListId(), AppPrefs.getPlayingListId()) &&
                TextUtils.equals(AppPrefs.getMusicPrimaryKey(), music.getMusicKey());
        itemView.setActivated(activated);
    }

}
