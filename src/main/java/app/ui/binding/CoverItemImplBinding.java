/*
 * Concrete binding for the banner item layout: the first constructor has mapBindings collect three
 * views into an array, and the second casts them into the parent's fields and marks the binding
 * dirty. It binds no expressions, so executeBindings only clears mDirtyFlags, which
 * hasPendingBindings reads and invalidateAll sets to 1 before scheduling a rebind. All three touch
 * the flags under the lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class CoverItemImplBinding extends BannerItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts  sIncludes = null;
    // View ids mapped to their slots in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags;

    static {
        // Slots 1 and 2 come from view ids; slot 0, the root frame, has no entry here and is cast
        // from bindings[0] below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.iv_cover, 1);
        sViewsWithIds.put(ResourceIds.tv_title, 2);
    }
    
    public CoverItemImplBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CoverItemImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked for change notices.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mDirtyFlags = -1;
        // Clears the frame's plain tag; setRootTag then stores this binding on the root view so
        // later lookups of that view find it.
        this.coverFrame.setTag(null);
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
