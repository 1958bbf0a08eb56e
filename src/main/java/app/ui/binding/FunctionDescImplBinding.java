/*
 * Concrete binding for a layout with a toolbar, an image, a content layout and a text view under a
 * LinearLayout root. The first constructor has mapBindings fill a five-slot array; the second
 * passes slots 1 to 4 to ToolbarTitleBinding in that parent's argument order, keeps slot 0 as
 * rootLayout, and marks itself dirty. With no bound expressions, executeBindings only zeroes
 * mDirtyFlags, which hasPendingBindings tests and invalidateAll resets to 1 before asking for a
 * rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class FunctionDescImplBinding extends ToolbarTitleBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts  sIncludes = null;
    // View ids mapped to their slots in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags;
    /**
     * Set from slot 0 here; the parent constructor receives only slots 1 to 4.
     */
    @NonNull
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar, 1);
        sViewsWithIds.put(ResourceIds.iv_image, 2);
        sViewsWithIds.put(ResourceIds.text_content, 3);
        sViewsWithIds.put(ResourceIds.tv_function_des, 4);
    }
    
    public FunctionDescImplBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FunctionDescImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not slot numbers: image (2), content layout (3),
        // toolbar (1), text (4).
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (Toolbar) bindings[1]
            , (TextView) bindings[4]
            );
        // -1 sets every flag bit, so hasPendingBindings() reports pending work until invalidateAll() narrows it to 1.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag(root) attaches this binding to the root
        // view.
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
