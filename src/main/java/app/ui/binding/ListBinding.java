/*
 * Concrete binding for a layout made of a single RecyclerView. Because sViewsWithIds is null, no
 * ids are looked up, and mapBindings returns a one-slot array holding only the root, which becomes
 * recyclerView. Construction clears the root's tag, attaches the binding to the root and marks the
 * binding dirty until the requested rebind runs executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ListBinding extends AbstractListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1;

    public ListBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 1: only the root, at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    public ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );

        // This is the same view as root, reached through the base field.
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    // clears the dirty flags once bindings have run
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // reports whether any binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
