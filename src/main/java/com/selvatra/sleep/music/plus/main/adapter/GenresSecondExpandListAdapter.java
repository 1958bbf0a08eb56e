/*
 * Lists genre playlists in expandable GenresSecondExpandListHolder rows and keeps track of which
 * row holds the playlist now playing. updatePlayingHighlight compares each item's unique key with
 * the playing list id stored in AppPrefs and redraws first the old highlighted row, then the new
 * one. It sends payload 1, so onBindViewHolder routes those redraws to the holder's partial bind.
 * selectedPosition carries the highlighted row from one call to the next.
 */
package com.selvatra.sleep.music.plus.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.BaseOnlineExpandItemBinding;
import app.util2.AppPrefs;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.data.BaseOnlinePlayList;
import com.selvatra.sleep.music.plus.data.GenresPlayList;
import com.selvatra.sleep.music.plus.main.holder.GenresSecondExpandListHolder;

import java.util.List;

public class GenresSecondExpandListAdapter extends BaseQuickAdapter<GenresPlayList, BaseViewHolder> {
    /**
     * Index of the row last matched to the playing list, or -1 for none; only
     * updatePlayingHighlight changes it.
     */
    public int selectedPosition = -1;
    public GenresSecondExpandListAdapter(List<GenresPlayList> data) {
        super(data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GenresPlayList genresPlayList) {
        // Holders that are not BaseQuickHolder are left unbound.
        if (baseViewHolder instanceof BaseQuickHolder) ((BaseQuickHolder) baseViewHolder).setData(genresPlayList);
    }

    @Override public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new GenresSecondExpandListHolder(
            BaseOnlineExpandItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // 部分刷新处理
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof BaseQuickHolder) ((BaseQuickHolder) holder).bind(mData.get(position), payloads);
        }
    }

    /**
     * 更新播放列表高亮状态
     */
    public void updatePlayingHighlight() {
        try {
            if (mData == null || mData.size() <= 0) {
                return;
            }
            // The old row is redrawn first so it can drop its highlight against the new playing
            // id, even when no new match is found.
            if (selectedPosition != -1) {
                notifyItemChanged(selectedPosition, 1);
            }
            String playingPlayListId = AppPrefs.getPlayingListId();
            // With no playing list there is nothing to highlight, so the position is reset.
            if (TextUtils.isEmpty(playingPlayListId)) {
                selectedPosition = -1;
                return;
            }

            // Stops at the first item whose key equals the playing id; e.g. if item 3 matches,
            // selectedPosition becomes 3 and row 3 is redrawn.
            for (int i = 0; i < mData.size(); i++) {
                BaseOnlinePlayList item = mData.get(i);
                if (item == null) continue;
                if (TextUtils.equals(item.getUniqueKey(),playingPlayListId)) {
                    selectedPosition = i;
                    notifyItemChanged(selectedPosition, 1);
                    break;
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }
}
