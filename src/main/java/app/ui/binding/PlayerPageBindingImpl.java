/*
 * Concrete player page binding that owns two included child bindings. The static block declares
 * that the root, at index 0, includes the banner layout into slot 1 and the player layout into
 * slot 2. Plain views with ids take slots 3 to 6 of a seven-entry array. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's flag and then pass the call on
 * to both children, so the page counts as pending while either child is.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;

public class PlayerPageBindingImpl extends PlayerPageBinding
{

	public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
	public static final SparseIntArray sViewsWithIds;

	static
	{
		// The names, slot indexes and layout resources are parallel arrays: entry 0 maps
		// app_plus_play_banner_layout to slot 1, and entry 1 maps app_plus_play_layout to slot 2.
		sIncludes.setIncludes(0, new String[]{"app_plus_play_banner_layout", "app_plus_play_layout"}, new int[]{1, 2}, new int[]{LayoutRes.app_plus_play_banner_layout, LayoutRes.app_plus_play_layout});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ResourceIds.album_img, 3);
		sViewsWithIds.put(ResourceIds.play_player_container, 4);
		sViewsWithIds.put(ResourceIds.play_banner_progress_layout, 5);
		sViewsWithIds.put(ResourceIds.play_banner_progress, 6);
	}

	public long mDirtyFlags;

	public PlayerPageBindingImpl(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 4L;
		}
		bannerBinding.invalidateAll();
		playBinding.invalidateAll();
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
		if(bannerBinding.hasPendingBindings())
		{
			return true;
		}
		if(playBinding.hasPendingBindings())
		{
			return true;
		}
		return false;
	}

	public PlayerPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 2, (ImageView) bindings[3], (PlayBannerBase) bindings[1], (ProgressBar) bindings[6], (FrameLayout) bindings[5], (PlayerControlBase) bindings[2], (FrameLayout) bindings[4], (ConstraintLayout) bindings[0]);
		mDirtyFlags = -1L;
		// rootLayout was already set by the superclass from slot 0, so this line only clears its
		// tag.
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
		// Children are executed after this binding's flag is cleared and outside the lock, so a
		// child's work does not run while this binding's monitor is held.
		executeBindingsOn(bannerBinding);
		executeBindingsOn(playBinding);
	}
}
