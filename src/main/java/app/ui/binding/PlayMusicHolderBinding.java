/*
 * Abstract binding for a play-music manager list item, with a select check box, a sort button, and
 * artist and title text views provided by a subclass. The static inflate methods inflate
 * LayoutRes.app_plus_holder_play_music_manager and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

public abstract class PlayMusicHolderBinding extends ViewDataBinding {

    /**
     * Artist precedes title here; PlayMusicItemBinding passes slot 3 as artist and slot 2 as title
     * to match this order.
     */
    public PlayMusicHolderBinding(Object bindingComponent, View root, int localFieldCount
                                     , CheckBox selectBox, ImageView sortButton
                                     , TextView artist, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.selectBox = selectBox;
        this.sortButton = sortButton;
        this.artist = artist;
        this.title = title;
    }

    // views
    public final CheckBox selectBox;
    public final ImageView sortButton;
    public final TextView artist;
    public final TextView title;

    public static PlayMusicHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlayMusicHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PlayMusicHolderBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_holder_play_music_manager, root, attachToRoot, bindingComponent);
    }


}
