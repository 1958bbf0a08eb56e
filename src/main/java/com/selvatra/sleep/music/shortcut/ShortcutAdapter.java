/*
 * Builds a flat list of category rows and music rows for a RecyclerView and picks a layout for
 * each row from its item type. convert sends each item to the binder for its type. A category row
 * expands or collapses itself through the base adapter when tapped. A music row registers its add
 * button for the adapter's child-click callback.
 */
package com.selvatra.sleep.music.shortcut;

import android.view.View;

import app.music.model.ExpandableMusicItem;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.data.Music;

import java.util.List;

public class ShortcutAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public ShortcutAdapter(List<MultiItemEntity> data) {
        super(data);
        // These codes must match what the entities return from getItemType: 0 binds as a music row
        // and 1 as a category row.
        addItemType(0, R.layout.shortcut_item);
        addItemType(1, R.layout.alarm_category_item);
    }


    public final void convertCategory(final BaseViewHolder holder, MultiItemEntity item) {
        // Type 1 items must be ExpandableMusicItem instances, or this cast throws
        // ClassCastException.
        final ExpandableMusicItem category = (ExpandableMusicItem) item;
        holder.setText(R.id.category_item_title, category.getTitle());
        // The arrow state is read at bind time, so it follows the item's expansion flag each time
        // the row is rebound.
        holder.getView(R.id.category_item_arrow).setRotation(category.isExpanded() ? 90 : 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, because expanding or
                // collapsing rows above this one shifts it.
                int pos = holder.getAdapterPosition();
                if (category.isExpanded()) {
                    collapse(pos);
                } else {
                    expand(pos);
                }
            }
        });
    }


    public final void convertMusic(BaseViewHolder holder, MultiItemEntity item) {
        Music music = (Music) item;
        holder.setText(R.id.shortcut_title, music.getTitle());
        holder.addOnClickListener(R.id.shortcut_add);
    }



    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // An item whose type is neither 0 nor 1 is left unbound.
        if (item.getItemType() == 0)
            convertMusic(helper, item);
        else if (item.getItemType() == 1)
            convertCategory(helper, item);
    }
}
