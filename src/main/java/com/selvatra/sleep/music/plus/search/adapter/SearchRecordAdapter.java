/*
 * Shows past search terms one string per row and registers each row's close icon as a child view,
 * so taps on it reach the adapter's item-child click listener rather than the row click.
 */
package com.selvatra.sleep.music.plus.search.adapter;

import app.databinding2.ResourceIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchRecordAdapter(int layoutId, List<String> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(ResourceIds.search_record_item_txt, item);
        helper.addOnClickListener(ResourceIds.search_record_item_close);
    }
}
