/*
 * Concrete binding for the layout whose views AbstractOnlineTitleBinding exposes. mapBindings
 * fills a six-slot array, with the root at 0 and the five id-mapped views at 1 to 5. The long
 * constructor passes them on in the base order guideline, ivOne, ivTwo, tvOne, tvTwo, and keeps
 * the ConstraintLayout root. invalidateAll at the end leaves the dirty flag set until the rebind
 * it requests runs executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

import androidx.databinding.DataBindingComponent;

public class OnlineTitleBinding extends AbstractOnlineTitleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.iv_one, 1);
        sViewsWithIds.put(ResourceIds.tv_one, 2);
        sViewsWithIds.put(ResourceIds.iv_two, 3);
        sViewsWithIds.put(ResourceIds.tv_two, 4);
        sViewsWithIds.put(ResourceIds.guideline, 5);
    }

    public long mDirtyFlags = -1;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OnlineTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    public OnlineTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: iv_two sits at slot 3 in sViewsWithIds and tv_one at slot 2, so ivTwo
        // gets bindings[3] and tvOne gets bindings[2]. The base keeps the four image and text
        // views but not the guideline at bindings[5].
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (com.selvatra.sleep.music.plus.widget.RoundImageView) bindings[1]
                , (com.selvatra.sleep.music.plus.widget.RoundImageView) bindings[3]
                , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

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
