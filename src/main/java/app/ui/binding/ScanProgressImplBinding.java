/*
 * Concrete binding for a scan progress layout under a ConstraintLayout root: a toolbar, a plain
 * View, a BGAProgressBar, an ImageView and three TextViews. mapBindings fills eight slots, the
 * root in slot 0 and the seven id-mapped views in slots 1 to 7; the second constructor passes
 * those seven to LocalScanBinding in that parent's argument order and keeps the root as
 * rootLayout. No expressions are bound, so the dirty flags move from -1 to 1 in the constructor
 * and to 0 once executeBindings runs after the requested rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.widget.BGAProgressBar;

import app.databinding2.ResourceIds;

public class ScanProgressImplBinding extends LocalScanBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts  sIncludes = null;
    // View ids mapped to their slots in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the id order here while the constructor reorders them, so adding a
        // view means updating this map, the slot count 8 and the casts together.
        sViewsWithIds.put(ResourceIds.toolbar, 1);
        sViewsWithIds.put(ResourceIds.progress_anim, 2);
        sViewsWithIds.put(ResourceIds.progress, 3);
        sViewsWithIds.put(ResourceIds.tv_scan_progress, 4);
        sViewsWithIds.put(ResourceIds.iv_complete, 5);
        sViewsWithIds.put(ResourceIds.tv_progress, 6);
        sViewsWithIds.put(ResourceIds.tv_cancel, 7);
    }
    
    public ScanProgressImplBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ScanProgressImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order 5, 3, 2, 1, 7, 6, 4: the image, the progress bar, the plain View, the
        // toolbar, then the three TextViews from slot 7 down to 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (BGAProgressBar) bindings[3]
            , (View) bindings[2]
            , (Toolbar) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // -1 marks every bit dirty until invalidateAll() replaces it with 1.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    // Clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    
    // True while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Marks the binding dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
