package com.selvatra.sleep.music.application;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.android.business.application.BaseApplication;
import com.danikula.videocache.HttpProxyCacheServer;
import com.selvatra.sleep.music.service.PreloadService;

import app.db.DatabaseManager;
import app.lifecycle.AppInitializer;
import app.util.ActivityTracker;
import ads.AdsInitializer;
import app.util.PrefsHelper;
import app.util3.ScreenUtils;
import c.h.a.billing.SubscriptionPrefs;
import c.m.a.a.alarm.AlarmScheduler;
import c.m.a.a.p.reminder.Notify15Reminder;
import c.m.a.a.p.reminder.Notify21Reminder;
import c.m.a.a.p.reminder.Notify22Reminder;
import c.m.a.a.p.reminder.Notify8Reminder;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: runs the set-up that the rest of the app reads from.
 */
public class App extends BaseApplication {
    private static App instance;
    private final ActivityTracker activityTracker = new ActivityTracker();
    private HttpProxyCacheServer proxy;

    public static App getInstance() {
        return instance;
    }

    @Override
    public String getAppKey() {
        return getPackageName();
    }

    /** The database is opened first: receivers the manifest names read it as they are made. */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        DatabaseManager.getInstance().init(this);
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        SubscriptionPrefs.init(this);
        AdsInitializer.getInstance().init(this);
        PrefsHelper.init(this);
        ScreenUtils.setContext(this);
        registerRoutes();
        ARouter.init(this);
        initNewPipe();
        // The plus flavor's set-up (its reminders, preload, activity tracker) for promo users;
        // the plus home runs it too when it opens first.
        if (SubscriptionPrefs.isPromoUser()) {
            AppInitializer.getInstance().init(this);
        }
        registerActivityLifecycleCallbacks(activityTracker);
        // Enabled alarms are scheduled again at every process start (also after a reboot).
        AlarmScheduler.getInstance().loadAlarms();
        // The daily reminders (08:00, 15:00, 21:00, 22:00) are armed anew at every process start.
        new Notify8Reminder().reschedule();
        new Notify15Reminder().reschedule();
        new Notify21Reminder().reschedule();
        new Notify22Reminder().reschedule();
        PreloadService.enqueueWork(this, PreloadService.ACTION_INIT_APPLICATION);
    }

    /**
     * Registers the route groups arouter-compiler made for this module (the plus home,
     * "/plus/main_activity") and ARouter's own (its interceptor service), before ARouter.init
     * uses them: the build has no ARouter register plug-in, and the class scan of ARouter.init
     * finds no dex file on this host.
     */
    private static void registerRoutes() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        for (IRouteRoot root : new IRouteRoot[]{new ARouter$$Root$$app(), new ARouter$$Root$$arouterapi()}) {
            root.loadInto(groups);
        }
        for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
            try {
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The local caching proxy the tracks are played through; built on first use.
     */
    public synchronized HttpProxyCacheServer getProxy() {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(this);
        }
        return proxy;
    }

    /** True while one of the app's screens is resumed. */
    public boolean isForeground() {
        return activityTracker.hasResumedActivity();
    }

    /** The newest of the app's screens still alive, or null. */
    public Activity getCurrentActivity() {
        return activityTracker.getTopActivity();
    }

    /**
     * Unlock keys outlive a stop while the app still has a screen; once the last one is gone
     * (and nothing plays) ActivityTracker clears them.
     */
    public boolean shouldKeepKeys() {
        return activityTracker.getTopActivity() != null;
    }
}
