/*
 * Full-screen alarm screen that turns the screen on and shows over the lock screen. It pages
 * between a ContentFragment at index 0 and an AlarmRingFragment for the passed alarm at index 1,
 * and opens on the ring page. While it lives, the AlarmScheduler's scheduled flag is true and the
 * keyguard is disabled; onDestroy clears the flag and re-enables the keyguard.
 */
package com.selvatra.sleep.music.alarm;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import c.m.a.a.alarm.AlarmScheduler;
import c.m.a.a.alarm.adapter.FragmentTabAdapter;
import app.alarm.ui.AlarmRingFragment;
import app.alarm.ui.ContentFragment;
import app.databinding.ViewPagerBinding;
import app.util.analytics.AnalyticsLogger;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.base.BaseActivity;
import com.selvatra.sleep.music.dao.entity.AlarmClock;

import java.util.ArrayList;
import java.util.List;

public class AlarmActivity extends BaseActivity<ViewPagerBinding> implements ViewPager.OnPageChangeListener {

    public AlarmClock alarmClock;
    public ContentFragment swipeFragment;
    public AlarmRingFragment alarmFragment;
    public List<Fragment> fragments;
    public FragmentTabAdapter pagerAdapter;
    public KeyguardManager keyguardManager;
    public KeyguardManager.KeyguardLock keyguardLock;

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
     * context such as a receiver. The alarm travels as the parcelable "DATA" extra.
     */
    public static void start(Context context, AlarmClock alarm) {
        Intent starter = new Intent(context, AlarmActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        starter.putExtra("DATA", alarm);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent or a "DATA" alarm there is nothing to ring, so the screen closes at
        // once.
        if (intent == null) {
            finish();
            return;
        }
        alarmClock = intent.getParcelableExtra("DATA");
        if (alarmClock == null) {
            finish();
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // After recreation the fragment manager already holds these fragments, so existing
        // instances are reused instead of new ones being created.
        alarmFragment = findFragment(AlarmRingFragment.class);
        if (alarmFragment == null)
            alarmFragment = AlarmRingFragment.newInstance(alarmClock);

        swipeFragment = findFragment(ContentFragment.class);
        if (swipeFragment == null)
            swipeFragment = new ContentFragment();

        // The list order fixes the page indices. setCurrentItem(1) and the finish on page 0 both
        // rely on the content page coming first and the ring page second.
        fragments = new ArrayList<>();
        fragments.add(swipeFragment);
        fragments.add(alarmFragment);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, null);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(1);
        binding.viewPager.addOnPageChangeListener(this);

        // Failures here are swallowed. If the lock cannot be created, keyguardLock stays null and
        // onDestroy skips re-enabling it.
        try {
            keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            keyguardLock = keyguardManager.newKeyguardLock("unLock");
            keyguardLock.disableKeyguard();
        } catch (RuntimeException e) {
            //ignore
        }

        // AlarmClockReceiver checks this flag: while it is true, a new alarm is posted on the
        // event bus instead of opening a second screen.
        AlarmScheduler.getInstance().setScheduled(true);

        AnalyticsLogger.logEvent(getApplicationContext(),"alarm_sucess");//统计闹钟响铃
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // Leaving the alarm page for the first page closes the screen
    @Override
    public void onPageSelected(int position) {
        if (position == 0)
            finish();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AlarmScheduler.getInstance().setScheduled(false);
        if (keyguardLock != null) {
            try {
                keyguardLock.reenableKeyguard();
            } catch (RuntimeException e) {
                //ignore
            }
        }
    }
}
