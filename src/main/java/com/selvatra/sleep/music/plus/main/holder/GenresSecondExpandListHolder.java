/*
 * Binds a genre playlist row: a count title, the playlist name, an avatar cover, and a play-state
 * arrow driven by bindCoverUrl with the playlist's unique key.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.view.View;

import com.bumptech.glide.Glide;
import app.databinding2.StringRes;
import app.ui.binding.BaseOnlineExpandItemBinding;

import com.selvatra.sleep.music.plus.data.GenresPlayList;

import java.util.List;

public class GenresSecondExpandListHolder extends BaseOnlinePlayHolder<GenresPlayList, BaseOnlineExpandItemBinding> {

    public GenresSecondExpandListHolder(BaseOnlineExpandItemBinding binding) {
        super(binding);
    }

    @Override
    public void bind(GenresPlayList data, List<Object> payloads) {
        super.bind(data, payloads);
        // A payload bind refreshes only the arrow's visibility and selection, reading the key from
        // the data kept by the last full bind.
        if (payloads.isEmpty()) {
            setData(data);
        } else {
            bindCoverUrl(this.data.getUniqueKey(), binding.arrowImage);
        }
    }

    @Override
    public void setData(GenresPlayList data) {
        super.setData(data);
        binding.iconImage.setVisibility(View.VISIBLE);
        binding.titleText.setText(context.getString(StringRes.app_plus_play_list_count, data.getItemCount()));
        binding.subtitleText.setText(data.getTitle());
        bindCoverUrl(data.getUniqueKey(), binding.arrowImage);
        // Glide is scoped to the avatar view itself and loads with no placeholder or transform.
        Glide.with(binding.avatarImage).load(data.getCoverUrl()).into(binding.avatarImage);
    }
}
