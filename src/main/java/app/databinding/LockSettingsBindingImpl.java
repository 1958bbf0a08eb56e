/*
 * Concrete binding that resolves six views into an array from mapBindings: the LinearLayout root
 * at slot 0 and five ids at slots 1 to 5 from the static table. The array constructor passes slots
 * to LockSettingsBinding in its argument order rather than slot order, keeps the root itself as
 * rootLayout, and ends by marking the binding dirty so a rebind is requested.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;

public class LockSettingsBindingImpl extends LockSettingsBinding  {


  public long mDirtyFlags = -1L;

  public LockSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.setting_lockscreen, 2);
    sViewsWithIds.put(R.id.sc_lockscreen, 3);
    sViewsWithIds.put(R.id.setting_headset, 4);
    sViewsWithIds.put(R.id.sc_headset, 5);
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

  public LockSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: R.id.sc_headset is slot 5 and fills headsetSwitch, while R.id.setting_lockscreen is
    // slot 2 and fills lockscreenSettings.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.SwitchCompat) bindings[5], (androidx.appcompat.widget.SwitchCompat) bindings[3], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[1]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
