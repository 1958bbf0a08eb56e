package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import b.l.f_2;

/**
 * Binding whose layout is a bare RecyclerView with no child ids. The bindings array holds only the
 * root.
 */
public class ListBinding extends AbstractListBinding {

    public static final ViewDataBinding.j_2 sIncludes = null;

    /**
     * Null because no child views are mapped. The count of 1 below leaves only slot 0.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1;

    public ListBinding(f_2 bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    public ListBinding(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );

        // The RecyclerView is the root here, reached through the superclass field rather than a
        // separate root field.
        this.recyclerView.setTag(null);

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
