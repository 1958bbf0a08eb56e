/*
 * Inner adapter for the grid cells of StyleOneHolder, binding each track into a
 * StyleOneItemHolder. Each cover image gets a transition name of position, "_image" and the
 * category id, e.g. "2_image15" for position 2 in category 15, so covers in different categories
 * never share a name.
 */
package com.selvatra.sleep.music.main;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import app.databinding.AbstractHolderStyleOneItemBinding;

import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.data.OnlineCategory;

import java.util.List;

public class StyleOneItemAdapter extends BaseCategoryAdapter<StyleOneItemHolder> {

    public StyleOneItemAdapter(OnlineCategory category, List<Music> data) {
        super(category, data);
    }

    @Override
    public void convert(StyleOneItemHolder helper, Music item) {
        helper.bind(item);
    }

    @Override
    public StyleOneItemHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new StyleOneItemHolder(AbstractHolderStyleOneItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(StyleOneItemHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The name is set after the full bind so it matches the cell's current position.
        ViewCompat.setTransitionName((holder.getBinding()).coverImage, String.valueOf(position) + '_' + "image" + getCategory().getCategoryId());
    }

    @Override
    public void onBindViewHolder(StyleOneItemHolder holder, int position, List<Object> payloads) {
        // Payload binds refresh play state only, then rename the cover, since this path skips the
        // two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.bind(mData.get(position), payloads);
            ViewCompat.setTransitionName((holder.getBinding()).coverImage, String.valueOf(position) + '_' + "image" + getCategory().getCategoryId());
        }
    }

}
