/*
 * Inflates the layout LayoutRes.app_plus_item_play_list_add_new into a data binding object. The
 * three-argument inflate fills in the library's default binding component and hands off to the
 * four-argument form, which calls inflateInternal and casts its result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

public abstract class AddPlaylistItemBinding extends ViewDataBinding
{

	public AddPlaylistItemBinding(Object bindingComponent, View root, int localFieldCount, TextView addText)
	{
		super(bindingComponent, root, localFieldCount);
	}

	public static AddPlaylistItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
	{
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static AddPlaylistItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent)
	{
		// The cast holds only if the binding the library creates for this layout extends this
		// class; otherwise it throws ClassCastException.
		return (AddPlaylistItemBinding) inflateInternal(inflater, LayoutRes.app_plus_item_play_list_add_new, root, attachToRoot, bindingComponent);
	}
}
