/*
 * Concrete binding for a layout whose only mapped view is the root divider. With no includes and
 * no id-mapped views, mapBindings fills a one-slot array whose slot 0 is the root. The constructor
 * clears the root's tag, tags the root with this binding, then calls invalidateAll to schedule the
 * first rebind. executeBindings only resets the dirty flags, since no expressions are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DividingLineViewBinding extends DividingLineHolderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final View divider;

    public DividingLineViewBinding(DataBindingComponent bindingComponent, View root) {
        // The count 1 sizes the bindings array to hold just the root, at index 0, which is read
        // back as divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public DividingLineViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.divider = (View) bindings[0];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Marks everything dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // True while changes are pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    // Clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
