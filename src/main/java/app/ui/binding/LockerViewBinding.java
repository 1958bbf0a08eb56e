/*
 * Concrete locker view binding that maps the inflated tree into a ten-slot array: slot 0 is the
 * root ConstraintLayout, slot 1 the included page-controller binding, and slots 2 to 9 views found
 * by id. The constructor hands those slots to LockerBaseBinding, tags the root, and calls
 * invalidateAll, which marks both this binding and the include dirty. hasPendingBindings and
 * executeBindings each handle the local flags first, then consult pageController.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;

public class LockerViewBinding extends LockerBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Include index 0 places the include under the root view; it is named
        // app_plus_locker_page_controller and its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[] {"app_plus_locker_page_controller"}, new int[] {1}, new int[] {LayoutRes.app_plus_locker_page_controller});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.tv_app_name, 2);
        sViewsWithIds.put(ResourceIds.background, 3);
        sViewsWithIds.put(ResourceIds.tv_time, 4);
        sViewsWithIds.put(ResourceIds.tv_month, 5);
        sViewsWithIds.put(ResourceIds.play_view, 6);
        sViewsWithIds.put(ResourceIds.iv_cover, 7);
        sViewsWithIds.put(ResourceIds.guideline_start, 8);
        sViewsWithIds.put(ResourceIds.guideline_end, 9);
    }
    // views
    public final ConstraintLayout rootLayout;

    public LockerViewBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the highest slot used in sIncludes and sViewsWithIds, 9, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LockerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow sViewsWithIds: slot 3 (the background id) becomes background, slot 2
        // the app name, slot 4 the time, and slot 5 the month.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (PlayerControlBinding) bindings[1]
            , (Guideline) bindings[9]
            , (Guideline) bindings[8]
            , (ImageView) bindings[7]
            , (CardView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Marks everything dirty, including the included layout, and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit this class sets; hasPendingBindings tests only for nonzero, so
                // any set bit reads as pending.
                dirtyFlags = 0x2L;
        }
        pageController.invalidateAll();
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
        if (pageController.hasPendingBindings()) {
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
        ViewDataBinding.executeBindingsOn(pageController);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
