/*
 * Binds a LinearLayout holding a toolbar and a RecyclerView for RecyclerToolbarBaseBinding.
 * mapBindings fills three slots (root at 0, toolbar at 1, recyclerView at 2), and the second
 * constructor passes them on with the RecyclerView first. dirtyFlags, changed only under
 * synchronized(this), is set by invalidateAll() and cleared by executeBindings(), which writes no
 * view values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ResourceIds;

public class RecyclerToolbarBinding extends RecyclerToolbarBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public final LinearLayout root;
    public long dirtyFlags = -1L;

    public RecyclerToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public RecyclerToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants the RecyclerView before the Toolbar, so slot 2 is passed before
        // slot 1.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (Toolbar) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        // Clears the root's tag and stores the binding on it; only then is invalidateAll() called,
        // so the requested rebind sees a complete object.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until executeBindings() runs, since dirtyFlags starts at -1 and invalidateAll()
        // leaves it at 1.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
      
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.toolbar, 1);
        viewsWithIds.put(ResourceIds.recyclerView, 2);
    }
}
