package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

import b.l.f_2;

/**
 * Language row binding. The RelativeLayout root is slot 0, and the superclass keeps it as
 * itemLayout.
 */
public class LanguageItemBinding extends AbstractLanguageBinding {

    public static final ViewDataBinding.j_2 sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.language, 1);
        sViewsWithIds.put(ResourceIds.iv_select, 2);
    }

    public long mDirtyFlags = -1;

    public LanguageItemBinding(f_2 bindingComponent, View root) {
        // The count of 3 is the root plus the language text and the select image.
        this(bindingComponent, root, a(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public LanguageItemBinding(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1], (android.widget.RelativeLayout) bindings[0]
        );

        // itemLayout is filled by the superclass from slot 0, so it is already set here.
        this.itemLayout.setTag(null);

        a(root);
        y();
    }

    // clears the dirty flags once bindings have run
    @Override
    public void t() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // reports whether any binding is still dirty
    @Override
    public boolean x() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks all bindings dirty and requests a rebind
    @Override
    public void y() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        z();
    }

}
