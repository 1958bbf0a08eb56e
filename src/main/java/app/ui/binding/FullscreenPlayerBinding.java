/*
 * Declares the fullscreen player binding: a root FrameLayout containing a thumbnail, a player
 * container and an included controller layout. The constructor registers the controller's binding
 * as contained.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class FullscreenPlayerBinding extends ViewDataBinding {

    public final DownloadControlsBinding controllerLayout;

    public final FrameLayout fullscreenContainer;

    public final FrameLayout rootFrame;

    public final ImageView thumbImage;

    public FullscreenPlayerBinding(Object component, View view, int localFieldCount, DownloadControlsBinding includedLayout, FrameLayout playerView, FrameLayout root, ImageView thumbImage) {
        super(component, view, localFieldCount);
        // The field must be assigned before setContainedBinding reads it on the next line.
        this.controllerLayout = includedLayout;
        setContainedBinding(this.controllerLayout);
        this.fullscreenContainer = playerView;
        this.rootFrame = root;
        this.thumbImage = thumbImage;
    }
}
