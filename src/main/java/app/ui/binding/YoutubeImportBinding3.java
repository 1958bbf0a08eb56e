/*
 * Binds the import dialog layout. mapBindings fills three slots: the root LinearLayout in 0, a
 * CheckBox in 1 and a TextView in 2. The second constructor casts them and passes them to
 * YoutubeImportBase. The layout has no expressions, so the binding methods only set, test and
 * clear mDirtyFlags under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class YoutubeImportBinding3 extends YoutubeImportBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.dialog_youtube_import_checkbox, 1);
        sViewsWithIds.put(ResourceIds.dialog_youtube_import_txt, 2);
    }
    public final LinearLayout mboundView0;

    public YoutubeImportBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public YoutubeImportBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run even though the base stores no fields, so a wrong view type under either
        // id still fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
