/*
 * Holds typed references to the seven views of a list item layout: a cover image, a play/pause
 * button, three preview texts, a title and the root ConstraintLayout. Callers reach these views as
 * fields instead of looking them up by id. A concrete subclass supplies the views, already cast,
 * from the slot array the data binding runtime builds. The static inflate methods build the item
 * from LayoutRes.app_plus_holder_chats_item and return the binding the runtime creates for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.plus.widget.RoundImageView;

import app.databinding2.LayoutRes;

public abstract class ChatsItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView coverImage;
  @NonNull
  public final AppCompatImageView playPauseButton;
  @NonNull
  public final TextView previewFirst;
  @NonNull
  public final TextView previewSecond;
  @NonNull
  public final TextView previewThird;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView titleText;

  /**
   * Each field is final and set only here. _localFieldCount tells ViewDataBinding how many
   * observable local fields get dirty bits, and the shown subclass passes 0.
   */
  public ChatsItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RoundImageView coverImage, AppCompatImageView playPauseButton, TextView previewFirst,
      TextView previewSecond, TextView previewThird, ConstraintLayout rootLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.playPauseButton = playPauseButton;
    this.previewFirst = previewFirst;
    this.previewSecond = previewSecond;
    this.previewThird = previewThird;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  /**
   * Passes the process-wide default component from DataBindingUtil. If none was ever set, null is
   * passed on, which the four-argument overload accepts.
   */
  @NonNull
  public static ChatsItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatsItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false the item is not added to root, and a non-null root still supplies
    // the layout params for the inflated view.
    return ViewDataBinding.<ChatsItemBaseBinding>inflateInternal(inflater, LayoutRes.app_plus_holder_chats_item, root, attachToRoot, bindingComponent);
  }
}
