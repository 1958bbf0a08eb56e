/*
 * Concrete binding for the artist row layout. The two-argument constructor lets
 * ViewDataBinding.mapBindings collect the row's views into a three-slot array, and the
 * three-argument constructor hands slots 1 and 2 to the abstract base and keeps slot 0 as the root
 * LinearLayout. No variables are bound, so dirtyFlags is the only state: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class ArtistHolderBinding extends AbstractArtistHolderBinding {
    public ArtistHolderBinding(DataBindingComponent bindingComponent, View root) {
        // The size 3 covers the root at slot 0 plus the two ids listed in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.iv_cover, 1);
        viewsWithIds.put(ResourceIds.tv_title, 2);
    }

    // views
    public final LinearLayout root;

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x1 right after field
     * initialization.
     */
    public long dirtyFlags = -1;

    public ArtistHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // view tag
        setRootTag(root);
        invalidateAll();
    }
}
