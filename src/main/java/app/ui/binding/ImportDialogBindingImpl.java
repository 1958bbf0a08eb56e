/*
 * Concrete binding for the import dialog. The static id table gives each labelled view a slot in
 * the array that mapBindings fills from the inflated tree. The array constructor hands those slots
 * to the base class fields and keeps slot 0 as the FrameLayout root. Dirty state lives in one flag
 * word: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ResourceIds;

public class ImportDialogBindingImpl extends ImportDialogBinding
{

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;

	static
	{
		sViewsWithIds = new SparseIntArray();
		// Slot numbers must match the indexes read in the array constructor. For example, slot 1
		// becomes countText and slot 4 becomes cancelText.
		sViewsWithIds.put(ResourceIds.dialog_youtube_import_count_txt, 1);
		sViewsWithIds.put(ResourceIds.dialog_youtube_import_recycler, 2);
		sViewsWithIds.put(ResourceIds.dialog_youtube_import_ok_txt, 3);
		sViewsWithIds.put(ResourceIds.dialog_youtube_import_cancel_txt, 4);
	}

	public long mDirtyFlags;
	public final FrameLayout rootLayout;

	public ImportDialogBindingImpl(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 1L;
		}
		requestRebind();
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

	public ImportDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (RecyclerView) bindings[2]);
		mDirtyFlags = -1L;
		rootLayout = (FrameLayout) bindings[0];
		rootLayout.setTag(null);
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
}
