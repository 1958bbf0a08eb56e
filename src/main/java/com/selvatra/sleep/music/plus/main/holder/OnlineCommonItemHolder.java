/*
 * Binds one grid cell for an online sub-category: a name, a cover image, and a badge drawn by
 * bindSecondTypeCover from the base holder. Payload binds redraw only the badge, so play-state
 * refreshes skip the image load.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.view.View;

import com.bumptech.glide.Glide;
import app.databinding2.DrawableIds2;
import app.databinding2.StringRes;
import app.ui.binding.HolderOnlineItemBinding;
import app.util2.ImageOptions;

import com.selvatra.sleep.music.plus.data.OnlineSecondType;

import java.util.List;

public class OnlineCommonItemHolder extends BaseOnlinePlayHolder<OnlineSecondType, HolderOnlineItemBinding> {

    public OnlineCommonItemHolder(HolderOnlineItemBinding binding) {
        super(binding);
    }

    @Override
    public void bind(OnlineSecondType data, List<Object> payloads) {
        super.bind(data, payloads);
        if (payloads.isEmpty()) {
            setData(data);
        } else {
            bindSecondTypeCover(this.data, binding.badgeImage);
        }
    }

    @Override
    public void setData(OnlineSecondType data) {
        super.setData(data);
        bindSecondTypeCover(this.data, binding.badgeImage);
        Object imageObject;
        // Custom entries show a fixed description and a bundled drawable; others show their title
        // and image URL. Glide accepts either one as the load model.
        if (data.isCustom()) {
            binding.nameText.setText(StringRes.app_plus_customized_music_playlist_des);
            binding.avatarImage.setVisibility(View.VISIBLE);
            imageObject = DrawableIds2.app_plus_img_custom_mix;
        } else {
            binding.nameText.setText(data.getTitle());
            imageObject = data.getImg();
        }

        Glide.with(binding.getRoot().getContext())
                .load(imageObject)
                .apply(ImageOptions.mediumPlaceholder)
                .into(binding.avatarImage);
    }
}
