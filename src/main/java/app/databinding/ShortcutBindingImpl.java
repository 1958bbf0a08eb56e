/*
 * Concrete binding that maps its layout into a six-slot array: slot 0 is the ConstraintLayout root
 * kept as rootLayout and slots 1 to 5 come from the static id table. The array constructor casts
 * each slot and passes it to ShortcutBinding in that class's argument order, then clears the root
 * tag, registers the binding on the root and calls invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;

public class ShortcutBindingImpl extends ShortcutBinding  {


  public long mDirtyFlags = -1L;

  public ShortcutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Six slots are the root plus the five ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.common_net_error, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.shortcut_desc, 3);
    sViewsWithIds.put(R.id.shortcut_line, 4);
    sViewsWithIds.put(R.id.shortcut_recycler, 5);
  }

  // views
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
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

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public ShortcutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: R.id.toolbar is slot 2 but is the last argument, toolbar; R.id.shortcut_desc is
    // slot 3 and the second view argument.
    super(bindingComponent, root, 0, (android.view.View) bindings[1], (android.widget.TextView) bindings[3], (android.view.View) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5], (androidx.appcompat.widget.Toolbar) bindings[2]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
