/*
 * Concrete binding for the search screen, with a ConstraintLayout root. mapBindings walks the view
 * tree into a ten-slot array, with the root at 0 and the nine id-mapped views at 1 to 9. The long
 * constructor casts them in AbstractSearchBinding's parameter order; that base keeps six of them
 * as fields, and this class adds rootLayout. The dirty flag starts nonzero, is set to 1 by
 * invalidateAll at construction and is cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

import androidx.databinding.DataBindingComponent;

public class SearchActivityBinding extends AbstractSearchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.search_top_bg, 1);
        sViewsWithIds.put(ResourceIds.search_edit_bg, 2);
        sViewsWithIds.put(ResourceIds.search_back_img, 3);
        sViewsWithIds.put(ResourceIds.search_clear_img, 4);
        sViewsWithIds.put(ResourceIds.search_edit, 5);
        sViewsWithIds.put(ResourceIds.search_from_youtube_layout, 6);
        sViewsWithIds.put(ResourceIds.search_youtube_txt, 7);
        sViewsWithIds.put(ResourceIds.search_history_content, 8);
        sViewsWithIds.put(ResourceIds.search_result_content, 9);
    }

    /**
     * Starts with every bit set. invalidateAll() later writes 1 and executeBindings() writes 0, so hasPendingBindings() reports dirty until
     * executeBindings() runs.
     */
    public long mDirtyFlags = -1;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: nine ids plus the root. An id absent from the inflated layout leaves its slot
        // null, and casting that null yields a null view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    public SearchActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: search_back_img is slot 3 and search_clear_img is slot 4, so searchBack gets
        // bindings[3] and searchClear gets bindings[4]. Both are ImageViews, so swapping them
        // would still compile.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4], (android.widget.EditText) bindings[5]
                , (android.view.View) bindings[2], (android.widget.LinearLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[8], (android.widget.FrameLayout) bindings[9]
                , (android.view.View) bindings[1], (android.widget.TextView) bindings[7]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done.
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
