/*
 * Runs the screen shown when an alarm goes off. It binds to AlarmPlayService, plays the alarm's
 * ring once the service connects, vibrates if the alarm asks for it, and closes itself on a
 * timeout. It observes three app monitors: time ticks refresh the clock text, and screen and
 * dialog events snooze when napping is on. Stop finishes the activity, while snooze first
 * schedules a broadcast five minutes ahead. onDestroy stops playback, unbinds, removes the
 * observers, clears pending messages and cancels vibration.
 */
package app.alarm.ui;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import app.databinding.RippleLayoutBinding;
import app.monitor.DialogMonitor;
import app.monitor.ScreenMonitor;
import app.monitor.TimeTickMonitor;
import app.ui.base.BaseBindingFragment;
import app.util3.AppHolder;
import app.util3.FormatUtils;

import c.m.a.a.alarm.AlarmScheduler;

import com.bumptech.glide.Glide;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.alarm.AlarmClockReceiver;
import com.selvatra.sleep.music.dao.entity.AlarmClock;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.service.AlarmPlayService;

import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlarmRingFragment extends BaseBindingFragment<RippleLayoutBinding> implements Observer,
        ServiceConnection, View.OnClickListener {

    public AlarmClock alarm;
    public Vibrator vibrator;
    public AlarmPlayService alarmService;
    /**
     * Set right after bindService, so onDestroy unbinds even if the connection never completed.
     */
    private boolean bound;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
    };

    public static AlarmRingFragment newInstance(AlarmClock clock) {
        AlarmRingFragment ringFragment = new AlarmRingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", clock);
        ringFragment.setArguments(bundle);
        return ringFragment;
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            getActivity().finish();
        }

        alarm = bundle.getParcelable("DATA");
        if (alarm == null) {
            getActivity().finish();
        }

        Intent intent = new Intent(getActivity(), AlarmPlayService.class);
        // BIND_AUTO_CREATE creates the service if needed. Ringing waits until onServiceConnected
        // supplies the service.
        getActivity().bindService(intent, this, Context.BIND_AUTO_CREATE);
        bound = true;
        TimeTickMonitor.getInstance(AppHolder.getAppContext()).addObserver(this);
        ScreenMonitor.getInstance(AppHolder.getAppContext()).addObserver(this);
        DialogMonitor.getInstance(AppHolder.getAppContext()).addObserver(this);
        vibrator = (Vibrator) getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        binding.textView1.setOnClickListener(this);
        binding.textView3.setOnClickListener(this);
        updateViews();
    }

    public final void startRinging() {
        // Nothing plays before the service is connected. onServiceConnected calls this method
        // again once it is.
        if (alarmService == null) {
            return;
        }

        if (alarm.getVibrate()) {
            // The pattern waits 1000 ms, vibrates 2000 ms, pauses 1000 ms and vibrates 2000 ms.
            // Repeat index 0 loops it from the start until cancel is called.
            vibrator.vibrate(new long[]{1000, 2000, 1000, 2000}, 0);
        } else {
            vibrator.cancel();
        }

        // close the ringing screen automatically after five minutes
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 300 * 1000);
        // Only the ring URL is filled into a fresh Music. getIsRing tells the service whether the
        // URL is a system ring or a music track.
        Music music = new Music();
        music.setMusicUrl(alarm.getRingUrl());
        alarmService.play(music, alarm.getIsRing());
    }

    public final void updateViews() {
        binding.textView.setText(alarm.getLabel());
        binding.textView2.setText(alarm.getRingName());
        // The cover loads only when a path is set. Otherwise the image view keeps whatever it
        // already shows.
        if (!TextUtils.isEmpty(alarm.getCoverPath())) {
            Glide.with(this).load(alarm.getCoverPath()).centerCrop().into(binding.imageView);
        }
        updateTime();
    }

    public final void snooze() {
        if (alarm != null) {
            // the snooze alarm uses the negated id hash as its request code
            Intent intent = new Intent("com.selvatra.sleep.music.ACTION_ALARM_OPEN");
            intent.setClass(AppHolder.getAppContext(), AlarmClockReceiver.class);
            intent.putExtra("alarm_clock_id", alarm.getId());
            // The same request code and intent are used each time, so repeated snoozes reuse one
            // PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras.
            PendingIntent pi = PendingIntent.getBroadcast(AppHolder.getAppContext(), -alarm.getId().hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager am = (AlarmManager) AppHolder.getAppContext().getSystemService(Context.ALARM_SERVICE);
            // 5 * 60 * 1000 = 300000 ms from now.
            long milliTime = System.currentTimeMillis() + 5 * 60 * 1000;
            AlarmScheduler.getInstance().setAlarm(am, milliTime, pi);
        }
        // The guard keeps a second trigger, such as both a screen and a dialog event, from
        // finishing an activity that is already finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    public final void updateTime() {
        Calendar now = Calendar.getInstance();
        // HOUR_OF_DAY runs from 0 to 23, so the clock text is in 24-hour form.
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        binding.textView4.setText(FormatUtils.padTwoDigits(hour) + ":" + FormatUtils.padTwoDigits(minute));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Stop only finishes the activity. Playback and vibration end in onDestroy.
            case R.id.alarm_stop:
                getActivity().finish();
                break;
            case R.id.alarm_later:
                snooze();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped only if the connection was made. The service is unbound whenever it
        // was bound.
        if (alarmService != null) {
            alarmService.stopPlayback();
        }
        if (bound && getActivity() != null) {
            getActivity().unbindService(AlarmRingFragment.this);
        }
        TimeTickMonitor.getInstance(AppHolder.getAppContext()).deleteObserver(this);
        ScreenMonitor.getInstance(AppHolder.getAppContext()).deleteObserver(this);
        DialogMonitor.getInstance(AppHolder.getAppContext()).deleteObserver(this);
        // Removes the pending auto-close so it cannot fire after the fragment is gone.
        handler.removeCallbacksAndMessages(null);
        vibrator.cancel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNext(AlarmClock alarm) {
        // An alarm with the same hour and minute as the one already ringing is ignored, so ringing
        // is not restarted for it.
        if (alarm.getHour() == this.alarm.getHour() && alarm.getMinute() == this.alarm.getMinute()) {
            return;
        }

        this.alarm = alarm;
        if (this.alarm == null) {
            return;
        }

        updateViews();
        startRinging();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Only this service's binder type is accepted. Ringing starts as soon as it connects.
        if (service instanceof AlarmPlayService.ServiceBinder) {
            alarmService = ((AlarmPlayService.ServiceBinder) service).getService();
            startRinging();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // The ripple animation runs only between onStart and onStop.
        binding.rippleView.startRipple();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.rippleView.stopRipple();
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof TimeTickMonitor) {
            updateTime();
        } else if (o instanceof ScreenMonitor) {
            // The screen monitor's argument is cast to boolean. Snooze happens only when that
            // value is true and napping is enabled. Any dialog event snoozes whenever napping is
            // enabled.
            if ((boolean) arg && alarm.getNap()) {
                snooze();
            }
        } else if (o instanceof DialogMonitor) {
            if (alarm.getNap()) {
                snooze();
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_alarm;
    }
}
