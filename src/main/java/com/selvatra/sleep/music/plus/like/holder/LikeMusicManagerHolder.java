/*
 * Fills a like-manager row for one Music item after the base setData runs. It shows the title, the
 * artist or an unknown fallback, and a checkbox that mirrors isSelected.
 */
package com.selvatra.sleep.music.plus.like.holder;

import app.ui.binding.PlayMusicHolderBinding;

import com.selvatra.sleep.music.plus.dao.entity.Music;

public class LikeMusicManagerHolder extends LikeManagerHolder<Music> {
    public LikeMusicManagerHolder(PlayMusicHolderBinding binding) {
        super(binding);
    }

    @Override
    public void setData(Music data) {
        super.setData(data);
        binding.title.setText(data.getDisplayTitle());
        binding.artist.setText(data.getArtistOrUnknown());
        binding.selectBox.setChecked(data.isSelected());
    }
}
