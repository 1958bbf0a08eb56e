/*
 * Concrete binding for a layout whose root is the header FrameLayout: with sViewsWithIds null,
 * mapBindings returns a one-slot array holding only the root, which the second constructor passes
 * to ThemeHeaderHolderBinding. mDirtyFlags, guarded by the lock on this, is -1 at construction, 1
 * after invalidateAll schedules a rebind, and 0 after executeBindings; with no expressions bound,
 * hasPendingBindings is true only while the value is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ThemeHeaderImplBinding extends ThemeHeaderHolderBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts  sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    
    public long mDirtyFlags;

    public ThemeHeaderImplBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ThemeHeaderImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        this.mDirtyFlags = -1;
        // headerFrame is the root view, so clearing its plain tag comes before setRootTag(root)
        // attaches this binding to it.
        this.headerFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    // Clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    
    // True while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Marks the binding dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
