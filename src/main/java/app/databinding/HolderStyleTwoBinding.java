/*
 * Gives typed access to the holder_style_two layout's list and title, plus factory methods that
 * inflate that layout and return its binding. Only the RecyclerView and the title TextView are
 * kept as fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.sleep.music.R;

public abstract class HolderStyleTwoBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final TextView title;

  public HolderStyleTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View onlineItemLine, RecyclerView recyclerView, LinearLayout titleLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * Delegates to the four-argument overload with the library's default binding component.
   * attachToRoot has the same meaning as in LayoutInflater.
   */
  public static HolderStyleTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderStyleTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.holder_style_two and returns the binding for its root,
    // cast to this type.
    return ViewDataBinding.<HolderStyleTwoBinding>inflateInternal(inflater, R.layout.holder_style_two, root, attachToRoot, component);
  }
}
