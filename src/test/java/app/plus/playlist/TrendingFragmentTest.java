package app.plus.playlist;

import static app.plus.PlusSteps.*;

import com.selvatra.sleep.music.plus.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.LocalBackend;

/** The plus home's Trending tab, from the start as a promo user, over the local server. */
@RunWith(RobolectricTestRunner.class)
public class TrendingFragmentTest {

    private LocalBackend backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void trendingListsTwoPages() throws Exception {
        backend = LocalBackend.start();
        MainActivity home = promoHome(backend);
        TrendingFragment trending = home.findFragment(MainFragment.class).findChildFragment(TrendingFragment.class);
        waitUntil(() -> trending.adapter.getData().size() >= 20);
        scrollToEnd(trending.binding.recyclerView);
        waitUntil(() -> trending.adapter.getData().size() == 32);
    }
}
