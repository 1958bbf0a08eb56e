/*
 * Binds a screen with a toolbar over a list. mapBindings fills three slots: the root LinearLayout
 * in 0, the Toolbar in 1 and the RecyclerView in 2. The second constructor passes the list and
 * then the toolbar to ToolbarRecyclerBinding2. The layout has no expressions, so the binding
 * methods only track through mDirtyFlags whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ResourceIds;

public class ToolbarListBinding extends ToolbarRecyclerBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar, 1);
        sViewsWithIds.put(ResourceIds.recyclerView, 2);
    }
    public final LinearLayout mboundView0;

    public ToolbarListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 3 is the root's slot plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ToolbarListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag(root) stores this binding on that
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock is released before requestRebind() is called.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A nonzero value means invalidateAll() has run since the last executeBindings().
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // After this, hasPendingBindings() returns false until invalidateAll() runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
