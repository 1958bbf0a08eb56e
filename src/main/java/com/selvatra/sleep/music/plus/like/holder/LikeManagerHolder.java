/*
 * Abstract holder for the like-manager rows. It fixes the binding to PlayMusicHolderBinding and
 * limits items to Downloadable types.
 */
package com.selvatra.sleep.music.plus.like.holder;

import app.ui.binding.PlayMusicHolderBinding;

import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.data.Downloadable;

public abstract class LikeManagerHolder<D extends Downloadable> extends BaseQuickHolder<D, PlayMusicHolderBinding> {
    public LikeManagerHolder(PlayMusicHolderBinding binding) {
        super(binding);
    }
}
