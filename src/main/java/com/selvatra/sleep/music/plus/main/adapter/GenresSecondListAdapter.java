/*
 * Binds genre entries into GenresSecondListHolder rows inflated from the artist holder binding,
 * with the holder's setData drawing each row. The adapter is constructed with a null list, so
 * items are supplied later through the base adapter's data setters.
 */
package com.selvatra.sleep.music.plus.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.AbstractArtistHolderBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.data.GenresFirst;
import com.selvatra.sleep.music.plus.main.holder.GenresSecondListHolder;

public class GenresSecondListAdapter extends BaseQuickAdapter<GenresFirst, GenresSecondListHolder> {
    public GenresSecondListAdapter() {
        super(null);
    }

    @Override public void convert(GenresSecondListHolder helper, GenresFirst item) {
        helper.setData(item);
    }

    @Override public GenresSecondListHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new GenresSecondListHolder(AbstractArtistHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
