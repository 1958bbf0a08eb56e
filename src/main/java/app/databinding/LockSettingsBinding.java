/*
 * Abstract binding base exposing two SwitchCompat toggles, two LinearLayout rows and a Toolbar as
 * public final fields. The constructor first initialises ViewDataBinding with the component, root
 * and local field count, then assigns each view argument to the field of the same name; subclasses
 * supply them in that argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class LockSettingsBinding extends ViewDataBinding {
  public final SwitchCompat headsetSwitch;

  public final LinearLayout headsetSettings;

  public final LinearLayout lockscreenSettings;

  public final SwitchCompat lockscreenSwitch;

  public final Toolbar toolbar;

  public LockSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat headsetSwitch, SwitchCompat lockscreenSwitch, LinearLayout headsetSettings,
      LinearLayout lockscreenSettings, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headsetSwitch = headsetSwitch;
    this.lockscreenSwitch = lockscreenSwitch;
    this.headsetSettings = headsetSettings;
    this.lockscreenSettings = lockscreenSettings;
    this.toolbar = toolbar;
  }
}
