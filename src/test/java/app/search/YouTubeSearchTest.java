/*
 * Drives YouTube search end to end with the home activity and backend inherited from
 * PlusSearchBase. A query typed on the home search page goes to YouTube search when its row is
 * tapped. The test then checks the resulting page's song and playlist tabs for paging, searching
 * again from the page's own box, history, playback, sharing, opening a playlist and the offline
 * hint. The steps share the same fragments and run in order, so each later check relies on the
 * state the earlier ones left.
 */
package app.search;

import static app.plus.PlusSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.plus.playlist.OnlinePlayListFragment;
import app.search.fragment.PlayListSearchFragment;
import app.search.fragment.SearchFragment;
import app.search.fragment.SearchRecordFragment;
import app.search.fragment.SongSearchFragment;
import app.search.fragment.YoutubeSearchFragment;

/** The "search on YouTube" row: YouTube songs and playlists with paging and actions. */
@RunWith(RobolectricTestRunner.class)
public class YouTubeSearchTest extends PlusSearchBase {

    @Test
    public void youTubeSearchFromTheSearchOnYouTubeRow() throws Exception {
        SearchFragment search = find(home.getSupportFragmentManager(), SearchFragment.class);
        ((EditText) search.getView().findViewById(R.id.search_edit)).setText("ocean");
        // The text is set before the tap, so the YouTube page opens with "ocean" as its query.
        tap(search.getView().findViewById(R.id.search_from_youtube_layout));
        YoutubeSearchFragment youTube = find(home.getSupportFragmentManager(), YoutubeSearchFragment.class);
        SongSearchFragment songs = find(youTube.getChildFragmentManager(), SongSearchFragment.class);
        PlayListSearchFragment lists = find(youTube.getChildFragmentManager(), PlayListSearchFragment.class);
        // The first page gives at least ten songs and exactly ten playlists; scrolling the song
        // list to its end loads the next page, which brings it to fourteen songs in all.
        waitUntil(() -> songs.adapter.getData().size() >= 10 && lists.adapter.getData().size() == 10);
        scrollToEnd(list(songs));
        waitUntil(() -> songs.adapter.getData().size() == 14);

        EditText box = youTube.getView().findViewById(R.id.search_edit);
        box.setText("meditation");
        // Sending IME_ACTION_SEARCH from the page's own box runs the new query in place, replacing
        // both lists.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> titles(songs).size() == 7 && lists.adapter.getData().size() == 3);
        assertEquals("Guided Meditation for Sleep", titles(songs).get(1));
        // The searches are in the history too.
        assertEquals(List.of("meditation", "ocean"),
                find(search.getChildFragmentManager(), SearchRecordFragment.class).recordAdapter.getData());
        // A song plays on a tap and is shared from its menu; a playlist opens with its videos.
        waitUntil(() -> songs.playService != null);
        // Row 0 is tapped only once the play service is bound, otherwise there would be no current
        // music to read.
        tap(row(songs, 0));
        assertEquals("Ocean Waves for Meditation", songs.playService.getCurrentMusic().getTitle());
        tap(row(songs, 1).findViewById(R.id.iv_menu));
        menu(home.getString(app.databinding2.StringRes.app_plus_app_share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        // The first playlist is kept before it is opened, so its music count can be compared with
        // the opened page's list size.
        IOnlinePlayList essentials = (IOnlinePlayList) lists.adapter.getData().get(0);
        // The playlist tab is brought forward because its rows are tapped next.
        showTab(lists);
        tap(row(lists, 0));
        OnlinePlayListFragment opened = find(home.getSupportFragmentManager(), OnlinePlayListFragment.class);
        waitUntil(() -> opened.adapter != null && opened.adapter.getData().size() == essentials.getMusicCount());

        // With the network gone, a search shows the no-network hint on both lists, not "no results".
        back(home);
        // Stopping the backend makes the next search fail on the network.
        backend.stop();
        box.setText("thunder");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> songs.binding.noNetworkLayout.getRoot().getVisibility() == View.VISIBLE
                && lists.binding.noNetworkLayout.getRoot().getVisibility() == View.VISIBLE);
    }
}
