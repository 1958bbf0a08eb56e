/*
 * Concrete binding that maps its layout into a seven-slot array, slot 0 being the RelativeLayout
 * root kept as rootLayout and slots 1 to 6 coming from the static id table. The array constructor
 * passes the slots to MenuItemBinding in its argument order, then clears the root's tag, registers
 * the binding on the root and marks it dirty.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;

public class MenuItemBindingImpl extends MenuItemBinding  {


  public long mDirtyFlags = -1L;

  public MenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv, 1);
    sViewsWithIds.put(R.id.tv, 2);
    sViewsWithIds.put(R.id.tips, 3);
    sViewsWithIds.put(R.id.linear_layout, 4);
    sViewsWithIds.put(R.id.tvNew, 5);
    sViewsWithIds.put(R.id.tv_extra, 6);
  }

  // views
  public final android.widget.RelativeLayout rootLayout;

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

  public MenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the id table, not argument order: for example R.id.tv_extra is slot 6 and
    // becomes extraText, and R.id.tvNew is slot 5 and becomes newLabel.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[4], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5]);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
