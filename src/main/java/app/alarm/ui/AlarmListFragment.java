/*
 * Shows the saved alarms and sends add, edit, toggle and delete actions to an alarm presenter
 * backed by a DAO repository. The presenter is attached in initViews and detached in onDestroy,
 * and it pushes lists back through showAlarmList. Adding and editing both open AlarmEditFragment
 * for result under request code 0. onFragmentResult then chooses remove, add or update from the
 * flags on the returned alarm. Switching an alarm off or deleting it also cancels two scheduled
 * alarms: one under the id hash and one under its negation.
 */
package app.alarm.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import app.databinding.AlarmBinding;
import app.ui.base.BaseBindingFragment;
import app.util.PrefsHelper;
import app.util.analytics.AnalyticsLogger;

import c.m.a.a.alarm.AlarmScheduler;
import c.m.a.a.alarm.view.AlarmEditView;
import c.m.a.a.alarm.view.AlarmListView;

import app.presenter.AlarmClockPresenter;
import app.repository.DaoAlarmClockRepository;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.alarm.adapter.AlarmAdapter;
import com.selvatra.sleep.music.dao.entity.AlarmClock;

import java.util.ArrayList;
import java.util.List;

public class AlarmListFragment extends BaseBindingFragment<AlarmBinding> implements AlarmListView,
        AlarmAdapter.OnSwitchListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    public AlarmEditView presenter;
    public AlarmAdapter adapter;

    @Override
    public View getRootView() {
        return binding.toolbar;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_alarm_add;
    }

    @Override
    public void initViews() {
        // Attaching happens only after the adapter exists, because showAlarmList writes into the
        // adapter.
        presenter = new AlarmClockPresenter(this, new DaoAlarmClockRepository());
        adapter = new AlarmAdapter(R.layout.alarm_item, new ArrayList<>());
        LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        adapter.setSwitchListener(this);
        adapter.setOnItemClickListener(this);
        // This view is shown in place of the list while the adapter has no items.
        adapter.setEmptyView(View.inflate(getActivity(), R.layout.alarm_empty, null));
        binding.imageView.setOnClickListener(this);
        presenter.attach();
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // This event is logged on every initViews, not once per install.
        AnalyticsLogger.logEvent(getAppContext(),"alarm_clock");
    }

    @Override
    public void showAlarmList(List<AlarmClock> list) {
        adapter.replaceData(list);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alarm_add:
                // The presenter supplies the new alarm. When it comes back, onFragmentResult sends
                // it to addAlarm or updateAlarm depending on its isAdd flag.
                AlarmClock newAlarm = presenter.getAlarm();
                AlarmEditFragment fragment = AlarmEditFragment.newInstance(newAlarm);
                startForResult(fragment, 0);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
        // The clicked adapter item itself is flagged as not new, so its result goes to updateAlarm
        // rather than addAlarm.
        AlarmClock alarm = this.adapter.getData().get(postion);
        alarm.setAdd(false);
        AlarmEditFragment fragment = AlarmEditFragment.newInstance(alarm);
        startForResult(fragment, 0);
    }

    @Override
    public void onSwitchChanged(boolean open, AlarmClock alarm) {
        // The toggle is saved immediately. Switching on only updates storage; this method
        // schedules nothing.
        alarm.setOnOff(open);
        presenter.updateAlarm(alarm);
        if (!open) {
            // cancel both the alarm itself and its snooze (negated request code)
            AlarmScheduler.getInstance().cancelAlarm(getAppContext(), alarm.getId().hashCode());
            AlarmScheduler.getInstance().cancelAlarm(getAppContext(), -alarm.getId().hashCode());
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle result) {
        super.onFragmentResult(requestCode, resultCode, result);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // A result without an alarm is ignored.
            AlarmClock alarm = result.getParcelable("DATA");
            if (alarm == null) {
                return;
            }
            if (alarm.isDelete()) {
                // A deleted alarm without an id has nothing stored to remove, and it cannot supply
                // the id hash needed for cancelling.
                if (alarm.getId() == null) {
                    return;
                }
                presenter.removeAlarm(alarm);
                // Both request codes are cancelled: the id hash for the alarm itself and its
                // negation for any pending snooze set by AlarmRingFragment.
                AlarmScheduler.getInstance().cancelAlarm(getActivity(), alarm.getId().hashCode());
                AlarmScheduler.getInstance().cancelAlarm(getActivity(), -alarm.getId().hashCode());
            } else if (alarm.isAdd()) {
                presenter.addAlarm(alarm);
                //第一次添加闹钟事件日志
                if (PrefsHelper.getBoolean("ALARM_1",true)) {
                    PrefsHelper.setBoolean("ALARM_1",false);
                    AnalyticsLogger.logEvent(getAppContext(),"alarm_1");
                }
            } else {
                // Anything returned without the delete or add flag is treated as an edit.
                presenter.updateAlarm(alarm);
            }
        }
    }

    @Override
    public boolean needsTopPadding() {
        return true;
    }
}
