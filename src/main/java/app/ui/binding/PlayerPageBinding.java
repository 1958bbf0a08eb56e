/*
 * Base binding for the player page. It keeps the included banner and player-control bindings and
 * the ConstraintLayout root. The constructor registers both child bindings with
 * setContainedBinding right after storing them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerPageBinding extends ViewDataBinding
{

	public final PlayBannerBase bannerBinding;
	public final PlayerControlBase playBinding;
	public final ConstraintLayout rootLayout;

	public PlayerPageBinding(Object bindingComponent, View root, int localFieldCount, ImageView albumImg, PlayBannerBase bannerBinding, ProgressBar bannerProgress, FrameLayout bannerProgressLayout, PlayerControlBase playBinding, FrameLayout playerContainer, ConstraintLayout rootLayout)
	{
		super(bindingComponent, root, localFieldCount);
		this.bannerBinding = bannerBinding;
		// setContainedBinding records this binding as the container of the included child binding.
		setContainedBinding(this.bannerBinding);
		this.playBinding = playBinding;
		setContainedBinding(this.playBinding);
		this.rootLayout = rootLayout;
	}
}
