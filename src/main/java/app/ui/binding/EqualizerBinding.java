/*
 * Holds the views of an equalizer screen: a toolbar, a switch, a volume seek bar, and a line chart
 * with max and min labels. It also holds five vertical seek bars, two circular seek bars, six
 * radio buttons split across two groups, a tab row and a disable_mock view. The constructor
 * receives thirty-seven views from the subclass and keeps twenty-four of them in fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.db.chart.view.LineChartView;
import com.google.android.material.tabs.TabLayout;
import com.selvatra.sleep.music.plus.widget.CircleSeekBar;
import com.selvatra.sleep.music.plus.widget.CompatFrameLayout;
import com.selvatra.sleep.music.plus.widget.VerticalSeekBar;

public abstract class EqualizerBinding extends ViewDataBinding {
  @NonNull
  public final TextView chartMaxText;

  @NonNull
  public final TextView chartMinText;

  @NonNull
  public final View disableMockView;

  @NonNull
  public final SwitchCompat equalizerSwitch;

  @NonNull
  public final FrameLayout equalizerFrame;

  @NonNull
  public final TabLayout equalizerTypeTabs;

  @NonNull
  public final SeekBar equalizerVolumeSeekBar;

  @NonNull
  public final LineChartView lineChart;

  @NonNull
  public final RadioGroup radioGroupOne;

  @NonNull
  public final RadioGroup radioGroupTwo;

  @NonNull
  public final AppCompatRadioButton rbLargeCenterHall;

  @NonNull
  public final AppCompatRadioButton rbLargeRoom;

  @NonNull
  public final AppCompatRadioButton rbMediumCenterHall;

  @NonNull
  public final AppCompatRadioButton rbMediumRoom;

  @NonNull
  public final AppCompatRadioButton rbShutDown;

  @NonNull
  public final AppCompatRadioButton rbSmallRoom;

  @NonNull
  public final CircleSeekBar reverbPresetBar;

  @NonNull
  public final VerticalSeekBar seekBar1;

  @NonNull
  public final VerticalSeekBar seekBar2;

  @NonNull
  public final VerticalSeekBar seekBar3;

  @NonNull
  public final VerticalSeekBar seekBar4;

  @NonNull
  public final VerticalSeekBar seekBar5;

  @NonNull
  public final CircleSeekBar stressBar;

  @NonNull
  public final Toolbar toolbar;

  public EqualizerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chartMaxText, TextView chartMinText, TextView chartZoreTv, View disableMock,
      LinearLayout equalizerContainer, SwitchCompat equalizerSwitch, FrameLayout equalizerTitle,
      TabLayout equalizerTypeTablayout, SeekBar equalizerVolumeSeekbar,
      TextView equalizerVolumeTxt, Guideline guideline3, LineChartView lineChart,
      RadioGroup radiogroupOne, RadioGroup radiogroupTwo, AppCompatRadioButton rbLargeCenterHall,
      AppCompatRadioButton rbLargeRoom, AppCompatRadioButton rbMediumCenterHall,
      AppCompatRadioButton rbMediumRoom, AppCompatRadioButton rbShutDown,
      AppCompatRadioButton rbSmallRoom, CircleSeekBar reverbpresetBar, VerticalSeekBar seekBar1,
      VerticalSeekBar seekBar2, VerticalSeekBar seekBar3, VerticalSeekBar seekBar4,
      VerticalSeekBar seekBar5, CircleSeekBar stressBar, CompatFrameLayout stressBarLayout,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, Toolbar toolbar,
      CompatFrameLayout virtualizaBarLayout) {
    // The views taken here without a field are the chart_zore text, the equalizer container, the
    // volume text, the guideline, both CompatFrameLayout views and the seven numbered text views.
    super(_bindingComponent, _root, _localFieldCount);
    this.chartMaxText = chartMaxText;
    this.chartMinText = chartMinText;
    this.disableMockView = disableMock;
    this.equalizerSwitch = equalizerSwitch;
    // The FrameLayout stored here arrives as equalizerTitle, the view with id equalizer_title,
    // although the field is named equalizerFrame.
    this.equalizerFrame = equalizerTitle;
    // Several fields are renamed from their parameters, so only position ties each field to its
    // view. Seven TextViews and five VerticalSeekBars share types, so swapping two same-typed
    // arguments in the subclass call would still compile and mix the views up.
    this.equalizerTypeTabs = equalizerTypeTablayout;
    this.equalizerVolumeSeekBar = equalizerVolumeSeekbar;
    this.lineChart = lineChart;
    this.radioGroupOne = radiogroupOne;
    this.radioGroupTwo = radiogroupTwo;
    this.rbLargeCenterHall = rbLargeCenterHall;
    this.rbLargeRoom = rbLargeRoom;
    this.rbMediumCenterHall = rbMediumCenterHall;
    this.rbMediumRoom = rbMediumRoom;
    this.rbShutDown = rbShutDown;
    this.rbSmallRoom = rbSmallRoom;
    // reverbPresetBar and stressBar are both CircleSeekBar, so only argument order tells them
    // apart. Slot 25 (reverbpreset_bar) arrives among the radio buttons, and slot 23 (stress_bar)
    // arrives after the five band seek bars.
    this.reverbPresetBar = reverbpresetBar;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.seekBar4 = seekBar4;
    this.seekBar5 = seekBar5;
    this.stressBar = stressBar;
    this.toolbar = toolbar;
  }
}
