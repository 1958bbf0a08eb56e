/*
 * Base binding for the holder_style_one layout that keeps only its RecyclerView and provides
 * inflate factories. The short inflate supplies the default component and defers to the deprecated
 * form, which creates the binding through ViewDataBinding.inflateInternal and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.sleep.music.R;

public abstract class HolderStyleOneBinding extends ViewDataBinding
{
  public final RecyclerView recyclerView;

  public HolderStyleOneBinding(Object _bindingComponent, View _root, int _localFieldCount, View onlineItemLine, RecyclerView recyclerView)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static HolderStyleOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    // Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderStyleOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
  {
    // The cast throws ClassCastException unless the binding created for holder_style_one extends
    // this class.
    return (HolderStyleOneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_style_one, root, attachToRoot, component);
  }
}
