/*
 * Data-binding class for a layout with a LinearLayout root, a title TextView, a RecyclerView and a
 * FrameLayout action container. The static table maps layout ids to slots 1 to 3 of the bindings
 * array. mapBindings fills that array from the root view, and the second constructor hands slots 1
 * to 3 to the superclass and keeps slot 0 as rootLayout. With no variables, binding only tracks a
 * dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ResourceIds;

public class PlaylistSheetBinding extends AbstractRecyclerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() or invalidateAll() clears it.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout rootLayout;

    public PlaylistSheetBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the bindings array size: slot 0 for the root plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // No variables to bind, so only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single flag bit before requesting a rebind makes hasPendingBindings()
            // true until executeBindings() clears it.
            this.mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    public PlaylistSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag(root) and invalidateAll() run only after rootLayout is assigned.
        setRootTag(root);
        invalidateAll();
    }

    static {
        // These slot numbers must match the indices cast in the constructor; changing one without
        // the other casts the wrong view into a field.
        sViewsWithIds.put(ResourceIds.tv_title, 1);
        sViewsWithIds.put(ResourceIds.recyclerView, 2);
        sViewsWithIds.put(ResourceIds.action, 3);
    }

}
