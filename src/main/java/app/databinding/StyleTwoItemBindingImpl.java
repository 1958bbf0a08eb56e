/*
 * Concrete binding that maps its layout into a four-slot array: slot 0 is the ConstraintLayout
 * root kept as rootLayout, and slots 1 to 3 are the cover, play/pause and title views from the
 * static id table, passed to StyleTwoItemBinding in that same order. It keeps one dirty state that
 * starts fully set, is set to 1 by the constructor's invalidateAll and is cleared by
 * executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;

public class StyleTwoItemBindingImpl extends StyleTwoItemBinding  {


  public long mDirtyFlags = -1L;

  public StyleTwoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 4 is slot 0 plus the three table entries; mapBindings sizes its result array from
    // it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_cover, 1);
    sViewsWithIds.put(R.id.playlist_play_pause, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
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

  public StyleTwoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.selvatra.sleep.music.plus.widget.RoundImageView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (android.widget.TextView) bindings[3]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
