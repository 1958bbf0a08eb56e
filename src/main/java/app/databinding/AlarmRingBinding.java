/*
 * Concrete binding for the alarm ringing screen. Its static table gives slots 1 to 13 to the
 * background image, the label and name texts, the time views, the ripple view, the alarm_later and
 * alarm_stop texts and five guidelines. mapBindings fills a 14-entry array from the root view,
 * with slot 0 being the root ConstraintLayout. The constructor casts each entry into
 * RippleLayoutBinding's parameters. No variables are bound, so the dirty flag only records whether
 * a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.widget.RippleView;

public class AlarmRingBinding extends RippleLayoutBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;

  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.alarm_bg, 1);
    sViewsWithIds.put(R.id.guideline1, 2);
    sViewsWithIds.put(R.id.alarm_label, 3);
    sViewsWithIds.put(R.id.alarm_ring_name, 4);
    sViewsWithIds.put(R.id.alarm_time_wrapper, 5);
    sViewsWithIds.put(R.id.alarm_time, 6);
    sViewsWithIds.put(R.id.play_ripple_view, 7);
    sViewsWithIds.put(R.id.alarm_later, 8);
    sViewsWithIds.put(R.id.alarm_stop, 9);
    sViewsWithIds.put(R.id.guideline2, 10);
    sViewsWithIds.put(R.id.guideline3, 11);
    sViewsWithIds.put(R.id.guideline4, 12);
    sViewsWithIds.put(R.id.guideline5, 13);
  }

  public AlarmRingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public AlarmRingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The order of the arguments, not the slot numbers, decides which parameter gets each view.
    // For example, slot 8 is passed third and slot 4 fourth, so any edit here must follow the
    // parent's parameter order.
    super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[8], (TextView)bindings[4], (TextView)bindings[9], (TextView)bindings[6], (FrameLayout)bindings[5], (Guideline)bindings[2], (Guideline)bindings[10], (Guideline)bindings[11], (Guideline)bindings[12], (Guideline)bindings[13], (RippleView)bindings[7]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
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
      if (this.mDirtyFlags != 0L)
        return true;
      else
        return false;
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
