/*
 * Adapter for the menu list: it inflates one MenuItemBinding per row, wraps it in a
 * MenuViewHolder, and on each bind hands the TimedTask to that holder, which decides what the row
 * shows.
 */
package com.selvatra.sleep.music.main;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.MenuItemBinding;
import app.music.model.TimedTask;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MusicMenuAdapter extends BaseQuickAdapter<TimedTask, MenuViewHolder> {

    public MusicMenuAdapter(List<TimedTask> items) {
        super(items);
    }

    @Override
    public void convert(MenuViewHolder helper, TimedTask item) {
        helper.bind(item);
    }

    @Override
    public MenuViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(MenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

}
