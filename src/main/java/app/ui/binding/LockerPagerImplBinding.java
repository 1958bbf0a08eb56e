/*
 * Concrete binding for a layout whose root is the LockerViewPager itself: sViewsWithIds is null,
 * so mapBindings fills a one-slot array with only the root, which the second constructor hands to
 * LockerPagerBinding. Dirty state lives in mDirtyFlags under the lock on this: -1 at construction,
 * 1 after invalidateAll, which also schedules a rebind, and 0 after executeBindings, since no
 * expressions are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.LockerViewPager;

public class LockerPagerImplBinding extends LockerPagerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts  sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    
    public long mDirtyFlags;

    public LockerPagerImplBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public LockerPagerImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LockerViewPager) bindings[0]
            );
        this.mDirtyFlags = -1;
        // The pager is the root, so its plain tag is cleared before setRootTag(root) stores this
        // binding on that same view.
        this.lockerPager.setTag(null);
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
