/*
 * Concrete binding for a layout whose only tracked view is its ConstraintLayout root. Construction
 * maps the view tree, clears the root's tag, marks the binding dirty and requests a rebind.
 * executeBindings then just clears the dirty flag, so hasPendingBindings is true only between an
 * invalidation and the next execution.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyBindingImpl extends EmptyBinding
{

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = null;
	public long mDirtyFlags;
	public final ConstraintLayout rootLayout;

	public EmptyBindingImpl(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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

	public EmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 0);
		// Setting -1 marks every flag bit dirty until invalidateAll, called at the end of this
		// constructor, narrows it to 0x1.
		mDirtyFlags = -1L;
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		synchronized(this)
		{
			mDirtyFlags = 0L;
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
