/*
 * Holds the views of an inflated rating dialog. inflate goes through DataBindingUtil and the
 * registered mapper, which matches the dialog_score root tag and calls the two-argument
 * constructor. That constructor maps the root and three ids into four slots, and the
 * three-argument constructor casts slot 1 to an ImageView and slots 2 and 3 to TextViews. No
 * variables are bound, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;

/**
 * Binds the rating dialog (layout dialog_score): a close image, the rate text (titleView) and the
 * feedback text (messageView).
 */
public class ScoreDialogBinding extends ViewDataBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final android.widget.LinearLayout rootLayout;

  public final ImageView imageView;

  public final TextView titleView;

  public final TextView messageView;

  public long mDirtyFlags = -1;

  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is the slot index cast in the three-argument constructor; the two must change
    // together.
    sViewsWithIds.put(R.id.score_close, 1);
    sViewsWithIds.put(R.id.score_rate, 2);
    sViewsWithIds.put(R.id.score_feedback, 3);
  }

  public static ScoreDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return ViewDataBinding.<ScoreDialogBinding>inflateInternal(inflater, R.layout.dialog_score, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public ScoreDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
  {
    // Four slots: the root at 0 plus the three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ScoreDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0);
    this.imageView = (ImageView)bindings[1];
    this.titleView = (TextView)bindings[2];
    this.messageView = (TextView)bindings[3];
    this.rootLayout = (android.widget.LinearLayout)bindings[0];
    // Clears the layout tag read during mapping before this binding is stored on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized(this)
    {
      // Marks a rebind as due; requestRebind then schedules executeBindings.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized(this)
    {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void executeBindings()
  {
    synchronized(this)
    {
      this.mDirtyFlags = 0L;
    }
  }
}
