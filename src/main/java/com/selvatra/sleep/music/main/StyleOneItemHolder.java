/*
 * Grid cell for one track: it binds the title and a rounded cover loaded with Glide, and sets the
 * play button's look from the shared play state; payload binds redo just that button.
 */
package com.selvatra.sleep.music.main;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.databinding.AbstractHolderStyleOneItemBinding;
import app.util3.AppSettings;
import app.util3.PlaceholderOptions;
import app.util3.ScreenUtils;

import com.selvatra.sleep.music.base.BaseQuickHolder;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.service.PlayService;

import java.util.List;

public class StyleOneItemHolder extends BaseQuickHolder<Music, AbstractHolderStyleOneItemBinding> {

    public StyleOneItemHolder(AbstractHolderStyleOneItemBinding binding) {
        super(binding);
        // Taps on the play button are reported as item child clicks, which StyleOneHolder forwards
        // to the outer adapter.
        addOnClickListener(binding.playPauseButton.getId());
    }

    public final void updatePlayState(Music item) {
        // Drawable level 1 means the track is available, 0 that it is not.
        binding.playPauseButton.setImageLevel(item.isAvailable() ? 1 : 0);
        // Only the track matching the primary key can be selected, and then only while PlayService
        // reports it is playing; every other cell is reset to unselected, since cells are
        // recycled.
        if (TextUtils.equals(AppSettings.getPrimaryKey(), item.getId())) {
            binding.playPauseButton.setSelected(PlayService.isServicePlaying());
        } else {
            binding.playPauseButton.setSelected(false);
        }
    }

    @Override
    public void bind(Music item, List<Object> payloads) {
        super.bind(item, payloads);
        if (payloads.isEmpty()) {
            bind(item);
        } else {
            updatePlayState(this.item);
        }
    }

    @Override
    public void bind(Music item) {
        super.bind(item);
        updatePlayState(this.item);
        binding.titleText.setText(item.getTitle());
        Glide.with(binding.getRoot().getContext())
                .load(item.getThumbUrl())
                .apply(PlaceholderOptions.placeholder480x264Options)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8.0F))))
                .into(binding.coverImage);
    }

}
