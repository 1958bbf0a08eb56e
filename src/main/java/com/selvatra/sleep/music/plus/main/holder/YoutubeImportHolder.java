/*
 * Makes the import row visible as soon as it is built and registers both its root layout and its
 * icon as click targets.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import app.ui.binding.BaseYoutubeImportBinding;

public class YoutubeImportHolder extends BaseQuickHolder<MultiItemEntity, BaseYoutubeImportBinding> {

    public YoutubeImportHolder(BaseYoutubeImportBinding binding) {
        super(binding);
        binding.getRoot().setVisibility(View.VISIBLE);
        addOnClickListener(binding.rootLayout.getId());
        addOnClickListener(binding.iconImage.getId());
    }
}
