/*
 * Hosts the home MainFragment and turns launch extras into a page or into playback. parseIntent
 * copies the page key, no-play flag, shortcut flag and item id into public fields, both at
 * creation and in onNewIntent. onEvent(CategoriesEvent) reads those fields when the category list
 * arrives. It then either opens the player or the alarm list over the home page, or resolves a
 * category and track index and starts PlayService with them. Creation also records daily entry
 * analytics and asks InterstitialManager for an ad, and a score dialog is shown at most once per
 * activity instance.
 */
package com.selvatra.sleep.music;

import android.content.Intent;
import android.text.TextUtils;

import c.m.a.a.alarm.AlarmScheduler;
import app.alarm.ui.AlarmListFragment;
import app.databinding.FrameLayoutBinding;
import app.event.CategoriesEvent;
import app.event.ResumeEvent;
import app.main.MainFragment;
import app.ui.base.BaseBindingFragment;
import c.m.a.a.player.PlayFragment;
import app.util.PrefsHelper;
import app.util3.AppHolder;
import app.util3.AppSettings;
import app.util3.CollectionUtils;
import app.util3.DialogUtils;
import app.util3.IntentUtils;
import app.util3.MusicUtils;
import app.util3.TimeUtils;
import app.util.analytics.AnalyticsLogger;

import com.bumptech.glide.Glide;
import c.h.a.adbase.AdBase;
import ad.cache.InterstitialManager;

