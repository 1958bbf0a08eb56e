/*
 * Adapter for a vertical list of tracks in PlayListHolder rows. Besides binding, it gives each
 * row's image a transition name built from its position, such as "3_image" for position 3, on both
 * full and payload binds.
 */
package com.selvatra.sleep.music.main;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import app.databinding.PlayListHolderBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.base.BaseQuickHolder;
import com.selvatra.sleep.music.data.Music;

import java.util.List;

public class PlayListAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {

    public PlayListAdapter() {
        super(null);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Payload binds only refresh play state in the holder, so the transition name is set again
        // here because this path skips the two-argument bind below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof PlayListHolder) {
                ((PlayListHolder) holder).bind(mData.get(position), payloads);
                ViewCompat.setTransitionName((((PlayListHolder) holder).getBinding()).roundImage, String.valueOf(position) + '_' + "image");
            }
        }
    }

    @Override
    public PlayListHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new PlayListHolder(PlayListHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Full binds run convert through the library, then name the image.
        super.onBindViewHolder(holder, position);
        if (holder instanceof PlayListHolder) {
            ViewCompat.setTransitionName((((PlayListHolder) holder).getBinding()).roundImage, String.valueOf(position) + '_' + "image");
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Music item) {
        // Only holders that extend BaseQuickHolder are bound; the row type created here always
        // does.
        if (helper instanceof BaseQuickHolder) {
            ((BaseQuickHolder) helper).bind(item);
        }
    }

}
