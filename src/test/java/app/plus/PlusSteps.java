package app.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.plus.main.activity.MainActivity;
import com.selvatra.sleep.music.plus.service.PlayService;
import com.selvatra.sleep.music.plus.widget.MeItem;
import com.selvatra.sleep.music.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.databinding2.ResourceIds;
import app.util.PrefsHelper;
import backend.LocalBackend;
import core.Clock;

/**
 * What the plus tests do as a user: the start as a promo user (the store's install referrer names
 * the "Promote" channel; splash, first-start page, then the plus home that ARouter starts), and
 * taps as a finger gives them, at the centre of a control on screen. ARouter keeps the
 * application of its first start, so a test class starts once (each runs in its own JVM).
 */
public final class PlusSteps {

    private PlusSteps() {
    }

    /** The plus home of a promo user, over the local backend. */
    public static MainActivity promoHome(LocalBackend backend) throws InterruptedException {
        return start(backend, null).get();
    }

    /** The promo start, with the player service of {@link #open} if one is given. */
    public static ActivityController<MainActivity> start(LocalBackend backend, ServiceController<PlayService> player)
            throws InterruptedException {
        PrefsHelper.setString(Clock.KEY_SERVER_BASE_URL, backend.getBaseUrl());
        referrer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tap(waitFor(() -> {
            View first = splash.findViewById(R.id.splash_first_btn);
            return first != null && first.isShown() ? first : null;
        }));
        waitUntil(splash::isFinishing);
        // ARouter starts the plus home from the application.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return open(next, player);
    }

    /**
     * The plus home started by this intent (null: from the launcher). A player service, if given,
     * answers the binds of the home's screens and is created once the home has asked for it (as
     * the start the home asks for would).
     */
    public static ActivityController<MainActivity> open(Intent intent, ServiceController<PlayService> player)
            throws InterruptedException {
        if (player != null) {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, PlayService.class), player.get().onBind(null));
        }
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, intent).create().start();
        if (player != null) {
            player.create();
        }
        home.postCreate(null).resume().visible();
        settle();
        return home;
    }

    /** The store's install referrer of a promo install. */
    public static void referrer() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=store&utm_term=Promote"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home started again, as the launcher starts it once the first start is done. */
    public static ActivityController<MainActivity> restart(ActivityController<MainActivity> home) throws InterruptedException {
        home.pause().stop().destroy();
        settle();
        return open(null, null);
    }

    /** Taps an item of the home's bottom navigation. */
    public static void nav(MainActivity home, int item) throws InterruptedException {
        tap(home.binding.bottomNav.findViewById(item));
    }

    /** The Me tab, then the icon of one of its rows (only the icon takes taps). */
    public static void me(MainActivity home, int row) throws InterruptedException {
        nav(home, ResourceIds.navigation_me);
        tap(((MeItem) home.findViewById(row)).iconView);
    }

    /** A finger's tap at the centre of the control, then the app's work on it settles. */
    public static void tap(View view) throws InterruptedException {
        touch(view, 0.5f, 0.5f);
        settle();
    }

    /**
     * A finger's touch at this point of the control (fractions of its width and height): the
     * control must be shown (visible, not transparent, of some size); it is scrolled onto the
     * screen as a finger would first, and once the screen stands still the touch goes to its
     * window at that point as it stands there.
     */
    public static void touch(View view, float fx, float fy) {
        float alpha = 1;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            alpha *= v.getAlpha();
        }
        assertTrue(view + " shown", view.isShown() && alpha > 0 && view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        View root = view.getRootView();
        // Drawn frames run the scrolls and moves still going.
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        int[] at = new int[2];
        int[] was = {-1, -1};
        for (int i = 0; i < 100 && (at[0] != was[0] || at[1] != was[1]); i++) {
            was[0] = at[0];
            was[1] = at[1];
            root.draw(frame);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            view.getLocationInWindow(at);
        }
        float x = at[0] + view.getWidth() * fx, y = at[1] + view.getHeight() * fy;
        assertTrue(view + " on screen at " + x + "," + y, x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** Taps the entry of this title in the popup menu just shown. */
    public static void menu(String title) throws InterruptedException {
        settle();
        ListView list = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.contentEquals(((MenuItem) list.getAdapter().getItem(i)).getTitle())) {
                tap(list.getChildAt(i - list.getFirstVisiblePosition()));
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** Taps the confirming button of the alert dialog just shown. */
    public static void confirm() throws InterruptedException {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    public static void back(Activity activity) throws InterruptedException {
        activity.onBackPressed();
        settle();
    }

    /** The last activity the given one started. */
    public static Intent lastStarted(Activity activity) {
        Intent last = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    /** The shown fragment of this class (resumed, visible, its page the current one) anywhere in the activity. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> cls) throws InterruptedException {
        return waitFor(() -> find(activity.getSupportFragmentManager(), cls, true));
    }

    /** The added fragment of this class under this manager, shown or not (a page of a pager aside). */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        return find(fm, cls, false);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls, boolean shown) {
        for (Fragment f : fm.getFragments()) {
            if (f.isAdded() && (!shown || f.isResumed() && !f.isHidden() && f.getView() != null && f.getUserVisibleHint())) {
                if (cls.isInstance(f)) {
                    return cls.cast(f);
                }
                T child = find(f.getChildFragmentManager(), cls, shown);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** The view under root showing exactly this text, or null. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (child of a RecyclerView) under root that shows this text. */
    public static View row(View root, String text) throws InterruptedException {
        View row = waitFor(() -> text(root, text));
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The row of the item at this position (after a quick adapter's header), scrolled to. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        int at = position + (list.getAdapter() instanceof BaseQuickAdapter
                ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() : 0);
        for (int i = 0; i < 10 && list.findViewHolderForAdapterPosition(at) == null; i++) {
            list.scrollToPosition(at);
            settle();
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(at);
        assertNotNull("row " + at, holder);
        return holder.itemView;
    }

    /** Scrolls to the last row, where the list asks for its next page. */
    public static void scrollToEnd(RecyclerView list) throws InterruptedException {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    public static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        Object[] last = new Object[1];
        waitUntil(() -> (last[0] = found.get()) != null);
        @SuppressWarnings("unchecked") T t = (T) last[0];
        return t;
    }

    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
