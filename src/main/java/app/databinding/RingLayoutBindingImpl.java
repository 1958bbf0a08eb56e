/*
 * Builds the ring screen binding by mapping the ConstraintLayout root and three IDs into a
 * four-slot array and passing the typed views to the base. The dirty flag only records whether a
 * rebind is pending, since executeBindings clears it without touching any view. Every flag access
 * happens under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvatra.sleep.music.R;

public class RingLayoutBindingImpl extends RingLayoutBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ring_tab, 2);
        sViewsWithIds.put(R.id.ring_viewpager, 3);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public RingLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 covers the root ConstraintLayout at slot 0 and the three IDs at slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar sits at slot 1 but is the last argument, so the slots are passed in the
        // order 2, 3, 1.
        super(bindingComponent, root, 0, (com.google.android.material.tabs.TabLayout) bindings[2], (androidx.viewpager.widget.ViewPager) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
