/*
 * Abstract binding base for the item_menu layout that exposes two ImageViews and three TextViews
 * as public final fields. The three-argument inflate supplies DataBindingUtil's default component
 * to the four-argument overload, which inflates the layout through inflateInternal and casts the
 * result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;

public abstract class MenuItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView extraText;

  public final TextView newLabel;

  public final ImageView tipsIcon;

  public final TextView title;

  public MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout layout, ImageView tipsIcon, TextView title, TextView extraText,
      TextView newLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tipsIcon = tipsIcon;
    this.title = title;
    this.extraText = extraText;
    this.newLabel = newLabel;
  }

  public static MenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters, as with LayoutInflater.
    return (MenuItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_menu, root, attachToRoot, component);
  }

}
