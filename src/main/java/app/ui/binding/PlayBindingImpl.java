/*
 * Concrete play screen binding whose root at slot 0 includes two layouts in one call: the banner
 * at slot 1 and the player controls at slot 2. It binds no values itself. Invalidation, pending
 * checks and execution are each forwarded to both included bindings, banner first, and its own
 * dirty flag only tracks a requested full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;

public class PlayBindingImpl extends PlayBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The name, slot and layout arrays are parallel: entry 0 pairs app_plus_play_banner_layout
        // with slot 1, and entry 1 pairs app_plus_play_layout with slot 2.
        sIncludes.setIncludes(0, new String[]{"app_plus_play_banner_layout", "app_plus_play_layout"}, new int[]{1, 2}, new int[]{LayoutRes.app_plus_play_banner_layout, LayoutRes.app_plus_play_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.guideline2, 3);
        sViewsWithIds.put(ResourceIds.play_player_container, 4);
        sViewsWithIds.put(ResourceIds.album_img, 5);
        sViewsWithIds.put(ResourceIds.play_player_virtual2, 6);
        sViewsWithIds.put(ResourceIds.play_fullscreen, 7);
        sViewsWithIds.put(ResourceIds.play_banner_progress_layout, 8);
        // The table covers slots 3 to 9. Together with the root and the two includes, that fills
        // all ten entries passed to mapBindings.
        sViewsWithIds.put(ResourceIds.play_banner_progress, 9);
    }

    public long mDirtyFlags = -1L;

    public PlayBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    public PlayBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // localFieldCount is 2 for the two included bindings. Slot 9 (play_banner_progress)
        // becomes bufferingView, and slot 8 becomes the surrounding bannerProgressLayout.
        super(component, view, 2, (ImageView) objects[5], (Guideline) objects[3], (PlayBannerBase) objects[1], (ProgressBar) objects[9], (FrameLayout) objects[8], (ImageView) objects[7], (PlayerControlBase) objects[2], (FrameLayout) objects[4], (View) objects[6], (ConstraintLayout) objects[0]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        if (bannerLayout.hasPendingBindings()) {
            return true;
        }
        if (playLayout.hasPendingBindings()) {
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
            // The two local fields take the bits with values 1 and 2, so the full-invalidate bit
            // is 4.
            mDirtyFlags = 4L;
        }
        bannerLayout.invalidateAll();
        playLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

        executeBindingsOn(bannerLayout);
        executeBindingsOn(playLayout);
    }
}
