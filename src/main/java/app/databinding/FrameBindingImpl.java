package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FrameBindingImpl extends FrameLayoutBinding  {


    /**
     * All 64 bits are set at start. x() counts any nonzero value as pending, and the constructor's
     * y() call replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public FrameBindingImpl(b.l.f_2 bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public static final ViewDataBinding.j_2 sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @Override
    public void t() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean x() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void y() {
        synchronized(this) {
            // Only bit 0 is set. z() is then called after the lock is released.
            mDirtyFlags = 0x1L;
        }
        z();
    }

    public FrameBindingImpl(b.l.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[0]);
        // this.root names a field, not the View parameter of the same name.
        this.root.setTag(null);
        a(root);
        y();
    }

}
