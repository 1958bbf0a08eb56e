/*
 * Concrete subscription header binding with a CardView root at slot 0 and the tv_des TextView at
 * slot 1 of a two-slot array. Construction clears the root tag, records this binding on the root
 * and requests the first rebind. executeBindings resets the dirty flag and binds nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class SubscriptionHeaderBindingImpl extends SubscriptionHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.tv_des, 1);
    }

    /**
     * Read from slot 0; the root is the only view this implementation stores itself.
     */
    public final CardView rootCard;

    public long mDirtyFlags = -1L;

    public SubscriptionHeaderBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    public SubscriptionHeaderBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (TextView) objects[1]);
        this.rootCard = (CardView) objects[0];
        this.rootCard.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no local fields the full-invalidate flag is 1, and executeBindings later resets
            // it to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
