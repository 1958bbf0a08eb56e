/*
 * Base type for a playlist row's binding. Subclasses pass the cover, icon and title views up to
 * the constructor, which stores them, and the static inflate builds one from playlist_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.widget.RoundImageView;

/**
 * Binding of one playlist row (layout playlist_item): cover, play-state icon and title.
 */
public abstract class PlayListHolderBinding extends ViewDataBinding {

  public final RoundImageView roundImage;

  public final AppCompatImageView iconView;

  public final TextView titleView;

  public PlayListHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView roundImage, AppCompatImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundImage = roundImage;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public static PlayListHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The concrete class comes from the registered mapper's match on the layout root tag; for
    // playlist_item the sleep mapper builds PlaylistItemBinding.
    return ViewDataBinding.<PlayListHolderBinding>inflateInternal(inflater, R.layout.playlist_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
