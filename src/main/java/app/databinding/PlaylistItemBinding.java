/*
 * Concrete PlayListHolderBinding for a list item with a LinearLayout root. The cover, title and
 * play/pause ids get slots 1 to 3, and mapBindings fills a 4-entry array. The constructor passes
 * the views on by position and then marks the binding dirty. invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it, all under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.widget.RoundImageView;

public class PlaylistItemBinding extends PlayListHolderBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1;

  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_cover, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.playlist_play_pause, 3);
  }

  public PlaylistItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public PlaylistItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The title is slot 2 here but is passed last, after the play/pause view from slot 3. The
    // argument order must therefore follow the parent's parameters, not the slot numbers.
    super(bindingComponent, root, 0, (RoundImageView)bindings[1], (AppCompatImageView)bindings[3], (TextView)bindings[2]);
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
