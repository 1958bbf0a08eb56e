/*
 * A reusable settings row for the alarm editor: it inflates its own layout into itself and keeps
 * the name, value, switch and arrow child views in public fields. Callers fill in the text, drive
 * the switch, or collapse the row to a switch-only form.
 */
package com.selvatra.sleep.music.widget.alarm;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.selvatra.sleep.music.R;

public class AlarmEditItem extends FrameLayout {

  public TextView     nameView;
  public TextView     valueView;
  public SwitchCompat switchView;
  public ImageView    arrowView;

  public AlarmEditItem(@NonNull Context context) {
    this(context, null);
  }

  public AlarmEditItem(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AlarmEditItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The inflated layout must contain all four ids looked up below, or the matching field stays
    // null and later setters fail on it.
    View.inflate(context, R.layout.alarm_edit_item, this);
    nameView = findViewById(R.id.alarm_edit_item_name);
    valueView = findViewById(R.id.alarm_edit_item_value);
    switchView = findViewById(R.id.alarm_edit_item_switch);
    arrowView = findViewById(R.id.alarm_edit_item_arrow);
  }

  /**
   * GONE removes the value and arrow so they take no space, and no method here shows them again.
   */
  public void showSwitchOnly() {
    switchView.setVisibility(VISIBLE);
    valueView.setVisibility(GONE);
    arrowView.setVisibility(GONE);
  }

  public void setCheck(boolean b) {
    switchView.setChecked(b);
  }

  public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    switchView.setOnCheckedChangeListener(listener);
  }

  /**
   * Null or empty input is ignored, so the previous text is kept rather than cleared; setText
   * below follows the same rule.
   */
  public void setName(String name) {
    if (!TextUtils.isEmpty(name)) {
      nameView.setText(name);
    }
  }

  public void setText(String text) {
    if (!TextUtils.isEmpty(text)) {
      valueView.setText(text);
    }
  }
}
