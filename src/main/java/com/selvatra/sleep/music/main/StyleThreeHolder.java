/*
 * Home row with a category title and a horizontal strip of all its tracks, shown through a nested
 * StyleThreeItemAdapter. Tapping the row itself opens PlayListFragment for the category, while
 * clicks on strip items are passed to the listeners of the outer adapter. A payload bind leaves
 * the strip in place and only asks each item to refresh its play state.
 */
package com.selvatra.sleep.music.main;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HolderStyleThreeBinding;
import app.main.PlayListFragment;
import app.util3.IntentUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.base.BaseQuickHolder;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.data.OnlineCategory;

import java.util.ArrayList;
import java.util.List;

public class StyleThreeHolder extends BaseQuickHolder<OnlineCategory, HolderStyleThreeBinding> implements
        BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    public StyleThreeItemAdapter itemAdapter;
    public List<Music> items;
    /**
     * Outer adapter received through setAdapter; null until then, and inner clicks are ignored
     * while it is.
     */
    public BaseQuickAdapter parentAdapter;
    private OnlineCategory adapterCategory;

    public StyleThreeHolder(HolderStyleThreeBinding binding) {
        super(binding);
    }

    @Override
    public void bind(OnlineCategory item) {
        super.bind(item);
        // Created again whenever the holder is bound to another category, because that category's
        // id goes into item transition names.
        if (itemAdapter == null || adapterCategory != item) {
            itemAdapter = new StyleThreeItemAdapter(item, null);
            adapterCategory = item;
        }
        itemAdapter.setOnItemClickListener(this);
        itemAdapter.setOnItemChildClickListener(this);

        binding.recyclerView.setFocusableInTouchMode(false);
        binding.recyclerView.requestFocus();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(itemAdapter);

        // The row's own view is the click target for opening the full playlist; clicks inside the
        // strip are handled by the inner adapter.
        itemView.setOnClickListener(this);
        binding.title.setText(item.getTitle());
        fillItems(this.item);
        itemAdapter.replaceData(items);
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the row view itself opens the playlist, using the category stored by the last bind.
        if (v == itemView) {
            IntentUtils.showInMain(context, PlayListFragment.newInstance(item));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (parentAdapter == null) return;
        // The outer listener gets the inner adapter and the position within the strip, so it has
        // to look the track up in the adapter it is given.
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
            // Needs itemAdapter from an earlier full bind; payload 1 reaches each
            // StyleThreeItemHolder, which then only updates its play button.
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
        // Unlike the grid row, the strip takes every track with no cap; a null list leaves it
        // empty, and the shared list is cleared first so old tracks never linger.
        if (item.getList() != null) {
            items.addAll(item.getList());
        }
    }

}
