package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LinearLayoutBindingImpl extends LinearLayoutBinding  {


  public long mDirtyFlags = -1L;

  public LinearLayoutBindingImpl(b.l.f_2 bindingComponent,
      View root) {
    // Count 1 with a null sViewsWithIds, so only bindings[0] is read, as the root LinearLayout.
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
      mDirtyFlags = 0x1L;
    }
    z();
  }

  public LinearLayoutBindingImpl(b.l.f_2 bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0]);
    // this.root is the LinearLayoutBinding field set from bindings[0], not the View parameter.
    this.root.setTag(null);
    a(root);
    y();
  }

}
