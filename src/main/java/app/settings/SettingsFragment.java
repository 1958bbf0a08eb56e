/*
 * Settings screen with two switches that turn the headset and lock-screen features on or off.
 * initViews wires back navigation and both switch listeners, hides the headset settings section
 * and loads each switch from AppSettings; onCheckedChanged then writes each toggle straight to
 * PrefsHelper under a key chosen by the switch's view id.
 */
package app.settings;

import android.view.View;
import android.widget.CompoundButton;

import app.databinding.LockSettingsBinding;
import app.ui.base.BaseBindingFragment;
import app.util.PrefsHelper;
import app.util3.AppSettings;

import com.selvatra.sleep.music.R;

public class SettingsFragment extends BaseBindingFragment<LockSettingsBinding> implements CompoundButton.OnCheckedChangeListener {
	@Override
	public int getLayoutResId() {
		return R.layout.fragment_settings;
	}

	@Override
	public View getRootView() {
		return binding.toolbar;
	}

	@Override
	public boolean needsTopPadding() {
		return true;
	}

	@Override
	public void initViews() {
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
		binding.headsetSwitch.setOnCheckedChangeListener(this);
		binding.lockscreenSwitch.setOnCheckedChangeListener(this);
		// Hides the headset settings section whatever the switch state.
		binding.headsetSettings.setVisibility(View.GONE);
		// The listeners are already attached; each switch shows its own key, so setting it writes
		// back the same value.
		binding.headsetSwitch.setChecked(AppSettings.isHeadsetEnabled());
		binding.lockscreenSwitch.setChecked(AppSettings.isLockerEnabled());
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// A view id other than the two switches falls through and writes nothing.
		switch (compoundButton.getId()) {
			case R.id.sc_headset:
				PrefsHelper.setBoolean("HEADSET_ENABLE", isChecked);
				break;
			case R.id.sc_lockscreen:
				PrefsHelper.setBoolean("LOCKER_ENABLE", isChecked);
				break;
		}
	}
}
