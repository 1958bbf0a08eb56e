package com.selvatra.sleep.music;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.util.PrefsHelper;
import backend.LocalBackend;
import core.Clock;

/**
 * The start command (see README): starts the app from its launcher under Robolectric and prints
 * what the screen shows, its visible texts and controls.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application started: " + app.getClass().getName());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            System.out.println("No launcher activity is in the build yet.");
            return;
        }
        // The app's backend can't be had: the local stand-in answers in its place.
        LocalBackend backend = LocalBackend.start();
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
        if (Boolean.getBoolean("promo")) {
            // As a promo user: the store's install referrer names the "Promote" channel.
            app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                    .putExtra("referrer", "utm_source=store&utm_term=Promote"));
            shadowOf(Looper.getMainLooper()).idle();
        }
        Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls).setup().get();
        // Follows the screens as a new user would: waits for each to settle, prints it, taps the
        // first-start page's continue button, and goes on to the screen that is started next.
        for (int step = 0; step < 3 && activity != null; step++) {
            settle();
            print(activity);
            View next = activity.findViewById(R.id.splash_first_btn);
            if (next != null && next.isShown()) {
                System.out.println("Tapping: " + ((TextView) next).getText());
                next.performClick();
                settle();
            }
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started == null) {
                // ARouter starts its routes from the application.
                started = shadowOf(app).getNextStartedActivity();
            }
            activity = started == null ? null : Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        }
        backend.stop();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() != View.NO_ID && view.getId() > 0x7f000000
                ? view.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String kind = view instanceof Button ? "button" : "text";
            System.out.println(indent + kind + ": " + ((TextView) view).getText() + (id != null ? "  (" + id + ")" : ""));
        } else if (view.isClickable() && id != null) {
            System.out.println(indent + "control: " + id);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
