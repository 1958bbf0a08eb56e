/*
 * Builds the player-control binding by mapping the root LinearLayout and eight views that carry
 * ids into a nine-slot array, then passing them to the abstract parent. The array constructor
 * reads slots in the parent's parameter order. invalidateAll then marks the binding dirty, and
 * executeBindings only clears the flag, since there are no variables or observed fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class PlayerControlBindingImpl extends PlayerControlBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.tv_title, 1);
    sViewsWithIds.put(ResourceIds.tv_artist, 2);
    sViewsWithIds.put(ResourceIds.iv_favorite, 3);
    sViewsWithIds.put(ResourceIds.iv_prev, 4);
    // Slot 5 (play_btn) is cast to FrameLayout and slot 7 (iv_play) to ImageView, so moving either
    // id to the other's slot would fail its cast at construction.
    sViewsWithIds.put(ResourceIds.play_btn, 5);
    sViewsWithIds.put(ResourceIds.progress, 6);
    sViewsWithIds.put(ResourceIds.iv_play, 7);
    sViewsWithIds.put(ResourceIds.iv_next, 8);
  }

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public PlayerControlBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public PlayerControlBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Traced order: slot 3 (iv_favorite), 8 (iv_next), 7 (iv_play), 4 (iv_prev), 5 (play_btn), 6
    // (progress), 2 (tv_artist), 1 (tv_title).
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Slot 0 holds the root LinearLayout. The parent has no field for it, so it is kept here.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
