/*
 * Concrete binding for the locker screen layout. The short constructor has mapBindings fill
 * fifteen slots: the root at 0 and fourteen ids at 1 to 14. The long constructor passes slots 1 to
 * 14 in order to the LockerViewBinding constructor, casting several to app widgets such as
 * AutoMovingImg, RingProgressBar and RippleView. The root stays in this class, and the dirty flag
 * only marks that a rebind is due.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;

public class LockerViewBindingImpl extends LockerViewBinding  {


  public long mDirtyFlags = -1L;

  public LockerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Fifteen slots: the root plus the fourteen ids below; the count must cover the highest slot
    // used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Slot numbers here are the indexes the long constructor casts; a layout view whose class
    // differs from its cast throws ClassCastException at construction.
    sViewsWithIds.put(R.id.locker_guideline3, 1);
    sViewsWithIds.put(R.id.locker_guideline4, 2);
    sViewsWithIds.put(R.id.locker_moving_img, 3);
    sViewsWithIds.put(R.id.play_btn, 4);
    sViewsWithIds.put(R.id.play_btn_bg, 5);
    sViewsWithIds.put(R.id.locker_progress, 6);
    sViewsWithIds.put(R.id.locker_ring_progress, 7);
    sViewsWithIds.put(R.id.locker_play, 8);
    sViewsWithIds.put(R.id.locker_ripple, 9);
    sViewsWithIds.put(R.id.locker_desc, 10);
    sViewsWithIds.put(R.id.locker_hint, 11);
    sViewsWithIds.put(R.id.locker_status, 12);
    sViewsWithIds.put(R.id.locker_timer, 13);
    sViewsWithIds.put(R.id.locker_title, 14);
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
      // Nonzero until the next executeBindings, so hasPendingBindings reports true in the
      // meantime.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public LockerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) bindings[1], (androidx.constraintlayout.widget.Guideline) bindings[2], (com.selvatra.sleep.music.widget.AutoMovingImg) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.ProgressBar) bindings[6], (com.selvatra.sleep.music.widget.RingProgressBar) bindings[7], (android.widget.FrameLayout) bindings[8], (com.selvatra.sleep.music.widget.RippleView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag that the mapper checked before this constructor ran.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
