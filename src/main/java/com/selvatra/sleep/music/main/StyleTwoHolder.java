/*
 * Binds one OnlineCategory to a row showing its title and a horizontal list of its music cards,
 * and passes clicks from that inner list up to the listeners of the outer adapter. bind(data)
 * creates or reuses a StyleTwoItemAdapter and copies the category's list into the shared musics
 * list through loadMusics. It then hands that list to the inner adapter. A bind with payloads only
 * re-notifies the inner cards, which StyleTwoItemAdapter and StyleTwoItemHolder turn into a
 * refresh of each play button. Tapping the row itself opens a PlayListFragment for the category.
 * Inner clicks go nowhere until setAdapter has stored the outer adapter.
 */
package com.selvatra.sleep.music.main;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HolderStyleTwoBinding;
import app.main.PlayListFragment;
import app.util3.IntentUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.base.BaseQuickHolder;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.data.OnlineCategory;

import java.util.ArrayList;
import java.util.List;

public class StyleTwoHolder extends BaseQuickHolder<OnlineCategory, HolderStyleTwoBinding> implements
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * One list kept for the life of the holder; loadMusics clears and refills it on each full bind
     * instead of allocating a new one.
     */
    public List<Music> musics;

    public StyleTwoItemAdapter itemAdapter;
    /**
     * The outer adapter recorded by setAdapter; its click listeners receive the inner list's
     * clicks.
     */
    public BaseQuickAdapter adapter;

    /**
     * The category the current itemAdapter was built for, compared by reference, so an equal but
     * distinct category object still gets a new adapter.
     */
    private OnlineCategory adapterCategory;

    public StyleTwoHolder(HolderStyleTwoBinding binding) {
        super(binding);
    }

    @Override
    public void bind(OnlineCategory data) {
        super.bind(data);

        // The inner adapter is created on the first bind and again whenever this holder is bound
        // to a different category; otherwise it is reused.
        if (itemAdapter == null || adapterCategory != data) {
            // The adapter starts with no items; the list is supplied below through replaceData.
            itemAdapter = new StyleTwoItemAdapter(data, null);
            adapterCategory = data;
        }

        // Listeners are set on every bind, so a reused adapter keeps pointing at this holder.
        itemAdapter.setOnItemClickListener(StyleTwoHolder.this);
        itemAdapter.setOnItemChildClickListener(StyleTwoHolder.this);

        itemView.setOnClickListener(this);
        binding.recyclerView.setFocusableInTouchMode(false);
        binding.recyclerView.requestFocus();
        // A new horizontal layout manager is installed on each bind.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(itemAdapter);

        binding.title.setText(data.getTitle());
        loadMusics(this.item);
        // The notify after replaceData makes the inner list redraw every card for the new
        // category.
        itemAdapter.replaceData(musics);
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // itemView is the only view this holder registers for, so only whole-row taps open the
        // playlist.
        if (v == itemView) {
            IntentUtils.showInMain(context, PlayListFragment.newInstance(item));
        }
    }

    // Inner item clicks are forwarded to the listener of the outer adapter
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Before setAdapter has run there is no outer listener to forward to, so the click is
        // dropped.
        if (this.adapter == null) {
            return;
        }
        BaseQuickAdapter.OnItemChildClickListener listener = this.adapter.getOnItemChildClickListener();
        if (listener != null) {
            // The inner adapter and the position within the category's music list are passed on,
            // not the outer ones.
            listener.onItemChildClick(adapter, view, position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.adapter == null) {
            return;
        }
        BaseQuickAdapter.OnItemClickListener listener = this.adapter.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(adapter, view, position);
        }
    }

    @Override
    public BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        // Stored before delegating so the forwarding methods can find the outer listeners.
        this.adapter = adapter;
        return super.setAdapter(adapter);
    }

    @Override
    public void bind(OnlineCategory data, List<Object> payloads) {
        super.bind(data, payloads);
        // An empty payload list means a full rebind; anything else is treated as a play-state
        // refresh of the inner cards only.
        if (payloads.isEmpty()) {
            bind(data);
        } else {
            // This path reads itemAdapter directly, so it relies on an earlier full bind having
            // created it; payload 1 reaches StyleTwoItemAdapter's payload branch.
            if (itemAdapter.getItemCount() > 0) {
                itemAdapter.notifyItemRangeChanged(0, itemAdapter.getItemCount(), 1);
            }
        }
    }

    /**
     * A null list in data leaves musics empty rather than null, so replaceData always gets a list.
     */
    public final void loadMusics(OnlineCategory data) {
        if (musics == null) {
            musics = new ArrayList<>();
        } else {
            musics.clear();
        }
        if (data.getList() != null) {
            musics.addAll(data.getList());
        }
    }
}
