/*
 * Declares the play screen binding around a root ConstraintLayout. It holds an album image, a
 * player container, a virtual player view, a fullscreen button, and a buffering ProgressBar inside
 * its own FrameLayout. Two included layouts, a banner and the player controls, are exposed as
 * their own bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class PlayBinding extends ViewDataBinding {

    public final ImageView albumImage;

    public final PlayBannerBase bannerLayout;

    public final ProgressBar bufferingView;

    public final FrameLayout bannerProgressLayout;

    public final ImageView fullscreenButton;

    public final PlayerControlBase playLayout;

    public final FrameLayout playerContainer;

    public final View playerVirtual;

    public final ConstraintLayout rootLayout;

    public PlayBinding(Object component, View view, int localFieldCount, ImageView albumImageView, Guideline guideline, PlayBannerBase bannerBase, ProgressBar bannerProgress, FrameLayout bannerProgressLayout, ImageView fullscreen, PlayerControlBase playerControlBase, FrameLayout playerContainer, View playerVirtual, ConstraintLayout body) {
        super(component, view, localFieldCount);
        this.albumImage = albumImageView;
        this.bannerLayout = bannerBase;
        // Both included bindings are registered as contained right after they are assigned, making
        // this binding their parent; playLayout is registered the same way below.
        setContainedBinding(this.bannerLayout);
        // The ProgressBar argument, bannerProgress, is stored as bufferingView.
        this.bufferingView = bannerProgress;
        this.bannerProgressLayout = bannerProgressLayout;
        this.fullscreenButton = fullscreen;
        this.playLayout = playerControlBase;
        setContainedBinding(this.playLayout);
        this.playerContainer = playerContainer;
        this.playerVirtual = playerVirtual;
        this.rootLayout = body;
    }
}
