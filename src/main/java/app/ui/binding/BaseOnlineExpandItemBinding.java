/*
 * Gives typed access to the avatar, icon, arrow, container and two text views of an expandable
 * online list item, and inflates that item's layout. The three-argument inflate fills in the
 * default binding component and forwards to the four-argument form. That form passes the layout
 * resource and parent to ViewDataBinding.inflateInternal, which builds the concrete binding. The
 * concrete binding then fills these six final fields through this constructor, once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

import com.selvatra.sleep.music.plus.widget.RoundImageView;

public abstract class BaseOnlineExpandItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView avatarImage;


    @NonNull
    public final ImageView iconImage;


    @NonNull
    public final AppCompatImageView arrowImage;


    @NonNull
    public final ConstraintLayout itemContainer;


    @NonNull
    public final TextView titleText;


    @NonNull
    public final TextView subtitleText;


    /**
     * Parameter order must match the order in which a subclass casts its bindings array; titleText
     * and subtitleText share a type, so swapping them compiles but puts text into the wrong view.
     */
    public BaseOnlineExpandItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selvatra.sleep.music.plus.widget.RoundImageView avatarImage
        , android.widget.ImageView iconImage
        , androidx.appcompat.widget.AppCompatImageView arrowImage
        , androidx.constraintlayout.widget.ConstraintLayout itemContainer
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.itemContainer = itemContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    @NonNull
    public static BaseOnlineExpandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With the default component, any binding adapters registered through
        // DataBindingUtil.setDefaultComponent apply to this item as well.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static BaseOnlineExpandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root, when non-null, gives layout parameters to the inflated item root; attachToRoot
        // decides whether the item is also added to it as a child.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_holder_online_second_expand_list, root, attachToRoot, bindingComponent);
    }

}
