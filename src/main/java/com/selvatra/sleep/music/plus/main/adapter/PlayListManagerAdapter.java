/*
 * Backs a playlist manager list whose rows can be dragged to reorder or removed. A touch-down on a
 * row's selector view hands that holder to touchHelper, which starts the drag. touchHelper then
 * calls canDrag for each step of the move and onItemSelected for removal, through
 * ItemActionListener. changed records that the order moved, so the caller can tell through
 * isChanged whether there is anything to save.
 */
package com.selvatra.sleep.music.plus.main.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MotionEventCompat;

import app.ui.list.HeaderViewHolderCallback;
import app.ui.list.ItemActionListener;
import app.ui.binding.PlayListManagerItemBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.data.IPlayList;
import com.selvatra.sleep.music.plus.main.holder.PlayListManagerHolder;

import java.util.Collections;

public class PlayListManagerAdapter extends BaseQuickAdapter<IPlayList, PlayListManagerHolder>
        implements ItemActionListener {

    /**
     * Set true by each successful move in canDrag.
     */
    public boolean changed;
    public final HeaderViewHolderCallback touchHelper;

    public PlayListManagerAdapter(HeaderViewHolderCallback touchHelper) {
        super(null);
        this.touchHelper = touchHelper;
    }

    @Override
    public void convert(PlayListManagerHolder holder, IPlayList data) {
        holder.setData(data);
        holder.getSelectorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (MotionEventCompat.getActionMasked(motionEvent)
                        != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                // Returns false so the touch is not consumed and the view still gets normal touch
                // handling.
                touchHelper.bindViewHolder(holder);
                return false;
            }
        });
    }

    @Override
    public PlayListManagerHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new PlayListManagerHolder(PlayListManagerItemBinding.inflate(LayoutInflater
                .from(parent.getContext()), parent, false));
    }

    @Override
    public boolean canDrag(int startPosition, int endPosition) {
        // Only the two swapped items get new orders, each set to its new index. For example, moving 2
        // to 3 gives the old item 2 order 3 and the old item 3 order 2.
        mData.get(startPosition).setPlayListOrder(endPosition);
        mData.get(endPosition).setPlayListOrder(startPosition);
        // The swap comes after the orders are written because the orders use the positions from
        // before the swap.
        Collections.swap(mData, startPosition, endPosition);
        notifyItemMoved(startPosition, endPosition);
        changed = true;
        return true;
    }

    @Override
    public void onItemSelected(int position) {
        // The item is removed from the list first, then the removal is announced so the view
        // animates the right position.
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public boolean isChanged() {
        return changed;
    }
}
