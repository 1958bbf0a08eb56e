/*
 * Binds one Music row in the select-all list after the base setData runs. It shows the title, the
 * artist with an unknown fallback, and a checkbox that mirrors the item's selected flag.
 */
package com.selvatra.sleep.music.plus.like.holder;

import app.ui.binding.PlayMusicHolderBinding;

import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.dao.entity.Music;

public class LikeAllHolder extends BaseQuickHolder<Music, PlayMusicHolderBinding> {
    public LikeAllHolder(PlayMusicHolderBinding binding) {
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
