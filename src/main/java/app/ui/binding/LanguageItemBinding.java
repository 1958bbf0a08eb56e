/*
 * Concrete binding for a language row whose root is a RelativeLayout. mapBindings builds a
 * three-slot array: the root at 0, the language text at 1 and the selection icon at 2. The long
 * constructor passes those to the base, which keeps the root as itemLayout. A rebind is requested
 * at construction, and executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

import androidx.databinding.DataBindingComponent;

public class LanguageItemBinding extends AbstractLanguageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.language, 1);
        sViewsWithIds.put(ResourceIds.iv_select, 2);
    }

    public long mDirtyFlags = -1;

    public LanguageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public LanguageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1], (android.widget.RelativeLayout) bindings[0]
        );

        // The root is reached through the base field itemLayout, because slot 0 was passed as that
        // argument; its tag is cleared once mapping is done.
        this.itemLayout.setTag(null);

        setRootTag(root);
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
