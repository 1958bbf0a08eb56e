/*
 * Abstract binding base for the holder_style_two_item layout exposing a RoundImageView cover, an
 * AppCompatImageView play/pause button and a TextView title as public final fields. The
 * constructor initialises ViewDataBinding and then stores the three view arguments; the
 * four-argument inflate builds the layout through inflateInternal and casts the result.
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

public abstract class StyleTwoItemBinding extends ViewDataBinding {
  public final RoundImageView cover;

  public final AppCompatImageView playPauseButton;

  public final TextView title;

  public StyleTwoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView cover, AppCompatImageView playPauseButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.playPauseButton = playPauseButton;
    this.title = title;
  }

  /**
   * Delegates to the four-argument overload with the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
   */
  public static StyleTwoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StyleTwoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root is not yet added to it.
    return (StyleTwoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_style_two_item, root, attachToRoot, component);
  }

}
