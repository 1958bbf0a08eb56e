/*
 * Concrete subscriptions binding that maps a ConstraintLayout root at slot 0, the toolbar at slot
 * 1 and the subs_recycler RecyclerView at slot 2. It binds no values. The constructor requests one
 * rebind, and executeBindings only clears the dirty flag that hasPendingBindings checks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ResourceIds;

public class SubscriptionsBindingImpl extends SubscriptionsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.toolbar, 1);
        sViewsWithIds.put(ResourceIds.subs_recycler, 2);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, so a freshly built binding reports pending work. After executeBindings it
     * reads 0 until invalidateAll sets it to 1 again.
     */
    public long mDirtyFlags = -1L;

    public SubscriptionsBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    public SubscriptionsBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Slot 2 is passed first because the parent constructor takes the RecyclerView before the
        // toolbar.
        super(component, view, 0, (RecyclerView) objects[2], (Toolbar) objects[1]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
