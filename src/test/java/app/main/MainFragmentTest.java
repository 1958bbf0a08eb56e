/*
 * Robolectric tests of the sleep home against a local backend that each test starts with a chosen
 * catalog file. startHome points the server base URL setting at that backend and launches the
 * activity. waitUntil alternates short real sleeps, which let the backend's threads answer, with
 * advancing the main looper, so the responses reach the UI. The tests drive the category list, a
 * category page with load-more, the empty state and the drawer rows, checking what each opens and
 * that back returns to the home.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.sleep.music.MainActivity;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.data.OnlineCategory;
import com.selvatra.sleep.music.main.StyleOneHolder;
import com.selvatra.sleep.music.main.StyleThreeHolder;
import com.selvatra.sleep.music.main.StyleTwoHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.alarm.ui.AlarmListFragment;
import app.settings.SettingsFragment;
import app.shortcut.ShortcutFragment;
import app.timer.TimerFragment;
import app.ui.subscription.SubscriptionFragment;
import app.util.PrefsHelper;
import backend.LocalBackend;
import core.Clock;

/**
 * The sleep home as the splash opens it: the categories the local backend serves, a category's
 * songs page by page, the empty state, and the drawer's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    /**
     * Assigned by startHome in every test and stopped after it.
     */
    private LocalBackend backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void homeListsTheServedCategoriesInThreeRowStyles() throws Exception {
        MainFragment home = startHome("catalog.json");
        waitUntil(() -> home.onlineAdapter.getData().size() == 4);

        String[] titles = {"Rain", "Ocean", "Relax", "Night"};
        // The item type selects the row holder: 0 is style one, 1 style two and 2 style three, as
        // the holders array pairs them.
        int[] types = {0, 1, 1, 2};
        Class<?>[] holders = {StyleOneHolder.class, StyleTwoHolder.class, StyleTwoHolder.class, StyleThreeHolder.class};
        // Style one shows up to four songs; the others a strip of the category's first page.
        int[] shown = {4, 4, 20, 5};
        String[] firstSongs = {"Light Rain", "Gentle Waves", "Calm Piano 1", "Crickets"};
        RecyclerView list = home.binding.list;
        for (int i = 0; i < 4; i++) {
            OnlineCategory category = home.onlineAdapter.getData().get(i);
            assertEquals(titles[i], category.getTitle());
            assertEquals(types[i], category.getItemType());
            // Scrolling to the row and idling lets the list bind it, because
            // findViewHolderForAdapterPosition gives null for an unbound row.
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(holders[i], row.getClass());
            RecyclerView songs = row.itemView.findViewById(R.id.recyclerView);
            assertEquals(shown[i], songs.getAdapter().getItemCount());
            View firstSong = songs.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(firstSongs[i], ((TextView) firstSong.findViewById(R.id.tv_title)).getText().toString());
            // The first row's heading is not checked; from the second row on, the category title
            // appears in the row's title layout.
            if (i > 0) {
                assertEquals(titles[i], ((TextView) row.itemView.findViewById(R.id.title_layout)
                        .findViewById(R.id.tv_title)).getText().toString());
            }
        }
        assertEquals(View.GONE, home.binding.loadingLayout.root.getVisibility());
        assertEquals(View.GONE, home.binding.emptyLayout.getVisibility());
    }

    @Test
    public void aCategoryShowsItsFirstPageThenTheNextOnLoadMore() throws Exception {
        MainFragment home = startHome("catalog.json");
        waitUntil(() -> home.onlineAdapter.getData().size() == 4);
        RecyclerView list = home.binding.list;
        list.scrollToPosition(2);
        idle();
        // Row 2 is the Relax category, and tapping it opens that category's song page over the
        // home.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();

        PlayListFragment page = (PlayListFragment) home.getTopFragment();
        assertEquals("Relax", page.binding.toolbar.getTitle());
        assertEquals(20, page.adapter.getData().size());
        RecyclerView songs = page.binding.recyclerView;
        // Scrolling to the last item requests the next page, so 20 grows to 40 and then to 45, the
        // last page holding only 5.
        for (int expected : new int[]{40, 45}) {
            songs.scrollToPosition(page.adapter.getItemCount() - 1);
            waitUntil(() -> page.adapter.getData().size() == expected);
        }
        assertEquals("Calm Piano 45", page.adapter.getData().get(44).getTitle());
        songs.scrollToPosition(page.adapter.getItemCount() - 1);
        // One more scroll finds nothing left: hasMore turns false and the count stays at 45.
        waitUntil(() -> !page.model.getHasMore());
        assertEquals(45, page.adapter.getData().size());

        // A style-three row opens its category too; five songs are less than a page: no more to load.
        home.getActivity().onBackPressed();
        idle();
        list.scrollToPosition(3);
        idle();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        PlayListFragment night = (PlayListFragment) home.getTopFragment();
        assertEquals("Night", night.binding.toolbar.getTitle());
        // Five songs are fewer than a 20-song page, so hasMore is false without any scrolling.
        assertEquals(5, night.adapter.getData().size());
        assertTrue(!night.model.getHasMore());
    }

    @Test
    public void aServerWithNoCategoriesShowsTheEmptyState() throws Exception {
        MainFragment home = startHome("catalog-empty.json");
        // The empty catalog yields no categories, so the empty layout with the reload text takes
        // the list's place.
        waitUntil(() -> home.binding.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.binding.loadingLayout.root.getVisibility());
        assertEquals(0, home.onlineAdapter.getData().size());
        TextView message = home.binding.emptyLayout.findViewById(R.id.tv_empty);
        assertEquals(home.getString(R.string.common_reload), message.getText().toString());

        // A tap asks the server again.
        home.binding.emptyLayout.performClick();
        assertEquals(View.VISIBLE, home.binding.loadingLayout.root.getVisibility());
        assertEquals(View.GONE, home.binding.emptyLayout.getVisibility());
        waitUntil(() -> home.binding.emptyLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void drawerRowsOpenTheirTargets() throws Exception {
        MainFragment home = startHome("catalog.json");
        MainActivity activity = (MainActivity) home.getActivity();
        String market = "https://play.google.com/store/apps/details?id=com.selvatra.sleep.music";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Registers a resolving activity for the store link's view intent with the package
        // manager.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(market)), browser);

        // The toolbar's navigation button opens the drawer.
        for (int i = 0; i < home.binding.toolbar.getChildCount(); i++) {
            if (home.binding.toolbar.getChildAt(i) instanceof ImageButton) {
                home.binding.toolbar.getChildAt(i).performClick();
            }
        }
        // The drawer slides open frame by frame, as each drawing pass scrolls it on.
        waitUntil(() -> {
            home.binding.drawerLayout.computeScroll();
            return home.binding.drawerLayout.isDrawerOpen(GravityCompat.START);
        });

        // Rows under the subscription card (adapter position 0), in menu order.
        assertPageOpened(home, () -> clickRow(home, 1), TimerFragment.class);
        assertPageOpened(home, () -> clickRow(home, 2), ShortcutFragment.class);
        assertPageOpened(home, () -> clickRow(home, 3), AlarmListFragment.class);
        // Row 4 starts a view intent for the store page.
        clickRow(home, 4);
        assertEquals(market, shadowOf(activity).getNextStartedActivity().getDataString());
        clickRow(home, 5);
        // The started intent carries the send intent under EXTRA_INTENT, as a chooser does, and
        // its text includes the store link.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(market));
        clickRow(home, 6);
        // Row 6 reports in a toast that the app is already up to date.
        assertEquals(activity.getString(R.string.settings_update_already_new), ShadowToast.getTextOfLatestToast());
        // Row 7 starts a SENDTO mail intent addressed to the support mailbox.
        clickRow(home, 7);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Row 8 opens the privacy page in a view intent.
        clickRow(home, 8);
        assertEquals("https://privacy.example/", shadowOf(activity).getNextStartedActivity().getDataString());
        // The footer opens settings, and the header's subscription card opens the subscription
        // page.
        assertPageOpened(home, () -> home.binding.menuFooter.performClick(), SettingsFragment.class);
        assertPageOpened(home, () -> home.headerBinding.card.performClick(), SubscriptionFragment.class);
    }

    /**
     * Scrolling and idling come first, so the row is bound before it is looked up.
     */
    private static void clickRow(MainFragment home, int position) {
        RecyclerView rows = home.binding.recyclerView;
        rows.scrollToPosition(position);
        idle();
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The tap opens the page over the home; back returns to the home. */
    private static void assertPageOpened(MainFragment home, Runnable tap, Class<?> page) {
        tap.run();
        idle();
        assertEquals(page, home.getTopFragment().getClass());
        home.getActivity().onBackPressed();
        idle();
        // Back must pop the opened page, leaving the home as the top fragment again.
        assertEquals(home, home.getTopFragment());
    }

    private MainFragment startHome(String catalog) throws Exception {
        backend = LocalBackend.start(catalog);
        // Set before the activity starts, so anything that reads its base URL from this setting,
        // as Clock does, reaches the local backend.
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
        // setup takes the activity through creation to a resumed, visible state.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /**
     * Advances the paused main looper by 200 ms and runs each task due by then, such as posted
     * responses and animation frames.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Lets the requests to the local backend and their main-thread work run, up to 20 s. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 50 ms of real time for the backend's threads and then idles the main
        // looper; after 200 rounds the final check fails with "timed out".
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
