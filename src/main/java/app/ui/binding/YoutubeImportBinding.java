/*
 * Concrete binding for an import banner with a FrameLayout root. mapBindings builds a four-slot
 * array: the root at 0, then the import layout, text and close icon at 1 to 3. The long
 * constructor passes the three children to BaseYoutubeImportBinding and keeps the root as
 * rootLayout2. The binding is marked dirty at construction and stays dirty until executeBindings
 * clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

import androidx.databinding.DataBindingComponent;

public class YoutubeImportBinding extends BaseYoutubeImportBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.library_youtube_import, 1);
        sViewsWithIds.put(ResourceIds.youtube_import_txt, 2);
        sViewsWithIds.put(ResourceIds.youtube_import_close, 3);
    }

    public long mDirtyFlags = -1;
    public final FrameLayout rootLayout2;

    public YoutubeImportBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: three id entries plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    public YoutubeImportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The close icon at slot 3 is passed before the text at slot 2, following the base
        // signature rather than slot order.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[2]
        );

        this.rootLayout2 = (FrameLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it.
        this.rootLayout2.setTag(null);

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
