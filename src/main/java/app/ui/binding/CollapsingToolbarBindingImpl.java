/*
 * Builds the collapsing-toolbar binding by mapping the root and ten views that carry ids into an
 * eleven-slot array, then handing them to the abstract parent. The static table fixes each id's
 * slot. The public constructor fills the slots with mapBindings, and the array constructor casts
 * them and passes them on. It then calls invalidateAll to mark the binding dirty. With no
 * variables and no observed fields, executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class CollapsingToolbarBindingImpl extends CollapsingToolbarBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array, and slot 0 is left for the root. For
    // example, appbar goes to slot 1, which the array constructor casts to AppBarLayout and passes
    // first.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.appbar, 1);
    sViewsWithIds.put(ResourceIds.collapsing_toolbar, 2);
    sViewsWithIds.put(ResourceIds.backdrop, 3);
    sViewsWithIds.put(ResourceIds.backdrop_mock, 4);
    sViewsWithIds.put(ResourceIds.title_content, 5);
    sViewsWithIds.put(ResourceIds.iv_cover, 6);
    sViewsWithIds.put(ResourceIds.tv_title, 7);
    sViewsWithIds.put(ResourceIds.toolbar, 8);
    sViewsWithIds.put(ResourceIds.tabLayout, 9);
    sViewsWithIds.put(ResourceIds.viewPager, 10);
  }

  public CollapsingToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 11 covers slot 0 for the root plus the ten slots 1 to 10 from the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public CollapsingToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[4]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (androidx.viewpager.widget.ViewPager) bindings[10]
        );
    // The root view's tag is cleared once mapping is done, and setRootTag then ties this binding
    // to the root view.
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means work is pending. 0x1 is enough for hasPendingBindings to answer
        // true until executeBindings resets it.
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
