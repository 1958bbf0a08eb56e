/*
 * Binds a genre entry in a second-level list: title text and a Glide-loaded cover with the gray
 * placeholder, with the load scoped to the row's root view.
 */
package com.selvatra.sleep.music.plus.main.holder;

import com.bumptech.glide.Glide;
import app.util2.ImageOptions;
import app.ui.binding.AbstractArtistHolderBinding;

import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.data.GenresFirst;

public class GenresSecondListHolder extends BaseQuickHolder<GenresFirst, AbstractArtistHolderBinding> {

    public GenresSecondListHolder(AbstractArtistHolderBinding binding) {
        super(binding);
    }

    @Override
    public void setData(GenresFirst data) {
        super.setData(data);
        // Reads the holder's data field after super.setData rather than the parameter.
        binding.titleText.setText(this.data.getTitle());
        Glide.with(binding.getRoot()).load(this.data.getCoverUrl()).apply(ImageOptions.grayPlaceholder).into(binding.coverIcon);
    }

}
