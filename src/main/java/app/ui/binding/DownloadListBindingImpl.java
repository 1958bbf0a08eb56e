/*
 * Concrete download list binding that nests two included layouts: the loading layout inside the
 * root FrameLayout and the import layout inside the inner LinearLayout. Invalidating, checking and
 * executing all pass through to both children. This binding binds no values of its own, so its own
 * dirty bit only records that a full rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;

public class DownloadListBindingImpl extends DownloadListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 0 is the root FrameLayout. Its include of the loading layout is stored at array
        // slot 3, which the constructor casts to LinearBaseBinding.
        sIncludes.setIncludes(0, new String[]{"app_plus_common_loading_layout"}, new int[]{3}, new int[]{LayoutRes.app_plus_common_loading_layout});
        // Slot 1 is the inner LinearLayout. Its include of the import layout lands at slot 2 and
        // becomes importLayout.
        sIncludes.setIncludes(1, new String[]{"app_plus_youtube_import_layout"}, new int[]{2}, new int[]{LayoutRes.app_plus_youtube_import_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar, 4);
        sViewsWithIds.put(ResourceIds.header_menu, 5);
        sViewsWithIds.put(ResourceIds.tv_count, 6);
        sViewsWithIds.put(ResourceIds.iv_download, 7);
        sViewsWithIds.put(ResourceIds.iv_manager, 8);
        sViewsWithIds.put(ResourceIds.line, 9);
        sViewsWithIds.put(ResourceIds.recycler_view, 10);
    }

    public final FrameLayout rootFrame;

    public final LinearLayout rootLinear;

    public long mDirtyFlags = -1L;

    public DownloadListBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 11, sIncludes, sViewsWithIds));
    }

    public DownloadListBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 2, (LinearLayout) objects[5], (ImageView) objects[7], (ImageView) objects[8], (View) objects[9], (LinearBaseBinding) objects[3], (RecyclerView) objects[10], (Toolbar) objects[4], (TextView) objects[6], (AbstractImageBinding) objects[2]);
        this.rootFrame = (FrameLayout) objects[0];
        this.rootFrame.setTag(null);
        this.rootLinear = (LinearLayout) objects[1];
        this.rootLinear.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The children are checked first and outside the lock, so pending work in either included
        // layout counts as pending here even when mDirtyFlags is 0.
        if (importLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With two local fields, the full-invalidate bit is 1 shifted left by 2, giving 4. The
            // sibling bindings use 1L for no fields and 2L for one field.
            mDirtyFlags = 4L;
        }
        importLayout.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

        // The children run after this binding has cleared its own flags, the import layout before
        // the loading layout.
        executeBindingsOn(importLayout);
        executeBindingsOn(loadingLayout);
    }
}
