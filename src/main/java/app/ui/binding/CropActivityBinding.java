/*
 * Concrete binding for the crop screen layout. The short constructor has mapBindings walk the
 * inflated view tree into a nine-slot array, using sViewsWithIds to place each view with an id at
 * its index and the root at slot 0. It then hands that array to the long constructor, which casts
 * the slots into the base-class fields. invalidateAll, executeBindings and hasPendingBindings
 * share the dirty flag: construction leaves it nonzero and schedules a rebind, and executing the
 * bindings only resets it to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

import androidx.databinding.DataBindingComponent;

public class CropActivityBinding extends AbstractCropBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the ids
     * take slots 1 to 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.toolbar, 1);
        sViewsWithIds.put(ResourceIds.iv_back, 2);
        sViewsWithIds.put(ResourceIds.set_wallpaper, 3);
        sViewsWithIds.put(ResourceIds.cropImageView, 4);
        sViewsWithIds.put(ResourceIds.progress_bar_layout, 5);
        sViewsWithIds.put(ResourceIds.progress_bar, 6);
        sViewsWithIds.put(ResourceIds.tv_progress_status, 7);
        sViewsWithIds.put(ResourceIds.turn_right, 8);
    }

    public long mDirtyFlags = -1;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CropActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the array size: eight id entries plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    public CropActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by index, so bindings[4] is the view that sViewsWithIds placed at 4 for
        // cropImageView; changing only one side makes the cast fail.
        super(bindingComponent, root, 0, (com.selvatra.sleep.music.plus.widget.simplecropview.CropImageView) bindings[4]
                , (android.widget.ImageView) bindings[2], (android.widget.ProgressBar) bindings[6]
                , (android.widget.RelativeLayout) bindings[5], (android.widget.TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[1], (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[7]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until the requested rebind
        // calls executeBindings.
        invalidateAll();
    }

    // clears the dirty flags once bindings have run
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // reports whether any binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
