/*
 * Concrete HolderStyleOneBinding with a LinearLayout root. recyclerView and online_item_line get
 * slots 1 and 2, and mapBindings fills a 3-entry array with the root at slot 0. The constructor
 * passes the line view and the RecyclerView on by position. No variables are bound, so the dirty
 * flag only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.sleep.music.R;

public class OnlineListBinding extends HolderStyleOneBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1;

  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.online_item_line, 2);
  }

  public OnlineListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public OnlineListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot 2 is passed before slot 1 because the parent constructor takes the line view first and
    // the RecyclerView second.
    super(bindingComponent, root, 0, (View)bindings[2], (RecyclerView)bindings[1]);
    this.rootLayout = (android.widget.LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized(this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized(this)
    {
      if (this.mDirtyFlags != 0L)
        return true;
      else
        return false;
    }
  }

  @Override
  public void executeBindings()
  {
    synchronized(this)
    {
    	this.mDirtyFlags = 0L;
    }
  }
}
