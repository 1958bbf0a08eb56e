/*
 * Drives the sleep app under Robolectric from its splash screen to the home page, against a local
 * backend. It then checks how the subscription state steers ad requests, locked tracks, the rating
 * dialog and the drawer links. setUp points the server base URL at the backend and clears
 * first-start before any activity is built, and tearDown undoes it all. Each test first calls
 * startHome, which creates the player service, routes bindService to it and follows the splash's
 * next intent into MainActivity. The helpers tap, settle and waitUntil pump the main looper while
 * background work runs, so views and loaded data appear between assertions.
 */
package com.selvatra.sleep.music.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.MobileAds;
import com.selvatra.sleep.music.MainActivity;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.play.RewordPendingActivity;
import com.selvatra.sleep.music.service.PlayService;
import com.selvatra.sleep.music.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import ad.cache.AdPool;
import app.main.MainFragment;
import app.ui.subscription.SubscriptionFragment;
import app.util.PrefsHelper;
import app.util3.AppSettings;
import backend.LocalBackend;
import c.h.a.billing.BillingManager;
import c.h.a.billing.SubscriptionPrefs;
import c.m.a.a.player.PlayFragment;
import core.Clock;

/**
 * Subscription page, billing and ads stand-ins, locked tracks and the rating dialog, from the
 * launcher on (splash, then the sleep home it starts).
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionAdsTest {

    /**
     * Action of the service intent the reward page sends once the rewarded video completes. When
     * it is missing, the track stays locked; when it is delivered to PlayService, track 204 plays.
     */
    private static final String REPLAY = "com.selvatra.sleep.music.freemusic.ACTION_MEDIA_REPLAY_FROM_REWORD";

    private LocalBackend backend;
    private Application app;
    private PlayService service;
    /**
     * Kept so tearDown can end the home's lifecycle. It is null when a test failed before
     * startHome built the home.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity home;
    /**
     * Home fragment found by R.id.fragment. tap searches its view tree, and the header assertions
     * read its binding.
     */
    private MainFragment page;

    @Before
    public void setUp() throws Exception {
        // Reset before anything else, so a previous test's purchases, fill flag or cached prefs
        // cannot leak into this one.
        resetStatics();
        app = RuntimeEnvironment.getApplication();
        backend = LocalBackend.start();
        // Stored before startHome builds any activity, so the app talks to the local backend.
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
        PrefsHelper.setBoolean("PREFS_KEY_FIRST_START", false);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Takes the home through pause, stop and destroy before the backend it may still call
            // is stopped.
            controller.pause().stop().destroy();
        }
        backend.stop();
        resetStatics();
    }

    /** The stand-ins and the app's singletons keep their state across tests in one process. */
    private static void resetStatics() {
        // Clearing these cached fields, the ad pool and the registered keys means that later
        // assertions about requested ads, unlocked tracks and subscription state see only this
        // test's calls.
        BillingClient.clearTestPurchases();
        MobileAds.setTestFill(false);
        BillingManager.instance = null;
        SubscriptionPrefs.prefs = null;
        PrefsHelper.preferences = null;
        ads.PrefsHelper.prefs = null;
        AdPool.getInstance().ads.clear();
        AppSettings.clearKeys();
    }

    @Test
    public void unpaidThenTestSetPurchaseSubscribesAndStopsInterstitials() throws Exception {
        startHome();
        assertEquals("Subscription", page.headerBinding.subtitle.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        // Unpaid: the home asks for its interstitial, and opening a track asks for the list-entry
        // and player ones.
        assertNotNull(AdPool.getInstance().getAd(R.array.splash_intervatial_ad_ids));
        tap("Light Rain");
        waitUntil(() -> top() instanceof PlayFragment);
        assertNotNull(AdPool.getInstance().getAd(R.array.enter_list_intervatial_ad_ids));
        assertNotNull(AdPool.getInstance().getAd(R.array.play_back_intervatial_ad_ids));
        // Back pops the player page, so the home with its header card is on top again.
        home.onBackPressed();
        settle();

        page.headerBinding.card.performClick();
        waitUntil(() -> top() instanceof SubscriptionFragment);
        SubscriptionFragment subs = (SubscriptionFragment) top();
        // The plans load asynchronously. Waiting until all four are present keeps getItem(0) from
        // failing on an empty adapter.
        waitUntil(() -> subs.subscriptionAdapter.getData().size() == 4);
        assertEquals("1 Month", subs.subscriptionAdapter.getItem(0).getTitle());
        // Unpaid: the purchase flow is cancelled and nothing changes.
        subs.getView().findViewById(R.id.btn_buy).performClick();
        settle();
        assertFalse(SubscriptionPrefs.isSubscribed());
        assertEquals("Subscription", page.headerBinding.subtitle.getText().toString());

        // The same buy button completes the flow only once a test purchase is set.
        BillingClient.setTestPurchase("subscription_month");
        subs.getView().findViewById(R.id.btn_buy).performClick();
        settle();
        assertTrue(SubscriptionPrefs.isSubscribed());
        assertEquals("Subscribed", page.headerBinding.subtitle.getText().toString());

        // Subscribed: a locked track plays without the reward page, and no interstitial is asked.
        home.onBackPressed();
        settle();
        // The pool is emptied, so any request made by reopening the track would show up in the
        // isEmpty check.
        AdPool.getInstance().ads.clear();
        tap("Light Rain");
        waitUntil(() -> top() instanceof PlayFragment);
        assertTrue(AdPool.getInstance().ads.isEmpty());
        home.onBackPressed();
        settle();
        // Harbor Night is track 204, which the next two tests show needs the reward page when
        // unpaid.
        tap("Harbor Night");
        assertEquals("204", service.getCurrentMusic().getId());
        // startedActivity drains the queue of started activities, so null means no reward page was
        // started since the queue was last read.
        assertNull(startedActivity(RewordPendingActivity.class));
    }

    @Test
    public void lockedTrackWithoutFillStaysLocked() throws Exception {
        startHome();
        tap("Harbor Night");
        // The reward page asks the sleep flavor's rewarded video; nothing fills: it closes with its
        // toast and the lock stays.
        RewordPendingActivity reward = buildRewardPage();
        assertTrue(reward.isFinishing());
        assertNotNull(AdPool.getInstance().getAd(R.array.reward_video_ad_ids));
        assertEquals(app.getString(R.string.play_reward_unlock), ShadowToast.getTextOfLatestToast());
        assertNull(startedService(REPLAY));
        assertFalse(AppSettings.isKeyRegistered("204"));
        // Either nothing is current or another track is; 204 must not have become current.
        assertTrue(service.getCurrentMusic() == null || !"204".equals(service.getCurrentMusic().getId()));
    }

    @Test
    public void lockedTrackWithTestFillUnlocksAndPlays() throws Exception {
        startHome();
        // With test fill on, the rewarded video fills, so the reward page finishes and sends the
        // replay intent.
        MobileAds.setTestFill(true);
        tap("Harbor Night");
        RewordPendingActivity reward = buildRewardPage();
        assertTrue(reward.isFinishing());
        Intent replay = startedService(REPLAY);
        assertNotNull(replay);
        // Robolectric only records started services, so the test delivers the replay intent to the
        // service by hand. Afterwards key 204 is registered and the player page opens.
        service.onStartCommand(replay, 0, 1);
        settle();
        assertTrue(AppSettings.isKeyRegistered("204"));
        assertEquals("204", service.getCurrentMusic().getId());
        waitUntil(() -> top() instanceof PlayFragment);
    }

    @Test
    public void ratingDialogShowsWhenShouldShowScoreAndRatingMakesVip() throws Exception {
        // A play count of 5 makes shouldShowScore true, which the next line checks before the home
        // starts.
        PrefsHelper.setInt("SCORE_PLAY_COUNT", 5);
        assertTrue(AppSettings.shouldShowScore());
        String store = "https://play.google.com/store/apps/details?id=com.selvatra.sleep.music";
        // Makes the store link resolve in Robolectric's package manager, so the rate button's view
        // intent has a handler.
        installHandler(new Intent(Intent.ACTION_VIEW, Uri.parse(store)));
        startHome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Showing the dialog uses up the condition, so it is false as soon as the dialog is up.
        assertFalse(AppSettings.shouldShowScore());

        dialog.findViewById(R.id.score_rate).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(AppSettings.isVipUser());
        // Rating closes the dialog, marks the user VIP and opens the store link given above.
        assertEquals(store, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void drawerShareFeedbackAndPrivacyOpenTheirIntents() throws Exception {
        startHome();
        tap("Share");
        // The share intent arrives wrapped in another intent (a chooser), so the ACTION_SEND
        // intent is read from its EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.selvatra.sleep.music"));
        tap("Feedback");
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        tap("Privacy policy");
        assertEquals("https://privacy.example/", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /**
     * Adds a resolve entry for the given intent to Robolectric's package manager, so lookups for
     * that intent find an activity.
     */
    private void installHandler(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.browser";
        info.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /**
     * Reads the intent of the reward page the app started and builds the activity from it through
     * setup. It then settles, so the page's ad request resolves before the caller checks
     * isFinishing.
     */
    private RewordPendingActivity buildRewardPage() throws Exception {
        Intent intent = startedActivity(RewordPendingActivity.class);
        assertNotNull(intent);
        RewordPendingActivity reward = Robolectric.buildActivity(RewordPendingActivity.class, intent).setup().get();
        settle();
        return reward;
    }

    /**
     * Pops started-activity intents until one targets cls and returns it. Intents read along the
     * way are dropped, and null means the queue ran out.
     */
    private Intent startedActivity(Class<?> cls) {
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /**
     * Pops started-service intents until one has the given action. Earlier intents are dropped,
     * and null means none matched.
     */
    private Intent startedService(String action) {
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (action.equals(i.getAction())) {
                return i;
            }
        }
        return null;
    }

    /** Taps a track of the home list, scrolling the list and then its row until it is in view. */
    private void tap(String title) throws Exception {
        View row = null;
        // First pass: each round looks for the row, then scrolls every list in the page one
        // position further (1, 2, … 9) and settles.
        for (int i = 1; i < 10 && row == null; i++) {
            row = row(page.getView(), title);
            if (row == null) {
                scrollAll(page.getView(), i);
                settle();
            }
        }
        // Second pass, for rows inside nested lists: each position of the first list is brought
        // into view, then the lists inside it are stepped through positions 0 to 9.
        RecyclerView list = firstList(page.getView());
        for (int p = 0; p < list.getAdapter().getItemCount() && row == null; p++) {
            list.scrollToPosition(p);
            settle();
            for (int i = 0; i < 10 && row == null; i++) {
                scrollInner(list, i);
                settle();
                row = row(page.getView(), title);
            }
        }
        // Fails with the title as the message when neither pass found the row.
        assertNotNull(title, row);
        row.performClick();
        settle();
    }

    /**
     * Scrolls every RecyclerView in the tree, nested ones included, to step, clamped to its last
     * position. A list of 5 items with step 7 goes to position 4.
     */
    private static void scrollAll(View v, int step) {
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            rv.scrollToPosition(Math.min(step, rv.getAdapter().getItemCount() - 1));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scrollAll(((ViewGroup) v).getChildAt(i), step);
            }
        }
    }

    /**
     * Depth-first search that returns the first RecyclerView found, v itself included, or null if
     * the tree has none.
     */
    private static RecyclerView firstList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Like scrollAll but skips v itself, so the outer list keeps the position tap gave it while
     * only its descendants move.
     */
    private static void scrollInner(ViewGroup v, int step) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            if (child instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) child;
                rv.scrollToPosition(Math.min(step, rv.getAdapter().getItemCount() - 1));
            }
            if (child instanceof ViewGroup) {
                scrollInner((ViewGroup) child, step);
            }
        }
    }

    /**
     * Finds a TextView whose text equals title exactly and climbs to the ancestor that is a direct
     * child of a RecyclerView, which is the item view to click. A match outside any list returns
     * null, so the search goes on with the next sibling.
     */
    private static View row(View v, String title) {
        if (v instanceof TextView && title.equals(((TextView) v).getText().toString())) {
            View row = v;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = row(((ViewGroup) v).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The last fragment in the manager's list is taken as the page on top. It is null when none is
     * added.
     */
    private Fragment top() {
        List<Fragment> all = home.getSupportFragmentManager().getFragments();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** Launcher to home; Robolectric binds no services by itself, so the home gets the player. */
    private void startHome() throws Exception {
        // Every media source reports a 60-second length, so playback can be prepared without real
        // audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Created here so its binder can be handed to bindService on the next line.
        service = Robolectric.buildService(PlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlayService.class), service.onBind(new Intent()));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes on its own and leaves the home intent in its started-activity queue.
        waitUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        home = controller.get();
        page = (MainFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The home list loads from the local backend, and tap needs at least one row.
        waitUntil(() -> page.onlineAdapter.getData().size() > 0);
        settle();
    }

    /**
     * Each of the five rounds sleeps 50 ms of real time, so background threads can post their
     * results, then runs 200 ms of main-looper time. That is about 250 ms of real time and 1 s of
     * looper time in all.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /**
     * Polls for up to 200 rounds, about 10 s of real sleep. After the last round it checks once
     * more and fails with "timed out" if the condition is still false.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
