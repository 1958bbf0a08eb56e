/*
 * Concrete binding that maps its layout into a four-slot array: slot 0 is the LinearLayout root
 * kept as rootLayout, and slots 1 to 3 come from the static id table. The array constructor hands
 * the CardView and two TextViews to NavigationHeaderBinding and then marks the binding dirty,
 * which requests a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;

public class NavigationHeaderBindingImpl extends NavigationHeaderBinding  {


  /**
   * All bits stay set until the constructor's invalidateAll writes 1.
   */
  public long mDirtyFlags = -1L;

  public NavigationHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.subscription, 1);
    sViewsWithIds.put(R.id.tv_subscription, 2);
    sViewsWithIds.put(R.id.tv_des, 3);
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

  public NavigationHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Order matters here: R.id.tv_des is slot 3 and becomes title, while R.id.tv_subscription is
    // slot 2 and becomes subtitle.
    super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
