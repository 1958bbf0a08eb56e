/*
 * Edits one alarm passed in the "DATA" argument and returns the result to whoever started this
 * screen for result. initViews copies the incoming alarm into a separate draft. The time picker,
 * the switches, the label dialog and the ring picker all write into that draft. Confirm or delete
 * copies the draft back over the original, returns it with RESULT_OK and pops the screen. Choosing
 * a ring runs as a nested for-result flow under request code 0, which onFragmentResult handles.
 */
package app.alarm.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import app.databinding.AbstractAlarmEditBinding;
import app.ui.base.BaseBindingFragment;
import app.util3.DialogUtils;
import app.util3.MusicUtils;

import app.widget.picker.TimePickerPresenter;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.application.App;
import com.selvatra.sleep.music.dao.entity.AlarmClock;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.data.Ring;
import com.selvatra.sleep.music.service.PlayService;

public class AlarmEditFragment extends BaseBindingFragment<AbstractAlarmEditBinding> implements
        TimePickerPresenter.TimePickerListener, View.OnClickListener {

    /**
     * The alarm read from the arguments. It changes only when confirm or delete copies the draft
     * onto it, and this same object is what goes back in the result bundle.
     */
    public AlarmClock originalAlarm;
    /**
     * Working copy that receives every edit. Leaving through the toolbar's back arrow pops without
     * a result, so the draft is dropped and the original is left as it was.
     */
    public AlarmClock draft;

    public TimePickerPresenter presenter;

    @Override
    public View getRootView() {
        return binding.toolbar;
    }

    @Override
    public void initViews() {
        // Missing arguments or a missing alarm close the screen at once. The early returns keep
        // the rest of the setup from using a null alarm.
        Bundle bundle = getArguments();
        if (bundle == null) {
            pop();
            return;
        }

        originalAlarm = (AlarmClock) bundle.get("DATA");
        if (originalAlarm == null) {
            pop();
            return;
        }

        // edits go to a copy so the original stays untouched until confirmed
        draft = new AlarmClock();
        MusicUtils.copyAlarm(originalAlarm, draft);
        // The picker starts at the draft's time. Later picks arrive through onTimeSet, which
        // writes them into the draft.
        presenter = new TimePickerPresenter(binding.pickerView);
        presenter.setTime(draft.getHour(), draft.getMinute());
        presenter.setListener(this);

        binding.nameItem.setName(getString(R.string.alarm_edit_ring));
        binding.labelItem.setName(getString(R.string.alarm_edit_label));
        binding.napItem.setName(getString(R.string.alarm_edit_snooze));
        binding.vibrateItem.setName(getString(R.string.alarm_vibrate));
        binding.vibrateItem.showSwitchOnly();
        binding.napItem.showSwitchOnly();

        binding.nameItem.setOnClickListener(this);
        binding.labelItem.setOnClickListener(this);
        binding.napItem.setOnClickListener(this);
        binding.vibrateItem.setOnClickListener(this);
        binding.deleteButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);

        // A null or empty ring name or label is shown as an empty string instead of being passed
        // to setText.
        binding.nameItem.setText(TextUtils.isEmpty(draft.getRingName()) ? "" : draft.getRingName());
        binding.labelItem.setText(TextUtils.isEmpty(draft.getLabel()) ? "" : draft.getLabel());
        binding.napItem.setCheck(draft.getNap());
        binding.vibrateItem.setCheck(draft.getVibrate());
        binding.weeksView.setSelect(draft.getWeeks());

        // These listeners are the only code that writes nap and vibrate into the draft. A row
        // click in onClick only sets the switch to the opposite of the draft's value and leaves
        // the write to this listener.
        binding.napItem.setCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                draft.setNap(checked);
            }
        });

        binding.vibrateItem.setCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                draft.setVibrate(checked);
            }
        });

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each case id must match the id of the corresponding row or button in
        // fragment_alarm_edit, or the click falls through with no effect.
        switch (view.getId()) {
            case R.id.alarm_edit_nap:
                binding.napItem.setCheck(!draft.getNap());
                break;
            case R.id.alarm_edit_vibrate:
                binding.vibrateItem.setCheck(!draft.getVibrate());
                break;
            case R.id.alarm_edit_name:
                // The picker gets the current URL and pager so it can preselect the current
                // choice. Its result comes back to onFragmentResult under request code 0.
                RingSelectFragment fragment = RingSelectFragment.newInstance(draft.getRingUrl(), draft.getRingPager());
                startForResult(fragment, 0);
                break;
            case R.id.alarm_edit_label:
                // The dialog opens with the current label filled in. The result is cast to String
                // and written to both the draft and the row.
                DialogUtils.showInputDialog(getActivity(), new DialogUtils.TextInputCallback() {
                    @Override
                    public void onResult(Object text) {
                        draft.setLabel((String) text);
                        binding.labelItem.setText((String) text);
                    }
                }, null, draft.getLabel());
                break;
            case R.id.alarm_edit_confirm: {
                // The weekday selection is read from the weeks view only here, so the delete path
                // keeps the weeks the draft already had. Confirming also always switches the alarm
                // on, even if it was off before it was edited.
                String wks = binding.weeksView.getWeeks();
                draft.setWeeks(wks);
                draft.setOnOff(true);
                MusicUtils.copyAlarm(draft, originalAlarm);
                Bundle bundle = new Bundle();
                bundle.putParcelable("DATA", originalAlarm);
                setFragmentResult(Activity.RESULT_OK, bundle);
                pop();
            }
            break;
            case R.id.alarm_edit_del: {
                // Delete only sets the flag. AlarmListFragment does the actual removal and cancels
                // the scheduled alarms when it receives this result.
                draft.setDelete(true);
                Bundle bundle = new Bundle();
                MusicUtils.copyAlarm(draft, originalAlarm);
                bundle.putParcelable("DATA", originalAlarm);
                setFragmentResult(Activity.RESULT_OK, bundle);
                pop();
            }
            break;
        }
    }

    /**
     * Stores the alarm under "DATA", the same key initViews reads back.
     */
    public static AlarmEditFragment newInstance(AlarmClock alarm) {
        AlarmEditFragment fragment = new AlarmEditFragment();
        Bundle args = new Bundle();
        args.putParcelable("DATA", alarm);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onTimeSet(int hourOfDay, int minute) {
        draft.setHour(hourOfDay);
        draft.setMinute(minute);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle result) {
        // Only a result with request code 0 and RESULT_OK changes the draft. Every result is still
        // passed to super at the end.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            Parcelable parcelable = result.getParcelable("DATA");
            String name = "";
            // Music choice: isRing is false, the pager is 0 and the cover path comes from the
            // banner URL. A Ring choice instead sets isRing to true and the pager to 1, and leaves
            // the cover path as it was.
            if (parcelable instanceof Music) {
                Music music = (Music) parcelable;
                draft.setIsRing(false);
                draft.setRingName(music.getTitle());
                draft.setRingPager(0);
                draft.setRingUrl(music.getMusicUrl());
                String path = music.getBannerUrl();
                draft.setCoverPath(path);
                name = music.getTitle();
                // download the chosen music if it is not stored locally yet
                if (!App.getInstance().getProxy().isCached(music.getMusicUrl())) {
                    // The download is started through PlayService with the download action and the
                    // Music object under "DATA".
                    Intent intent = new Intent(getActivity(), PlayService.class);
                    intent.setAction("com.selvatra.sleep.music.ACTION_DOWNLOAD");
                    intent.putExtra("DATA", music);
                    PlayService.startCompat(getActivity(), intent);
                }
            } else if (parcelable instanceof Ring) {
                Ring ring = (Ring) parcelable;
                draft.setIsRing(true);
                draft.setRingName(ring.getName());
                draft.setRingUrl(ring.getUrl());
                draft.setRingPager(1);
                name = ring.getName();
            }
            // If the parcelable is neither Music nor Ring, name stays empty, so the row is blanked
            // while the draft keeps its old ring.
            binding.nameItem.setText(name);
        }

        super.onFragmentResult(requestCode, resultCode, result);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_alarm_edit;
    }

    @Override
    public boolean needsTopPadding() {
        return true;
    }
}
