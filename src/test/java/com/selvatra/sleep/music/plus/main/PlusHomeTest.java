/*
 * Runs a promo user's launch into the plus home and checks its four bottom tabs, the player sheet
 * and back handling. The PlusSteps helpers referrer and promoHome first record the "Promote"
 * channel, then bring the app to the home, after which the channel reads "download_user". The loop
 * taps each navigation item and checks that the fragment the pager adapter gives for the current
 * tab has the expected class and is resumed and visible.
 */
package com.selvatra.sleep.music.plus.main;

import static app.plus.PlusSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.plus.player.banner.PlayerBannerFragment;
import app.plus.playlist.LibraryFragment;
import app.plus.playlist.MainFragment;
import app.plus.playlist.MeFragment;
import app.plus.playlist.TrendingFragment;
import app.search.fragment.SearchRecommendFragment;
import backend.LocalBackend;
import c.h.a.billing.SubscriptionPrefs;

/** A promo user's launch: install referrer "Promote", splash, first-start page, plus home. */
@RunWith(RobolectricTestRunner.class)
public class PlusHomeTest {

    @Test
    public void promoLaunchOpensPlusHomeWithItsTabsSheetAndBack() throws Exception {
        LocalBackend backend = LocalBackend.start();
        referrer();
        // The referrer step alone stores "Promote" as USER_CHANNEL, before any activity starts.
        assertEquals("Promote", SubscriptionPrefs.getValue("USER_CHANNEL", ""));

        MainActivity home = promoHome(backend);
        // After the launch, USER_CHANNEL holds "download_user" in place of "Promote".
        assertEquals("download_user", SubscriptionPrefs.getValue("USER_CHANNEL", ""));
        MainFragment main = (MainFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.banner) instanceof PlayerBannerFragment);

        // items and pages pair up by index, and home comes last, so the loop ends back on the
        // trending tab.
        int[] items = {R.id.navigation_search, R.id.navigation_library, R.id.navigation_me, R.id.navigation_home};
        Class<?>[] pages = {SearchRecommendFragment.class, LibraryFragment.class, MeFragment.class, TrendingFragment.class};
        for (int i = 0; i < items.length; i++) {
            nav(home, items[i]);
            Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) main.binding.pager.getAdapter())
                    .getItem(main.getCurrentTabIndex());
            assertTrue(pages[i].getSimpleName(), pages[i].isInstance(page) && page.isResumed() && page.getUserVisibleHint());
        }

        // Tapping the mini player expands the sheet; back collapses it, then leaves.
        tap(home.playerFragment.binding.bannerLayout.playBannerClickView);
        waitUntil(() -> home.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
        home.onBackPressed();
        waitUntil(() -> home.sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED);
        // The first back only collapses the sheet, so the activity must still be open; the second
        // back finishes it.
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        backend.stop();
    }
}
