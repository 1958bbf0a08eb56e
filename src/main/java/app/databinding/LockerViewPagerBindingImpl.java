/*
 * Binds a layout that consists of a single LockerViewPager. No IDs are looked up, so the pager is
 * found at slot 0 as the root and stored directly in the public field. The dirty flag works as in
 * the other bindings, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LockerViewPagerBindingImpl extends LockerViewPagerBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null because the only view is the root, which mapBindings places at slot 0 without an ID
        // lookup. That is why the array size below is 1.
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;

    public LockerViewPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public LockerViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.selvatra.sleep.music.plus.widget.LockerViewPager) bindings[0]);
        // The root is the public field here, so its mapping tag is cleared through that field
        // rather than through a separate root reference.
        this.lockerViewPager.setTag(null);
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
