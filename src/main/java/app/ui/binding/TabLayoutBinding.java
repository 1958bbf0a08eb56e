/*
 * Binds a tab screen. mapBindings fills four slots: the root LinearLayout in 0, a title
 * FrameLayout in 1, a SmartTabLayout in 2 and a ViewPager in 3. The second constructor passes them
 * to TabPagerFrameBinding in the order tab layout, title, pager. The layout has no expressions, so
 * the binding methods only set, test and clear mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.databinding2.ResourceIds;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class TabLayoutBinding extends TabPagerFrameBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.title, 1);
        sViewsWithIds.put(ResourceIds.tabLayout, 2);
        sViewsWithIds.put(ResourceIds.viewPager, 3);
    }
    public final LinearLayout mboundView0;

    public TabLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TabLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title slot is cast to FrameLayout, so the view with id title must be a FrameLayout
        // or a subclass, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (SmartTabLayout) bindings[2]
            , (FrameLayout) bindings[1]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll() and executeBindings() write under, so a check from another thread
        // sees their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
