/*
 * Binds a layout whose only captured view is its root, a NoSlideViewPager handed to
 * NoSlidePagerBinding. mapBindings gets a single slot, no includes and a null id table, so only
 * slot 0 is filled. invalidateAll() sets the dirty flag and requests a rebind,
 * hasPendingBindings() reports it, and executeBindings() clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.NoSlideViewPager;

public class NoSlideViewPagerBinding extends NoSlidePagerBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds = null;

    /**
     * Starts at -1 so hasPendingBindings() reports pending work until executeBindings() first clears it.
     */
    public long dirtyFlags = -1L;

    public NoSlideViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    public NoSlideViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NoSlideViewPager) bindings[0]);
        // pager is the root here, so this clears the root view's tag before setRootTag stores the
        // binding on it.
        pager.setTag(null);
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
}
