/*
 * Abstract base binding for the online daily holder layout, exposing eight of its views as public
 * final fields. Callers create it through the static inflate methods. These inflate the layout
 * with ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.LayoutRes;

abstract public class OnlineDailyHolderBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ImageView coverImage;
    public final ImageView playPauseButton;
    public final RecyclerView listView;
    public final FrameLayout frameContainer;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Each kept view is stored under the field of the same name, so a subclass must pass the views
     * in exactly this sequence.
     */
    public OnlineDailyHolderBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , ImageView coverImage
            , ImageView playPauseButton
            , View scrim
            , RecyclerView listView
            , FrameLayout frameContainer
            , ProgressBar progressBar
            , TextView titleText
            , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.coverImage = coverImage;
        this.playPauseButton = playPauseButton;
        this.listView = listView;
        this.frameContainer = frameContainer;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static OnlineDailyHolderBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot) {
        // Delegates to the four-argument form, passing androidx.databinding.DataBindingUtil.getDefaultComponent() as the binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes a caller-supplied binding component. inflateInternal inflates
     * LayoutRes.app_plus_holder_online_daily into root and attaches it only when attachToRoot is
     * true. The cast throws ClassCastException if the binding made for that layout is not an
     * OnlineDailyHolderBinding.
     */
    @Deprecated
    public static OnlineDailyHolderBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object bindingComponent) {
        return (OnlineDailyHolderBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_holder_online_daily, root, attachToRoot, bindingComponent);
    }
}
