/*
 * Exposes the root LinearLayout and the icon of a YouTube import entry, and inflates its layout
 * resource through the data binding runtime. The three-argument inflate supplies the default
 * binding component and forwards to the four-argument form, which calls
 * ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

public abstract class BaseYoutubeImportBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;


    @NonNull
    public final ImageView iconImage;


    /**
     * Subclasses pass the root layout, the icon and the description view in this order; both
     * fields are final and assigned once.
     */
    public BaseYoutubeImportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.ImageView iconImage
        , android.widget.TextView desText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
    }
    @NonNull
    public static BaseYoutubeImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static BaseYoutubeImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal's generic result is cast to this type, so the layout resource must map
        // to a subclass of BaseYoutubeImportBinding or the return throws ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_library_youtube_import, root, attachToRoot, bindingComponent);
    }

}
