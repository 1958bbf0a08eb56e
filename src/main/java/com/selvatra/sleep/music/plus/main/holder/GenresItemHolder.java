/*
 * Binds one genre tile: the name text and a cover loaded with Glide into the avatar view, with the
 * badge kept hidden.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.view.View;

import com.bumptech.glide.Glide;
import app.util2.ImageOptions;
import app.ui.binding.HolderOnlineItemBinding;

import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.data.GenresFirst;

import java.util.List;

public class GenresItemHolder extends BaseQuickHolder<GenresFirst, HolderOnlineItemBinding> {

    public GenresItemHolder(HolderOnlineItemBinding binding) {
        super(binding);
        // Hidden once at construction, since no bind path shows the badge again.
        binding.badgeImage.setVisibility(View.GONE);
        binding.badgeImage.setOnClickListener(null);
    }

    @Override
    public void bind(GenresFirst data, List<Object> payloads) {
        super.bind(data, payloads);
        // Only a full bind redraws; a payload bind, such as the tile refresh the genres section
        // sends, leaves name and cover unchanged.
        if (payloads.isEmpty()) {
            setData(data);
        }
    }

    @Override
    public void setData(GenresFirst data) {
        super.setData(data);
        binding.nameText.setText(data.getTitle());
        Glide.with(binding.getRoot().getContext())
                .load(data.getCoverUrl())
                .apply(ImageOptions.mediumPlaceholder)
                .into(binding.avatarImage);
    }
}
