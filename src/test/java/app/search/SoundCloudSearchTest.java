/*
 * Runs one long search session in the search box that the base class opens, with the local backend
 * serving fixed result counts for each query. The songs, playlists and history fragments are found
 * once and reused, so each submit replaces their adapter data in place. The steps are: an empty
 * query, three queries with paging, song and playlist actions, then the search history. The
 * history expected at the end depends on every earlier submit and the order in which they ran.
 */
package app.search;

import static app.plus.PlusSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;


import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.db.DatabaseManager;
import app.plus.playlist.OnlinePlayListFragment;
import app.plus.playlist.PlayListSelectFragment;
import app.search.fragment.PlayListSearchFragment;
import app.search.fragment.SearchFragment;
import app.search.fragment.SearchRecordFragment;
import app.search.fragment.SongSearchFragment;
import app.util.PrefsHelper;

/** The search box searches SoundCloud: songs and playlists with paging, actions, the history. */
@RunWith(RobolectricTestRunner.class)
public class SoundCloudSearchTest extends PlusSearchBase {

    @Test
    public void soundCloudSearchWithPagingActionsAndHistory() throws Exception {
        // These are found once; every later query reuses these instances and their adapters.
        SearchFragment search = find(home.getSupportFragmentManager(), SearchFragment.class);
        SongSearchFragment songs = find(search.getChildFragmentManager(), SongSearchFragment.class);
        PlayListSearchFragment lists = find(search.getChildFragmentManager(), PlayListSearchFragment.class);
        // An empty query searches nothing and records nothing.
        submit(search, "");
        assertEquals(0, songs.adapter.getData().size());
        // An empty pref means the empty query wrote no record.
        assertEquals("", PrefsHelper.getString("PREFS_KEY_SEARCH_RECORD", ""));

        submit(search, "rain");
        // One submit fills both lists with a first page of 20.
        waitUntil(() -> songs.adapter.getData().size() == 20 && lists.adapter.getData().size() == 20);
        scrollToEnd(list(songs));
        // Scrolling to the end requests the next page; 25 means the songs' second page holds 5.
        waitUntil(() -> songs.adapter.getData().size() == 25);
        // The playlists page on too: 22 match, 20 a page.
        scrollToEnd(list(lists));
        // 22 is the first page of 20 plus a second page of 2.
        waitUntil(() -> lists.adapter.getData().size() == 22);

        submit(search, "piano");
        // The new query replaces the earlier results instead of appending to them: 6 songs and 3
        // playlists.
        waitUntil(() -> titles(songs).size() == 6 && lists.adapter.getData().size() == 3);
        assertEquals("Calm Piano for Sleep", titles(songs).get(0));
        // A song: plays on a tap; from its menu, another is queued next, one goes to a playlist.
        waitUntil(() -> songs.playService != null);
        tap(row(songs, 0));
        assertEquals("Calm Piano for Sleep", songs.playService.getCurrentMusic().getTitle());
        tap(row(songs, 1).findViewById(R.id.search_result_item_more));
        menu(home.getString(app.databinding2.StringRes.app_plus_common_next_song));
        // The tapped song plays at index 0, so next song must insert the chosen one at index 1.
        assertEquals(titles(songs).get(1), songs.playService.musicList.get(1).getTitle());
        tap(row(songs, 2).findViewById(R.id.search_result_item_more));
        menu(home.getString(app.databinding2.StringRes.app_plus_play_list_add_to_play_list));
        // Only the picker's appearance is checked; back closes it without adding the song
        // anywhere.
        assertNotNull(find(home.getSupportFragmentManager(), PlayListSelectFragment.class));
        back(home);
        // A playlist (on its tab): favorited, then opened.
        IOnlinePlayList piano = (IOnlinePlayList) lists.adapter.getData().get(0);
        showTab(lists);
        tap(row(lists, 0).findViewById(R.id.search_playlist_result_item_favorite));
        waitUntil(() -> DatabaseManager.getInstance().isFavorite(piano));
        tap(row(lists, 0));
        OnlinePlayListFragment opened = find(home.getSupportFragmentManager(), OnlinePlayListFragment.class);
        // The opened playlist must list exactly its music count of tracks.
        waitUntil(() -> opened.adapter != null && opened.adapter.getData().size() == piano.getMusicCount());
        back(home);

        submit(search, "zzz");
        // A query with no match shows the empty layout instead of a list.
        waitUntil(() -> songs.getView().findViewById(R.id.no_songs_layout).getVisibility() == View.VISIBLE);

        // The history: newest first; remove one, search one again, clear all after confirming.
        SearchRecordFragment history = find(search.getChildFragmentManager(), SearchRecordFragment.class);
        EditText box = search.getView().findViewById(R.id.search_edit);
        box.setText("");
        // The empty query was not recorded, so the history has three entries, newest first.
        assertEquals(List.of("zzz", "piano", "rain"), history.recordAdapter.getData());
        tap(row(history, 0).findViewById(R.id.search_record_item_close));
        assertEquals(List.of("piano", "rain"), history.recordAdapter.getData());
        // Row 1 is now "rain"; searching it again moves it to the front of the history.
        tap(row(history, 1));
        waitUntil(() -> songs.adapter.getData().size() == 20);
        assertEquals(List.of("rain", "piano"), history.recordAdapter.getData());
        // The box emptied, the history shows again.
        box.setText("");
        settle();
        tap(history.headerView.findViewById(R.id.search_record_header_delete));
        confirm();
        // With every record deleted, the list is hidden and the stored pref is empty.
        assertEquals(View.GONE, history.binding.recyclerView.getVisibility());
        assertEquals("", PrefsHelper.getString("PREFS_KEY_SEARCH_RECORD", ""));
    }
}
