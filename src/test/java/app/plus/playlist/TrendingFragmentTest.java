package app.plus.playlist;

import static app.plus.PlusSteps.*;

import android.view.View;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.PrefsHelper;
import backend.LocalBackend;
import core.Clock;

/** The plus home's Trending tab, from the start as a promo user, over the local server. */
@RunWith(RobolectricTestRunner.class)
public class TrendingFragmentTest {

    private LocalBackend backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void trendingListsTwoPagesAndRetriesOneThatFailed() throws Exception {
        backend = LocalBackend.start();
        MainActivity home = promoHome(backend);
        TrendingFragment trending = home.findFragment(MainFragment.class).findChildFragment(TrendingFragment.class);
        waitUntil(() -> trending.adapter.getData().size() >= 20);
        // The server is out of reach when the second page is due: the footer offers a retry,
        // which loads the page once the server is back.
        backend.stop();
        scrollToEnd(trending.binding.recyclerView);
        View failed = waitFor(() -> {
            View footer = trending.binding.recyclerView.findViewById(R.id.load_more_load_fail_view);
            return footer != null && footer.isShown() ? footer : null;
        });
        backend = LocalBackend.start();
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
        tap(failed);
        waitUntil(() -> trending.adapter.getData().size() == 32);
    }
}
