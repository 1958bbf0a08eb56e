/*
 * Binds a group header of an expandable playlist list: it shows the add, sort and arrow controls
 * by mode and group, writes a counted title, and turns the arrow to match whether the group is
 * expanded.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.model.ExpandableGroup;
import app.ui.binding.PlaylistControllerBaseBinding;
import app.databinding2.StringRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ControllerHolder extends BasePlayListHolder<ExpandableGroup, PlaylistControllerBaseBinding> {

    public AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public ControllerHolder(PlaylistControllerBaseBinding binding, int mode) {
        super(binding, mode);
    }

    @Override
    public void setData(ExpandableGroup data) {
        super.setData(data);

        List<MultiItemEntity> subItems = data.getSubItems();

        // Any mode but 0 hides all three controls; in mode 0 the add button keeps its space but
        // stays hidden for the online group, and is shown and clickable for every other group.
        if (mode != 0) {
            binding.addPlaylistButton.setVisibility(View.GONE);
            binding.sortButton.setVisibility(View.GONE);
            binding.arrowIcon.setVisibility(View.GONE);
        } else {
            if (data.groupIndex == StringRes.app_plus_play_list_online_title) {
                binding.addPlaylistButton.setVisibility(View.INVISIBLE);
            } else {
                binding.addPlaylistButton.setVisibility(View.VISIBLE);
                addOnClickListener(binding.addPlaylistButton.getId());
            }
        }

        addOnClickListener(binding.sortButton.getId());

        // groupIndex serves as the format string id, and the count leaves out extra entries: 5
        // sub-items with extra 1 show 4, while a null list shows 0.
        binding.playlistName.setText(context.getString(data.groupIndex, subItems == null ? 0 : subItems.size() - data.extra));
        float currentRotation = binding.arrowIcon.getRotation();
        // Expanded means 0 degrees and collapsed means -90; the 400 ms animation starts only if
        // the arrow is not already at that angle, so rebinding does not restart it.
        if (data.isExpanded()) {
            if (currentRotation != 0f) {
                binding.arrowIcon.animate().rotation(0f).setDuration(400).setInterpolator(interpolator).start();
            }
        } else {
            if (currentRotation != -90f) {
                binding.arrowIcon.animate().rotation(-90f).setDuration(400).setInterpolator(interpolator).start();
            }
        }
    }
}
