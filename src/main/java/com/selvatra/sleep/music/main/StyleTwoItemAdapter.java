/*
 * Adapter for the horizontal music cards inside one category row. It inflates a StyleTwoItemHolder
 * per card, binds each Music through that holder, and gives each cover a transition name made from
 * its position and the category id. Payload binds skip the full rebind and call holder.bind with
 * the payloads, which refreshes only the play button.
 */
package com.selvatra.sleep.music.main;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.StyleTwoItemBinding;

import androidx.core.view.ViewCompat;

import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.data.OnlineCategory;

import java.util.List;

public class StyleTwoItemAdapter extends BaseCategoryAdapter<StyleTwoItemHolder> {

    public StyleTwoItemAdapter(OnlineCategory category, List<Music> data) {
        super(category, data);
    }

    @Override
    public void onBindViewHolder(StyleTwoItemHolder helper, int position) {
        super.onBindViewHolder(helper, position);
        // name the cover view by position and category
        ViewCompat.setTransitionName(helper.getBinding().cover, String.valueOf(position) + "_image" + getCategory().getCategoryId());
    }

    @Override
    public StyleTwoItemHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching, leaving the RecyclerView to add it.
        return new StyleTwoItemHolder(StyleTwoItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void convert(StyleTwoItemHolder helper, Music item) {
        helper.bind(item);
    }

    @Override
    public void onBindViewHolder(StyleTwoItemHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            // Empty payloads go through the base full-bind path.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.bind(mData.get(position), payloads);
            // The payload branch bypasses the two-argument onBindViewHolder, so the transition
            // name is set again here; for example position 3 in category 7 gives "3_image7".
            ViewCompat.setTransitionName(holder.getBinding().cover, String.valueOf(position) + "_image" + getCategory().getCategoryId());
        }
    }
}
