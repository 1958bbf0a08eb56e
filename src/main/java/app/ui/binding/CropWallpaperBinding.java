/*
 * Binds a layout with two crop image views, a toolbar, a progress overlay and two seek-bar rows,
 * and passes them to PlayerControlsBinding. The first constructor has ViewDataBinding.mapBindings
 * fill a 15-slot array, using viewsWithIds to place each view that has an id. The second
 * constructor casts those slots into the superclass's parameter order. invalidateAll(),
 * hasPendingBindings() and executeBindings() share dirtyFlags under synchronized(this); nonzero
 * means a rebind is pending, and executeBindings() clears it without writing any view value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class CropWallpaperBinding extends PlayerControlsBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout root;
    public long dirtyFlags = -1L;

    public CropWallpaperBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the slot count: slot 0 for the root plus slots 1 to 14 from viewsWithIds. includes
        // is null, so no nested binding layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    public CropWallpaperBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order, not slot order. bindings[13], the ambiguity
        // row, goes first, and bindings[1], the toolbar, is passed as a FrameLayout near the end.
        // A new view needs an entry in viewsWithIds, a larger count in the first constructor, and
        // a cast here.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[13]
                , (AppCompatSeekBar) bindings[14]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (View) bindings[6]
                , (ImageView) bindings[2]
                , (ImageView) bindings[7]
                , (ProgressBar) bindings[9]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[1]
                , (LinearLayout) bindings[11]
                , (AppCompatSeekBar) bindings[12]
                , (TextView) bindings[10]
        );
        // Slot 0 is the root. Its tag is cleared once it is captured, and setRootTag then stores
        // this binding on the root view passed in.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // invalidateAll() runs last, after every field is set, so it sees a fully built binding.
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

    static {
        // Maps each view id to its slot. Slots run from 1 to 14 with no gaps, and slot 0 stays
        // reserved for the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.toolbar, 1);
        viewsWithIds.put(ResourceIds.iv_back, 2);
        viewsWithIds.put(ResourceIds.set_wallpaper, 3);
        viewsWithIds.put(ResourceIds.cropImageView_normal, 4);
        viewsWithIds.put(ResourceIds.cropImageView, 5);
        viewsWithIds.put(ResourceIds.dark_mock, 6);
        viewsWithIds.put(ResourceIds.preview_mock, 7);
        viewsWithIds.put(ResourceIds.progress_bar_layout, 8);
        viewsWithIds.put(ResourceIds.progress_bar, 9);
        viewsWithIds.put(ResourceIds.tv_progress_status, 10);
        viewsWithIds.put(ResourceIds.transparency, 11);
        viewsWithIds.put(ResourceIds.transparency_seekbar, 12);
        viewsWithIds.put(ResourceIds.ambiguity, 13);
        viewsWithIds.put(ResourceIds.ambiguity_seekbar, 14);
    }
}
