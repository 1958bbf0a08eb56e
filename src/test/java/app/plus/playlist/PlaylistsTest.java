package app.plus.playlist;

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
import app.util.PrefsHelper;
import backend.LocalBackend;
import core.Clock;

/** Library → My library: the user's playlists and favorites, kept in the plus database. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PlaylistsTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start();
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void playlistsAndAFavoriteSurviveARestart() throws Exception {
        PlusHome.placeSongs("Rain Walk.mp3", "Sea Night.mp3");
        ActivityController<MainActivity> home = PlusHome.start();
        PlusHome.scanSongs(home.get());
        PlayListFragment library = PlusHome.library(home.get(), "My library", PlayListFragment.class);

        // An empty name is refused; two named playlists are created.
        create(library, "   ");
        assertEquals(home.get().getString(app.databinding2.StringRes.app_plus_play_list_name_null), ShadowToast.getTextOfLatestToast());
        assertNull(PlusHome.text(library.getView(), "   "));
        create(library, "Road trip");
        LocalPlayListFragment roadTrip = PlusHome.shown(home.get(), LocalPlayListFragment.class);
        home.get().onBackPressed();
        PlusHome.settle();
        create(library, "Night");
        home.get().onBackPressed();
        PlusHome.settle();
        PlusHome.row(library.getView(), "Night");

        // Road trip gets both local songs through the song picker.
        PlusHome.row(library.getView(), "Road trip").performClick();
        PlusHome.settle();
        roadTrip = PlusHome.shown(home.get(), LocalPlayListFragment.class);
        roadTrip.getView().findViewById(ResourceIds.play).performClick();
        PlusHome.settle();
        SelectPlayListFragment lists = PlusHome.shown(home.get(), SelectPlayListFragment.class);
        PlusHome.row(lists.getView(), "Play list local music").performClick();
        PlusHome.settle();
        MusicSelectFragment picker = PlusHome.shown(home.get(), MusicSelectFragment.class);
        PlusHome.row(picker.getView(), "Rain Walk").performClick();
        PlusHome.row(picker.getView(), "Sea Night").performClick();
        picker.getView().findViewById(ResourceIds.delete_selected_parent).performClick();
        PlusHome.settle();
        roadTrip = PlusHome.shown(home.get(), LocalPlayListFragment.class);
        java.util.List<String> songs = titles(roadTrip.adapter.getData());
        assertEquals(2, songs.size());

        // Reorder: the first song is dragged below the second; the order is kept on leaving.
        PlayMusicManagerFragment manager = manage(home.get(), roadTrip);
        manager.adapter.canDrag(0, 1);
        home.get().onBackPressed();
        PlusHome.settle();
        java.util.Collections.reverse(songs);
        assertEquals(songs, titles(roadTrip.adapter.getData()));

        // Sea Night goes to the Night playlist, then leaves Road trip.
        manager = manage(home.get(), roadTrip);
        PlusHome.row(manager.getView(), "Sea Night").performClick();
        manager.getView().findViewById(ResourceIds.add_playlist_parent).performClick();
        PlusHome.settle();
        PlusHome.row(PlusHome.shown(home.get(), PlayListSelectFragment.class).getView(), "Night").performClick();
        PlusHome.settle();
        PlusHome.row(roadTrip.getView(), "Sea Night").findViewById(ResourceIds.iv_menu).performClick();
        PlusHome.menu("Remove");
        assertEquals(java.util.Arrays.asList("Rain Walk"), titles(roadTrip.adapter.getData()));

        // Rain Walk becomes a favorite.
        PlusHome.row(roadTrip.getView(), "Rain Walk").findViewById(ResourceIds.iv_favorite).performClick();
        PlusHome.settle();
        assertEquals(home.get().getString(app.databinding2.StringRes.app_plus_common_favorite_added), ShadowToast.getTextOfLatestToast());

        // Road trip is renamed.
        roadTrip.getView().findViewById(ResourceIds.iv_favorite_playlist).performClick();
        PlusHome.menu(home.get().getString(app.databinding2.StringRes.app_plus_play_list_edit_info));
        PlayListEditFragment edit = PlusHome.shown(home.get(), PlayListEditFragment.class);
        EditText name = ((app.ui.binding.SearchBarBinding) edit.binding).searchInput;
        name.setText("Long road");
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        PlusHome.settle();
        home.get().onBackPressed();
        home.get().onBackPressed();
        PlusHome.settle();
        assertNotNull(PlusHome.text(PlusHome.row(library.getView(), "Long road"), "1 songs"));
        assertNotNull(PlusHome.text(PlusHome.row(library.getView(), "Night"), "1 songs"));

        // Night is deleted from the playlist manager.
        library.getView().findViewById(ResourceIds.playlist_sort_btn).performClick();
        PlusHome.settle();
        PlayListManagerFragment lists2 = PlusHome.shown(home.get(), PlayListManagerFragment.class);
        PlusHome.row(lists2.getView(), "Night").performClick();
        lists2.getView().findViewById(ResourceIds.delete_selected_parent).performClick();
        PlusHome.confirm();
        home.get().onBackPressed();
        PlusHome.settle();

        // After a restart the library still holds the renamed list and the favorite, not Night.
        home = PlusHome.restart(home);
        library = PlusHome.library(home.get(), "My library", PlayListFragment.class);
        assertNotNull(PlusHome.text(PlusHome.row(library.getView(), "Favorite"), "1 songs"));
        assertNotNull(PlusHome.text(PlusHome.row(library.getView(), "Long road"), "1 songs"));
        assertNull(PlusHome.text(library.getView(), "Night"));
        assertNull(PlusHome.text(library.getView(), "Road trip"));
        PlusHome.row(library.getView(), "Long road").performClick();
        PlusHome.settle();
        assertEquals(java.util.Arrays.asList("Rain Walk"),
                titles(PlusHome.shown(home.get(), LocalPlayListFragment.class).adapter.getData()));
    }

    private static PlayMusicManagerFragment manage(MainActivity home, LocalPlayListFragment list) throws Exception {
        list.getView().findViewById(ResourceIds.iv_favorite_playlist).performClick();
        PlusHome.menu("Batch manage");
        return PlusHome.shown(home, PlayMusicManagerFragment.class);
    }

    private static java.util.List<String> titles(java.util.List<com.selvatra.sleep.music.plus.dao.entity.Music> songs) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (com.selvatra.sleep.music.plus.dao.entity.Music song : songs) {
            titles.add(song.getTitle());
        }
        return titles;
    }

    private static void create(PlayListFragment library, String name) throws Exception {
        library.getView().findViewById(ResourceIds.add_playlist_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ResourceIds.create_playlist_et)).setText(name);
        dialog.findViewById(ResourceIds.btn_ok).performClick();
        PlusHome.settle();
    }
}
