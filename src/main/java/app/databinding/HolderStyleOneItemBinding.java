/*
 * Concrete binding for a list item with a ConstraintLayout root. Three ids get slots 1 to 3, and
 * mapBindings fills a 4-entry array with the root in slot 0. The constructor hands the cover,
 * play/pause and title views to AbstractHolderStyleOneItemBinding. No variables are bound, so the
 * dirty flag only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.widget.RoundImageView;

public class HolderStyleOneItemBinding extends AbstractHolderStyleOneItemBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;

  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_cover, 1);
    sViewsWithIds.put(R.id.playlist_play_pause, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
  }

  public HolderStyleOneItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public HolderStyleOneItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot 2 (the play/pause view) is passed before slot 3 (the title), which follows the parent's
    // parameter order rather than slot order.
    super(bindingComponent, root, 0, (RoundImageView)bindings[1], (AppCompatImageView)bindings[2], (TextView)bindings[3]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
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
