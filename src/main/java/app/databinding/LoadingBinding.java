/*
 * Abstract binding base that exposes a FrameLayout container, a ConstraintLayout root and a
 * ProgressBar as public final fields, each assigned once in the constructor after ViewDataBinding
 * is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ConstraintLayout root;

  public final ProgressBar progress;

  public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView reloadText, FrameLayout container, ConstraintLayout root,
      ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.root = root;
    this.progress = progress;
  }
}
