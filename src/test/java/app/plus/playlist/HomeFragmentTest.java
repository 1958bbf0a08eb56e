package app.plus.playlist;

import static app.plus.playlist.PlusStart.nextPage;
import static app.plus.playlist.PlusStart.settle;
import static app.plus.playlist.PlusStart.waitFor;
import static app.plus.playlist.PlusStart.waitUntil;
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

    private LocalBackend backend;
    private MainActivity home;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void onlineHomeOpensAGenreAndAnArtistWithTwoPagesAndFavoritesAPlaylist() throws Exception {
        backend = LocalBackend.start();
        home = PlusStart.promoHome(backend);
        Navigator.openDefaultFragment(home);
        HomeFragment online = waitFor(() -> home.findFragment(HomeFragment.class));
        // Banners, charts, recommendations, daily songs, genres, artists, mixed choices.
        waitUntil(() -> online.adapter.getData().size() == 7);
        assertTrue(online.adapter.getData().get(0) instanceof BannerUIType);
        View banners = row(online, 0).itemView;
        assertTrue("a banner's title shows", PlusHome.text(banners, "New This Week") != null
                || PlusHome.text(banners, "Acoustic Picks") != null || PlusHome.text(banners, "Road Trip") != null);
        assertTrue(online.adapter.getData().get(4) instanceof GenresFirstType);
        assertEquals("Customized music playlist", ((OnlineTitleHolder) row(online, 1)).binding.tvOne.getText().toString());

        RecyclerView genres = ((GenresHolder) row(online, 4)).binding.recyclerView;
        click(genres, 0);
        GenresSecondExpandFragment genre = waitFor(() -> home.findFragment(GenresSecondExpandFragment.class));
        waitUntil(() -> genre.adapter.getData().size() >= 20);
        nextPage(genre.binding.recyclerView);
        waitUntil(() -> genre.adapter.getData().size() == 23);
        assertEquals("Pop Summer", genre.adapter.getData().get(22).getName());
        genre.pop();
        settle();

        OnlineArtistHolder artists = (OnlineArtistHolder) row(online, 5);
        waitUntil(() -> artists.artistAdapter.getData().size() == 4);
        click(artists.binding.recyclerView, 0);
        OnlinePlayListFragment artist = waitFor(() -> home.findFragment(OnlinePlayListFragment.class));
        waitUntil(() -> artist.adapter.getData().size() >= 20);
        nextPage(artist.binding.recyclerView);
        waitUntil(() -> artist.adapter.getData().size() == 32);
        assertEquals("Aria Bell", artist.adapter.getData().get(31).getArtist());

        artist.binding.favoriteIcon.performClick();
        waitUntil(() -> DatabaseManager.getInstance().getDaoSession().getOnlinePlayListDao().loadAll().size() == 1);
        OnlinePlayList saved = DatabaseManager.getInstance().getDaoSession().getOnlinePlayListDao().loadAll().get(0);
        assertEquals("Aria Bell", saved.getName());
        assertTrue(DatabaseManager.getInstance().isFavorite(artist.playList));
        assertEquals("Added", ShadowToast.getTextOfLatestToast());
    }

    private static void click(RecyclerView list, int position) throws InterruptedException {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private static RecyclerView.ViewHolder row(HomeFragment online, int position) throws InterruptedException {
        RecyclerView list = online.binding.recyclerView;
        for (int i = 0; i < 10 && list.findViewHolderForAdapterPosition(position) == null; i++) {
            list.scrollToPosition(position);
            settle();
        }
        return list.findViewHolderForAdapterPosition(position);
    }
}
