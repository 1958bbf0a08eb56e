/*
 * Binds a song row layout and gives its cover image, title, content text, menu button and
 * guideline to GuidelineItemBase. The static table maps those five ids to slots 1 to 5 of a
 * six-entry array built by mapBindings. Slot 0, the ConstraintLayout root, is also passed to the
 * base class rather than kept here. A single dirty flag is set by construction and invalidateAll,
 * each of which requests a rebind, and is cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class SongItemBinding2 extends GuidelineItemBase
{

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags;

	static
	{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		SparseIntArray idMap = sViewsWithIds;
		int viewId = ResourceIds.iv_cover;
		idMap.put(viewId, 1);
		idMap = sViewsWithIds;
		viewId = ResourceIds.tv_title;
		idMap.put(viewId, 2);
		idMap = sViewsWithIds;
		viewId = ResourceIds.tv_content;
		idMap.put(viewId, 3);
		idMap = sViewsWithIds;
		viewId = ResourceIds.iv_menu;
		idMap.put(viewId, 4);
		idMap = sViewsWithIds;
		viewId = ResourceIds.guideline;
		idMap.put(viewId, 5);
	}

  public SongItemBinding2(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

	@Override
	public boolean hasPendingBindings()
	{
		synchronized(this)
		{
			if(mDirtyFlags != 0L)
			{
				return true;
			}
		}
		return false;
	}

	public SongItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The guideline from slot 5 is the first view argument, and the root from slot 0 sits between
    // the menu button and the two text views.
    super(bindingComponent, root, 0, (Guideline) bindings[5], (ImageView) bindings[1], (ImageButton) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);
    this.mDirtyFlags = -1L;
    // rootLayout here is the base class field filled from slot 0 by the super call, so it is
    // already set when its tag is cleared.
    this.rootLayout.setTag(null);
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
  }

	@Override
	public void invalidateAll()
	{
		synchronized(this)
		{
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
}
