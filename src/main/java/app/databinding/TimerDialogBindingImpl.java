/*
 * Concrete TimerBaseBinding that maps its layout into a four-slot array: slot 0 is the
 * LinearLayout root kept as rootLayout, slots 1 to 3 come from the static id table. The array
 * constructor forwards the three TextViews to the superclass in its argument order, then clears
 * the root tag, registers the binding on the root and calls invalidateAll to request a first
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;

public class TimerDialogBindingImpl extends TimerBaseBinding  {


  public long mDirtyFlags = -1L;

  public TimerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_des, 1);
    sViewsWithIds.put(R.id.tv_timer, 2);
    sViewsWithIds.put(R.id.tv_cancel, 3);
  }

  // views
  public final android.widget.LinearLayout rootLayout;

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that executeBindings() and invalidateAll() write under.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public TimerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // R.id.tv_timer is slot 2 and becomes timerText; slot 3, R.id.tv_cancel, is the first view
    // argument.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
