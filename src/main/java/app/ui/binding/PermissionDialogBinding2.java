/*
 * Binds the permission dialog layout. mapBindings collects five slots: the root LinearLayout in
 * slot 0, and the title, content, cancel and ok views in slots 1 to 4. The second constructor
 * passes slots 3, 2, 4 and 1 to PermissionDialogBinding, in that parameter order. The layout has
 * no binding expressions, so invalidateAll() and executeBindings() only set and clear mDirtyFlags
 * under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class PermissionDialogBinding2 extends PermissionDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.dialog_permission_title, 1);
        sViewsWithIds.put(ResourceIds.dialog_permission_content, 2);
        sViewsWithIds.put(ResourceIds.dialog_permission_cancel, 3);
        sViewsWithIds.put(ResourceIds.dialog_permission_ok, 4);
    }
    public final LinearLayout mboundView0;

    public PermissionDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 5 is one slot for the root plus the four mapped ids, indexes 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PermissionDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Slot 0 is the layout's root view, kept here as a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks the binding pending. hasPendingBindings() reports true until executeBindings() resets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so resetting the flags is all a rebind does
            // here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
