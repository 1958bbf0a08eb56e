/*
 * Concrete binding for a download list row laid out in a LinearLayout. mapBindings fills an
 * eight-slot array from the view tree, with the root at slot 0 and the seven id-mapped views at 1
 * to 7. The long constructor passes those slots, cast, to the base constructor and keeps the root
 * as rootLayout. Construction and invalidateAll set the dirty flag and executeBindings clears it,
 * all under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

import androidx.databinding.DataBindingComponent;

public class DownloadItemBinding extends AbstractDownloadItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.iv_cover, 1);
        sViewsWithIds.put(ResourceIds.iv_video, 2);
        sViewsWithIds.put(ResourceIds.tv_name, 3);
        sViewsWithIds.put(ResourceIds.iv_download_complete, 4);
        sViewsWithIds.put(ResourceIds.tv_file_size, 5);
        sViewsWithIds.put(ResourceIds.tv_author, 6);
        sViewsWithIds.put(ResourceIds.iv_menu, 7);
    }

    /**
     * Any nonzero value counts as dirty: -1 here, or 1 after invalidateAll().
     */
    public long mDirtyFlags = -1;
    public final android.widget.LinearLayout rootLayout;

    public DownloadItemBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: seven id entries in sViewsWithIds plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    public DownloadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: ivDownloadComplete takes
        // bindings[4], the iv_download_complete slot, and ivMenu takes bindings[7].
        super(bindingComponent, root, 0, (com.selvatra.sleep.music.plus.widget.RoundImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.ImageButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view that mapBindings read when it built the array.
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
