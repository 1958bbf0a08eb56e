/*
 * Binds the player control layout and hands its 28 child views to PlayerControlBase. The static
 * block builds sViewsWithIds, a map from view resource id to slots 1 through 28. mapBindings walks
 * the inflated tree with that map and fills an array of 29 entries, with slot 0 as the
 * ConstraintLayout root. The array constructor casts each slot to the view type the base
 * constructor expects, in that constructor's parameter order. Binding state is a single dirty
 * flag: construction and invalidateAll set it and request a rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class PlayerBinding2 extends PlayerControlBase
{

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public final ConstraintLayout rootLayout;
	public long mDirtyFlags;

	static
	{
		sIncludes = null;
		// The idMap and viewId locals are reassigned before each put, but idMap always refers to
		// sViewsWithIds, so each pair of lines adds exactly one id-to-slot entry.
		sViewsWithIds = new SparseIntArray();
		SparseIntArray idMap = sViewsWithIds;
		int viewId = ResourceIds.toolbar_view;
		idMap.put(viewId, 1);
		idMap = sViewsWithIds;
		viewId = ResourceIds.play_down;
		idMap.put(viewId, 2);
		idMap = sViewsWithIds;
		viewId = ResourceIds.play_more;
		idMap.put(viewId, 3);
		idMap = sViewsWithIds;
		viewId = ResourceIds.play_playlist;
		idMap.put(viewId, 4);
		idMap = sViewsWithIds;
		viewId = ResourceIds.play_soundcloud_from;
		idMap.put(viewId, 5);
		idMap = sViewsWithIds;
		viewId = ResourceIds.play_youtube_layout;
		idMap.put(viewId, 6);
		idMap = sViewsWithIds;
		viewId = ResourceIds.play_developer_txt;
		idMap.put(viewId, 7);
		idMap = sViewsWithIds;
		viewId = ResourceIds.play_youtube_icon;
		idMap.put(viewId, 8);
		idMap = sViewsWithIds;
		viewId = ResourceIds.play_youtube_arrow;
		idMap.put(viewId, 9);
		idMap = sViewsWithIds;
		// guideline1 takes slot 10, which the constructor passes as the first view argument, cast
		// to Guideline.
		viewId = ResourceIds.guideline1;
		idMap.put(viewId, 10);
		idMap = sViewsWithIds;
		viewId = ResourceIds.play_player_virtual;
		idMap.put(viewId, 11);
		idMap = sViewsWithIds;
		viewId = ResourceIds.play_info_layout;
		idMap.put(viewId, 12);
		idMap = sViewsWithIds;
		viewId = ResourceIds.play_locker;
		idMap.put(viewId, 13);
		idMap = sViewsWithIds;
		viewId = ResourceIds.play_title;
		idMap.put(viewId, 14);
		idMap = sViewsWithIds;
		viewId = ResourceIds.play_artist;
		idMap.put(viewId, 15);
		idMap = sViewsWithIds;
		viewId = ResourceIds.play_favorite;
		idMap.put(viewId, 16);
		idMap = sViewsWithIds;
		viewId = ResourceIds.play_seekbar_layout;
		idMap.put(viewId, 17);
		idMap = sViewsWithIds;
		viewId = ResourceIds.tv_current_time;
		idMap.put(viewId, 18);
		idMap = sViewsWithIds;
		viewId = ResourceIds.sb_progress;
		idMap.put(viewId, 19);
		idMap = sViewsWithIds;
		viewId = ResourceIds.tv_total_time;
		idMap.put(viewId, 20);
		idMap = sViewsWithIds;
		viewId = ResourceIds.play_controller;
		idMap.put(viewId, 21);
		idMap = sViewsWithIds;
		viewId = ResourceIds.iv_mode;
		idMap.put(viewId, 22);
		idMap = sViewsWithIds;
		viewId = ResourceIds.iv_prev;
		idMap.put(viewId, 23);
		idMap = sViewsWithIds;
		viewId = ResourceIds.play_btn;
		idMap.put(viewId, 24);
		idMap = sViewsWithIds;
		viewId = ResourceIds.progress;
		idMap.put(viewId, 25);
		idMap = sViewsWithIds;
		viewId = ResourceIds.iv_play;
		idMap.put(viewId, 26);
		idMap = sViewsWithIds;
		viewId = ResourceIds.iv_next;
		idMap.put(viewId, 27);
		idMap = sViewsWithIds;
		viewId = ResourceIds.iv_like;
		idMap.put(viewId, 28);
	}

	public PlayerBinding2(DataBindingComponent bindingComponent, View root)
  {
    // The array length, 29, must exceed the highest slot number in the table, 28, because index 0
    // holds the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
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

	public PlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Arguments follow PlayerControlBase's parameter order, not slot order. For example, slot
		// 28 (iv_like) is the second argument, and slot 1 (toolbar_view) goes in as a plain View
		// near the end. Any change to the id table needs matching changes to these indexes.
		super(bindingComponent, root, 0, (Guideline) bindings[10], (ImageView) bindings[28], (ImageView) bindings[22], (ImageView) bindings[27], (ImageView) bindings[26], (ImageView) bindings[23], (TextView) bindings[15], (FrameLayout) bindings[24], (LinearLayout) bindings[21], (TextView) bindings[7], (ImageView) bindings[2], (ImageView) bindings[16], (LinearLayout) bindings[12], (ImageView) bindings[13], (ImageView) bindings[3], (View) bindings[11], (ImageView) bindings[4], (LinearLayout) bindings[17], (TextView) bindings[5], (TextView) bindings[14], (ImageView) bindings[9], (ImageView) bindings[8], (LinearLayout) bindings[6], (ProgressBar) bindings[25], (SeekBar) bindings[19], (View) bindings[1], (TextView) bindings[18], (TextView) bindings[20]);
		// All bits set marks everything dirty until invalidateAll below replaces the value with
		// 0x1.
		this.mDirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// setRootTag tags the root view so that this binding can be looked up from it.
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
