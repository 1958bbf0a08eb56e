/*
 * Opens the language page through Me and then settings, and picks two languages in turn. Each pick
 * must apply at once: the application's configuration locale changes, and the page's toolbar title
 * is re-read in that language. After leaving the page, the last choice must stay stored, as read
 * back through LanguageManager.
 */
package app.plus.settings;

import static app.plus.PlusSteps.*;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.sleep.music.plus.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import app.databinding2.ResourceIds;
import app.plus.settings.page.ChangeLanguageFragment;
import app.plus.settings.page.LanguageManager;
import app.plus.settings.page.SettingsFragment;
import backend.LocalBackend;

/** The plus language page (Me, settings), reached as a promo user from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LanguagePageTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void languageChangesTwice() throws Exception {
        MainActivity home = promoHome(backend);
        me(home, ResourceIds.me_settings);
        // rowThree is the settings row that opens the language page.
        tap(shown(home, SettingsFragment.class).binding.rowThree);
        ChangeLanguageFragment page = home.findFragment(ChangeLanguageFragment.class);
        RecyclerView list = page.binding.recyclerView;
        // Rows: the system language, then language.json's entries.
        tap(list.getChildAt(2));
        // The locale is read from the application context, so the change must reach beyond the
        // activity.
        assertEquals(Locale.CHINA, home.getApplicationContext().getResources().getConfiguration().getLocales().get(0));
        assertEquals("语言", page.binding.toolbar.getTitle().toString());
        tap(list.getChildAt(3));
        assertEquals(Locale.TAIWAN, home.getApplicationContext().getResources().getConfiguration().getLocales().get(0));
        assertEquals("語言", page.binding.toolbar.getTitle().toString());
        back(home);
        // TW shows that the second pick is the one kept, not the first.
        assertEquals("TW", LanguageManager.getSavedLanguage().getShortName());
    }
}
