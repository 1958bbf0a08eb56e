/*
 * Concrete binding for the playlist detail screen. mapBindings fills a 17-slot array: slot 0 is
 * the root CoordinatorLayout, slot 1 a ConstraintLayout inside it, slot 2 the binding of the
 * included loading layout, and slots 3 to 16 the views listed in viewsWithIds. The constructor
 * passes them to AbstractPlaylistDetailBinding, and the pending-binding methods cover the included
 * loading binding along with this binding's own dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.selvatra.sleep.music.plus.widget.RoundImageView;

public class PlaylistDetailBinding extends AbstractPlaylistDetailBinding {

    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(17);
    public static final SparseIntArray viewsWithIds;

    static {
        // Index 1 means the view in slot 1 (the ConstraintLayout kept as root) includes
        // app_plus_common_loading_layout; its binding is placed in slot 2, which the constructor
        // passes as the loading layout.
        includes.setIncludes(1, new String[]{"app_plus_common_loading_layout"}, new int[]{2}, new int[]{LayoutRes.app_plus_common_loading_layout});

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.appbar, 3);
        viewsWithIds.put(ResourceIds.collapsing_toolbar, 4);
        viewsWithIds.put(ResourceIds.backdrop, 5);
        viewsWithIds.put(ResourceIds.iv_cover, 6);
        viewsWithIds.put(ResourceIds.toolbar, 7);
        viewsWithIds.put(ResourceIds.recyclerView, 8);
        viewsWithIds.put(ResourceIds.iv_empty, 9);
        viewsWithIds.put(ResourceIds.tv_empty, 10);
        viewsWithIds.put(ResourceIds.menu_container, 11);
        viewsWithIds.put(ResourceIds.iv_like_batch, 12);
        viewsWithIds.put(ResourceIds.iv_favorite_playlist, 13);
        viewsWithIds.put(ResourceIds.play, 14);
        viewsWithIds.put(ResourceIds.tv_play, 15);
        viewsWithIds.put(ResourceIds.iv_play, 16);
    }

    public long dirtyFlags = -1;
    public final ConstraintLayout root;

    public PlaylistDetailBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 17, includes, viewsWithIds));
    }


    public PlaylistDetailBinding(DataBindingComponent dataBindingComponent, View rootView, Object[] bindings) {
        // localFieldCount is 1. Slot 0, the outermost view, goes in as the CoordinatorLayout
        // argument, so its tag is cleared through coordinator below, while the field named root
        // holds slot 1.
        super(dataBindingComponent, rootView, 1, (AppBarLayout) bindings[3], (ImageView) bindings[5], (CollapsingToolbarLayout)
                bindings[4], (RoundImageView) bindings[6], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[13],
                (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[16], (LinearBaseBinding) bindings[2], (CoordinatorLayout)
                        bindings[0], (LinearLayout) bindings[11], (FrameLayout) bindings[14], (RecyclerView) bindings[8], (Toolbar) bindings[7],
                (TextView) bindings[10], (TextView) bindings[15]);
        this.coordinator.setTag(null);
        this.root = (ConstraintLayout) bindings[1];
        this.root.setTag(null);
        // view tag
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(loadingLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit just above 0x1, the bit of the single local field counted in the
            // super call; invalidating the loading binding before requestRebind leaves both
            // flagged for the same rebind.
            dirtyFlags = 0x2L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }
}
