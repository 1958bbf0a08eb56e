/*
 * Concrete binding for the playlist screen layout. mapBindings walks the root and fills a 19-slot
 * array: slots 0 and 1 are the root FrameLayout and its LinearLayout, slots 2 and 3 are the
 * bindings of two included layouts, and slots 4 to 18 are the views in viewsWithIds. The
 * constructor passes those slots to AbstractPlaylistBinding. invalidateAll, executeBindings and
 * hasPendingBindings each act first on this binding's dirtyFlags and then on both included
 * bindings, so a rebind of the screen also covers its children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;

public class PlaylistBinding extends AbstractPlaylistBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray viewsWithIds;

    static {
        // The view in slot 0 (the root FrameLayout) includes app_plus_common_loading_layout, whose
        // binding mapBindings stores in slot 3; the constructor reads slot 3 as loadingLayout.
        includes.setIncludes(0, new String[]{"app_plus_common_loading_layout"}, new int[]{3}, new int[]{LayoutRes.app_plus_common_loading_layout});
        // Likewise, the view in slot 1 (rootLayout) includes the import layout, whose binding
        // lands in slot 2 and becomes youtubeImportLayout.
        includes.setIncludes(1, new String[]{"app_plus_youtube_import_layout"}, new int[]{2}, new int[]{LayoutRes.app_plus_youtube_import_layout});

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.header_menu, 4);
        viewsWithIds.put(ResourceIds.iv_play_all, 5);
        viewsWithIds.put(ResourceIds.tv_count, 6);
        viewsWithIds.put(ResourceIds.iv_scan, 7);
        viewsWithIds.put(ResourceIds.iv_manager, 8);
        viewsWithIds.put(ResourceIds.line1, 9);
        viewsWithIds.put(ResourceIds.download_queue, 10);
        viewsWithIds.put(ResourceIds.iv_download_anim, 11);
        viewsWithIds.put(ResourceIds.tv_download_count, 12);
        viewsWithIds.put(ResourceIds.line2, 13);
        viewsWithIds.put(ResourceIds.recyclerView, 14);
        viewsWithIds.put(ResourceIds.empty_layout, 15);
        viewsWithIds.put(ResourceIds.iv_empty, 16);
        viewsWithIds.put(ResourceIds.tv_empty_title, 17);
        viewsWithIds.put(ResourceIds.tv_empty, 18);
    }

    public long dirtyFlags = -1;

    public final FrameLayout frameRoot;
    public final LinearLayout rootLayout;


    public PlaylistBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    public PlaylistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 2. The slots must agree with the static block; for example, tv_empty
        // maps to 18 and tv_empty_title to 17, and they go in that order as emptyText and
        // emptyTitleText.
        super(bindingComponent, root, 2, (LinearLayout) bindings[10], (ConstraintLayout) bindings[15], (LinearLayout) bindings[4], (ImageView) bindings[11], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[8], (ImageView) bindings[5], (AppCompatImageView) bindings[7], (View) bindings[9], (View) bindings[13], (LinearBaseBinding) bindings[3], (RecyclerView) bindings[14], (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[18], (TextView) bindings[17], (AbstractImageBinding) bindings[2]);
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // view tag
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(youtubeImportLayout);
        ViewDataBinding.executeBindingsOn(loadingLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (youtubeImportLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the first bit above 0x1 and 0x2, the bits of the two local fields counted in
            // the super call; any nonzero value keeps hasPendingBindings true until
            // executeBindings clears it.
            dirtyFlags = 0x4L;
        }
        youtubeImportLayout.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

}
