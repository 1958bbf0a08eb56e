/*
 * Drives one promo user over the local server from the splash to the plus online home, then checks
 * that home through the PlusSteps helpers. It waits for the home list's seven sections and opens a
 * section's page. It then loads a genre's and an artist's lists to their second page by scrolling
 * each to its end. Last it favorites the artist's playlist and checks the database row and the
 * toast. Each page opened from the home is popped and settled before the next holder of the home
 * list is tapped, so that list is on screen again.
 */
package app.plus.playlist;

import static app.plus.PlusSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayList;
import com.selvatra.sleep.music.plus.data.BannerUIType;
import com.selvatra.sleep.music.plus.data.GenresFirstType;
import com.selvatra.sleep.music.plus.main.activity.MainActivity;
import com.selvatra.sleep.music.plus.main.holder.GenresHolder;
import com.selvatra.sleep.music.plus.main.holder.OnlineArtistHolder;
import com.selvatra.sleep.music.plus.main.holder.OnlineCommonHolder;
import com.selvatra.sleep.music.plus.main.holder.OnlineTitleHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.db.DatabaseManager;
import app.util2.Navigator;
import backend.LocalBackend;

/**
 * The plus online home from the start as a promo user, over the local server: its sections, a
 * genre's playlists and an artist's songs page by page, the customized playlist's title, and favoriting
 * the artist's playlist (its toast).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Started inside the test itself and stopped after it; the app's server base URL is set to it
     * during the promo start.
     */
    private LocalBackend backend;
    private MainActivity home;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void onlineHomeOpensAGenreAndAnArtistWithTwoPagesAndFavoritesAPlaylist() throws Exception {
        backend = LocalBackend.start();
        // The base URL must already point at the running backend, so the backend starts before
        // this call.
        home = promoHome(backend);
        Navigator.openDefaultFragment(home);
        // waitFor polls until the home finds the fragment, then returns that instance.
        HomeFragment online = waitFor(() -> home.findFragment(HomeFragment.class));
        // Banners, charts, recommendations, daily songs, genres, artists, mixed choices.
        waitUntil(() -> online.adapter.getData().size() == 7);
        assertTrue(online.adapter.getData().get(0) instanceof BannerUIType);
        // Scrolls until the adapter position 0 (after any quick-adapter header) has a holder, then
        // returns its item view.
        View banners = row(online.binding.recyclerView, 0);
        // Any one of the three titles passes; text() only finds views that are VISIBLE.
        assertTrue("a banner's title shows", text(banners, "New This Week") != null
                || text(banners, "Acoustic Picks") != null || text(banners, "Road Trip") != null);
        assertTrue(online.adapter.getData().get(4) instanceof GenresFirstType);
        // Position 1 is resolved to its holder through the row scrolled into view.
        assertEquals("Customized music playlist", ((OnlineTitleHolder) holder(online, 1)).binding.tvOne.getText().toString());

        // A section's title (the text in its header) opens the whole section.
        OnlineCommonHolder section = null;
        // Searches positions 2 to 6 and stops at the first common holder; if there is none,
        // section stays null and the tap fails.
        for (int i = 2; section == null && i < 7; i++) {
            if (holder(online, i) instanceof OnlineCommonHolder) section = (OnlineCommonHolder) holder(online, i);
        }
        // touch asserts the control is shown, scrolls it on screen and waits for the frame to
        // stand still before it taps.
        tap(section.binding.tvSeeMore);
        OnlineSecondFragment sectionPage = waitFor(() -> home.findFragment(OnlineSecondFragment.class));
        sectionPage.pop();
        settle();

        // The genres holder at position 4 has its own list; its row 0 is the first genre.
        tap(row(((GenresHolder) holder(online, 4)).binding.recyclerView, 0));
        GenresSecondExpandFragment genre = waitFor(() -> home.findFragment(GenresSecondExpandFragment.class));
        // The first page holds at least 20 entries; scrolling to the last row asks for the next
        // one, and the total becomes exactly 23, whose last is index 22.
        waitUntil(() -> genre.adapter.getData().size() >= 20);
        scrollToEnd(genre.binding.recyclerView);
        waitUntil(() -> genre.adapter.getData().size() == 23);
        assertEquals("Pop Summer", genre.adapter.getData().get(22).getName());
        genre.pop();
        settle();

        OnlineArtistHolder artists = (OnlineArtistHolder) holder(online, 5);
        // The artist list fills on its own, so the test waits for its four entries before tapping
        // the first.
        waitUntil(() -> artists.artistAdapter.getData().size() == 4);
        tap(row(artists.binding.recyclerView, 0));
        OnlinePlayListFragment artist = waitFor(() -> home.findFragment(OnlinePlayListFragment.class));
        waitUntil(() -> artist.adapter.getData().size() >= 20);
        scrollToEnd(artist.binding.recyclerView);
        // After the second page there are 32 songs, so index 31 is the last.
        waitUntil(() -> artist.adapter.getData().size() == 32);
        assertEquals("Aria Bell", artist.adapter.getData().get(31).getArtist());

        tap(artist.binding.favoriteIcon);
        // The favorite is written to the playlist table, which must hold exactly one row, named
        // after the artist.
        waitUntil(() -> DatabaseManager.getInstance().getDaoSession().getOnlinePlayListDao().loadAll().size() == 1);
        OnlinePlayList saved = DatabaseManager.getInstance().getDaoSession().getOnlinePlayListDao().loadAll().get(0);
        assertEquals("Aria Bell", saved.getName());
        assertTrue(DatabaseManager.getInstance().isFavorite(artist.playList));
        assertEquals("Added", ShadowToast.getTextOfLatestToast());
    }

    private static RecyclerView.ViewHolder holder(HomeFragment online, int position) throws InterruptedException {
        return online.binding.recyclerView.getChildViewHolder(row(online.binding.recyclerView, position));
    }
}
