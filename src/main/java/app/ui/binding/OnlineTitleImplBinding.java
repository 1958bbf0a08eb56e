/*
 * Concrete binding for the online section holder under a LinearLayout root. mapBindings fills six
 * slots, the root in slot 0 and the five id-mapped views in slots 1 to 5, and the second
 * constructor passes slots 5, 3, 1, 4 and 2 to HolderOnlineCommonBinding in that parent's argument
 * order. The constructor then stores the root, attaches this binding to it and calls
 * invalidateAll, whose requestRebind leads to executeBindings clearing the flags; no expressions
 * are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ResourceIds;

public class OnlineTitleImplBinding extends HolderOnlineCommonBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts  sIncludes = null;
    // View ids mapped to their slots in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * Guarded by the lock on this; -1 at construction, 1 after invalidateAll(), 0 after executeBindings().
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot mapBindings fills for that id; the count passed to mapBindings,
        // 6, must exceed the highest slot, 5.
        sViewsWithIds.put(ResourceIds.title_layout, 1);
        sViewsWithIds.put(ResourceIds.tv_title, 2);
        sViewsWithIds.put(ResourceIds.recyclerView, 3);
        sViewsWithIds.put(ResourceIds.tv_see_more, 4);
        sViewsWithIds.put(ResourceIds.online_item_line, 5);
    }
    
    public OnlineTitleImplBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public OnlineTitleImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to parameter: 5 is the plain View, 3 the RecyclerView, 1 the RelativeLayout, 4 the
        // see-more text and 2 the title text, matching the id map above.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (RecyclerView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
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
