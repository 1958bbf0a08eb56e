/*
 * Binds the genres section: a titled block over a three-column grid of at most six genre tiles
 * held by a GenresItemAdapter. Tile clicks open that genre through Navigator, child clicks inside
 * tiles go to the parent adapter's listener captured in setAdapter, and taps on the title or
 * see-more open the whole genres type. A full bind rebuilds the grid and spacing, while a payload
 * bind only refreshes the tiles already there.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.util2.Navigator;
import app.util2.ScreenUtil;
import app.ui.binding.HolderOnlineCommonBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.data.GenresFirst;
import com.selvatra.sleep.music.plus.data.GenresFirstType;
import com.selvatra.sleep.music.plus.main.adapter.GenresItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class GenresHolder extends BaseQuickHolder<GenresFirstType, HolderOnlineCommonBinding> implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Captured in setAdapter; while it is null, child clicks inside tiles are dropped.
     */
    public BaseQuickAdapter mParentAdapter;
    /**
     * Created on the first setData and reused by every later bind of this holder.
     */
    public GenresItemAdapter itemAdapter;

    public GenresHolder(HolderOnlineCommonBinding binding) {
        super(binding);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.title_layout || id == ResourceIds.tv_see_more) {
            Navigator.openGenresFirstType(context, data);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (mParentAdapter == null) {
            return;
        }

        BaseQuickAdapter.OnItemChildClickListener listener = mParentAdapter.getOnItemChildClickListener();
        if (listener != null) {
            // The inner adapter and the tile's position within the grid are passed on, not the
            // section's position in the outer list.
            listener.onItemChildClick(adapter, view, position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // BaseQuickAdapter.getItem gives null for a position outside its data.
        GenresFirst item = itemAdapter.getItem(position);
        if (item == null) return;
        Navigator.openGenresFirst(binding.getRoot().getContext(), item);
    }

    @Override
    public BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        mParentAdapter = adapter;
        return super.setAdapter(adapter);
    }

    @Override
    public void bind(GenresFirstType data, List<Object> payloads) {
        super.bind(data, payloads);
        // Any payload skips the rebuild and asks the inner adapter to redraw its current tiles
        // with payload 1.
        if (payloads.isEmpty()) {
            setData(data);
        } else {
            if (itemAdapter.getItemCount() > 0) {
                itemAdapter.notifyItemRangeChanged(0, itemAdapter.getItemCount(), 1);
            }
        }
    }

    @Override
    public void setData(GenresFirstType data) {
        super.setData(data);
        if (itemAdapter == null) {
            itemAdapter = new GenresItemAdapter(null);
        }

        // Listeners, a new layout manager and the adapter are applied again on every full bind.
        itemAdapter.setOnItemChildClickListener(this);
        itemAdapter.setOnItemClickListener(this);

        binding.recyclerView.setFocusableInTouchMode(false);
        binding.recyclerView.requestFocus();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerView.setAdapter(itemAdapter);

        ArrayList<GenresFirst> recommendFirst = data.getData();
        // Show at most six genres
        if (recommendFirst.size() > 6) {
            itemAdapter.replaceData(recommendFirst.subList(0, 6));
        } else {
            itemAdapter.replaceData(recommendFirst);
        }

        itemAdapter.notifyDataSetChanged();

        binding.tvTitle.setText(StringRes.app_plus_genres_title);
        binding.tvSeeMore.setOnClickListener(this);
        binding.titleLayout.setOnClickListener(this);


        // The casts require the row to sit in a RecyclerView and the see-more view in a
        // LinearLayout; the margins below edit these params objects in place.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvSeeMore.getLayoutParams();

        binding.titleLayout.setVisibility(View.VISIBLE);
        binding.tvSeeMore.setVisibility(View.VISIBLE);

        binding.titleLayout.setPadding(0, ScreenUtil.dpToPx(8), 0, 0);

        layoutParams.topMargin = ScreenUtil.dpToPx(8);
        params.topMargin = ScreenUtil.dpToPx(8);
    }
}
