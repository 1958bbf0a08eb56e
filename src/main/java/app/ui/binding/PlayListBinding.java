/*
 * Binds a playlist screen. A FrameLayout in slot 1 holds two included layouts: a loading layout in
 * slot 2 and an empty view in slot 3. Slots 4 to 7 hold the play-all row, floating bar, floating
 * download button and list. This binding passes 2 as its local field count and forwards
 * invalidateAll(), hasPendingBindings() and executeBindings() to both included bindings. As a
 * result, the screen counts as pending while either include still is.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;

public class PlayListBinding extends ListSearchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 8 matches the slot count passed to ViewDataBinding.mapBindings below. Both cover bindings[0]
        // through bindings[7].
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares that the view in slot 1 contains the two includes. Layout names and resource
        // ids are matched by position to slots 2 and 3.
        sIncludes.setIncludes(
            1
            , new String[] { "app_plus_common_loading_layout", "app_plus_empty_view" }
            , new int[] { 2, 3 }
            , new int[] { LayoutRes.app_plus_common_loading_layout, LayoutRes.app_plus_empty_view });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.play_all, 4);
        sViewsWithIds.put(ResourceIds.floating_bar, 5);
        sViewsWithIds.put(ResourceIds.floating_download, 6);
        sViewsWithIds.put(ResourceIds.recyclerView, 7);
    }
    public final LinearLayout mboundView0;
    public final FrameLayout mboundView1;

    public PlayListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PlayListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 hold the included layouts' binding objects, not views, so they are cast to
        // binding classes.
        super(bindingComponent, root, 2
            , (AbstractEmptyBinding) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayoutBinding) bindings[2]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The FrameLayout that hosts the includes has its layout tag cleared, as the root's is.
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the screen pending. This binding uses 0x4 where the
                // single-layout bindings use 0x1.
                mDirtyFlags = 0x4L;
        }
        // Both includes get invalidateAll() before requestRebind(), in the same order that hasPendingBindings() and executeBindings() visit them.
        this.loadingLayout.invalidateAll();
        this.emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked only after this binding's own flags are found clear.
        if (this.loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings right away, after this binding's flags are cleared.
        executeBindingsOn(this.loadingLayout);
        executeBindingsOn(this.emptyView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
