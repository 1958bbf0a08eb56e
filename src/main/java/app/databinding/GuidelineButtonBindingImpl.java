/*
 * Concrete binding for the splash layout. The short constructor maps the root and seven ids into
 * eight slots. The long one hands seven of them to the GuidelineButtonBinding constructor and
 * keeps the root itself. The dirty flag only records that a rebind is due; executeBindings clears
 * it without setting any view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;

public class GuidelineButtonBindingImpl extends GuidelineButtonBinding  {


  /**
   * The -1 start never survives construction, because invalidateAll in the constructor sets it to
   * 1.
   */
  public long mDirtyFlags = -1L;

  public GuidelineButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  /**
   * Static, so it is set at class load before any constructor reads it, even though it is declared
   * below one.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.splash_guideline, 1);
    sViewsWithIds.put(R.id.splash_title, 2);
    sViewsWithIds.put(R.id.splash_status, 3);
    sViewsWithIds.put(R.id.splash_footer, 4);
    sViewsWithIds.put(R.id.splash_btn_wrapper, 5);
    sViewsWithIds.put(R.id.splash_first_btn, 6);
    sViewsWithIds.put(R.id.splash_private_txt, 7);
  }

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

  public GuidelineButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: the first button from slot
    // 6 comes second, and the title from slot 2 comes last.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) bindings[1], (android.widget.Button) bindings[6], (android.widget.FrameLayout) bindings[5], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[2]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
