package com.selvatra.sleep.music.plus.main.holder;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.media.audio.app.sleep.databinding.ItemYoutubeImportBinding;

/**
 * Fixed import row with no data of its own.
 */
public class YoutubeImportHolder extends BaseQuickHolder<MultiItemEntity, ItemYoutubeImportBinding> {

    public YoutubeImportHolder(ItemYoutubeImportBinding binding) {
        super(binding);
        // The root is forced visible, and both buttons are registered by view id for child-click
        // handling.
        viewBinding.getRoot().setVisibility(View.VISIBLE);
        addOnClickListener(((ItemYoutubeImportBinding) viewBinding).primaryButton.getId());
        addOnClickListener(((ItemYoutubeImportBinding) viewBinding).secondaryButton.getId());
    }
}
