/*
 * Abstract binding for a theme item holder that stores a RoundImageView and two ImageViews given
 * to its constructor. The inflate overloads create it from LayoutRes.app_plus_theme_holder via
 * ViewDataBinding.inflateInternal, the three-argument form passing DataBindingUtil's default
 * component to the deprecated four-argument one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.RoundImageView;

import app.databinding2.LayoutRes;

public abstract class ThemeHolderBinding extends ViewDataBinding {

    public final RoundImageView avatarView;

    public final ImageView coverImage;

    public final ImageView playIcon;

    /**
     * coverImage and playIcon share the ImageView type, so swapping these arguments compiles and
     * stores the wrong view.
     */
    public ThemeHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView avatarView, ImageView coverImage, ImageView playIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.coverImage = coverImage;
        this.playIcon = playIcon;
    }

    @NonNull
    public static ThemeHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThemeHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns whatever binding inflateInternal creates for the layout, cast to this type.
        return (ThemeHolderBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_theme_holder, root, attachToRoot, component);
    }
}
