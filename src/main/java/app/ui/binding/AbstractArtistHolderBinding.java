/*
 * Abstract binding type for the online artist list row layout: it holds the cover image and title
 * views that a concrete subclass finds and passes in, and it offers two static inflate methods.
 * Both overloads end in ViewDataBinding.inflateInternal, which inflates the layout and creates
 * whatever binding class the data binding mapper registers for it.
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

public abstract class AbstractArtistHolderBinding extends ViewDataBinding {

    public AbstractArtistHolderBinding(Object bindingComponent, View root, int localFieldCount,
                                       AppCompatImageView coverIcon, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.coverIcon = coverIcon;
        this.titleText = titleText;
    }

    public final AppCompatImageView coverIcon;
    public final TextView titleText;

    public static AbstractArtistHolderBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root,
                                                      boolean attachToRoot) {
        // Passes the app-wide default binding component, which is null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractArtistHolderBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root,
                                                      boolean attachToRoot,
                                                      Object bindingComponent) {
        // The cast throws ClassCastException if the class mapped to this layout is not a subclass
        // of this type.
        return (AbstractArtistHolderBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_holder_online_artist_list,
                root, attachToRoot, bindingComponent);
    }
}
