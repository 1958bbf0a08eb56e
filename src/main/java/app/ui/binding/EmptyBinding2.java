/*
 * Concrete empty-state binding: mapBindings fills a three-slot array from the root, with iv_empty
 * in slot 1 and tv_empty in slot 2, and the constructor passes them together with the root
 * LinearLayout in slot 0 to AbstractEmptyBinding, which exposes the root as container. No
 * variables are bound, so the three overrides only set, clear and test dirtyFlags.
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

public class EmptyBinding2 extends AbstractEmptyBinding {

    public long dirtyFlags = -1;

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.iv_empty, 1);
        viewsWithIds.put(ResourceIds.tv_empty, 2);
    }

    public EmptyBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public EmptyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        // mapBindings found this view by its binding tag; setting the tag to null releases it, and
        // setRootTag then stores this binding on the root so DataBindingUtil.getBinding can find
        // it.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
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



}
