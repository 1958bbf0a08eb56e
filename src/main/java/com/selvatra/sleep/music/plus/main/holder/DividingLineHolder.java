/*
 * Row holder for divider items with no binding logic of its own; everything it does comes from
 * BaseQuickHolder.
 */
package com.selvatra.sleep.music.plus.main.holder;

import app.model.ItemTypeEntity;
import app.ui.binding.DividingLineHolderBinding;

import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;

public class DividingLineHolder extends BaseQuickHolder<ItemTypeEntity, DividingLineHolderBinding> {

    public DividingLineHolder(DividingLineHolderBinding binding) {
        super(binding);
    }

}
