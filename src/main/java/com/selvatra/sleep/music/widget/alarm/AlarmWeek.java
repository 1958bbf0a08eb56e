/*
 * A seven-day picker for alarm repetition, where a day counts as chosen when its TextView is in
 * the selected state. The constructor labels each view with FormatUtils.getDayName for its
 * Calendar constant and routes every click to onClick, which toggles that day through
 * setDaySelected. setSelect restores a comma-separated list of Calendar day numbers, and getWeeks
 * builds a comma-terminated string from the tags of the selected children.
 */
package com.selvatra.sleep.music.widget.alarm;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import app.util3.FormatUtils;

import com.selvatra.sleep.music.R;

/**
 * 选择闹钟星期几
 */

public class AlarmWeek extends LinearLayout implements View.OnClickListener {

  /**
   * One view per day, each looked up by its own id; together they are the only source of which
   * days are chosen.
   */
  public TextView sunView, monView, tueView, wedView, thuView, friView, satView;

  public AlarmWeek(Context context) {
    this(context, null);
  }

  public AlarmWeek(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AlarmWeek(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    View.inflate(context, R.layout.alarm_edit_week, this);
    sunView = findViewById(R.id.week_item_sun);
    monView = findViewById(R.id.week_item_mon);
    tueView = findViewById(R.id.week_item_tue);
    wedView = findViewById(R.id.week_item_wed);
    thuView = findViewById(R.id.week_item_thu);
    friView = findViewById(R.id.week_item_fri);
    satView = findViewById(R.id.week_item_sat);

    sunView.setOnClickListener(this);
    monView.setOnClickListener(this);
    tueView.setOnClickListener(this);
    wedView.setOnClickListener(this);
    thuView.setOnClickListener(this);
    friView.setOnClickListener(this);
    satView.setOnClickListener(this);

    sunView.setText(FormatUtils.getDayName(Calendar.SUNDAY));
    monView.setText(FormatUtils.getDayName(Calendar.MONDAY));
    tueView.setText(FormatUtils.getDayName(Calendar.TUESDAY));
    wedView.setText(FormatUtils.getDayName(Calendar.WEDNESDAY));
    thuView.setText(FormatUtils.getDayName(Calendar.THURSDAY));
    friView.setText(FormatUtils.getDayName(Calendar.FRIDAY));
    satView.setText(FormatUtils.getDayName(Calendar.SATURDAY));
  }

  /**
   * Calendar numbers the days from SUNDAY = 1 through SATURDAY = 7; any value outside those seven
   * matches no case and is silently ignored.
   */
  public void setDaySelected(boolean b, int day) {
    switch (day) {
      case Calendar.SUNDAY:
        sunView.setSelected(b);
        break;
      case Calendar.MONDAY:
        monView.setSelected(b);
        break;
      case Calendar.TUESDAY:
        tueView.setSelected(b);
        break;
      case Calendar.WEDNESDAY:
        wedView.setSelected(b);
        break;
      case Calendar.THURSDAY:
        thuView.setSelected(b);
        break;
      case Calendar.FRIDAY:
        friView.setSelected(b);
        break;
      case Calendar.SATURDAY:
        satView.setSelected(b);
        break;
    }
  }

  /**
   * Walks the direct children in layout order and casts each one to TextView, so the inflated
   * layout must hold only TextViews. Each selected child appends its tag and a comma: with tags 2
   * and 4 selected the result is "2,4,", and with nothing selected it is an empty string.
   */
  public String getWeeks() {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < getChildCount(); i++) {
      TextView child = (TextView) getChildAt(i);
      if (child.isSelected()) {
        sb.append(child.getTag() + ",");
      }
    }
    return sb.toString();
  }

  @Override
  public void onClick(View v) {
    // Each case inverts the clicked day's current selected state, so a second tap undoes the
    // first.
    switch (v.getId()) {
      case R.id.week_item_fri:
        setDaySelected(!friView.isSelected(), Calendar.FRIDAY);
        break;
      case R.id.week_item_mon:
        setDaySelected(!monView.isSelected(), Calendar.MONDAY);
        break;
      case R.id.week_item_sat:
        setDaySelected(!satView.isSelected(), Calendar.SATURDAY);
        break;
      case R.id.week_item_sun:
        setDaySelected(!sunView.isSelected(), Calendar.SUNDAY);
        break;
      case R.id.week_item_thu:
        setDaySelected(!thuView.isSelected(), Calendar.THURSDAY);
        break;
      case R.id.week_item_tue:
        setDaySelected(!tueView.isSelected(), Calendar.TUESDAY);
        break;
      case R.id.week_item_wed:
        setDaySelected(!wedView.isSelected(), Calendar.WEDNESDAY);
        break;
    }
  }

  /**
   * Only ever marks days as selected and never clears days that are already chosen. split drops
   * trailing empty pieces, so "2,4," gives 2 and 4, but an empty or non-numeric piece in the
   * middle makes parseInt throw NumberFormatException.
   */
  public void setSelect(String weeks) {
    if (TextUtils.isEmpty(weeks)) return;
    String[] temp = weeks.split(",");
    for (String day : temp) {
      int i = Integer.parseInt(day);
      setDaySelected(true, i);
    }
  }
}
