/*
 * Inner adapter for the horizontal strip in StyleThreeHolder, binding each track into a
 * StyleThreeItemHolder. Each cover gets a transition name of position, "_image" and the category
 * id, e.g. "0_image7" for the first item of category 7, so strips of different categories never
 * clash.
 */
package com.selvatra.sleep.music.main;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import app.databinding.HolderStyleThreeItemBinding;

import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.data.OnlineCategory;

import java.util.List;

public class StyleThreeItemAdapter extends BaseCategoryAdapter<StyleThreeItemHolder> {

    public StyleThreeItemAdapter(OnlineCategory category, List<Music> data) {
        super(category, data);
    }

    @Override
    public void convert(StyleThreeItemHolder helper, Music item) {
        helper.bind(item);
    }

    @Override
    public StyleThreeItemHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new StyleThreeItemHolder(HolderStyleThreeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(StyleThreeItemHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Set after the full bind so the name tracks the current position.
        ViewCompat.setTransitionName((holder.getBinding()).coverImage, String.valueOf(position) + '_' + "image" + getCategory().getCategoryId());
    }

    @Override
    public void onBindViewHolder(StyleThreeItemHolder holder, int position, List<Object> payloads) {
        // Payload binds refresh play state only, so the name is set again here because this path
        // skips the two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.bind(mData.get(position), payloads);
            ViewCompat.setTransitionName((holder.getBinding()).coverImage, String.valueOf(position) + '_' + "image" + getCategory().getCategoryId());
        }
    }

}
