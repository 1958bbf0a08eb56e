/*
 * Abstract binding for a playlist row with a cover, an icon image, play and menu buttons, and two
 * texts. A concrete subclass passes the views to the constructor, and the static inflate methods
 * create that subclass. Both overloads go through ViewDataBinding.inflateInternal with the layout
 * resource app_plus_item_play_list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

import com.selvatra.sleep.music.plus.widget.RoundImageView;

public abstract class PlayListItemBinding extends ViewDataBinding {

    public PlayListItemBinding(Object bindingComponent, View root, int localFieldCount,
                               RoundImageView coverImage, ImageView playImage, AppCompatImageButton playButton, AppCompatImageButton buttonMenu,
                               TextView titleText, TextView countText) {
        super(bindingComponent, root, localFieldCount);

        this.coverImage = coverImage;
        // The playImage argument is kept as iconImage, separate from the playButton image button.
        this.iconImage = playImage;
        this.playButton = playButton;
        this.menuButton = buttonMenu;
        this.titleText = titleText;
        // The countText argument is kept under the name artistText.
        this.artistText = countText;
    }

    public final RoundImageView coverImage;
    public final ImageView iconImage;
    public final AppCompatImageButton playButton;
    public final AppCompatImageButton menuButton;
    public final TextView titleText;
    public final TextView artistText;

    public static PlayListItemBinding inflate(LayoutInflater inflater,
                                              ViewGroup root,
                                              boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one was set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayListItemBinding inflate(LayoutInflater inflater,
                                              ViewGroup root,
                                              boolean attachToRoot,
                                              Object bindingComponent) {
        // Throws ClassCastException if the binding class mapped to this layout does not extend
        // this type.
        return (PlayListItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_item_play_list,
                root, attachToRoot, bindingComponent);
    }
}
