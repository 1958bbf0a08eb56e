/*
 * Declares the binding for one playlist row: a flag icon, a play button, a count and a title,
 * stored as fields. The plain inflate overload supplies the default DataBindingComponent and
 * delegates to the deprecated overload, which inflates app_plus_item_system_play_list through
 * inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

public abstract class PlaylistItemBinding extends ViewDataBinding {

    public final AppCompatImageView flagIcon;

    public final AppCompatImageButton playIcon;

    public final TextView countText;

    public final TextView titleText;

    public PlaylistItemBinding(Object component, View view, int localFieldCount, AppCompatImageView ivFlag, AppCompatImageButton ivPlay, TextView tvCount, TextView tvTitle) {
        super(component, view, localFieldCount);
        this.flagIcon = ivFlag;
        this.playIcon = ivPlay;
        this.countText = tvCount;
        this.titleText = tvTitle;
    }

    @Deprecated
    public static PlaylistItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns the binding the layout produces, typed to this method's return
        // type. The layout must therefore be bound by a PlaylistItemBinding subclass for the
        // result to be usable.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.app_plus_item_system_play_list, root, attachToRoot, component);
    }

    public static PlaylistItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
