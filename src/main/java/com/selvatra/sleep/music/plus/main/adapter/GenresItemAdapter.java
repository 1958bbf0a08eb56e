/*
 * Lists genre entries in GenresItemHolder rows inflated from the online item binding, with the
 * holder's setData drawing each row. When a notify call carries payloads, binding skips the full
 * convert path and passes the item and payloads to the holder's bind, so only part of the row is
 * updated.
 */
package com.selvatra.sleep.music.plus.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.HolderOnlineItemBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.base.recyclerview.BaseQuickHolder;
import com.selvatra.sleep.music.plus.data.GenresFirst;
import com.selvatra.sleep.music.plus.main.holder.GenresItemHolder;

import java.util.List;

public class GenresItemAdapter extends BaseQuickAdapter<GenresFirst, BaseQuickHolder> {

    public GenresItemAdapter(List<GenresFirst> data) {
        super(data);
    }

    @Override public void convert(BaseQuickHolder helper, GenresFirst item) {
        helper.setData(item);
    }

    @Override public BaseQuickHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since the RecyclerView
        // attaches the row itself.
        return new GenresItemHolder(
            HolderOnlineItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override public void onBindViewHolder(BaseQuickHolder holder, int position, List<Object> payloads) {
        // 部分刷新处理
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // The item is looked up by adapter position in the backing list.
            holder.bind(mData.get(position), payloads);
        }
    }
}
