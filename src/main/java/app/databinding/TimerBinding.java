/*
 * Maps the page's three views in one pass over the root and keeps them as final fields. There are
 * no variables, so the dirty flag only records whether a rebind is pending, and executeBindings
 * just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.sleep.music.R;

/**
 * Binds the sleep-timer page (layout fragment_timer): its toolbar and the list of timer rows.
 */
public class TimerBinding extends ViewDataBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final android.widget.LinearLayout rootLayout;

  public final Toolbar toolbar;

  public final RecyclerView recyclerView;

  public long mDirtyFlags = -1;

  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to binding slots: toolbar to 1, recyclerView to 2, with the root in slot 0. That
    // makes the 3 slots passed to mapBindings.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  public TimerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public TimerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // 0 is the count of observable fields to track; this binding has none.
    super(bindingComponent, root, 0);
    this.toolbar = (Toolbar)bindings[1];
    this.recyclerView = (RecyclerView)bindings[2];
    // Slot 0 is the root view, mapped without an id.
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
      // Bit 1 is the only flag. Setting it before requestRebind keeps hasPendingBindings true
      // until executeBindings runs.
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
