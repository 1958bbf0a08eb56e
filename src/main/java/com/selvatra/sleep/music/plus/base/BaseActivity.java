package com.selvatra.sleep.music.plus.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.databinding2.DrawableIds;
import app.wallpaper.WallpaperBitmaps;

/**
 * Base of the plus screens. Over the app's base activity (binding of getLayoutId, event bus from
 * onCreate to onDestroy, initData) it paints the theme wallpaper behind the content when
 * useTheme is set before onCreate, calls onInitialized once set up, and routes back through
 * handleBackPressed.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends com.selvatra.sleep.music.base.BaseActivity<B> {
    public static final String TAG = "plus.BaseActivity";

    /** Set before super.onCreate to give the screen the theme wallpaper as background. */
    public boolean useTheme;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useTheme) {
            updateTheme(binding.getRoot());
        }
        onInitialized();
    }

    /** Called once the content, bus registration and initData are done. */
    public void onInitialized() {
    }

    /**
     * Loads the blurred theme wallpaper as the view's background; the bundled wallpaper is used
     * when it can't be loaded.
     */
    public void updateTheme(final View view) {
        WallpaperBitmaps.loadBlurredWallpaper(getApplicationContext(), new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                view.post(() -> view.setBackgroundResource(DrawableIds.app_plus_wallpaper));
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                view.post(() -> view.setBackground(resource));
                return false;
            }
        }, getResources().getConfiguration().orientation);
    }

    /** A theme change repaints the wallpaper of themed screens. */
    @Override
    public void onEvent(String event) {
        if ("THEME_CHANGED_EVENT".equals(event) && useTheme && binding != null) {
            updateTheme(binding.getRoot());
        }
    }

    /** Puts the fragment in the container in place of what it holds, tagged with its class name. */
    public void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /** Back: the shown page first, then the page stack, then leave. Subclasses step in before. */
    public void handleBackPressed() {
        super.onBackPressed();
    }

    /** Runs the action, logging instead of crashing when it fails (e.g. after state was saved). */
    public void runSafely(Runnable action) {
        try {
            action.run();
        } catch (RuntimeException e) {
            Log.w(TAG, "action failed", e);
        }
    }
}
