/*
 * Exposes the title and description TextViews of the player banner item layout. The three-argument
 * inflate fills in the default binding component and delegates to the four-argument form. That
 * form inflates LayoutRes.app_plus_player_banner_item and casts what inflateInternal returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

public abstract class PlayerBannerItemBinding extends ViewDataBinding
{

	public final TextView descriptionText;
	public final TextView titleText;

	/**
	 * The parameter order puts descriptionText before titleText, so a subclass must pass them in
	 * that order even though the body assigns the title first.
	 */
	public PlayerBannerItemBinding(Object bindingComponent, View root, int localFieldCount, TextView descriptionText, TextView titleText)
	{
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.descriptionText = descriptionText;
	}

	public static PlayerBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
	{
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PlayerBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent)
	{
		return (PlayerBannerItemBinding) inflateInternal(inflater, LayoutRes.app_plus_player_banner_item, root, attachToRoot, bindingComponent);
	}
}
