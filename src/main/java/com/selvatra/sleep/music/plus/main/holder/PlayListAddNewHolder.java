/*
 * Holder for the add-new play-list row. It adds nothing to the base binding beyond giving the row
 * a 16 dp left margin in every nonzero mode.
 */
package com.selvatra.sleep.music.plus.main.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AddPlaylistItemBinding;
import app.model.ItemTypeEntity;
import app.util2.ScreenUtil;

public class PlayListAddNewHolder extends BasePlayListHolder<ItemTypeEntity, AddPlaylistItemBinding> {

    public PlayListAddNewHolder(AddPlaylistItemBinding binding, int mode) {
        super(binding, mode);
        if (mode != 0) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
            lp.leftMargin = ScreenUtil.dpToPx(16.0F);
        }
    }

    @Override
    public void setData(ItemTypeEntity localItem) {
        super.setData(localItem);
    }
}
