/*
 * Holds the views of an inflated label dialog. inflate goes through DataBindingUtil, whose mapper
 * matches the dialog_label_edit root tag and calls the two-argument constructor. That constructor
 * maps the root and three ids into four slots, and the three-argument constructor casts them into
 * fields. No variables are bound, so the flag methods only track a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;

/**
 * Binds the alarm label dialog (layout dialog_label_edit): the text field (editLabel) and its two
 * buttons. cancelButton is the OK button that hands the text back (DialogUtils enables it only
 * while the field holds text); okButton is the Cancel button that only closes the dialog.
 */
public class LabelEditDialogBinding extends ViewDataBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final android.widget.LinearLayout rootLayout;

  public final EditText editLabel;

  public final TextView cancelButton;

  public final TextView okButton;

  public long mDirtyFlags = -1;

  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label_edit_text, 1);
    // The confirm view sits in slot 2 and lands in cancelButton; the cancel view in slot 3 lands
    // in okButton.
    sViewsWithIds.put(R.id.label_edit_confirm, 2);
    sViewsWithIds.put(R.id.label_edit_cancel, 3);
  }

  public static LabelEditDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    // Uses the app-wide default binding component; the returned object is whatever the registered
    // mapper builds for this layout's root tag.
    return ViewDataBinding.<LabelEditDialogBinding>inflateInternal(inflater, R.layout.dialog_label_edit, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public LabelEditDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public LabelEditDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0);
    this.editLabel = (EditText)bindings[1];
    this.cancelButton = (TextView)bindings[2];
    this.okButton = (TextView)bindings[3];
    this.rootLayout = (android.widget.LinearLayout)bindings[0];
    // Clears the root's layout tag once mapping has read it; setRootTag then stores this binding
    // on the root so it can be looked up from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized(this)
    {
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
