package app.plus.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.main.activity.MainActivity;
import com.selvatra.sleep.music.plus.widget.MeItem;
import com.selvatra.sleep.music.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.databinding2.ResourceIds;

/** Steps the Me tab tests share: the promo start to the plus home, and moving between its pages. */
final class PlusHome {

    /** A promo install (the store's referrer names "Promote"), splash, first-start page, plus home. */
    static MainActivity startPlusHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=store&utm_term=Promote"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> splash.findViewById(R.id.splash_first_btn) != null
                && splash.findViewById(R.id.splash_first_btn).isShown());
        splash.findViewById(R.id.splash_first_btn).performClick();
        settle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue(next != null && next.getComponent().getClassName().equals(MainActivity.class.getName()));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        return home;
    }

    /** Taps the Me tab in the bottom bar, then the icon of one of its rows. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T openFromMe(MainActivity home, int row, Class<T> page) throws Exception {
        home.findViewById(ResourceIds.navigation_me).performClick();
        settle();
        MeItem item = home.findViewById(row);
        item.iconView.performClick();
        settle();
        T shown = (T) home.findFragment((Class) page);
        assertTrue(page.getSimpleName() + " shown", shown != null && shown.isResumed());
        return shown;
    }

    static void back(Activity activity) throws Exception {
        activity.onBackPressed();
        settle();
    }

    /** The last activity the given one started. */
    static Intent lastStarted(Activity activity) {
        Intent last = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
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
