/*
 * Builds the sound-effects screen: an on/off switch, a media volume slider, a five-point line
 * chart with five band sliders, a scrollable row of equalizer tabs (one custom tab followed by one
 * per device preset), two radio groups of reverb rooms, and two dials for bass and virtualizer
 * strength. User input goes straight to the static effect classes, while the chart, the sliders
 * and bandGains are refreshed from the levels the engine reports back. bandGains, chart and
 * presetTabPos are shared by the tab, slider and stop handlers, so initData has to create the
 * chart before setupTabs attaches its listener. Turning the switch on asks for RECORD_AUDIO
 * through EqualizerPermissions. onStop copies the state into the shared settings and saves it as
 * JSON under the key EqualizerManager reads when it starts.
 */
package app.audio;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.media.audiofx.PresetReverb;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import app.databinding2.ColorRes;
import app.databinding2.DimenRes;
import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.audio.effect.EqualizerSettings;
import app.ui.binding.EqualizerBinding;
import app.plus.ui.dialog.BaseFragment;
import app.util2.Navigator;
import app.util2.PermissionUtils;
import app.util2.PlayDialogs;
import app.util.PrefsHelper;
import app.util2.ScreenUtil;
import app.util2.VolumeUtils;

import com.google.android.material.tabs.TabLayout;
import com.selvatra.sleep.music.plus.widget.CircleSeekBar;

//均衡器 fragment
public class EqualizerFragment extends BaseFragment<EqualizerBinding> implements SeekBar.OnSeekBarChangeListener {

    /**
     * One data series whose five points are labelled by band centre frequency and hold band
     * levels.
     */
    public com.db.chart.model.LineSet chart;
    /**
     * Band levels in the engine's units, one per slider; filled by initChart, refreshed on preset
     * selection and slider moves, and saved as the slider positions in onStop.
     */
    public float[] bandGains;
    public AudioManager audioManager;
    /**
     * True when the custom tab (index 0) is the chosen one; onStop then saves preset position 0 so
     * that start restores band levels instead of a preset. It starts false.
     */
    public boolean presetTabPos = false;


    @Override
    public View getRootView() {
        return binding.equalizerFrame;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_equalizer;
    }

    @Override
    public void initData() {
        binding.toolbar.setNavigationOnClickListener(v -> popBack());

        // Requests the permission on entry when it is missing; a grant ends in
        // onPermissionGranted.
        if (!PermissionUtils.hasPermission(getActivity(), Manifest.permission.RECORD_AUDIO)) {
            EqualizerPermissions.requestRecordPermission(this);
        }
        // Order matters: initChart creates chart and bandGains, which the tab listener added in
        // setupTabs writes into.
        initEnableSwitch();
        initVolume();
        initChart();

        setupTabs();

        initRoomSelectors();

        // Posted, so the dials are set up later on the UI thread instead of during initData.
        binding.stressBar.post(this::initCircleSeekBarsView);
    }

