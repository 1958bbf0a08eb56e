/*
 * Abstract binding for the liking holder layout that keeps eight final view references handed in
 * by a subclass constructor. Its static inflate methods inflate LayoutRes.app_plus_holder_liking
 * and cast the result to this type. Nothing here calls setContainedBinding, so none of these
 * fields is an included binding needing forwarded invalidation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.RoundImageView;

import app.databinding2.LayoutRes;

public abstract class LikingHolderBinding extends ViewDataBinding {

    /**
     * The view arguments are stored as given with no null check; a subclass decides which
     * bindings-array slot feeds each one.
     */
    public LikingHolderBinding(Object bindingComponent, View root, int localFieldCount
                                  , RoundImageView avatar, AppCompatImageButton likeButton
                                  , AppCompatImageView icon, LinearLayout container, ProgressBar progress
                                  , TextView title, TextView subtitle, TextView count) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.likeButton = likeButton;
        this.icon = icon;
        this.container = container;
        this.progress = progress;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
    }

    // views
    public final RoundImageView avatar;
    public final AppCompatImageButton likeButton;
    public final AppCompatImageView icon;
    public final LinearLayout container;
    public final ProgressBar progress;
    public final TextView title;
    public final TextView subtitle;
    public final TextView count;

    public static LikingHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() returns whatever default component the app has
        // set, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LikingHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the binding built for this layout is not a
        // subclass of LikingHolderBinding.
        return (LikingHolderBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_holder_liking, root, attachToRoot, bindingComponent);
    }


}
