package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.sleep.music.plus.widget.SideBar;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;

/**
 * Binding with a toolbar that holds the search include, and a content frame that holds the loading
 * and empty includes plus the recycler and side bar.
 */
public class SearchSideBarBinding extends SideBarBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 1, the toolbar, holds the search include, which binds into slot 3.
        sIncludes.setIncludes(1, new String[] {"app_plus_toolbar_search_layout"}, new int[] {3}, new int[] {LayoutRes.app_plus_toolbar_search_layout});
        // Slot 2, the content frame, holds two includes, which bind into slots 4 and 5 in the
        // order listed.
        sIncludes.setIncludes(2, new String[] {"app_plus_common_loading_layout", "app_plus_empty_view"}, new int[] {4, 5}, new int[] {LayoutRes.app_plus_common_loading_layout, LayoutRes.app_plus_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.recyclerView, 6);
        // Slots 6 and 7 complete the 8 slots, which match both IncludedLayouts(8) and the
        // mapBindings count.
        sViewsWithIds.put(ResourceIds.sidebar, 7);
    }
    // views
    public final LinearLayout rootLayout;
    public final FrameLayout contentFrame;

    public SearchSideBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SearchSideBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: empty view is slot 5, loading 4, recycler 6,
        // search 3, side bar 7 and toolbar 1. A local field count of 3 equals the three includes.
        super(bindingComponent, root, 3
            , (AbstractEmptyBinding) bindings[5]
            , (LinearBaseBinding) bindings[4]
            , (RecyclerView) bindings[6]
            , (SearchInputBinding) bindings[3]
            , (SideBar) bindings[7]
            , (Toolbar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        // The toolbar was read by tag as slot 1, so its tag is cleared like those of the root and
        // the frame.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Marks everything dirty, including the included layouts, and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 shifted left by the local field count of 3 gives 0x8.
                dirtyFlags = 0x8L;
        }
        // Each include is marked as well, so hasPendingBindings() stays true until all of them have run.
        toolbarSearch.invalidateAll();
        loadingLayout.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    // True while this binding or an included one has pending changes.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Includes are checked outside the lock, in the same order that invalidateAll() marks them.
        if (toolbarSearch.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    // Clears the dirty flags and runs the included bindings.
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Own flags are cleared first, then each include runs in the order that invalidateAll() marks them.
        ViewDataBinding.executeBindingsOn(toolbarSearch);
        ViewDataBinding.executeBindingsOn(loadingLayout);
        ViewDataBinding.executeBindingsOn(emptyView);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
