/*
 * Concrete binding for a LinearLayout root holding a Toolbar and a RecyclerView, with the same ids
 * and slots as RecyclerToolbarBinding2 but extending EmptyRecyclerToolbarBinding. The constructor
 * maps three slots, passes the recycler (slot 2) and the toolbar (slot 1) to that base, keeps the
 * root and requests a rebind. executeBindings only clears the dirty flag.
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

public class ToolbarRecyclerBinding extends EmptyRecyclerToolbarBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.toolbar, 1);
        viewsWithIds.put(ResourceIds.recyclerView, 2);
    }
    /**
     * -1 means a rebind is pending from creation until executeBindings sets the flag to 0.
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

    public ToolbarRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus toolbar and recyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the recycler first, so slot 2 precedes slot 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout marker; setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }
    /**
     * Setting 1 and calling requestRebind keeps hasPendingBindings true until the scheduled
     * executeBindings clears the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
