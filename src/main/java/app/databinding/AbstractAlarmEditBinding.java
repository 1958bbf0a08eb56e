/*
 * Holds typed references to the alarm edit screen's views so callers can reach them without
 * looking up ids. A subclass resolves the views and hands them in through the constructor, which
 * stores each one in a final field once the base ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selvatra.sleep.music.widget.alarm.AlarmEditItem;
import com.selvatra.sleep.music.widget.alarm.AlarmWeek;

public abstract class AbstractAlarmEditBinding extends ViewDataBinding
{
  public final TextView confirmButton;
  public final TextView deleteButton;
  public final AlarmEditItem labelItem;
  public final AlarmEditItem nameItem;
  public final AlarmEditItem napItem;
  public final AlarmEditItem vibrateItem;
  public final AlarmWeek weeksView;
  public final View pickerView;
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Arguments are positional. AlarmEditActivityBinding fills them by casting entries of its mapped
   * bindings array, so reordering these parameters would send views to the wrong fields or make a
   * cast fail there.
   */
  public AbstractAlarmEditBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmButton, TextView deleteButton, AlarmEditItem labelItem, View lineView, AlarmEditItem nameItem, AlarmEditItem napItem, AlarmEditItem vibrateItem, AlarmWeek weeksView, View pickerView, androidx.appcompat.widget.Toolbar toolbar)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.deleteButton = deleteButton;
    this.labelItem = labelItem;
    this.nameItem = nameItem;
    this.napItem = napItem;
    this.vibrateItem = vibrateItem;
    this.weeksView = weeksView;
    this.pickerView = pickerView;
    this.toolbar = toolbar;
  }
}
