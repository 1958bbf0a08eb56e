/*
 * Feeds the home list of categories, choosing a row layout per category by view type and handing
 * each bind to the holder. It also tracks which category rows show the current track. When play
 * state changes, it refreshes just those rows with payload 1, and the holders answer by updating
 * their play buttons instead of redrawing.
 */
package com.selvatra.sleep.music.main;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.HolderStyleOneBinding;
import app.databinding.HolderStyleThreeBinding;
import app.databinding.HolderStyleTwoBinding;
import app.util3.AppSettings;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.base.BaseQuickHolder;
import com.selvatra.sleep.music.data.OnlineCategory;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 首页的数据显示扩展为三种
 */
public class OnlineMusicAdapter extends BaseMultiItemQuickAdapter<OnlineCategory, BaseViewHolder> {

    /**
     * Keys whose rows need a play state refresh on the next updatePlayingState; seeded with the
     * current key so the first change also refreshes the row that was showing it.
     */
    public Set<String> playingIds = new HashSet<>();

    public OnlineMusicAdapter(List<OnlineCategory> data) {
        super(data);
        String currentKey = AppSettings.getCurrentKey();
        if (!TextUtils.isEmpty(currentKey)) {
            playingIds.add(currentKey);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, OnlineCategory item) {
        if (helper instanceof BaseQuickHolder) {
            ((BaseQuickHolder) helper).bind(item);
        }
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 0 gets StyleOneHolder, 1 gets StyleTwoHolder, and any other value falls back
        // to StyleThreeHolder.
        switch (viewType) {
            case 0:
                holder = new StyleOneHolder(HolderStyleOneBinding.inflate(inflater, parent, false));
                break;
            case 1:
                holder = new StyleTwoHolder(HolderStyleTwoBinding.inflate(inflater, parent, false));
                break;
            default:
                holder = new StyleThreeHolder(HolderStyleThreeBinding.inflate(inflater, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind through convert; otherwise only the
        // payload-aware bind runs, so the row can refresh part of itself.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof BaseQuickHolder) {
                ((BaseQuickHolder) holder).bind(mData.get(position), payloads);
            }
        }
    }

    public void updatePlayingState() {
        try {
            if (mData == null || mData.size() <= 0) {
                return;
            }
            String currentKey = AppSettings.getCurrentKey();
            // With no current key there is nothing to match, so every row gets the payload
            // refresh.
            if (TextUtils.isEmpty(currentKey)) {
                notifyItemRangeChanged(0, getItemCount(), 1);
            } else {
                // Example: the set holds "a" from before and the current key is "b". Rows whose
                // getTitle3 is "a" or "b" are refreshed and removed from the set, the scan stops
                // once the set is empty, and "b" is added back to cover the next change.
                playingIds.add(currentKey);
                for (int i = 0; i < mData.size(); i++) {
                    OnlineCategory category = mData.get(i);
                    if (playingIds.contains(category.getTitle3())) {
                        notifyItemChanged(i, 1);
                        playingIds.remove(category.getTitle3());
                    }
                    if (playingIds.size() <= 0) {
                        break;
                    }
                }
                playingIds.add(currentKey);
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    public void refreshCategory(OnlineCategory that) {
        if (that == null) return;
        try {
            if (mData == null || mData.size() <= 0) {
                return;
            }
            // Only the first row with a matching category id is rebound, fully and with no
            // payload.
            for (int i = 0; i < mData.size(); i++) {
                OnlineCategory category = mData.get(i);
                if (that.getCategoryId() == category.getCategoryId()) {
                    notifyItemChanged(i);
                    return;
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }

}
