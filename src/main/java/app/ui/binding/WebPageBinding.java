/*
 * Concrete binding for a web page screen with a ConstraintLayout root. mapBindings fills a
 * nine-slot array, with the root at 0 and the eight id-mapped views at 1 to 8. The long
 * constructor casts them into BaseWebViewBinding's parameters and keeps the root as rootLayout.
 * The dirty flag is nonzero from construction until executeBindings runs after the rebind that
 * invalidateAll requests.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

import androidx.databinding.DataBindingComponent;

public class WebPageBinding extends BaseWebViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.toolbar, 1);
        sViewsWithIds.put(ResourceIds.progress, 2);
        sViewsWithIds.put(ResourceIds.container, 3);
        sViewsWithIds.put(ResourceIds.webView, 4);
        sViewsWithIds.put(ResourceIds.unload_layout, 5);
        sViewsWithIds.put(ResourceIds.unload_img, 6);
        sViewsWithIds.put(ResourceIds.iv_next, 7);
        sViewsWithIds.put(ResourceIds.iv_list, 8);
    }

    public long mDirtyFlags = -1;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: eight id entries plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    public WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base signature: the container slot 3 comes first as a
        // SwipeRefreshLayout, then iv_list 8, iv_next 7, progress 2, toolbar 1, unload_img 6,
        // unload_layout 5 and webView 4. A view of another class in any slot throws
        // ClassCastException.
        super(bindingComponent, root, 0, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
                , (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[7]
                , (android.widget.ProgressBar) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.ImageView) bindings[6], (android.widget.LinearLayout) bindings[5]
                , (com.selvatra.sleep.music.plus.widget.CompatWebView) bindings[4]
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
