/*
 * Binds a favorites list layout that includes a loading layout, and passes the views and the
 * included layout's binding to RecommendBinding. mapBindings fills 8 slots: ids from viewsWithIds
 * take slots 3 to 7, and the includes table puts the included binding at slot 2. Each state method
 * also covers headerView as a nested binding. invalidateAll() invalidates it, hasPendingBindings()
 * reports its pending work, and executeBindings() runs its pending work after clearing this
 * binding's own flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;

public class FavoriteListBinding extends RecommendBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout root;
    public long dirtyFlags = -1L;

    public FavoriteListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public FavoriteListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, where the other bindings in this package pass 0. Slot
        // 2 is cast to LinearBaseBinding because mapBindings stores an included layout's binding
        // object, not a view, at the include's slot.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[4]
                , (LinearBaseBinding) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
        );
        this.contentLayout.setTag(null);
        // Unlike the other bindings here, the root field takes slot 1, the view the includes table
        // names as the parent of the included layout. Slot 0, a ConstraintLayout, goes to the
        // superclass instead.
        this.root = (ConstraintLayout) bindings[1];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Applies the nested binding's pending changes in the same pass as this binding's own.
        ViewDataBinding.executeBindingsOn(headerView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // A clear own flag is not enough: pending work in the nested binding also makes this
        // binding pending.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 2, not 1 as the other bindings do; hasPendingBindings() only tests for nonzero.
            dirtyFlags = 2L;
        }
        // Marks the nested binding dirty before the single requestRebind(), so both levels are
        // dirty when the rebind runs.
        headerView.invalidateAll();
        requestRebind();
    }

    static {
        // Sized for the same 8 slots. setIncludes(1, ...) records that the view at slot 1 contains
        // the app_plus_common_loading_layout include, whose binding goes to slot 2.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(1
                , new String[]{"app_plus_common_loading_layout"}
                , new int[]{2}
                , new int[]{LayoutRes.app_plus_common_loading_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.toolbar, 3);
        viewsWithIds.put(ResourceIds.iv_like_batch, 4);
        viewsWithIds.put(ResourceIds.recyclerView, 5);
        viewsWithIds.put(ResourceIds.iv_empty, 6);
        viewsWithIds.put(ResourceIds.tv_empty, 7);
    }
}
