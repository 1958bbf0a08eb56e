/*
 * Concrete binding for a layout rooted at a CoordinatorLayout, with three views found by id. The
 * two-argument constructor asks ViewDataBinding.mapBindings to fill a four-slot array, using
 * viewsWithIds to place each id's view. It then passes slots 3, 1 and 2 to the superclass and
 * keeps slot 0 as the root. No expressions are bound, so the dirty flag only records that a rebind
 * was requested, and executeBindings merely clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class CoordinatorBannerBinding extends FrameLayoutsBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slot numbers start at 1 because mapBindings puts the root view in slot 0.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.fragment, 1);
        viewsWithIds.put(ResourceIds.target, 2);
        viewsWithIds.put(ResourceIds.banner, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CoordinatorLayout rootLayout;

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

    public CoordinatorBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: one root slot plus the three ids mapped above; an id missing from
        // the layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public CoordinatorBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (banner) goes first, then slot 1 (fragment) and slot 2 (target), following the
        // superclass parameter order rather than the id numbering.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that mapBindings matched; setRootTag
        // then stores this binding on root so it can be looked up from the view.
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
