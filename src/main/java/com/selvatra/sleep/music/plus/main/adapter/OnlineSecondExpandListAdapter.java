/*
 * Shows a list of PlayListData rows and keeps one row marked as the playlist that is playing. A
 * full bind goes through convert to the holder's setData. A bind with a payload goes to the
 * holder's bind, so only the selection state is redrawn. refreshSelection reads the playing list
 * id from AppPrefs, redraws the row remembered in selectedPosition, then finds the matching row,
 * remembers it and redraws it too.
 */
package com.selvatra.sleep.music.plus.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.util2.AppPrefs;
import app.ui.binding.BaseOnlineExpandItemBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.data.BaseOnlinePlayList;
import com.selvatra.sleep.music.plus.data.PlayListData;
import com.selvatra.sleep.music.plus.main.holder.OnlineSecondExpandListHolder;

import java.util.List;

public class OnlineSecondExpandListAdapter extends BaseQuickAdapter<PlayListData, OnlineSecondExpandListHolder> {

    /**
     * Index of the row last marked as playing, or -1 when none is marked; kept between
     * refreshSelection calls so the old row can be redrawn.
     */
    public int selectedPosition = -1;

    public OnlineSecondExpandListAdapter(List<PlayListData> playLists) {
        super(playLists);
    }

    @Override
    public void convert(OnlineSecondExpandListHolder holder, PlayListData data) {
        holder.setData(data);
    }

    @Override
    public void onBindViewHolder(OnlineSecondExpandListHolder holder, int position,
                                 List<Object> payloads) {
        // An empty payload list means a full rebind through the base adapter; any payload means a
        // partial update from notifyItemChanged(position, 1).
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.bind(mData.get(position), payloads);
        }
    }

    @Override
    public OnlineSecondExpandListHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new OnlineSecondExpandListHolder(BaseOnlineExpandItemBinding.inflate(LayoutInflater
                .from(parent.getContext()), parent, false));
    }

    public void refreshSelection() {
        try {
            if (mData != null && mData.size() > 0) {
                if (selectedPosition != -1) {
                    // The old row is redrawn first so it can drop its selected look before the new
                    // row is found.
                    notifyItemChanged(selectedPosition, 1);
                }
                String uniqueKey = AppPrefs.getPlayingListId();
                // With no playing list stored, the selection is cleared and no row is searched.
                if (TextUtils.isEmpty(uniqueKey)) {
                    selectedPosition = -1;
                    return;
                }
                // Only the first row with an equal unique key is selected; for example, if the key
                // matches rows 2 and 4, row 2 is marked and the loop stops.
                for (int i = 0; i < mData.size(); i++) {
                    BaseOnlinePlayList data = mData.get(i);
                    if (data != null && TextUtils.equals(data.getUniqueKey(), uniqueKey)) {
                        selectedPosition = i;
                        notifyItemChanged(i, 1);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }
}