    /**
     * Tab 0 is the custom setting and tab k applies preset k - 1, the same numbering as the saved
     * preset position that start reads. Each tab's tag is its RadioButton, so the listener can
     * check and uncheck it as the selection moves.
     */
    public final void setupTabs() {
        binding.equalizerTypeTabs.setTabMode(TabLayout.MODE_SCROLLABLE);

        final int padding = ScreenUtil.dpToPx(8);
        ViewGroup customTab = (ViewGroup) LayoutInflater.from(getActivity())
                .inflate(LayoutRes.app_plus_equalizer_tab, null, false);
        RadioButton customText = customTab.findViewById(ResourceIds.tab_rb);
        customText.setText(getResources().getString(StringRes.app_plus_equalizer_custom));
        binding.equalizerTypeTabs.addTab(binding.equalizerTypeTabs.newTab()
                .setCustomView(customTab)
                .setTag(customText));

        // After addTab the inflated view sits inside the tab's own container; that container loses
        // its background and gets padding, three times as much on the left for this first tab.
        ViewGroup menuParent = (ViewGroup) customTab.getParent();
        if (menuParent != null) {
            menuParent.setPadding(padding * 3, 0, padding, 0);
            menuParent.setBackground(null);
        }

        // A failure partway through keeps the tabs added so far and skips the rest.
        try {
            for (short i = 0; i < EqualizerEngine.getNumberOfPresets(); i++) {
                ViewGroup presetTab = (ViewGroup) LayoutInflater.from(getActivity())
                        .inflate(LayoutRes.app_plus_equalizer_tab, null, false);
                RadioButton presetTextView = presetTab.findViewById(ResourceIds.tab_rb);
                presetTextView.setText(EqualizerEngine.getPresetName(i));
                binding.equalizerTypeTabs.addTab(binding.equalizerTypeTabs.newTab()
                        .setCustomView(presetTab)
                        .setTag(presetTextView));
                ViewGroup parent = (ViewGroup) presetTab.getParent();
                if (parent != null) {
                    parent.setPadding(padding, 0, padding, 0);
                    parent.setBackground(null);
                }
            }
        } catch (RuntimeException ignored){

        }

        // Attached only after the tabs exist; TabLayout selects the first tab added by itself, so
        // that initial selection reaches none of these handlers.
        binding.equalizerTypeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting tab 0 marks the custom setting as chosen; the delayed selectTab(0)
                // below, or a slider move while tab 0 is already selected, arrives here.
                int pos = tab.getPosition();
                presetTabPos = (pos == 0);

                Object customObj = tab.getTag();
                if (customObj != null) {
                    ((RadioButton) customObj).setChecked(true);
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                // For tab 3 the engine applies preset 2, then the five band levels are read back
                // so that the sliders and the chart show what the preset set.
                if (pos != 0) {
                    try {
                        EqualizerEngine.usePreset((short) (pos - 1));
                        for (short i = 0; i < 5; i++) {
                            bandGains[i] = EqualizerEngine.getBandLevel(i);
                        }
                        // Slider span is max minus min; a range of -1500 to 1500 gives 3000.
                        int maxDB = EqualizerEngine.getMaxLevel() - EqualizerEngine.getMinLevel();
                        applyBandLevels(maxDB, bandGains);

                        chart.updateValues(bandGains);
                        binding.lineChart.notifyDataUpdate();
                    } catch (RuntimeException e) {

                    }

                    // Also false after a failed preset, so onStop saves the engine's current
                    // preset rather than the custom setting.
                    presetTabPos = false;
                } else {
                    presetTabPos = true;
                }

                Object obj = tab.getTag();
                if (obj != null) {
                    ((RadioButton) obj).setChecked(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unchecks the radio of the tab being left, so only the selected tab shows as
                // checked.
                Object obj = tab.getTag();
                if (obj != null) {
                    ((RadioButton) obj).setChecked(false);
                }
            }
        });

        // Saved position equals the tab index; a value at or past the tab count, for example when
        // the device has fewer presets, selects nothing.
        short presetPos = EqualizerManager.getInstance().getSettings().getPresetPos();
        if (presetPos < binding.equalizerTypeTabs.getTabCount()) {
            // Delayed by 100 ms; selecting fires the listener, which applies a preset tab and
            // refreshes the sliders, while position 0 reaches onTabReselected instead.
            binding.equalizerTypeTabs.postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectTab(presetPos);
                }
            }, 100);
        }
    }

    /**
     * getTabAt returns null for a position out of range, so callers keep position below the tab
     * count.
     */
    public final void selectTab(final int position) {
        binding.equalizerTypeTabs.setScrollX(binding.equalizerTypeTabs.getWidth());
        binding.equalizerTypeTabs.getTabAt(position).select();
    }

    /**
     * Checking the switch fires its listener, which stores the enabled flag and enables all four
     * effects.
     */
    public void onPermissionGranted() {
        if (binding != null && binding.equalizerSwitch != null) {
            binding.equalizerSwitch.setChecked(true);
        }
    }

    public final void initCircleSeekBarsView() {
        // Both dials run from 0 to 1000 and pass their value on unchanged as a short strength.
        binding.stressBar.setMaxProcess(1000);
        binding.stressBar.setCurProcess(BassBoostController.getStrength());
        binding.stressBar.setOnSeekBarChangeListener(new CircleSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onChanged(CircleSeekBar seekBar, int curValue) {
                BassBoostController.setStrength((short) curValue);
            }
        });

        binding.reverbPresetBar.setMaxProcess(1000);
        binding.reverbPresetBar.setCurProcess(VirtualizerEffect.getStrength());
        binding.reverbPresetBar.setOnSeekBarChangeListener(new CircleSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onChanged(CircleSeekBar seekBar, int curValue) {
                VirtualizerEffect.setStrength((short) curValue);
            }
        });
    }

    /**
     * Reads each band's level and centre frequency from the engine; with no equalizer every read
     * gives 0, so the chart shows five zero points labelled 0HZ.
     */
    public final void initChart() {
        chart = new com.db.chart.model.LineSet();
        bandGains = new float[5];

        for (short i = 0; i < 5; i++) {
            short level = EqualizerEngine.getBandLevel(i);

            StringBuffer label = new StringBuffer();
            // Centre frequencies come in milliHertz, so dividing by 1000 gives Hz: 60000 becomes
            // 60HZ, and 14000000 becomes 14000 Hz and then 14KHZ; exactly 1000 Hz still reads
            // 1000HZ.
            int hz = EqualizerEngine.getCenterFreq(i) / 1000;
            if (hz > 1000) {
                label.append(hz / 1000).append("KHZ");
            } else {
                label.append(hz).append("HZ");
            }

            chart.addPoint(label.toString(), (float) level);

            bandGains[i] = level;
        }

        chart.setColor(getResources().getColor(ColorRes.app_plus_char_line));
        chart.setThickness(4.0F);
        chart.setSmooth(false);

        binding.lineChart.setXAxis(false);
        binding.lineChart.setYAxis(false);
        binding.lineChart.setYLabels(com.db.chart.renderer.AxisRenderer.LabelPosition.NONE);
        binding.lineChart.setXLabels(com.db.chart.renderer.AxisRenderer.LabelPosition.OUTSIDE);
        binding.lineChart.setFontSize((int) getResources().getDimension(DimenRes.app_plus_char_font_size));
        binding.lineChart.setBorderSpacing(ScreenUtil.dpToPx(8));

        short minLevel = EqualizerEngine.getMinLevel();
        short maxLevel = EqualizerEngine.getMaxLevel();
        // Both bounds are 0 without an equalizer, so the axis is bounded only when the range is
        // not empty.
        if (minLevel < maxLevel) {
            binding.lineChart.setAxisBorderValues((float) minLevel, (float) maxLevel);
        }
        binding.lineChart.setLabelsColor(getResources().getColor(ColorRes.white_30p_color));

        // Levels are in millibels, so integer division by 100 gives whole decibels: 1500 shows as
        // 15.
        binding.chartMaxText.setText(String.valueOf(maxLevel / 100));
        binding.chartMinText.setText(String.valueOf(minLevel / 100));

        binding.lineChart.addData((com.db.chart.model.ChartSet) chart);
        binding.lineChart.show();

        // Gives each slider its span and position from the levels just read.
        applyBandLevels(maxLevel - minLevel, bandGains);
    }

    /**
     * The six room presets are split three and three across two radio groups, and the saved preset
     * is checked in whichever group holds its button; other values check nothing. This runs before
     * the listeners are attached, so it neither writes back to the reverb nor clears the other
     * group.
     */
    public final void initRoomSelectors() {
        try {
            short preset = ReverbEffect.getPreset();
            switch (preset) {
                case PresetReverb.PRESET_NONE:
                    binding.radioGroupOne.check(ResourceIds.rb_shut_down);
                    break;
                case PresetReverb.PRESET_SMALLROOM:
                    binding.radioGroupTwo.check(ResourceIds.rb_small_room);
                    break;
                case PresetReverb.PRESET_MEDIUMROOM:
                    binding.radioGroupOne.check(ResourceIds.rb_medium_room);
                    break;
                case PresetReverb.PRESET_LARGEROOM:
                    binding.radioGroupTwo.check(ResourceIds.rb_large_room);
                    break;
                case PresetReverb.PRESET_MEDIUMHALL:
                    binding.radioGroupOne.check(ResourceIds.rb_medium_center_hall);
                    break;
                case PresetReverb.PRESET_LARGEHALL:
                    binding.radioGroupTwo.check(ResourceIds.rb_large_center_hall);
                    break;
                default:
                    break;
            }
        } catch (RuntimeException ignored) {
        }

        // Checking a button here sets the matching reverb preset and clears group two, so the two
        // groups act as one selection.
        binding.radioGroupOne.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                boolean checked = false;
                try {
                    if (checkedId == ResourceIds.rb_shut_down) {
                        checked = binding.rbShutDown.isChecked();
                        if (checked) {
                            ReverbEffect.setPreset(PresetReverb.PRESET_NONE);
                        }
                    } else if (checkedId == ResourceIds.rb_medium_room) {
                        checked = binding.rbMediumRoom.isChecked();
                        if (checked) {
                            ReverbEffect.setPreset(PresetReverb.PRESET_MEDIUMROOM);
                        }
                    } else if (checkedId == ResourceIds.rb_medium_center_hall) {
                        checked = binding.rbMediumCenterHall.isChecked();
                        if (checked) {
                            ReverbEffect.setPreset(PresetReverb.PRESET_MEDIUMHALL);
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

                if (checked) {
                    // clearCheck calls group two's listener with an id that matches none of its
                    // buttons, so checked stays false there and the clearing does not bounce back.
                    binding.radioGroupTwo.clearCheck();
                }
            }
        });

        binding.radioGroupTwo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                boolean checked = false;
                try {
                    if (checkedId == ResourceIds.rb_small_room) {
                        checked = binding.rbSmallRoom.isChecked();
                        if (checked) {
                            ReverbEffect.setPreset(PresetReverb.PRESET_SMALLROOM);
                        }
                    } else if (checkedId == ResourceIds.rb_large_room) {
                        checked = binding.rbLargeRoom.isChecked();
                        if (checked) {
                            ReverbEffect.setPreset(PresetReverb.PRESET_LARGEROOM);
                        }
                    } else if (checkedId == ResourceIds.rb_large_center_hall) {
                        checked = binding.rbLargeCenterHall.isChecked();
                        if (checked) {
                            ReverbEffect.setPreset(PresetReverb.PRESET_LARGEHALL);
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

                if (checked) {
                    binding.radioGroupOne.clearCheck();
                }
            }
        });
    }

    public final void initEnableSwitch() {
        // Set before the listener is attached, so the stored state is shown without applying it
        // again; the overlay visibility at the end is set by hand for the same reason.
        binding.equalizerSwitch.setChecked(EqualizerManager.getInstance().getSettings().isEqualizerEnabled());
        binding.equalizerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning on without the permission starts a request, but the flag and the effects
                // are switched on anyway; if it is denied, the dialogs' click listeners turn the
                // switch back off.
                if (isChecked && !PermissionUtils.hasPermission(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                    EqualizerPermissions.requestRecordPermission(EqualizerFragment.this);
                }
                EqualizerManager.getInstance().getSettings().setEqualizerEnabled(isChecked);

                VirtualizerEffect.setEnabled(isChecked);
                BassBoostController.setEnabled(isChecked);
                EqualizerEngine.setEnabled(isChecked);
                ReverbEffect.setEnabled(isChecked);

                // The overlay covers the controls while the effects are off.
                binding.disableMockView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
        binding.disableMockView.setVisibility(binding.equalizerSwitch.isChecked() ? View.GONE : View.VISIBLE);
    }

    public final void initVolume() {
        // The slider has 100 steps per volume step and integer division maps back: with a maximum
        // of 15 it spans 0 to 1500, and progress 1499 sets volume 14.
        final int maxMultiple = 100;
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        binding.equalizerVolumeSeekBar.setMax(VolumeUtils.getMaxVolume(audioManager) * maxMultiple);
        binding.equalizerVolumeSeekBar.setProgress(VolumeUtils.getVolume(audioManager) * maxMultiple);
        binding.equalizerVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                VolumeUtils.setVolume(audioManager, progress / maxMultiple);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * The callback asks for the permission again; the click listener turns the switch back off
     * instead.
     */
    public void showPermissionRationale() {
        PlayDialogs.showCallbackDialog(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.equalizerSwitch.setChecked(false);
            }
        }, new PlayDialogs.Callback() {
            @Override
            public void onResult(Object result) {
                EqualizerPermissions.requestRecordPermission(EqualizerFragment.this);
            }
        }, StringRes.app_plus_permission_dialog_radio);
    }

    /**
     * For a denial the prompt can no longer fix: the callback opens the app settings, and the
     * click listener turns the switch off.
     */
    public void showPermissionSettings() {
        PlayDialogs.showCallbackDialog(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.equalizerSwitch.setChecked(false);
            }
        }, new PlayDialogs.Callback() {
            @Override
            public void onResult(Object result) {
                Navigator.openAppSettings();
            }
        }, StringRes.app_plus_permission_dialog_radio);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needWallpaper = (true);
    }

    @Override
    public boolean needStatusBarPadding() {
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any band move selects (or reselects) the custom tab, which sets presetTabPos so onStop
        // saves position 0.
        binding.equalizerTypeTabs.getTabAt(0).select();

        // Progress is measured from the minimum level: with a minimum of -1500, progress 1800 sets
        // 300.
        short level = (short) (progress + EqualizerEngine.getMinLevel());
        // A seek bar with an unknown id falls back to band 0.
        short band = 0;

        if (seekBar.getId() == ResourceIds.seekBar1) {
            band = 0;
        } else if (seekBar.getId() == ResourceIds.seekBar2) {
            band = 1;
        } else if (seekBar.getId() == ResourceIds.seekBar3) {
            band = 2;
        } else if (seekBar.getId() == ResourceIds.seekBar4) {
            band = 3;
        } else if (seekBar.getId() == ResourceIds.seekBar5) {
            band = 4;
        }

        EqualizerEngine.setBandLevel(band, level);
        // Reads the level back, so bandGains holds what the engine accepted, or 0 without an
        // equalizer.
        bandGains[band] = EqualizerEngine.getBandLevel(band);

        chart.updateValues(bandGains);
        binding.lineChart.notifyDataUpdate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EqualizerPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Writes the screen state into the shared settings object and saves it; the next
        // EqualizerManager.init reads the same key.
        EqualizerSettings settings = EqualizerManager.getInstance().getSettings();
        settings.setEqualizerEnabled(binding.equalizerSwitch.isChecked());

        // Position 0 tells EqualizerEngine.start to restore bandGains instead of applying a
        // preset.
        if (presetTabPos) {
            settings.setPresetPos((short) 0);
        } else {
            try {
                short currentPreset = EqualizerEngine.getCurrentPreset();
                // Engine preset p is saved as p + 1 to match tab numbering; -1 or an exception
                // saves 1, the first preset.
                settings.setPresetPos((short) (currentPreset == -1 ? 1 : currentPreset + 1));
            } catch (RuntimeException ignored) {
                settings.setPresetPos((short) 1);
            }
        }

        settings.setBassStrength((short) BassBoostController.getStrength());

        try {
            settings.setReverbPreset(ReverbEffect.getPreset());
        } catch (RuntimeException ignored) {
            settings.setReverbPreset(PresetReverb.PRESET_NONE);
        }

        settings.setVirtualStrength(VirtualizerEffect.getStrength());

        // These are raw levels, which start writes back as band levels.
        settings.setSeekbarPos(bandGains);

        PrefsHelper.setString("PREFS_KEY_EQUALIZER_DATA", new com.google.gson.GsonBuilder().create().toJson(settings));
    }

    /**
     * Each listener is detached while max and progress are set, so onProgressChanged does not
     * fire, select the custom tab and rewrite the band levels. Progress is the level minus the
     * minimum: for a range of -1500 to 1500 the max is 3000 and a level of 300 becomes 1800.
     * bandPosition needs five entries.
     */
    public final void applyBandLevels(int maxDB, float[] bandPosition) {
        for (int i = 0; i < 5; i++) {
            SeekBar seekBar = null;
            switch (i){
                case 0:
                    seekBar = binding.seekBar1;
                    break;
                case 1:
                    seekBar = binding.seekBar2;
                    break;
                case 2:
                    seekBar = binding.seekBar3;
                    break;
                case 3:
                    seekBar = binding.seekBar4;
                    break;
                case 4:
                    seekBar = binding.seekBar5;
                    break;
            }
            if (seekBar == null) {
                continue;
            }
            seekBar.setOnSeekBarChangeListener(null);
            seekBar.setMax(maxDB);
            short band = EqualizerEngine.getMinLevel();
            seekBar.setProgress((int) (bandPosition[i] - band));
            seekBar.setOnSeekBarChangeListener(this);
        }
    }
}
