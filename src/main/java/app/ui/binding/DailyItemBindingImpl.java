/*
 * Builds the daily-item binding by mapping the root ConstraintLayout and six views that carry ids
 * into a seven-slot array. It then hands the views to the abstract parent in the parent's
 * parameter order. The constructor ends with invalidateAll, so a fresh binding reports pending
 * bindings until executeBindings clears the flag. No variables are held.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class DailyItemBindingImpl extends DailyItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must agree with the casts in the array constructor. For example, iv_cover
    // is slot 1 and is cast to RoundImageView for coverImage, and ib_like is slot 4 and becomes
    // likeButton.
    sViewsWithIds.put(ResourceIds.iv_cover, 1);
    sViewsWithIds.put(ResourceIds.tv_title, 2);
    sViewsWithIds.put(ResourceIds.tv_artist, 3);
    sViewsWithIds.put(ResourceIds.ib_like, 4);
    sViewsWithIds.put(ResourceIds.iv_favorite, 5);
    sViewsWithIds.put(ResourceIds.ib_menu, 6);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public DailyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public DailyItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ImageButton) bindings[6]
        , (com.selvatra.sleep.music.plus.widget.RoundImageView) bindings[1]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Slot 0 is absent from the id table and holds the root. The parent has no parameter for it,
    // so this class keeps it in its own field.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored, so any id is answered with true and the value is dropped.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
