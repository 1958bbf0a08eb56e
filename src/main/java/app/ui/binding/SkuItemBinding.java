/*
 * Concrete binding for a product item whose root is a CardView. mapBindings builds a five-slot
 * array: the root at 0, then name, price, description and buy button at 1 to 4. The long
 * constructor passes the four child views to BaseBillingHolderBinding and keeps the root as
 * cardRoot. Construction ends by invalidating the binding, which sets the dirty flag and requests
 * a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

import androidx.databinding.DataBindingComponent;

public class SkuItemBinding extends BaseBillingHolderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.tv_sku_name, 1);
        sViewsWithIds.put(ResourceIds.tv_price, 2);
        sViewsWithIds.put(ResourceIds.tv_sku_des, 3);
        sViewsWithIds.put(ResourceIds.btn_buy, 4);
    }

    public long mDirtyFlags = -1;
    public final CardView cardRoot;

    public SkuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    public SkuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base signature: the btn_buy slot 4 comes first, as a Button, then
        // tv_price at 2, tv_sku_des at 3 and tv_sku_name at 1.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[4], (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1]
        );

        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);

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
