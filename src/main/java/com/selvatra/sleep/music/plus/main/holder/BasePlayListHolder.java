/*
 * Base for playlist rows that keep a mode number from construction; subclasses read mode while
 * binding to choose which controls appear.
 */
package com.selvatra.sleep.music.plus.main.holder;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;

public class BasePlayListHolder<D extends MultiItemEntity, V extends ViewDataBinding> extends BaseQuickHolder<D, V> {

    public int mode;

    public BasePlayListHolder(V binding, int mode) {
        super(binding);
        this.mode = mode;
    }
}
