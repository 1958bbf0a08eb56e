/*
 * Binds recommendation tiles: each item's background resource is applied first, then the label
 * comes from whichever of song, playlist or online playlist the item reports being. An item of
 * none of these types keeps whatever text the recycled view already had.
 */
package com.selvatra.sleep.music.plus.search.adapter;

import app.databinding2.ResourceIds;
import core.media.player.app.common.search.recommend.RecommendItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchRecommendAdapter extends BaseQuickAdapter<RecommendItem, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, RecommendItem item) {
        helper.getView(ResourceIds.search_recommend_item_bg).setBackgroundResource(item.getBackgroundRes());
        // The type checks run in order, so the first matching type supplies the text.
        if (item.isSongType()) {
            helper.setText(ResourceIds.search_recommend_item_txt, item.getSong().getTitle());
        } else if (item.isPlayListType()) {
            helper.setText(ResourceIds.search_recommend_item_txt, item.getPlayList().getTitle());
        } else if (item.isOnlinePlayListType()) {
            helper.setText(ResourceIds.search_recommend_item_txt, item.getOnlinePlayList().getTitle());
        }
    }

    protected SearchRecommendAdapter() {
        super(0);
    }
}
