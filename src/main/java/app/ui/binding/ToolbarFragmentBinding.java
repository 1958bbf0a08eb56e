/*
 * Concrete binding for a LinearLayout root holding a Toolbar and a FrameLayout. The constructor
 * maps three slots and passes the FrameLayout (slot 2) and the toolbar (slot 1) to
 * BaseToolbarFragmentBinding. It then keeps the root and requests a rebind. With no expressions
 * bound, executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class ToolbarFragmentBinding extends BaseToolbarFragmentBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.toolbar, 1);
        viewsWithIds.put(ResourceIds.fragment, 2);
    }
    /**
     * -1 marks the binding dirty from creation; executeBindings resets it to 0 and invalidateAll
     * sets it to 1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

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

    public ToolbarFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus toolbar and fragment.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public ToolbarFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the FrameLayout before the toolbar, so slot 2 is passed ahead of slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker on the root before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }
    /**
     * Marks the binding dirty and schedules executeBindings, which only resets the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
