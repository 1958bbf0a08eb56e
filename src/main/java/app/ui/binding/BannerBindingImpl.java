/*
 * Concrete banner binding with three mapped views and nothing bound: the root CardView is slot 0,
 * the ViewPager slot 1 and the dot container slot 2. Construction clears the root tag, records
 * this binding on the root and requests a first rebind. executeBindings only resets the dirty
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.databinding2.ResourceIds;

public class BannerBindingImpl extends BannerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.view_pager, 1);
        sViewsWithIds.put(ResourceIds.dot_container, 2);
    }

    /**
     * -1 marks everything dirty until the first executeBindings. invalidateAll narrows it to 1,
     * the single bit used by a binding with no observed fields.
     */
    public long mDirtyFlags = -1L;

    public BannerBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    public BannerBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Slot 0 holds the layout root, so this cast requires the root to be a CardView.
        super(component, view, 0, (LinearLayout) objects[2], (CardView) objects[0], (ViewPager) objects[1]);
        this.cardView.setTag(null);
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
