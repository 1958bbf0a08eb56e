/*
 * Lists stream qualities and remembers a single chosen one. The list passed in goes straight to
 * BaseQuickAdapter, and each StreamQualityHolder reads getSelectedQuality while binding to decide
 * whether its checkbox is ticked.
 */
package com.selvatra.sleep.music.plus.like.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.video.stream.StreamQuality;
import app.ui.binding.StreamQualityBase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.like.holder.StreamQualityHolder;

import java.util.List;

public class StreamQualityAdapter extends BaseQuickAdapter<StreamQuality, StreamQualityHolder> {
    /**
     * STANDARD is the checked row until setSelectedQuality is called.
     */
    public StreamQuality selectedQuality = StreamQuality.STANDARD;

    public StreamQualityAdapter(List<StreamQuality> qualities) {
        super(qualities);
    }

    @Override
    public void convert(StreamQualityHolder helper, StreamQuality item) {
        helper.setData(item);
    }

    @Override
    public StreamQualityHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new StreamQualityHolder(StreamQualityBase.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setSelectedQuality(StreamQuality selectedQuality) {
        // Only the field changes here. Rows show the new choice once they are rebound, for example
        // after notifyDataSetChanged.
        this.selectedQuality = selectedQuality;
    }

    public StreamQuality getSelectedQuality() {
        return selectedQuality;
    }
}
