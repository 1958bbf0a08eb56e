/*
 * Holds the cover, title, artist and three button views of a daily list item, and inflates that
 * item's layout into a typed binding. Both inflate overloads end in inflateInternal with the
 * app_plus_holder_daily_item layout. The three-argument form supplies the default binding
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

import com.selvatra.sleep.music.plus.widget.RoundImageView;

public abstract class DailyItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView titleText;

  public DailyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibLike, ImageButton ibMenu, RoundImageView ivCover, ImageButton ivFavorite,
      TextView tvArtist, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The ib_like view is stored as likeButton, ib_menu as menuButton and iv_favorite as
    // favoriteButton. Parameter order, not the names, decides which view lands in which field, and
    // three of the parameters share the ImageButton type.
    this.likeButton = ibLike;
    this.menuButton = ibMenu;
    this.coverImage = ivCover;
    this.favoriteButton = ivFavorite;
    this.artistText = tvArtist;
    this.titleText = tvTitle;
  }

  @NonNull
  public static DailyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DailyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, nothing is attached whatever attachToRoot says. The result is returned as
    // this abstract binding type.
    return ViewDataBinding.<DailyItemBinding>inflateInternal(inflater, LayoutRes.app_plus_holder_daily_item, root, attachToRoot, component);
  }
}
