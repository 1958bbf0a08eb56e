/*
 * Binds a track row in a selection list: the title, the artist or its unknown fallback, and a
 * checkbox that mirrors the track's selected flag.
 */
package com.selvatra.sleep.music.plus.main.holder;

import app.ui.binding.PlayMusicHolderBinding;

import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.dao.entity.Music;

public class MusicSelectHolder extends BaseQuickHolder<Music, PlayMusicHolderBinding> {

    public MusicSelectHolder(PlayMusicHolderBinding binding) {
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
