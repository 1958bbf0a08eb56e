/*
 * Binds an item layout with a title, a description and a check box, and passes them to
 * StreamQualityBase. The id table puts tv_title, des and cb_smooth into slots 1 to 3 of a
 * four-entry array filled by mapBindings, with slot 0 as the LinearLayout root. Construction marks
 * the binding dirty and requests a rebind, and executeBindings clears the flag without setting any
 * view values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class SmoothItemBinding extends StreamQualityBase
{

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public final LinearLayout rootLayout;
	public long mDirtyFlags;

	static
	{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		SparseIntArray idMap = sViewsWithIds;
		int viewId = ResourceIds.tv_title;
		idMap.put(viewId, 1);
		idMap = sViewsWithIds;
		viewId = ResourceIds.des;
		idMap.put(viewId, 2);
		idMap = sViewsWithIds;
		viewId = ResourceIds.cb_smooth;
		idMap.put(viewId, 3);
	}

  public SmoothItemBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

	public SmoothItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Arguments run in reverse slot order: the check box from slot 3 first, then des from slot
		// 2, then tv_title from slot 1.
		super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
		this.mDirtyFlags = -1L;
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		synchronized(this)
		{
			this.mDirtyFlags = 0L;
			return;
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
