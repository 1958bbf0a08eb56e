/*
 * Concrete binding for a layout with no views looked up by id. viewsWithIds is null, so
 * mapBindings fills only slot 0 with the root, which goes to the superclass as its LinearLayout
 * argument. The dirty flag follows the same cycle as the other bindings: it is set at construction
 * and by invalidateAll, and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearContainerBinding extends SingleContainerBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    public long mDirtyFlags = -1L;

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

    public LinearContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 1 holds just the root; with a null id map, no other views are looked up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    public LinearContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // container is inherited rather than declared here; its tag is cleared before setRootTag
        // stores this binding on root.
        this.container.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }
    /**
     * Setting the flag to 1 and calling requestRebind schedules executeBindings; until that runs,
     * hasPendingBindings returns true.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
