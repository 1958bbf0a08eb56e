/*
 * Concrete no-network binding with no includes and one id-mapped view. mapBindings fills two
 * slots: the root LinearLayout at 0 and the no_network_img image at 1, which is passed to
 * NoNetworkBinding. The constructor clears the root tag, tags the root with this binding, and
 * calls invalidateAll. Nothing is bound by expression, so executeBindings only zeroes the dirty
 * flags, after which hasPendingBindings returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class NoNetworkImageBinding extends NoNetworkBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.no_network_img, 1);
    }
    // views
    public final LinearLayout rootLayout;

    public NoNetworkImageBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is one more than the highest index in sViewsWithIds, 1, so both the root and the image
        // get a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public NoNetworkImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Marks everything dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
