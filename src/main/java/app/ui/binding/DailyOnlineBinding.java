/*
 * Concrete binding for a layout rooted at a ConstraintLayout, with nine views found by id. The
 * constructor maps the root and the nine views into a ten-slot array and casts each slot to the
 * type the superclass expects. It then keeps the root, marks itself dirty and requests a rebind.
 * executeBindings has no expressions to evaluate and only resets the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class DailyOnlineBinding extends OnlineDailyHolderBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.daily_title, 1);
        viewsWithIds.put(ResourceIds.tv_title, 2);
        viewsWithIds.put(ResourceIds.iv_play, 3);
        viewsWithIds.put(ResourceIds.recyclerView, 4);
        viewsWithIds.put(ResourceIds.tv_see_more, 5);
        viewsWithIds.put(ResourceIds.refresh_layout, 6);
        viewsWithIds.put(ResourceIds.iv_refresh, 7);
        viewsWithIds.put(ResourceIds.refresh_progress, 8);
        viewsWithIds.put(ResourceIds.online_item_line, 9);
    }
    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings clears
     * the flag to 0.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public DailyOnlineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 = root slot 0 plus the nine ids in viewsWithIds, numbered 1 to 9; an id absent from
        // the layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    public DailyOnlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order, not the id numbering: slot 1 (daily_title)
        // goes first as a LinearLayout and slot 9 (online_item_line) fourth as a plain View. A
        // view of a different type in the layout makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root tag drops the layout marker mapBindings read; setRootTag then ties
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
