/*
 * Drives the about page under Robolectric. A local backend is started before the test and stopped
 * after it, and the home is reached as a promo user through the Me tab's about entry. The test
 * checks the version label, then taps update, share and privacy, reading each result from the
 * latest toast or the last started intent. The update tap's outcome depends on the stored
 * "last_version" preference, so that preference must be written between the two update taps.
 */
package app.plus.settings;

import static app.plus.PlusSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.selvatra.sleep.music.plus.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.plus.settings.page.AboutFragment;
import app.util.PrefsHelper;
import backend.LocalBackend;

/** The plus Me tab's about page, reached as a promo user from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AboutPageTest {

    /**
     * Started before the test and stopped after it; promoHome receives it to reach the home.
     */
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start();
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp; JUnit runs After methods even when the test fails.
        backend.stop();
    }

    @Test
    public void aboutShowsTheVersionAndOpensUpdateSharePrivacy() throws Exception {
        MainActivity home = promoHome(backend);
        me(home, ResourceIds.me_about);
        AboutFragment about = shown(home, AboutFragment.class);
        assertEquals("Version 1.4.1", about.binding.nameText.getText().toString());
        // No newer version announced: a toast says so; once the server announced one, the store opens.
        tap(about.binding.updateItem);
        assertEquals(home.getString(StringRes.app_plus_settings_update_already_new), ShadowToast.getTextOfLatestToast());
        // Integer.MAX_VALUE is above any real version number, so a newer version counts as
        // announced and the second update tap takes the store branch instead of the toast.
        PrefsHelper.setInt("last_version", Integer.MAX_VALUE);
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.sleep.music.plus"));
        // Robolectric's package manager resolves no activity for an intent unless one is
        // registered, so a browser is registered for exactly this store intent before the tap that
        // starts it.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(store, browser);
        tap(about.binding.updateItem);
        // Only the data URI is compared, so any flags or extras the page adds do not affect the
        // check.
        assertEquals(store.getData(), lastStarted(home).getData());
        tap(about.binding.shareItem);
        // The share tap starts a chooser, and the wrapped share intent sits under EXTRA_INTENT;
        // its text must carry the app's store link.
        Intent share = lastStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.example.sleep.music"));
        tap(about.binding.privacyItem);
        assertEquals("https://sleep-app.example/privacy", lastStarted(home).getDataString());
    }
}
