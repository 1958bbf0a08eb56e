/*
 * Concrete binding for a loading dialog layout with a ConstraintLayout root. mapBindings fills a
 * five-slot array, with the root at 0 and the ids in sViewsWithIds at 1 to 4. The long constructor
 * casts those slots into BaseLoadingBinding in that constructor's parameter order and keeps the
 * root as rootLayout. Construction then marks the binding dirty and requests a rebind, and
 * executeBindings resets the flag to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

import androidx.databinding.DataBindingComponent;

public class LoadingDialogBinding extends BaseLoadingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.tv_des, 1);
        sViewsWithIds.put(ResourceIds.tv_timer, 2);
        sViewsWithIds.put(ResourceIds.avi, 3);
        sViewsWithIds.put(ResourceIds.tv_cancel, 4);
    }

    /**
     * hasPendingBindings() treats any nonzero value as pending, whether this -1 or the 1 written by invalidateAll().
     */
    public long mDirtyFlags = -1;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoadingDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: four id entries plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    public LoadingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is the avi slot, cast to AVLoadingIndicatorView. bindings[4], the tv_cancel
        // slot, comes before tv_des at 1 and tv_timer at 2 because the arguments follow the base
        // signature.
        super(bindingComponent, root, 0, (com.wang.avi.AVLoadingIndicatorView) bindings[3]
                , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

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
