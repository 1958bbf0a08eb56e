/*
 * Renders one online category as a titled block holding a three-column grid of its sub-entries,
 * capped at six. setData builds a trimmed copy of the category's contents, feeds it to the inner
 * OnlineCommonItemAdapter, and wires the title and see-more views to open the whole category. A
 * tap on a grid cell opens a playlist directly or opens a sub-category page. Child-view taps go to
 * the listener of the outer adapter that setAdapter remembers. A bind with payloads only asks the
 * existing cells to refresh partially.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ResourceIds;
import app.ui.binding.HolderOnlineCommonBinding;
import app.util2.Navigator;
import app.util2.ScreenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.data.OnlineFirstType;
import com.selvatra.sleep.music.plus.data.OnlineSecondType;
import com.selvatra.sleep.music.plus.data.PlayListData;
import com.selvatra.sleep.music.plus.main.adapter.OnlineCommonItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class OnlineCommonHolder extends BaseQuickHolder<OnlineFirstType, HolderOnlineCommonBinding>
        implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Reused list of the entries shown in the grid, rebuilt by buildSecondTypeList on each
     * setData.
     */
    public List<OnlineSecondType> secondTypes;
    public OnlineCommonItemAdapter itemAdapter;
    /**
     * The outer adapter holding this holder, recorded in setAdapter and used to forward child
     * clicks; it is null until then.
     */
    public BaseQuickAdapter parentAdapter;

    public OnlineCommonHolder(HolderOnlineCommonBinding binding) {
        super(binding);
    }

    @Override
    public void setData(OnlineFirstType data) {
        super.setData(data);
        // The inner adapter is created once and reused, while its listeners, layout manager and
        // adapter binding are set again on every setData.
        if (itemAdapter == null) {
            itemAdapter = new OnlineCommonItemAdapter(null);
        }
        itemAdapter.setOnItemChildClickListener(this);
        itemAdapter.setOnItemClickListener(this);
        binding.recyclerView.setFocusableInTouchMode(false);
        binding.recyclerView.requestFocus();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerView.setAdapter(itemAdapter);

        buildSecondTypeList(this.data);

        itemAdapter.replaceData(secondTypes);
        itemAdapter.notifyDataSetChanged();
        if (this.data.getTitle() != null) {
            binding.tvSeeMore.setText(this.data.getTitle());
        }
        binding.tvSeeMore.setOnClickListener(this);
        binding.titleLayout.setOnClickListener(this);

        // These casts hold only if the item view sits in a RecyclerView and tvTitle sits in a
        // LinearLayout; otherwise they throw a ClassCastException.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) binding.tvTitle.getLayoutParams();
        String mixedChoices = "Mixed Choices";
        boolean isMixedChoiceType = TextUtils.equals(mixedChoices, this.data.getPrimaryTitle());
        // Only a primary title exactly equal to the literal hides the divider, and it uses
        // INVISIBLE so the line keeps its space.
        if (isMixedChoiceType) {
            binding.onlineItemLine.setVisibility(View.INVISIBLE);
        } else {
            binding.onlineItemLine.setVisibility(View.VISIBLE);
        }
        binding.titleLayout.setVisibility(View.VISIBLE);
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.titleLayout.setPadding(0, ScreenUtil.dpToPx(8.0F), 0, 0);
        params.topMargin = ScreenUtil.dpToPx(8.0F);
        params1.topMargin = ScreenUtil.dpToPx(8.0F);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResourceIds.title_layout || id == ResourceIds.tv_see_more) {
            Navigator.openOnlineFirstType(context, this.data);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Forwards to the outer adapter's child listener but passes the inner adapter, so position
        // is an index into the grid list.
        if (this.parentAdapter == null) return;
        BaseQuickAdapter.OnItemChildClickListener listener = parentAdapter.getOnItemChildClickListener();
        if (listener != null) {
            listener.onItemChildClick(adapter, view, position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OnlineSecondType item = itemAdapter.getItem(position);
        if (item == null) {
            return;
        }
        ArrayList<PlayListData> playListData = item.getPlayListData();
        if (playListData == null) {
            return;
        }
        // Exactly one playlist opens it directly, after giving it the entry's image as cover; more
        // than one opens the sub-category page; an empty list does nothing.
        if (playListData.size() == 1) {
            PlayListData pl = playListData.get(0);
            pl.setCoverUrl(item.getImg());
            Navigator.openPlayList(context, pl);
        } else if (playListData.size() > 1) {
            Navigator.openOnlineSecondType(binding.getRoot().getContext(), item);
        }
    }

    @Override
    public BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        this.parentAdapter = adapter;
        return super.setAdapter(adapter);
    }


    @Override
    public void bind(OnlineFirstType data, List<Object> payloads) {
        super.bind(data, payloads);
        if (payloads.isEmpty()) {
            setData(data);
        } else if (this.itemAdapter.getItemCount() > 0) {
            // Payload 1 lets each cell rebind partially instead of reloading;
            // OnlineCommonItemHolder only redraws its badge for such binds.
            this.itemAdapter.notifyItemRangeChanged(0, this.itemAdapter.getItemCount(), 1);
        }
    }

    public final void buildSecondTypeList(OnlineFirstType data) {
        // Clearing keeps the same list object instead of replacing it; null contents leave the
        // list empty.
        if (secondTypes == null)
            secondTypes = new ArrayList<>();
        else
            secondTypes.clear();
        if (data.getContents() != null) {
            // at most two full rows of three items
            int size = data.getContents().size() / 3;
            // The grid holds only whole rows of three, at most two rows: 7 entries give 7/3 = 2
            // rows and 6 items, 5 give 1 row and 3 items, 2 give 0 rows and nothing, and 10 give 3
            // rows capped to 2.
            int rowCount = size > 2 ? 2 : size;
            List<OnlineSecondType> songListData = data.getContents().subList(0, rowCount * 3);
            this.secondTypes.addAll(songListData);
        }
    }
}
