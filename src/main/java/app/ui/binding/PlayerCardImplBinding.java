/*
 * Concrete binding for a layout with a toolbar, a CardView, a preview image and a RecyclerView
 * under a ConstraintLayout root. mapBindings fills four slots from sViewsWithIds plus the root in
 * slot 0, and the second constructor passes all five, root included, to HomeBinding in that
 * parent's argument order. It then marks itself dirty through invalidateAll; executeBindings only
 * resets mDirtyFlags to 0, and hasPendingBindings reports any nonzero value, all under the lock on
 * this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ResourceIds;

public class PlayerCardImplBinding extends HomeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts  sIncludes = null;
    // View ids mapped to their slots in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar, 1);
        sViewsWithIds.put(ResourceIds.player_card, 2);
        sViewsWithIds.put(ResourceIds.iv_preview, 3);
        sViewsWithIds.put(ResourceIds.recyclerView, 4);
    }
    
    public PlayerCardImplBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PlayerCardImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, goes to the parent as the fourth view argument; slots
        // 3, 2, 4 and 1 fill the rest.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (CardView) bindings[2]
            , (RecyclerView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (Toolbar) bindings[1]
            );
        this.mDirtyFlags = -1;
        // rootLayout is inherited, not declared here; its plain tag is cleared before
        // setRootTag(root) stores this binding on the root.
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
