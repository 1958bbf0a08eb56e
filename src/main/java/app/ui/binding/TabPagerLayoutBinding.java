/*
 * Concrete tab-pager binding with no includes. mapBindings fills three slots: the root
 * LinearLayout at 0, and the tab layout and view pager, found by id, at 1 and 2. The constructor
 * passes those to TabPagerBinding, clears the root tag, and tags the root with this binding. Dirty
 * state is a single bit, which executeBindings zeroes because no expressions are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import app.databinding2.ResourceIds;

public class TabPagerLayoutBinding extends TabPagerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.tab_layout, 1);
        sViewsWithIds.put(ResourceIds.view_pager, 2);
    }
    // views
    public final LinearLayout rootLayout;

    public TabPagerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the highest index in sViewsWithIds, 2, plus one, so the root at 0 and both views
        // get a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TabPagerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SmartTabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x1 over the all-ones initial flags, so hasPendingBindings() reports pending changes until executeBindings() runs.
        invalidateAll();
    }
    // Marks everything dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than OR-ed, since 0x1 is the only bit this
                // class uses.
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
