/*
 * Builds the equalizer binding by mapping the root ConstraintLayout and thirty-seven views that
 * carry ids into a thirty-eight-slot array. It then passes them to the abstract parent in the
 * parent's parameter order. The static table gives each id its slot, and the array constructor
 * reads slots out of table order to match the parent's parameters. After construction,
 * invalidateAll sets the dirty flag. executeBindings only clears it, since the binding holds no
 * variables and observes no fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ResourceIds;

public class EqualizerBindingImpl extends EqualizerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots run from 1 to 37 with no gaps or repeats. A new id needs slot 38, and the count passed
    // to mapBindings must grow with it, since the array is sized from that count.
    sViewsWithIds.put(ResourceIds.equalizer_title, 1);
    sViewsWithIds.put(ResourceIds.toolbar, 2);
    sViewsWithIds.put(ResourceIds.equalizer_switch, 3);
    sViewsWithIds.put(ResourceIds.equalizer_volume_txt, 4);
    sViewsWithIds.put(ResourceIds.equalizer_volume_seekbar, 5);
    sViewsWithIds.put(ResourceIds.chart_max_tv, 6);
    sViewsWithIds.put(ResourceIds.chart_zore_tv, 7);
    sViewsWithIds.put(ResourceIds.chart_min_tv, 8);
    sViewsWithIds.put(ResourceIds.equalizerContainer, 9);
    sViewsWithIds.put(ResourceIds.seekBar1, 10);
    sViewsWithIds.put(ResourceIds.textView1, 11);
    sViewsWithIds.put(ResourceIds.seekBar2, 12);
    sViewsWithIds.put(ResourceIds.textView2, 13);
    sViewsWithIds.put(ResourceIds.seekBar3, 14);
    sViewsWithIds.put(ResourceIds.textView3, 15);
    sViewsWithIds.put(ResourceIds.seekBar4, 16);
    sViewsWithIds.put(ResourceIds.textView4, 17);
    sViewsWithIds.put(ResourceIds.seekBar5, 18);
    sViewsWithIds.put(ResourceIds.textView5, 19);
    sViewsWithIds.put(ResourceIds.lineChart, 20);
    sViewsWithIds.put(ResourceIds.equalizer_type_tablayout, 21);
    sViewsWithIds.put(ResourceIds.stress_bar_layout, 22);
    sViewsWithIds.put(ResourceIds.stress_bar, 23);
    sViewsWithIds.put(ResourceIds.virtualiza_bar_layout, 24);
    sViewsWithIds.put(ResourceIds.reverbpreset_bar, 25);
    sViewsWithIds.put(ResourceIds.guideline3, 26);
    sViewsWithIds.put(ResourceIds.textView6, 27);
    sViewsWithIds.put(ResourceIds.textView7, 28);
    // Each radio group is listed just before its three buttons. Group one sits at 29, with
    // rb_shut_down, rb_medium_room and rb_medium_center_hall at 30 to 32. Group two sits at 33,
    // with rb_small_room, rb_large_room and rb_large_center_hall at 34 to 36.
    sViewsWithIds.put(ResourceIds.radiogroup_one, 29);
    sViewsWithIds.put(ResourceIds.rb_shut_down, 30);
    sViewsWithIds.put(ResourceIds.rb_medium_room, 31);
    sViewsWithIds.put(ResourceIds.rb_medium_center_hall, 32);
    sViewsWithIds.put(ResourceIds.radiogroup_two, 33);
    sViewsWithIds.put(ResourceIds.rb_small_room, 34);
    sViewsWithIds.put(ResourceIds.rb_large_room, 35);
    sViewsWithIds.put(ResourceIds.rb_large_center_hall, 36);
    sViewsWithIds.put(ResourceIds.disable_mock, 37);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public EqualizerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 38 is slot 0 for the root plus the 37 table slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }
  public EqualizerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields, none for this layout. The casts must line up
    // with the parent's parameters. For example, slot 6 (chart_max_tv) comes first as
    // chartMaxText, slot 8 (chart_min_tv) second, and slot 7 (chart_zore_tv) third.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[37]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.appcompat.widget.SwitchCompat) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[21]
        , (android.widget.SeekBar) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[26]
        , (com.db.chart.view.LineChartView) bindings[20]
        , (android.widget.RadioGroup) bindings[29]
        , (android.widget.RadioGroup) bindings[33]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[36]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[35]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[32]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[31]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[30]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[34]
        , (com.selvatra.sleep.music.plus.widget.CircleSeekBar) bindings[25]
        , (com.selvatra.sleep.music.plus.widget.VerticalSeekBar) bindings[10]
        , (com.selvatra.sleep.music.plus.widget.VerticalSeekBar) bindings[12]
        , (com.selvatra.sleep.music.plus.widget.VerticalSeekBar) bindings[14]
        , (com.selvatra.sleep.music.plus.widget.VerticalSeekBar) bindings[16]
        , (com.selvatra.sleep.music.plus.widget.VerticalSeekBar) bindings[18]
        , (com.selvatra.sleep.music.plus.widget.CircleSeekBar) bindings[23]
        , (com.selvatra.sleep.music.plus.widget.CompatFrameLayout) bindings[22]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (com.selvatra.sleep.music.plus.widget.CompatFrameLayout) bindings[24]
        );
    // The root is not among the parent's parameters, so this class keeps it in its own field from
    // slot 0.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is set under this object's lock, the same lock under which hasPendingBindings
        // reads it and executeBindings clears it, so the three stay consistent. requestRebind then
        // asks for an update pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is held for any variable id, so every call reports true and the value is discarded.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change marks the binding dirty.
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
