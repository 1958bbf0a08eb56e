/*
 * Starts the application under Robolectric and checks, in one test, that its start-up leaves the
 * singleton instance, the preference helpers, the router, the app key and the stream downloader
 * ready to use.
 */
package com.selvatra.sleep.music.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.schabi.newpipe.extractor.NewPipe;

import app.util.PrefsHelper;
import c.h.a.billing.SubscriptionPrefs;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void applicationStartsAndRunsItsSetUp() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());

        // Prefs and subscription state are readable right after start.
        PrefsHelper.setBoolean("FIRST", true);
        assertTrue(PrefsHelper.getBoolean("FIRST", false));
        // A fresh process is neither subscribed nor a promo user. Setting the user channel to
        // "Promote" is what makes isPromoUser return true two lines below.
        assertFalse(SubscriptionPrefs.isSubscribed());
        assertFalse(SubscriptionPrefs.isPromoUser());
        SubscriptionPrefs.setUserChannel("Promote", false);
        assertTrue(SubscriptionPrefs.isPromoUser());

        // ARouter (getInstance throws before init) and the stream module are set up.
        assertSame(ARouter.getInstance(), ARouter.getInstance());
        // The test expects the app key to equal the package name.
        assertEquals(app.getPackageName(), app.getAppKey());
        assertTrue(NewPipe.getDownloader() != null);
    }
}
