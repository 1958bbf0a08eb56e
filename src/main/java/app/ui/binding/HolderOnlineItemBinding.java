/*
 * Abstract binding for an online list item with a RoundImageView, an AppCompatImageView and a
 * TextView, stored by the constructor for direct access. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with LayoutRes.app_plus_holder_online_common_item; the short one
 * supplies the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.RoundImageView;

import app.databinding2.LayoutRes;

public abstract class HolderOnlineItemBinding extends ViewDataBinding {

    public final RoundImageView avatarImage;

    public final AppCompatImageView badgeImage;

    public final TextView nameText;

    public HolderOnlineItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView avatarImage, AppCompatImageView badgeImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
    }

    @NonNull
    public static HolderOnlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HolderOnlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the layout's binding is not a subclass of this
        // type. When attachToRoot is false, root only supplies layout parameters for the inflated
        // view.
        return (HolderOnlineItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_holder_online_common_item, root, attachToRoot, component);
    }
}
