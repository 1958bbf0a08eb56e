/*
 * Abstract binding base that exposes an error view, a line view, a RecyclerView and a Toolbar as
 * public final fields. The constructor initialises ViewDataBinding with its first three arguments
 * and then assigns the view arguments to fields of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ShortcutBinding extends ViewDataBinding {
  public final View commonNetError;

  public final View shortcutLine;

  public final RecyclerView shortcutRecycler;

  public final Toolbar toolbar;

  public ShortcutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View commonNetError, TextView shortcutDesc, View shortcutLine, RecyclerView shortcutRecycler,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonNetError = commonNetError;
    this.shortcutLine = shortcutLine;
    this.shortcutRecycler = shortcutRecycler;
    this.toolbar = toolbar;
  }
}
