package app.search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.service.PlayService;
import com.selvatra.sleep.music.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.search.fragment.SearchFragment;
import app.search.fragment.SongSearchFragment;
import app.util.PrefsHelper;
import backend.LocalBackend;
import core.Clock;

/**
 * The plus search as a promo user reaches it: the plus home from the promo launch, its Search tab,
 * then the search box. Each test class runs in its own JVM, so each starts the app afresh.
 */
abstract class PlusSearchBase {

    LocalBackend backend;
    FragmentActivity home;

    @Before
    public void startPlusHome() throws Exception {
        backend = LocalBackend.start();
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200_000, 100));
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=store&utm_term=Promote"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> splash.findViewById(R.id.splash_first_btn) != null);
        splash.findViewById(R.id.splash_first_btn).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        home = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        settle();
        // The player service the result lists bind to.
        PlayService player = Robolectric.buildService(PlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                player.onBind(null));
        // The Search tab, then its search box.
        home.findViewById(R.id.navigation_search).performClick();
        settle();
        home.findViewById(R.id.search_recommend_top_edit_bg).performClick();
        settle();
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

    /** The row of the item at position (after the list's header). */
    static View row(Fragment fragment, int position) throws InterruptedException {
        RecyclerView list = fragment.getView() instanceof RecyclerView ? (RecyclerView) fragment.getView()
                : fragment.getView().findViewById(R.id.search_music_result_recycler);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        int at = position + adapter.getHeaderLayoutCount();
        list.scrollToPosition(at);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(at);
        assertNotNull(holder);
        return holder.itemView;
    }

    static void scrollToEnd(Fragment fragment) throws InterruptedException {
        RecyclerView list = fragment.getView().findViewById(R.id.search_music_result_recycler);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    /** Taps the item of the shown popup menu that has this title. */
    void clickMenuItem(String title) throws InterruptedException {
        settle();
        for (View root : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(home.getWindowManager())).getViews()) {
            ListView menu = findList(root);
            if (menu != null) {
                for (int i = 0; i < menu.getAdapter().getCount(); i++) {
                    if (title.equals(String.valueOf(((android.view.MenuItem) menu.getAdapter().getItem(i)).getTitle()))) {
                        menu.performItemClick(menu.getChildAt(i), i, i);
                        settle();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
