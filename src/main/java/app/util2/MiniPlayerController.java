package app.util2;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Shows and hides the plus home's bottom bar together with the collapsed mini player (the
 * PlayerBannerFragment sheet): shown, the bar is in place and the sheet collapsed above it; hidden,
 * the bar slides out and the sheet is hidden.
 */
public class MiniPlayerController {

    public static final long DURATION = 200L;

    public final BottomNavigationView bottomNav;
    public final BottomSheetBehavior sheetBehavior;

    public MiniPlayerController(BottomNavigationView bottomNav, BottomSheetBehavior sheetBehavior) {
        this.bottomNav = bottomNav;
        this.sheetBehavior = sheetBehavior;
    }

    public void show(boolean animate) {
        bottomNav.setVisibility(View.VISIBLE);
        if (animate) {
            bottomNav.animate().translationY(0).setDuration(DURATION).start();
        } else {
            bottomNav.setTranslationY(0);
        }
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        sheetBehavior.setHideable(false);
    }

    public void hide(boolean animate) {
        float distance = bottomNav.getHeight();
        if (animate) {
            bottomNav.animate().translationY(distance).setDuration(DURATION).start();
        } else {
            bottomNav.setTranslationY(distance);
        }
        sheetBehavior.setHideable(true);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
