/*
 * Binds the settings screen layout and passes fifteen of its views to SettingsBase. The static
 * block maps each view id to a slot from 1 to 15. mapBindings fills a sixteen-entry array from the
 * inflated tree, with the LinearLayout root at slot 0, and the array constructor casts each slot
 * to the type SettingsBase expects. A single dirty flag is set at construction and by
 * invalidateAll, which also requests a rebind. executeBindings clears the flag and sets no view
 * values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class SettingsBinding extends SettingsBase
{

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public final LinearLayout rootLayout;
	public long mDirtyFlags;

	static
	{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Each pair of assignments adds one id to the same map; the locals only carry the current
		// map and id from one statement to the next.
		SparseIntArray idMap = sViewsWithIds;
		int viewId = ResourceIds.toolbar;
		idMap.put(viewId, 1);
		idMap = sViewsWithIds;
		viewId = ResourceIds.setting_scan;
		idMap.put(viewId, 2);
		idMap = sViewsWithIds;
		viewId = ResourceIds.setting_background_play;
		idMap.put(viewId, 3);
		idMap = sViewsWithIds;
		viewId = ResourceIds.setting_lockscreen;
		idMap.put(viewId, 4);
		idMap = sViewsWithIds;
		viewId = ResourceIds.sc_lockscreen;
		idMap.put(viewId, 5);
		idMap = sViewsWithIds;
		viewId = ResourceIds.setting_play;
		idMap.put(viewId, 6);
		idMap = sViewsWithIds;
		viewId = ResourceIds.setting_wifi_dl;
		idMap.put(viewId, 7);
		idMap = sViewsWithIds;
		viewId = ResourceIds.sc_wifi_dl_only;
		idMap.put(viewId, 8);
		idMap = sViewsWithIds;
		viewId = ResourceIds.setting_like_quality;
		idMap.put(viewId, 9);
		idMap = sViewsWithIds;
		viewId = ResourceIds.tv_stream_quality;
		idMap.put(viewId, 10);
		idMap = sViewsWithIds;
		viewId = ResourceIds.setting_wifi_play;
		idMap.put(viewId, 11);
		idMap = sViewsWithIds;
		viewId = ResourceIds.sc_wifi_play;
		idMap.put(viewId, 12);
		idMap = sViewsWithIds;
		viewId = ResourceIds.setting_clear_cache;
		idMap.put(viewId, 13);
		idMap = sViewsWithIds;
		viewId = ResourceIds.tv_cache;
		idMap.put(viewId, 14);
		idMap = sViewsWithIds;
		viewId = ResourceIds.setting_language;
		idMap.put(viewId, 15);
	}

	public SettingsBinding(DataBindingComponent bindingComponent, View root)
  {
    // The array length, 16, is one more than the highest slot, 15, so every mapped view fits
    // alongside the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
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

	public SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Arguments follow SettingsBase's parameter order, not slot order. The three SwitchCompat
		// views come first: slots 5, 8 and 12, which are sc_lockscreen, sc_wifi_dl_only and
		// sc_wifi_play. The rows and labels follow, and slot 10, tv_stream_quality, is the last
		// argument.
		super(bindingComponent, root, 0, (SwitchCompat) bindings[5], (SwitchCompat) bindings[8], (SwitchCompat) bindings[12], (LinearLayout) bindings[3], (LinearLayout) bindings[13], (LinearLayout) bindings[15], (LinearLayout) bindings[9], (LinearLayout) bindings[4], (TextView) bindings[6], (LinearLayout) bindings[2], (LinearLayout) bindings[7], (LinearLayout) bindings[11], (Toolbar) bindings[1], (TextView) bindings[14], (TextView) bindings[10]);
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
