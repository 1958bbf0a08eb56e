/*
 * Holds the checkbox, cover, sort button, artist and title views of a playlist-manager list item,
 * and inflates that item's layout into a typed binding. Both inflate overloads reach
 * inflateInternal with app_plus_holder_play_list_manager. The shorter overload passes the default
 * binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

import com.selvatra.sleep.music.plus.widget.RoundImageView;

public abstract class PlayListManagerItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final ImageView sortButton;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView titleText;

  public PlayListManagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelect, RoundImageView ivCover, ImageView sortBtn, TextView tvArtist,
      TextView tvLike, TextView tvTitle) {
    // The tvLike text view has no field, so five of the six views passed in become fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectCheckBox = cbSelect;
    this.coverImage = ivCover;
    this.sortButton = sortBtn;
    this.artistText = tvArtist;
    this.titleText = tvTitle;
  }

  @NonNull
  public static PlayListManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayListManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object here and handed to inflateInternal as given. The result comes
    // back typed as this abstract binding.
    return ViewDataBinding.<PlayListManagerItemBinding>inflateInternal(inflater, LayoutRes.app_plus_holder_play_list_manager, root, attachToRoot, component);
  }
}
