package app.search;

import static app.plus.PlusSteps.*;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.main.activity.MainActivity;
import com.selvatra.sleep.music.plus.service.PlayService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import app.plus.PlusSteps;
import app.search.fragment.PlayListSearchFragment;
import app.search.fragment.SearchFragment;
import app.search.fragment.SearchResultFragment;
import app.search.fragment.SongSearchFragment;
import backend.LocalBackend;

/**
 * The plus search as a promo user reaches it: the plus home from the promo launch (with the player
 * service the result lists bind to), its Search tab, then the search box. Each test class runs in
 * its own JVM, so each starts the app afresh.
 */
abstract class PlusSearchBase {

    LocalBackend backend;
    MainActivity home;

    @Before
    public void startPlusHome() throws Exception {
        backend = LocalBackend.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200_000, 100));
        home = start(backend, Robolectric.buildService(PlayService.class)).get();
        nav(home, R.id.navigation_search);
        tap(home.findViewById(R.id.search_recommend_top_edit_bg));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static void submit(SearchFragment search, String query) throws InterruptedException {
        EditText box = search.getView().findViewById(R.id.search_edit);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    static List<String> titles(SongSearchFragment songs) {
        List<String> titles = new ArrayList<>();
        for (Object music : songs.adapter.getData()) {
            titles.add(((com.selvatra.sleep.music.plus.dao.entity.Music) music).getTitle());
        }
        return titles;
    }

    static RecyclerView list(Fragment fragment) {
        return fragment.getView() instanceof RecyclerView ? (RecyclerView) fragment.getView()
                : fragment.getView().findViewById(R.id.search_music_result_recycler);
    }

    /** Taps the results' tab that shows this list (songs first, playlists second). */
    static void showTab(Fragment list) throws InterruptedException {
        SearchResultFragment results = (SearchResultFragment) list.getParentFragment();
        tap(results.binding.tabLayout.getTabAt(list instanceof PlayListSearchFragment ? 1 : 0));
    }

    /** The row of the item at position (after the list's header). */
    static View row(Fragment fragment, int position) throws InterruptedException {
        return PlusSteps.row(list(fragment), position);
    }
}
