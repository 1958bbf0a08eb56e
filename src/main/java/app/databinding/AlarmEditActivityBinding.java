/*
 * Concrete binding for the alarm edit screen. A static table gives each view with an id a slot
 * number, mapBindings walks the root view tree into an 11-entry array, and the constructor casts
 * those entries into AbstractAlarmEditBinding's fields. No variables are bound, so the dirty-flag
 * methods only track whether a rebind is pending. invalidateAll marks the binding dirty and
 * schedules a rebind, executeBindings clears the mark, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.widget.alarm.AlarmEditItem;
import com.selvatra.sleep.music.widget.alarm.AlarmWeek;

public class AlarmEditActivityBinding extends AbstractAlarmEditBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;

  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots start at 1 because slot 0 holds the root ConstraintLayout. The highest slot is 10,
    // which is why mapBindings is asked for 11 entries.
    sViewsWithIds.put(R.id.alarm_picker, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.alarm_edit_weeks, 3);
    sViewsWithIds.put(R.id.alarm_edit_line, 4);
    sViewsWithIds.put(R.id.alarm_edit_name, 5);
    sViewsWithIds.put(R.id.alarm_edit_label, 6);
    sViewsWithIds.put(R.id.alarm_edit_vibrate, 7);
    sViewsWithIds.put(R.id.alarm_edit_nap, 8);
    sViewsWithIds.put(R.id.alarm_edit_del, 9);
    sViewsWithIds.put(R.id.alarm_edit_confirm, 10);
  }

  public AlarmEditActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public AlarmEditActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slots reach the super constructor by position rather than slot order. For example, slot 10
    // (alarm_edit_confirm) becomes confirmButton and slot 4 fills the lineView parameter.
    super(bindingComponent, root, 0, (TextView)bindings[10], (TextView)bindings[9], (AlarmEditItem)bindings[6], (View)bindings[4], (AlarmEditItem)bindings[5], (AlarmEditItem)bindings[8], (AlarmEditItem)bindings[7], (AlarmWeek)bindings[3], (View)bindings[1], (androidx.appcompat.widget.Toolbar)bindings[2]);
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
