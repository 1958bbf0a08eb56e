/*
 * Concrete fullscreen player binding with one included controller layout at slot 1 and no
 * variables of its own. Every lifecycle call also reaches the controller binding: invalidateAll
 * marks both dirty, hasPendingBindings asks the controller first, and executeBindings clears this
 * binding's flag before running the controller's.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;

public class FullscreenPlayerBindingImpl extends FullscreenPlayerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root at slot 0 includes the fullscreen controller layout, which is placed at slot 1
        // of the four-slot array.
        sIncludes.setIncludes(0, new String[]{"app_plus_layout_fullscreen_controller"}, new int[]{1}, new int[]{LayoutRes.app_plus_layout_fullscreen_controller});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.thumb, 2);
        sViewsWithIds.put(ResourceIds.fullscreen_play_container, 3);
    }

    public long mDirtyFlags = -1L;

    public FullscreenPlayerBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    public FullscreenPlayerBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // localFieldCount 1 covers the single included binding. Slot 3 (fullscreen_play_container)
        // becomes fullscreenContainer, and the root at slot 0 becomes rootFrame.
        super(component, view, 1, (DownloadControlsBinding) objects[1], (FrameLayout) objects[3], (FrameLayout) objects[0], (ImageView) objects[2]);
        this.rootFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        if (controllerLayout.hasPendingBindings()) {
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
            // One local field takes the bit with value 1, so the full-invalidate flag is the next
            // bit, 2.
            mDirtyFlags = 2L;
        }
        controllerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

        executeBindingsOn(controllerLayout);
    }
}
