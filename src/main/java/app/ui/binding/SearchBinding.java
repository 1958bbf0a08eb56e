/*
 * Concrete binding for a search layout rooted at a ConstraintLayout, with six views found by id:
 * two background Views, the back and clear images, an EditText and a FrameLayout for results. The
 * constructor maps them into a seven-slot array, casts them into the superclass parameter order
 * and keeps the root. It then requests a rebind that only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class SearchBinding extends EditCoverBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.search_top_bg, 1);
        viewsWithIds.put(ResourceIds.search_edit_bg, 2);
        viewsWithIds.put(ResourceIds.search_back_img, 3);
        viewsWithIds.put(ResourceIds.search_clear_img, 4);
        viewsWithIds.put(ResourceIds.search_edit, 5);
        viewsWithIds.put(ResourceIds.search_result_content, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * No expressions are bound, so executing just resets the flag.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    public SearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in slot 0 and the six ids in slots 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    public SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is back image (3), clear image (4), edit text (5), edit background (2),
        // results frame (6) and top background (1). Slots 1 and 2 are both cast to View, so
        // exchanging them compiles but swaps the two backgrounds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root tag removes the marker mapBindings read; setRootTag then links this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }
    /**
     * Sets the flag to 1 and schedules executeBindings; hasPendingBindings is true until that
     * runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
