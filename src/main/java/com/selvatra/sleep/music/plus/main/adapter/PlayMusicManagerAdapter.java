/*
 * Backs a reorderable, removable list of the songs in a playlist. A touch-down on a row's selector
 * view hands the holder to touchHelper to start a drag. canDrag swaps rows and renumbers them, and
 * onItemSelected removes one. changed, read through isChanged, tells the caller whether the order
 * must be saved.
 */
package com.selvatra.sleep.music.plus.main.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MotionEventCompat;

import app.ui.list.HeaderViewHolderCallback;
import app.ui.list.ItemActionListener;
import app.ui.binding.PlayMusicHolderBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTable;
import com.selvatra.sleep.music.plus.main.holder.PlayMusicManagerHolder;

import java.util.Collections;

public class PlayMusicManagerAdapter extends BaseQuickAdapter<PlayMusicTable, PlayMusicManagerHolder>
        implements ItemActionListener {

    /**
     * Set true by each move; only canDrag writes it.
     */
    public boolean changed;
    public final HeaderViewHolderCallback touchHelper;

    public PlayMusicManagerAdapter(HeaderViewHolderCallback touchHelper) {
        super(null);
        this.touchHelper = touchHelper;
    }

    @Override
    public void convert(PlayMusicManagerHolder holder, PlayMusicTable data) {
        holder.setData(data);
        holder.getSelectorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (MotionEventCompat.getActionMasked(motionEvent)
                        != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                // The touch is not consumed, so the view still gets the event after the drag
                // starts.
                touchHelper.bindViewHolder(holder);
                return false;
            }
        });
    }

    @Override
    public PlayMusicManagerHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new PlayMusicManagerHolder(PlayMusicHolderBinding.inflate(LayoutInflater
                .from(parent.getContext()), parent, false));
    }

    @Override
    public boolean canDrag(int startPosition, int endPosition) {
        // After the swap every row is renumbered by its new index, not only the two swapped ones;
        // for example, swapping rows 1 and 2 of four rows leaves orders 0, 1, 2, 3 on the new
        // order of items.
        Collections.swap(mData, startPosition, endPosition);
        notifyItemMoved(startPosition, endPosition);
        for (int i = 0; i < mData.size(); i++) {
            PlayMusicTable playMusicTable = mData.get(i);
            playMusicTable.setPlayMusicOrder(i);
        }
        changed = true;
        return true;
    }

    @Override
    public void onItemSelected(int position) {
        // The item is taken out of the list before the removal is announced, so both agree on the
        // position.
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public boolean isChanged() {
        return changed;
    }
}
