/*
 * Concrete binding whose only mapped view is the FrameLayout at slot 0 of a one-slot array from
 * mapBindings, handed to the FrameLayoutBinding superclass. The object tracks one dirty state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FrameBindingImpl extends FrameLayoutBinding  {


    public long mDirtyFlags = -1L;

    public FrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @Override
    public void executeBindings() {
        synchronized(this) {
                // With no bound variables, clearing the flags is the whole rebind; no view
                // property is written.
                mDirtyFlags = 0L;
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public FrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[0]);
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
