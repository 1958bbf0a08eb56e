/*
 * Gives typed access to one row of the holder_style_three_item layout: a RoundImageView cover, the
 * playPauseButton image view and a title. Factory methods inflate that row and return its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.widget.RoundImageView;

public abstract class HolderStyleThreeItemBinding extends ViewDataBinding {

  public final RoundImageView coverImage;

  public final AppCompatImageView playPauseButton;

  public final TextView titleText;

  public HolderStyleThreeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView coverImage, AppCompatImageView playPauseButton,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.playPauseButton = playPauseButton;
    this.titleText = titleText;
  }

  /**
   * Uses the default binding component from DataBindingUtil and inflates through the four-argument
   * overload. attachToRoot behaves as in LayoutInflater.
   */
  public static HolderStyleThreeItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderStyleThreeItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.holder_style_three_item and returns the binding attached
    // to the new root, cast to this type.
    return ViewDataBinding.<HolderStyleThreeItemBinding>inflateInternal(inflater, R.layout.holder_style_three_item, root, attachToRoot, component);
  }
}
