/*
 * Binds a second-level online category tile, setting its title text and loading its image through
 * Glide with the light placeholder. The tile has no click handling of its own.
 */
package com.selvatra.sleep.music.plus.main.holder;

import app.ui.binding.AbstractArtistHolderBinding;
import app.util2.ImageOptions;

import com.bumptech.glide.Glide;

import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.data.OnlineSecondType;

public class OnlineSecondListHolder extends BaseQuickHolder<OnlineSecondType, AbstractArtistHolderBinding> {

    public OnlineSecondListHolder(AbstractArtistHolderBinding artistBinding) {
        super(artistBinding);
    }

    @Override
    public void setData(OnlineSecondType secondType) {
        super.setData(secondType);
        binding.titleText.setText(data.getTitle());
        Glide.with(binding.getRoot())
                .load(data.getImg())
                .apply(ImageOptions.lightPlaceholder)
                .into(binding.coverIcon);
    }
}
