/*
 * Holds the views of an already inflated alarm-list layout. The two-argument constructor has
 * ViewDataBinding.mapBindings walk the tree and fill a four-slot array from the id-to-slot table.
 * The three-argument constructor casts each slot into its field. No variables are bound, so the
 * dirty-flag methods only track whether a rebind is due, and executeBindings just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.sleep.music.R;

/**
 * Binds the alarm list (layout fragment_alarm_add): toolbar, the list and the add button
 * (imageView). Slot 0 is the root LinearLayout.
 */
public class AlarmBinding extends ViewDataBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final android.widget.LinearLayout rootLayout;

  public final Toolbar toolbar;

  public final RecyclerView recyclerView;

  public final ImageView imageView;

  public long mDirtyFlags = -1;

  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is the array slot the constructor casts from; changing one here without the
    // matching cast hands a field the wrong view.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.alarm_recycler, 2);
    sViewsWithIds.put(R.id.alarm_add, 3);
  }

  public AlarmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
  {
    // Four slots: the root at 0 plus the three ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public AlarmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // No observable local fields, so nothing is watched for changes.
    super(bindingComponent, root, 0);
    this.toolbar = (Toolbar)bindings[1];
    this.recyclerView = (RecyclerView)bindings[2];
    this.imageView = (ImageView)bindings[3];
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
      return this.mDirtyFlags != 0L;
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
