package app.ui.list;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for the manage lists: rows move up and down; each step asks the adapter
 * (ItemActionListener.canDrag) to swap; onItemSelected (the adapters drop the row) belongs to a
 * swipe, which is off. Drags are started by the row's handle (ItemTouchHelper.startDrag), not by a
 * long press; rows are not swiped.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    public final ItemActionListener listener;

    public ItemTouchCallback(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return listener.canDrag(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemSelected(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
