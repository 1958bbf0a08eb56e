/*
 * Binds each AlarmClock to a list row showing its time, repeat text, ring name, label, on/off
 * switch and a cover image loaded with Glide. Rows of switched-off alarms are drawn at 0.4 alpha.
 * Toggling the switch only changes the row's alpha and reports to switchListener; the adapter
 * never writes the alarm itself.
 */
package com.selvatra.sleep.music.alarm.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import app.util3.ResourceUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.dao.entity.AlarmClock;

import java.util.List;

public class AlarmAdapter extends BaseQuickAdapter<AlarmClock, BaseViewHolder> {


    public AlarmAdapter(int layoutResId, List<AlarmClock> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, final AlarmClock alarm) {
        final View root = helper.getView(R.id.alarm_item_root);

        //闹钟时间
        String hour = alarm.getHour() < 10 ? "0" + alarm.getHour() : alarm.getHour() + "";
        String minute = alarm.getMinute() < 10 ? "0" + alarm.getMinute() : alarm.getMinute() + "";
        // Values under 10 get a leading zero, so hour 7 and minute 5 show as 07:05.
        helper.setText(R.id.alarm_item_time, hour + ":" + minute);

        String weeks = alarm.getRepeat();
        helper.setText(R.id.alarm_item_weeks, TextUtils.isEmpty(weeks) ? "" : weeks);

        String settingName = alarm.getRingName();
        helper.setText(R.id.alarm_item_name, TextUtils.isEmpty(settingName) ? "" : settingName);

        String alarmlabel = alarm.getLabel();
        // An empty or null label falls back to the music_alarm string resource.
        helper.setText(R.id.alarm_item_label, TextUtils.isEmpty(alarmlabel) ? ResourceUtils.getString(R.string.music_alarm) : alarmlabel);

        //闹钟开关
        final SwitchCompat sw = helper.getView(R.id.alarm_item_sw);
        // The listener is cleared before setChecked, so rebinding a recycled row does not fire the
        // listener of the alarm it showed before.
        sw.setOnCheckedChangeListener(null);
        sw.setChecked(alarm.getOnOff());
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchListener != null) {
                    switchListener.onSwitchChanged(isChecked, alarm);
                }
                root.setAlpha(isChecked ? 1f : 0.4f);
            }
        });
        // Alpha is set on every bind because a recycled row keeps the alpha of its previous alarm.
        root.setAlpha(alarm.getOnOff() ? 1f : 0.4f);
        ImageView alarmBg = helper.getView(R.id.alarm_item_bg);
        Glide.with(root).load(alarm.getCoverPath()).centerCrop().into(alarmBg);

    }

    public OnSwitchListener switchListener;

    public void setSwitchListener(OnSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    public interface OnSwitchListener {
        void onSwitchChanged(boolean isChecked, AlarmClock alarmClock);
    }
}
