/*
 * Binds a page with a toolbar, a RecyclerView, an empty-state image and text, and an included
 * loading layout. The include table says the view at slot 1, the ConstraintLayout content area,
 * contains app_plus_common_loading_layout as slot 2. Ids for the other views take slots 3 to 6,
 * with the LinearLayout root at slot 0. PlayListBase receives the mapped views, including the
 * included binding as loadingLayout. invalidateAll, hasPendingBindings and executeBindings each
 * forward to that child after handling this binding's own flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;

public class RecyclerPageBinding extends PlayListBase
{

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public final LinearLayout rootLayout;
	public final ConstraintLayout contentLayout;
	public long mDirtyFlags;

	static
	{
		sIncludes = new ViewDataBinding.IncludedLayouts(7);
		// The first argument, 1, is the index of the view that holds the include, which is the
		// contentLayout cast in the array constructor.
		sIncludes.setIncludes(1, new String[]{"app_plus_common_loading_layout"}, new int[]{2}, new int[]{LayoutRes.app_plus_common_loading_layout});
		sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(ResourceIds.toolbar, 3);
      sViewsWithIds.put(ResourceIds.recyclerView, 4);
      sViewsWithIds.put(ResourceIds.iv_empty, 5);
      sViewsWithIds.put(ResourceIds.tv_empty, 6);
    }

  public RecyclerPageBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L)
      {
        return true;
      }
    }
    if (loadingLayout.hasPendingBindings())
    {
      return true;
    }
    return false;
  }


  public RecyclerPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The local field count of 1 covers the single included child. Slot 2 is cast to
    // LinearBaseBinding, so the loading layout's binding has to be that type or construction
    // throws ClassCastException.
    super(bindingComponent, root, 1, (AppCompatImageView) bindings[5], (LinearBaseBinding) bindings[2], (RecyclerView) bindings[4], (Toolbar) bindings[3], (TextView) bindings[6]);
    this.mDirtyFlags = -1L;
    this.rootLayout=(LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout=(ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      mDirtyFlags = 0L;
    }
		executeBindingsOn(loadingLayout);
  }

	@Override
	public void invalidateAll()
	{
		synchronized(this)
		{
			// The flag value here is 0x2 rather than 0x1; any non-zero value makes
			// hasPendingBindings report true.
			mDirtyFlags = 0x2L;
		}
		loadingLayout.invalidateAll();
		requestRebind();
	}
}