import com.selvatra.sleep.music.base.BaseActivity;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.data.OnlineCategory;
import com.selvatra.sleep.music.service.PlayService;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<FrameLayoutBinding> {

    private static final String ALARM_INIT = "ALARM_INIT";

    private static final String MAIN_PLAY = "MAIN_PLAY";
    private static final String MAIN_ALARM = "MAIN_ALARM";

    private static final String KEY_MAIN_PAGE = "KEY_MAIN_PAGE";
    private static final String KEY_SHORTCUT = "KEY_SHORTCUT";
    private static final String KEY_NO_PLAY = "KEY_NO_PLAY";
    private static final String KEY_ID = "KEY_ID";

    public String mainPage = "";
    public boolean noPlay;
    public boolean shortcut;
    public int shortcutItemId;

    public MainFragment homeFragment;

    /**
     * Set when the score dialog is first shown, after which showInterstitial returns at once. So
     * ResumeEvent and onStart bring the dialog up at most once per instance, and only while the
     * home fragment exists and is visible.
     */
    public boolean started = false;

    public void showInterstitial() {
        if (homeFragment == null || homeFragment.isHidden())
            return;
        if (started)
            return;
        started = true;
        DialogUtils.showScoreDialog(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // After recreation the fragment manager already holds the home fragment, so it is looked
        // up and refreshed instead of being added a second time.
        homeFragment = findFragment(MainFragment.class);
        if (homeFragment == null) {
            homeFragment = new MainFragment();
            addFragment(R.id.fragment, homeFragment);
        } else
            homeFragment.setNeedRefresh();

        // Stores the launch extras in the fields that onEvent(CategoriesEvent) reads once
        // categories arrive.
        parseIntent(getIntent());
        trackEnter();
        loadAd(R.array.splash_intervatial_ad_ids);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResumeEvent event) {
        showInterstitial();
    }

    @Override
    public void onStart() {
        super.onStart();
        if(AppSettings.shouldShowScore()) {
            showInterstitial();
        }
    }

    /**
     * Counts home entries per day and logs Effective_user on the second entry of a day, only once
     * that day. Example: the first open today finds an older TRACK_ENTER_LAST, resets, stores
     * ENTER_TIMERS 1 and logs nothing. The second open gives times 2, sets TRACK_ENTER_TODAY and
     * logs. A third open returns at the sentToday check without counting.
     */
    public final void trackEnter() {
        AnalyticsLogger.logEvent(getApplicationContext(), "Home");
        long lastTime = PrefsHelper.getLong("TRACK_ENTER_LAST", 0);
        int entertimes = PrefsHelper.getInt("ENTER_TIMERS", 0);
        // The counter and the today flag reset whenever the stored TRACK_ENTER_LAST differs from
        // TimeUtils.today().
        boolean isDiffDay = lastTime != TimeUtils.today().getTime();
        if (isDiffDay) {
            PrefsHelper.setLong("TRACK_ENTER_LAST", TimeUtils.today().getTime());
            PrefsHelper.setBoolean("TRACK_ENTER_TODAY", false);
            entertimes = 0;
        }
        boolean sentToday = PrefsHelper.getBoolean("TRACK_ENTER_TODAY", false);
        if (sentToday)
            return;

        int times = entertimes + 1;
        PrefsHelper.setInt("ENTER_TIMERS", times);
        if (times >= 2) {
            PrefsHelper.setBoolean("TRACK_ENTER_TODAY", true);
            AnalyticsLogger.logEvent(getApplicationContext(), "Effective_user");
        }

    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
    }


    /**
     * On the first categories event ever, guarded by the ALARM_INIT preference, creates one alarm
     * for the music MusicUtils.getMusicAt returns for 4 and 0. The preference is written before
     * the alarm is created, so later events skip this step.
     */
    @Subscribe
    public void onEvent(CategoriesEvent event) {
        if (!PrefsHelper.getBoolean(ALARM_INIT, false)) {
            PrefsHelper.setBoolean(ALARM_INIT, true);
            Music firstAlarm = MusicUtils.getMusicAt(event.getCategories(), 4, 0);
            AlarmScheduler.getInstance().createAlarmForMusic(firstAlarm);
        }

        if (TextUtils.equals(mainPage, MAIN_PLAY) && !noPlay) {
            homeFragment.start(new PlayFragment());
            return;
        }

        if (TextUtils.equals(mainPage, MAIN_ALARM)) {
            homeFragment.start(new AlarmListFragment());
            return;
        }


        ArrayList<OnlineCategory> onlineCategoryList = event.getCategories();
        if (CollectionUtils.isEmpty(onlineCategoryList))
            return;

        Intent serviceIntent = new Intent(getApplicationContext(), PlayService.class);
        serviceIntent.setAction("com.selvatra.sleep.music.freemusic.ACTION_PLAY_NOTIFY");
        OnlineCategory category = null;
        int subIndex = 0;
        int shortcutIndex;

        // A shortcut supplies both values: location holds the category at [0] and the track index
        // at [1]. An id not found in the list ends the method with nothing played.
        if (shortcut && shortcutItemId != -1) {
            Object[] location = MusicUtils.findMusicLocation(onlineCategoryList, shortcutItemId);
            if (location == null)
                return;
            category = (OnlineCategory) location[0];
            shortcutIndex = (int) location[1];
        } else {
            shortcutIndex = -1;
        }
        if (!TextUtils.isEmpty(mainPage)) {
            // mainPage can be null when the extra is absent, which TextUtils.isEmpty covers.
            // Morning wake-up and deep sleeping keep subIndex 0 and ignore any shortcut index,
            // while relax asks MusicUtils for that category's default index.
            switch (mainPage) {
                case "MAIN_MORNING_WAKE_UP":
                    category = MusicUtils.findCategoryById(onlineCategoryList, 2);
                    break;
                case "MAIN_RELAX":
                    category = MusicUtils.findCategoryById(onlineCategoryList, 4);
                    subIndex = MusicUtils.findDefaultMusicIndex(category);
                    break;
                case "MAIN_DEEP_SLEEPING":
                    category = MusicUtils.findCategoryById(onlineCategoryList, 5);
                    break;
                default:
                    subIndex = shortcutIndex;
                    break;
            }
        } else {
            subIndex = shortcutIndex;
        }

        // Example: with no shortcut and no page, shortcutIndex is -1, so subIndex is -1 and
        // nothing starts. A shortcut whose id is in the list supplies both category and index, and
        // playback begins.
        if (category == null || subIndex == -1)
            return;
        serviceIntent.putExtra("DATA", category);
        serviceIntent.putExtra("DATA_TWO", subIndex);
        PlayService.startCompat(getApplicationContext(), serviceIntent);

        Music music = category.getList().get(subIndex);
        boolean isAvailable = music.isAvailable();
        IntentUtils.openPlayFragment(homeFragment, binding.getRoot(), isAvailable);
    }


    /**
     * A null intent keeps the old values. Otherwise every field is overwritten, so an intent
     * without extras resets mainPage to null, both flags to false and the id to -1.
     */
    public final void parseIntent(Intent intent) {
        if (intent == null)
            return;
        mainPage = intent.getStringExtra(KEY_MAIN_PAGE);
        noPlay = intent.getBooleanExtra(KEY_NO_PLAY, false);
        shortcut = intent.getBooleanExtra(KEY_SHORTCUT, false);
        shortcutItemId = intent.getIntExtra(KEY_ID, -1);
    }

    /**
     * Opens a single page over the home page; back returns to home.
     */
    public void showSingleFragment(BaseBindingFragment fragment) {
        homeFragment.start(fragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Glide.get(getApplicationContext()).clearMemory();
    }

    /**
     * Once the ad for the given id array loads, it is shown through showWithInterval. On failure,
     * finishActivity(1000) finishes any activity this one started for result with request code
     * 1000.
     */
    public final void loadAd(final int adId) {
        InterstitialManager.getInstance().showAdWithListener(AppHolder.getAppContext(), adId,new AdBase.AdCallback(){
            @Override
            public void onLoaded() {
                super.onLoaded();
                InterstitialManager.getInstance().showWithInterval(adId);
            }
            @Override
            public void onClosed() {
                super.onClosed();
            }
            @Override
            public void onFailed() {
                super.onFailed();
                finishActivity(1000);
            }
        },1);
    }
}
