/*
 * Concrete binding for the toolbar list layout. The static table maps toolbar, recyclerView, auto
 * and sc_auto to slots 1 to 4, and mapBindings fills a five-entry array from the inflated tree.
 * The array constructor passes those slots to ToolbarListBinding2 and keeps slot 0 as the
 * LinearLayout root. invalidateAll sets the dirty flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ResourceIds;

public class ToolbarListBindingImpl extends ToolbarListBinding2
{

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;

	static
	{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ResourceIds.toolbar, 1);
		sViewsWithIds.put(ResourceIds.recyclerView, 2);
		sViewsWithIds.put(ResourceIds.auto, 3);
		sViewsWithIds.put(ResourceIds.sc_auto, 4);
	}

	public long mDirtyFlags;
	public final LinearLayout rootLayout;

	public ToolbarListBindingImpl(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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

	public ToolbarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Slot 3, the view with id auto, becomes autoLayout, and slot 4, sc_auto, becomes
		// autoSwitch.
		super(bindingComponent, root, 0, (LinearLayout) bindings[3], (RecyclerView) bindings[2], (SwitchCompat) bindings[4], (Toolbar) bindings[1]);
		mDirtyFlags = -1L;
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		synchronized(this)
		{
			mDirtyFlags= 0L;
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
