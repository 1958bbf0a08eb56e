/*
 * Runs one long flow on the Library's "My library" page over the plus database. It places and
 * scans two local songs, creates playlists through the create dialog and fills one through the
 * song picker. It then reorders, moves and removes songs, favorites one, renames a list and
 * deletes another. After a restart it checks that the renamed list, its song and the favorite were
 * kept and the deleted list was not. The steps build on each other in order, so the later "1
 * songs" counts rest on the moves and removals before them.
 */
package app.plus.playlist;

import static app.plus.PlusSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.EditText;

import com.selvatra.sleep.music.plus.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding2.ResourceIds;
import backend.LocalBackend;

/** Library → My library: the user's playlists and favorites, kept in the plus database. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PlaylistsTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        // Started before each test so the promo start can point the app's base URL at it.
        backend = LocalBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void playlistsAndAFavoriteSurviveARestart() throws Exception {
        // The songs are placed and scanned first so the picker's local music list holds both.
        LocalMusicTest.placeSongs("Rain Walk.mp3", "Sea Night.mp3");
        ActivityController<MainActivity> home = start(backend, null);
        LocalMusicTest.scanSongs(home.get());
        PlayListFragment library = LocalMusicTest.library(home.get(), "My library", PlayListFragment.class);

        // An empty name is refused; two named playlists are created.
        create(library, "   ");
        // A name of only spaces is refused with the empty-name toast, and no row shows that text.
        assertEquals(home.get().getString(app.databinding2.StringRes.app_plus_play_list_name_null), ShadowToast.getTextOfLatestToast());
        assertNull(text(library.getView(), "   "));
        create(library, "Road trip");
        // Creating a named list opens its page, so Back is pressed to return to the library.
        LocalPlayListFragment roadTrip = shown(home.get(), LocalPlayListFragment.class);
        back(home.get());
        create(library, "Night");
        back(home.get());
        row(library.getView(), "Night");

        // Road trip gets both local songs through the song picker.
        tap(row(library.getView(), "Road trip"));
        roadTrip = shown(home.get(), LocalPlayListFragment.class);
        // The play control of a list page opens the source picker, from which the local music list
        // is chosen.
        tap(roadTrip.getView().findViewById(ResourceIds.play));
        SelectPlayListFragment lists = shown(home.get(), SelectPlayListFragment.class);
        tap(row(lists.getView(), "Play list local music"));
        MusicSelectFragment picker = shown(home.get(), MusicSelectFragment.class);
        // Tapping each row selects it; the selected-parent control then adds both and returns to
        // the list page.
        tap(row(picker.getView(), "Rain Walk"));
        tap(row(picker.getView(), "Sea Night"));
        tap(picker.getView().findViewById(ResourceIds.delete_selected_parent));
        roadTrip = shown(home.get(), LocalPlayListFragment.class);
        java.util.List<String> songs = titles(roadTrip.adapter.getData());
        assertEquals(2, songs.size());

        // Reorder: the first song is dragged below the second; the order is kept on leaving.
        PlayMusicManagerFragment manager = manage(home.get(), roadTrip);
        // Calls the adapter's canDrag(0, 1) in place of a drag gesture; with two songs the
        // expected order is the reverse, [A, B] to [B, A].
        manager.adapter.canDrag(0, 1);
        back(home.get());
        java.util.Collections.reverse(songs);
        assertEquals(songs, titles(roadTrip.adapter.getData()));

        // Sea Night goes to the Night playlist, then leaves Road trip.
        manager = manage(home.get(), roadTrip);
        // Sea Night is selected in the manager and added to Night through the list picker, then
        // removed from Road trip through its row menu.
        tap(row(manager.getView(), "Sea Night"));
        tap(manager.getView().findViewById(ResourceIds.add_playlist_parent));
        tap(row(shown(home.get(), PlayListSelectFragment.class).getView(), "Night"));
        tap(row(roadTrip.getView(), "Sea Night").findViewById(ResourceIds.iv_menu));
        menu("Remove");
        // Only Rain Walk is left in Road trip.
        assertEquals(java.util.Arrays.asList("Rain Walk"), titles(roadTrip.adapter.getData()));

        // Rain Walk becomes a favorite.
        tap(row(roadTrip.getView(), "Rain Walk").findViewById(ResourceIds.iv_favorite));
        assertEquals(home.get().getString(app.databinding2.StringRes.app_plus_common_favorite_added), ShadowToast.getTextOfLatestToast());

        // Road trip is renamed.
        tap(roadTrip.getView().findViewById(ResourceIds.iv_favorite_playlist));
        // The popup entry is matched by the title of this string resource.
        menu(home.get().getString(app.databinding2.StringRes.app_plus_play_list_edit_info));
        PlayListEditFragment edit = shown(home.get(), PlayListEditFragment.class);
        // The edit page's binding is a search bar binding, whose input field holds the name.
        EditText name = ((app.ui.binding.SearchBarBinding) edit.binding).searchInput;
        name.setText("Long road");
        // IME_ACTION_DONE submits the name as the keyboard's Done key would.
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        settle();
        // Two Back presses, the second one settled, bring the library back.
        home.get().onBackPressed();
        back(home.get());
        // Each list now holds one song: Rain Walk in the renamed list and Sea Night in Night.
        assertNotNull(text(row(library.getView(), "Long road"), "1 songs"));
        assertNotNull(text(row(library.getView(), "Night"), "1 songs"));

        // Night is deleted from the playlist manager.
        tap(library.getView().findViewById(ResourceIds.playlist_sort_btn));
        PlayListManagerFragment lists2 = shown(home.get(), PlayListManagerFragment.class);
        // Night is selected, deleted and the alert confirmed before leaving the manager.
        tap(row(lists2.getView(), "Night"));
        tap(lists2.getView().findViewById(ResourceIds.delete_selected_parent));
        confirm();
        back(home.get());

        // After a restart the library still holds the renamed list and the favorite, not Night.
        home = restart(home);
        library = LocalMusicTest.library(home.get(), "My library", PlayListFragment.class);
        // The Favorite list holds the one song favorited before the restart.
        assertNotNull(text(row(library.getView(), "Favorite"), "1 songs"));
        assertNotNull(text(row(library.getView(), "Long road"), "1 songs"));
        assertNull(text(library.getView(), "Night"));
        assertNull(text(library.getView(), "Road trip"));
        tap(row(library.getView(), "Long road"));
        assertEquals(java.util.Arrays.asList("Rain Walk"),
                titles(shown(home.get(), LocalPlayListFragment.class).adapter.getData()));
    }

    /**
     * Opens the list page's popup, chooses "Batch manage" and returns the manager page shown.
     */
    private static PlayMusicManagerFragment manage(MainActivity home, LocalPlayListFragment list) throws Exception {
        tap(list.getView().findViewById(ResourceIds.iv_favorite_playlist));
        menu("Batch manage");
        return shown(home, PlayMusicManagerFragment.class);
    }

    /**
     * The titles in the adapter's order, so the reorder can be compared as a list.
     */
    private static java.util.List<String> titles(java.util.List<com.selvatra.sleep.music.plus.dao.entity.Music> songs) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (com.selvatra.sleep.music.plus.dao.entity.Music song : songs) {
            titles.add(song.getTitle());
        }
        return titles;
    }

    /**
     * The name is set on the latest dialog's field without trimming, so "   " reaches the app as
     * typed.
     */
    private static void create(PlayListFragment library, String name) throws Exception {
        tap(library.getView().findViewById(ResourceIds.add_playlist_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ResourceIds.create_playlist_et)).setText(name);
        tap(dialog.findViewById(ResourceIds.btn_ok));
    }
}
