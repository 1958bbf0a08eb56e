/*
 * Home row that shows up to four tracks of a category in a two-column grid through a nested
 * StyleOneItemAdapter. Clicks inside the grid are passed on to the listeners set on the outer
 * adapter, which this holder learns when the outer adapter is handed to it. A payload bind does
 * not rebuild the grid; it asks every inner row to refresh only its play state.
 */
package com.selvatra.sleep.music.main;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.HolderStyleOneBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.base.BaseQuickHolder;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.data.OnlineCategory;

import java.util.ArrayList;
import java.util.List;

public class StyleOneHolder extends BaseQuickHolder<OnlineCategory, HolderStyleOneBinding> implements
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    public StyleOneItemAdapter itemAdapter;
    public List<Music> items;
    /**
     * Outer adapter, set in setAdapter; until then inner clicks are dropped.
     */
    public BaseQuickAdapter parentAdapter;
    /**
     * Category the current itemAdapter was built for, compared by reference.
     */
    private OnlineCategory adapterCategory;

    public StyleOneHolder(HolderStyleOneBinding binding) {
        super(binding);
    }

    @Override
    public void bind(OnlineCategory item) {
        super.bind(item);
        // The inner adapter is created again whenever the holder is bound to another category,
        // because that category's id goes into item transition names.
        if (itemAdapter == null || adapterCategory != item) {
            itemAdapter = new StyleOneItemAdapter(item, null);
            adapterCategory = item;
        }
        // Listeners are set on every bind, so a freshly created inner adapter gets them too.
        itemAdapter.setOnItemClickListener(this);
        itemAdapter.setOnItemChildClickListener(this);

        binding.recyclerView.setFocusableInTouchMode(false);
        binding.recyclerView.requestFocus();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recyclerView.setAdapter(itemAdapter);
        fillItems(this.item);
        itemAdapter.replaceData(items);
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (parentAdapter == null) return;
        // The listener receives the inner adapter and the position within it, not the outer row,
        // so it must read the track from the adapter it is given.
        BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener = parentAdapter.getOnItemChildClickListener();
        if (mOnItemChildClickListener != null) {
            mOnItemChildClickListener.onItemChildClick(adapter, view, position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (parentAdapter == null) return;
        BaseQuickAdapter.OnItemClickListener mOnItemClickListener = parentAdapter.getOnItemClickListener();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(adapter, view, position);
        }
    }

    @Override
    public BaseViewHolder setAdapter(BaseQuickAdapter baseQuickAdapter) {
        parentAdapter = baseQuickAdapter;
        return super.setAdapter(baseQuickAdapter);
    }

    @Override
    public void bind(OnlineCategory item, List<Object> payloads) {
        super.bind(item, payloads);
        if (payloads.isEmpty()) {
            bind(item);
        } else {
            // Assumes a full bind already created itemAdapter; payload 1 is passed down so each
            // StyleOneItemHolder only updates its play button.
            if (itemAdapter.getItemCount() > 0) {
                itemAdapter.notifyItemRangeChanged(0, itemAdapter.getItemCount(), 1);
            }
        }
    }

    public final void fillItems(OnlineCategory item) {
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        // A null list leaves the grid empty.
        if (item.getList() != null) {
            int size = item.getList().size();
            // Caps the grid at four: a list of seven gives its first four tracks, a list of three
            // gives all three.
            size = size > 4 ? 4 : size;
            items.addAll(item.getList().subList(0, size));
        }
    }

}
