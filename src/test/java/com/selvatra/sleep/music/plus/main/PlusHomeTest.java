package com.selvatra.sleep.music.plus.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.main.activity.MainActivity;
import com.selvatra.sleep.music.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.plus.player.banner.PlayerBannerFragment;
import app.plus.playlist.LibraryFragment;
import app.plus.playlist.MainFragment;
import app.plus.playlist.MeFragment;
import app.plus.playlist.TrendingFragment;
import app.search.fragment.SearchRecommendFragment;
import app.util.PrefsHelper;
import backend.LocalBackend;
import c.h.a.billing.SubscriptionPrefs;
import core.Clock;

/** A promo user's launch: install referrer "Promote", splash, first-start page, plus home. */
@RunWith(RobolectricTestRunner.class)
public class PlusHomeTest {

    @Test
    public void promoLaunchOpensPlusHomeWithItsTabsSheetAndBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = LocalBackend.start();
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=store&utm_term=Promote"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Promote", SubscriptionPrefs.getValue("USER_CHANNEL", ""));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> splash.findViewById(R.id.splash_first_btn) != null);
        splash.findViewById(R.id.splash_first_btn).performClick();
        waitUntil(splash::isFinishing);
        // ARouter starts the plus home from the application.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitUntil(() -> true);
        assertEquals("download_user", SubscriptionPrefs.getValue("USER_CHANNEL", ""));
        MainFragment main = (MainFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.banner) instanceof PlayerBannerFragment);

        int[] items = {R.id.navigation_search, R.id.navigation_library, R.id.navigation_me, R.id.navigation_home};
        Class<?>[] pages = {SearchRecommendFragment.class, LibraryFragment.class, MeFragment.class, TrendingFragment.class};
        for (int i = 0; i < items.length; i++) {
            home.binding.bottomNav.findViewById(items[i]).performClick();
            waitUntil(() -> true);
            Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) main.binding.pager.getAdapter())
                    .getItem(main.getCurrentTabIndex());
            assertTrue(pages[i].getSimpleName(), pages[i].isInstance(page) && page.isResumed() && page.getUserVisibleHint());
        }

        // Tapping the mini player expands the sheet; back collapses it, then leaves.
        home.playerFragment.binding.bannerLayout.playBannerClickView.performClick();
        waitUntil(() -> home.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
        home.onBackPressed();
        waitUntil(() -> home.sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        backend.stop();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean() || i < 5; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
