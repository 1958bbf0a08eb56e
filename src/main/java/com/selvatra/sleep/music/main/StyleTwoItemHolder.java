/*
 * Shows one Music as a card with a title, a rounded cover loaded by Glide, and a play/pause button
 * that follows the player. updatePlayState sets the button's image level from availability. It
 * marks the button selected only when this music's id matches the key from AppSettings and
 * PlayService reports it is playing. A full bind loads everything, while a bind with payloads only
 * refreshes the button.
 */
package com.selvatra.sleep.music.main;

import android.content.Context;
import android.text.TextUtils;

import app.databinding.StyleTwoItemBinding;
import app.util3.AppSettings;
import app.util3.PlaceholderOptions;
import app.util3.ScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.selvatra.sleep.music.base.BaseQuickHolder;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.service.PlayService;

import java.util.List;

public class StyleTwoItemHolder extends BaseQuickHolder<Music, StyleTwoItemBinding> {

    /**
     * Card width worked through: on a 1080px screen where 8dp is 24px, (1080 - 24) * 2 / 5 = 422
     * px after integer division; the layout params must already exist, which holds for a view
     * inflated with its parent.
     */
    public StyleTwoItemHolder(StyleTwoItemBinding binding) {
        super(binding);
        // two fifths of the width left after the 8dp margin
        itemView.getLayoutParams().width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(8.0F)) * 2 / 5;
        // Registering the button as a child click routes its taps to the adapter's
        // OnItemChildClickListener, which StyleTwoHolder forwards to the outer adapter.
        addOnClickListener(binding.playPauseButton.getId());
    }

    public final void updatePlayState(Music data) {
        // Level 1 marks an available track and level 0 one that is not; the button's drawable
        // picks its image by level.
        binding.playPauseButton.setImageLevel(data.isAvailable() ? 1 : 0);
        // TextUtils.equals is null-safe and treats two nulls as equal.
        if (TextUtils.equals(AppSettings.getPrimaryKey(), data.getId())) {
            binding.playPauseButton.setSelected(PlayService.isServicePlaying());
        } else {
            binding.playPauseButton.setSelected(false);
        }
    }

    @Override
    public void bind(Music data, List<Object> payloads) {
        super.bind(data, payloads);
        // Empty payloads mean a full bind; otherwise only the play button is updated.
        if (payloads.isEmpty()) {
            bind(data);
        } else {
            updatePlayState(this.item);
        }
    }

    @Override
    public void bind(Music data) {
        super.bind(data);
        updatePlayState(this.item);
        binding.title.setText(data.getTitle());
        Context context = binding.getRoot().getContext();
        // CenterCrop runs before RoundedCorners, so the 8dp corners are cut from the already
        // cropped image.
        Glide.with(context)
                .load(data.getThumbUrl())
                .apply(PlaceholderOptions.placeholder372x264Options)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8.0F))))
                .into(binding.cover);
    }
}
