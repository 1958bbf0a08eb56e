package com.selvatra.sleep.music.application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.business.application.BaseApplication;

import app.util.PrefsHelper;
import c.h.a.billing.SubscriptionPrefs;

/**
 * The application: runs the set-up that the rest of the app reads from.
 */
public class App extends BaseApplication {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public String getAppKey() {
        return getPackageName();
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        SubscriptionPrefs.init(this);
        PrefsHelper.init(this);
        ARouter.init(this);
        initNewPipe();
    }
}
