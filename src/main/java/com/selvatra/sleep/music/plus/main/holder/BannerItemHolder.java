/*
 * Shows one banner entry in a list row: setData loads the entry's image URL into the cover view
 * with Glide and writes the entry's title as the row text.
 */
package com.selvatra.sleep.music.plus.main.holder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.ui.binding.BannerItemBinding;

import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.data.BannerType;

public class BannerItemHolder extends BaseQuickHolder<BannerType, BannerItemBinding> {

    public BannerItemHolder(BannerItemBinding binding) {
        super(binding);
    }

    @Override
    public void setData(BannerType data) {
        super.setData(data);
        // Center-cropping fills the cover view's bounds and trims whichever edge of the image
        // overflows, instead of letterboxing it.
        Glide.with(context).load(data.getImageUrl()).apply(new RequestOptions().transform(new CenterCrop())).into(binding.coverImage);

        binding.titleText.setText(data.getTitle());
    }

    public void release() {
    }
}
