package app.plus.playlist;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.main.activity.MainActivity;
import com.selvatra.sleep.music.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.util.PrefsHelper;
import backend.LocalBackend;
import core.Clock;

/**
 * The start as a promo user (the store's install referrer names the "Promote" channel): splash,
 * first-start page, then the plus home that the splash routes to. ARouter keeps the application
 * of its first start, so this runs once per test class (each runs in its own JVM).
 */
final class PlusStart {

    private PlusStart() {
    }

    static MainActivity promoHome(LocalBackend backend) throws InterruptedException {
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=store&utm_term=Promote"));
        shadowOf(Looper.getMainLooper()).idle();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> splash.findViewById(R.id.splash_first_btn) != null);
        splash.findViewById(R.id.splash_first_btn).performClick();
        settle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        settle();
        return home;
    }

    /** Scrolls to the last row, where the list asks for its next page. */
    static void nextPage(RecyclerView list) throws InterruptedException {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        settle();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        waitUntil(() -> found.get() != null);
        return found.get();
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
