/*
 * Concrete binding for a search input row: a LinearLayout root holding an AutoClearFocusEditText
 * and a clear ImageView. The constructor maps three slots, passes the edit text (slot 1) and the
 * image (slot 2) to SearchInputBinding, keeps the root and requests a rebind. executeBindings has
 * nothing to evaluate and only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class SearchEditBinding extends SearchInputBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.et_search, 1);
        viewsWithIds.put(ResourceIds.iv_clear, 2);
    }
    /**
     * -1 means dirty from creation, so hasPendingBindings is true before the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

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

    public SearchEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, et_search and iv_clear.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public SearchEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A layout whose et_search is not an AutoClearFocusEditText makes this cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.selvatra.sleep.music.plus.widget.AutoClearFocusEditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root tag drops the layout marker; setRootTag then stores this binding on
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }
    /**
     * Setting 1 and requesting a rebind keeps hasPendingBindings true until executeBindings resets
     * the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
