/*
 * Abstract binding for the playing-bottom holder layout, holding a cover image, a play button and
 * a title passed from a subclass constructor. The static inflate methods inflate
 * LayoutRes.app_plus_holder_playing_bottom through ViewDataBinding.inflateInternal and cast the
 * result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

public abstract class PlayingBottomHolderBinding extends ViewDataBinding {

    public PlayingBottomHolderBinding(Object bindingComponent, View root, int localFieldCount
                                         , AppCompatImageView coverImage, AppCompatImageView playButton
                                         , TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.playButton = playButton;
        this.title = title;
    }

    // views
    public final AppCompatImageView coverImage;
    public final AppCompatImageView playButton;
    public final TextView title;

    public static PlayingBottomHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so both entry points
        // share one inflation call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlayingBottomHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PlayingBottomHolderBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_holder_playing_bottom, root, attachToRoot, bindingComponent);
    }


}
