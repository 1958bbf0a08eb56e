/*
 * Exposes four views of the play list controller layout as final fields: two image buttons (add
 * and sort), an arrow icon and a name text. The static inflate methods build
 * app_plus_holder_play_list_controller through the data binding runtime. The constructor receives
 * views that a subclass has already resolved, and the root view is not among them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LayoutRes;

public abstract class PlaylistControllerBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton addPlaylistButton;
  @NonNull
  public final AppCompatImageView arrowIcon;
  @NonNull
  public final AppCompatImageButton sortButton;
  @NonNull
  public final TextView playlistName;

  /**
   * The parameter order is add, arrow, sort, name, which is unrelated to the slot numbers in the
   * subclass. A caller must match by position and type, or the wrong button lands in a field.
   */
  public PlaylistControllerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatImageButton addPlaylistButton, AppCompatImageView arrowIcon,
      AppCompatImageButton sortButton, TextView playlistName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlaylistButton = addPlaylistButton;
    this.arrowIcon = arrowIcon;
    this.sortButton = sortButton;
    this.playlistName = playlistName;
  }

  @NonNull
  public static PlaylistControllerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so both overloads end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaylistControllerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root, so root must then be non-null;
    // with false, root only supplies layout params.
    return ViewDataBinding.<PlaylistControllerBaseBinding>inflateInternal(inflater, LayoutRes.app_plus_holder_play_list_controller, root, attachToRoot, bindingComponent);
  }
}
