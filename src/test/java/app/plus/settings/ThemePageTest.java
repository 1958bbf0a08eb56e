/*
 * Builds a theme from a picked image and checks that it is applied. The Me tab's theme entry
 * starts PlayBannerActivity, which the test builds from the last started intent because
 * Robolectric only records started activities. The header's gallery pick is answered with a 90 by
 * 160 PNG written to the cache, and the crop and blur pages then each save the image and pass it
 * on. The theme counts as applied once AppPrefs holds a path to a non-empty file and ThemeFragment
 * is visible again.
 */
package app.plus.settings;

import static app.plus.PlusSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.selvatra.sleep.music.plus.main.activity.MainActivity;
import com.selvatra.sleep.music.plus.play.PlayBannerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.databinding2.ResourceIds;
import app.plus.playlist.CropImageFragment;
import app.util2.AppPrefs;
import app.wallpaper.preview.BlurImageFragment;
import app.wallpaper.preview.ThemeFragment;
import backend.LocalBackend;

/** The plus themes (Me tab), reached as a promo user from the app's start: pick, crop, blur, apply. */
@RunWith(RobolectricTestRunner.class)
public class ThemePageTest {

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
    public void aThemeMadeFromAnImageIsApplied() throws Exception {
        MainActivity home = promoHome(backend);
        me(home, ResourceIds.me_theme);
        PlayBannerActivity themes = Robolectric.buildActivity(PlayBannerActivity.class, lastStarted(home)).setup().get();
        settle();
        ThemeFragment page = themes.findFragment(ThemeFragment.class);

        // The header picks an image from the gallery: a test picture.
        shadowOf(themes.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The shadow activity records the gallery request without running it; the next line takes
        // that request so it can be answered.
        tap(page.getView().findViewById(ResourceIds.theme_header));
        Intent pick = shadowOf(themes).getNextStartedActivityForResult().intent;
        File image = new File(themes.getCacheDir(), "picture.png");
        // A solid colour is enough, because later checks look only at the saved file's existence
        // and size.
        Bitmap picture = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(30, 90, 160));
        try (FileOutputStream out = new FileOutputStream(image)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Replying to the recorded pick with RESULT_OK and the file URI drives the page's result
        // handling as if the gallery had answered.
        shadowOf(themes).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        settle();

        // Crop, then blur; each saves the image and hands it back.
        CropImageFragment crop = themes.findFragment(CropImageFragment.class);
        tap(crop.getView().findViewById(ResourceIds.set_wallpaper));
        // The blur page appears only after the crop save completes, so the test polls for it.
        waitUntil(() -> themes.findFragment(BlurImageFragment.class) != null);
        settle();
        tap(themes.findFragment(BlurImageFragment.class).getView().findViewById(ResourceIds.set_wallpaper));
        // An empty theme URL means nothing is applied yet; polling waits for the blur save to
        // finish.
        waitUntil(() -> !AppPrefs.getCurrentThemeUrl().isEmpty());

        File theme = new File(AppPrefs.getCurrentThemeUrl());
        assertTrue(theme.exists() && theme.length() > 0);
        // ThemeFragment must be among the visible fragments; if none matches, findFirst yields
        // null and the equality fails.
        assertEquals(ThemeFragment.class, themes.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isVisible()).map(Object::getClass).filter(c -> c == ThemeFragment.class).findFirst().orElse(null));
    }
}
