/*
 * Concrete binding that maps the inflated tree into six slots: slot 0 is the root FrameLayout,
 * slot 1 the included common loading layout, and slots 2 to 5 the recycler view and empty-state
 * views found by id. The constructor passes the slots to NestedRecyclerBinding, tags the root, and
 * calls invalidateAll, which dirties both this binding and loadingLayout. executeBindings clears
 * the local flags before running the include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.NestedRecyclerView;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;

public class NestedRecyclerLoadingBinding extends NestedRecyclerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Include index 0 places the loading layout under the root; its binding goes to slot 1,
        // which the constructor casts to LinearBaseBinding.
        sIncludes.setIncludes(0, new String[] {"app_plus_common_loading_layout"}, new int[] {1}, new int[] {LayoutRes.app_plus_common_loading_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.recyclerView, 2);
        sViewsWithIds.put(ResourceIds.empty_layout, 3);
        sViewsWithIds.put(ResourceIds.iv_empty, 4);
        sViewsWithIds.put(ResourceIds.tv_empty, 5);
    }
    // views
    public final FrameLayout rootLayout;

    public NestedRecyclerLoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NestedRecyclerLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds the empty_layout view and slot 4 the empty image, so container here refers
        // to the empty-state layout, not the root.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (LinearBaseBinding) bindings[1]
            , (NestedRecyclerView) bindings[2]
            , (TextView) bindings[5]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Marks everything dirty, including the included layout, and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    // True while this binding or the included one has pending changes.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    // Clears the dirty flags and runs the included binding.
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The include is run whether or not this binding had anything of its own to bind.
        ViewDataBinding.executeBindingsOn(loadingLayout);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
