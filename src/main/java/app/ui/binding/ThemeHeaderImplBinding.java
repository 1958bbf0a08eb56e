package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ThemeHeaderImplBinding extends ThemeHeaderHolderBinding {
    @Nullable
    public static final ViewDataBinding.j_2  sIncludes = null;
    /**
     * No view has an id to map; only the root is bound.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    
    public long mDirtyFlags;

    public ThemeHeaderImplBinding(@NonNull b.l.f_2 bindingComponent, @NonNull View root) {
        // 1 is just the root slot, since sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ThemeHeaderImplBinding(b.l.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        this.mDirtyFlags = -1;
        // headerFrame is slot 0, set by ThemeHeaderHolderBinding's constructor, so this acts on
        // the root view.
        this.headerFrame.setTag(null);
        a(root);
        y();
    }
    
    // Clears the dirty flags
    @Override
    public void t() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    
    // True while any dirty flag is set
    @Override
    public boolean x() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Marks the binding dirty and requests a rebind
    @Override
    public void y() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        z();
    }
}
