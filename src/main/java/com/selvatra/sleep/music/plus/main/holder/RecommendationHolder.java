/*
 * Binds a recommendation section that holds a nested vertical list of at most two play lists,
 * taken from the first two content entries of the bound first type. The inner adapter is created
 * once in the constructor. setData replaces its rows only when the play lists differ, and
 * otherwise re-notifies the existing rows with payload 1. A tap on an inner row opens that play
 * list. Child clicks go to the parent adapter's listener, which becomes reachable once setAdapter
 * stores that adapter. Both kinds of click log an event chosen by position.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.ResourceIds;
import app.ui.binding.HolderOnlineCommonBinding;
import app.util2.Navigator;
import app.util2.ScreenUtil;

import app.util.analytics.AnalyticsLogger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.data.OnlineFirstType;
import com.selvatra.sleep.music.plus.data.PlayListData;
import com.selvatra.sleep.music.plus.main.adapter.RecommendationItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendationHolder extends BaseQuickHolder<OnlineFirstType, HolderOnlineCommonBinding> implements BaseQuickAdapter
        .OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * Created once per holder, so rebinding the outer row reuses the inner list.
     */
    public RecommendationItemAdapter itemAdapter;
    /**
     * Set in setAdapter. While it is null, child clicks on inner rows are dropped without logging.
     */
    public BaseQuickAdapter parentAdapter;

    public RecommendationHolder(HolderOnlineCommonBinding binding) {
        super(binding);
        initRecyclerView();
    }

    public final void initRecyclerView() {
        // Starts with null data. The rows arrive through replaceData in setData.
        itemAdapter = new RecommendationItemAdapter(null);
        itemAdapter.bindToRecyclerView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.titleLayout.setPadding(0, ScreenUtil.dpToPx(16.0F), 0, 0);
        itemAdapter.setOnItemClickListener(this);
        itemAdapter.setOnItemChildClickListener(this);
        // Both title views start hidden, yet onClick still handles the title layout and the
        // see-more text.
        binding.tvTitle.setVisibility(View.GONE);
        binding.titleLayout.setVisibility(View.GONE);
    }

    public final List<PlayListData> buildPlayLists() {
        List<PlayListData> datas = new ArrayList<>();
        // Takes the first play list of each of the first two contents. Any exception stops the
        // loop, so the result holds zero to two items. Example: with one content entry, reading
        // index 1 throws and the list holds one item. If the first entry has no play lists, the
        // list stays empty.
        for (int i = 0; i < 2; i++) {
            try {
                PlayListData dataBean = data.getContents().get(i)
                        .getPlayListData().get(0);
                datas.add(dataBean);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        return datas;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the title layout and the see-more text open the bound first type.
        if (id == ResourceIds.title_layout || id == ResourceIds.tv_see_more) {
            Navigator.openOnlineFirstType(context, data);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (parentAdapter == null) {
            return;
        }
        trackRankClick(position);
        BaseQuickAdapter.OnItemChildClickListener listener = parentAdapter.getOnItemChildClickListener();
        if (listener != null) {
            // Forwards the inner adapter and the inner position, not the outer row's adapter and
            // position.
            listener.onItemChildClick(adapter, view, position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the inner adapter holding PlayListData, which buildPlayLists
        // supplies.
        PlayListData playListData = (PlayListData) adapter.getData().get(position);
        Navigator.openPlayList(context, playListData);
        trackRankClick(position);
    }

    @Override
    public BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        // Keeps the parent adapter so inner child clicks can reach its listener, then defers to
        // the base class.
        parentAdapter = adapter;
        return super.setAdapter(adapter);
    }

    @Override
    public void bind(OnlineFirstType item, List<Object> payloads) {
        super.bind(item, payloads);
        if (payloads.isEmpty()) {
            setData(item);
        } else {
            // A payload bind passes payload 1 to every inner row and does nothing when the inner
            // list is empty.
            if (itemAdapter.getItemCount() > 0) {
                itemAdapter.notifyItemRangeChanged(0, itemAdapter.getItemCount(), 1);
            }
        }
    }

    @Override
    public void setData(OnlineFirstType firstType) {
        super.setData(firstType);
        // Data is filled while the inner list is empty or holds other play lists. Otherwise
        // binds only refresh the rows already there.
        binding.tvSeeMore.setText(firstType.getTitle());
        List<PlayListData> playLists = buildPlayLists();
        // Relies on List.equals, which compares PlayListData elements pairwise. Example: the same
        // two lists in the same order take the refresh branch.
        if (itemAdapter.getData().isEmpty() || !itemAdapter.getData().equals(playLists)) {
            itemAdapter.replaceData(playLists);
            // The title click listeners are attached only on the branch that replaces the data.
            binding.tvTitle.setOnClickListener(this);
            binding.titleLayout.setOnClickListener(this);
        } else {
            itemAdapter.notifyItemRangeChanged(0, itemAdapter.getItemCount(), 1);
        }
    }

    public final void trackRankClick(int i) {
        // Position 0 logs the first event name, and every other position logs the second.
        AnalyticsLogger.logEvent(context, i == 0 ? "首页排行榜1" : "首页排行榜2");
    }

}
