/*
 * Builds the playlist-manager item binding by mapping the root LinearLayout and six views that
 * carry ids into a seven-slot array. It then passes them to the abstract parent in the parent's
 * parameter order. invalidateAll at the end of construction leaves the binding marked dirty until
 * executeBindings clears the flag, which is all that method does.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class PlayListManagerItemBindingImpl extends PlayListManagerItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots must agree with the casts in the array constructor. For example, sort_btn is slot 6
    // and becomes sortButton, and tv_like is slot 4 and goes to the parameter the parent does not
    // keep.
    sViewsWithIds.put(ResourceIds.cb_select, 1);
    sViewsWithIds.put(ResourceIds.iv_cover, 2);
    sViewsWithIds.put(ResourceIds.tv_title, 3);
    sViewsWithIds.put(ResourceIds.tv_like, 4);
    sViewsWithIds.put(ResourceIds.tv_artist, 5);
    sViewsWithIds.put(ResourceIds.sort_btn, 6);
  }

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public PlayListManagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public PlayListManagerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: slots 1, 2, 6, 5, 4, 3.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (com.selvatra.sleep.music.plus.widget.RoundImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // The root LinearLayout sits in slot 0, outside the id table. It is kept here because the
    // parent has no parameter for it.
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
