/*
 * Binds the online artist item layout and exposes its avatar, more button, name label and root
 * layout as final fields. inflate(LayoutInflater) supplies the default binding component and
 * delegates to the two-argument form. That form inflates with no parent and without attaching, so
 * the caller must add the root view to a container itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.RoundImageView;

import app.databinding2.LayoutRes;

public abstract class ArtistItemBinding extends ViewDataBinding
{

	public final RoundImageView artistAvatar;
	public final AppCompatImageView artistMore;
	public final TextView artistName;
	public final ConstraintLayout rootLayout;

	public ArtistItemBinding(Object bindingComponent, View root, int localFieldCount, RoundImageView artistAvatar,
								ImageView artistBg, ConstraintLayout rootLayout, AppCompatImageView artistMore, TextView artistName)
	{
		super(bindingComponent, root, localFieldCount);
		this.artistAvatar = artistAvatar;
		this.rootLayout = rootLayout;
		this.artistMore = artistMore;
		this.artistName = artistName;
	}

	public static ArtistItemBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ArtistItemBinding inflate(LayoutInflater inflater, Object bindingComponent)
	{
		// With a null parent, layout_ attributes on the root element are not turned into
		// LayoutParams, so whichever container later receives the view applies its own defaults.
		return (ArtistItemBinding) inflateInternal(inflater, LayoutRes.app_plus_holder_online_artist_item, null, false, bindingComponent);
	}
}
