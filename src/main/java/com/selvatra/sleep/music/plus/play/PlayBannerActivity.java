/*
 * Hosts a content fragment, chosen by the launching intent, next to a banner fragment inside a
 * bottom sheet. The fragment class comes from the "FRAGMENT_OPEN" extra, with optional arguments
 * in "FRAGMENT_BUNDLE". New intents reuse the same path and swap only the content fragment. Sheet
 * state and slide events are forwarded to the banner. A ThemeFragment request switches the
 * background to a loaded wallpaper, and finishing while few activities remain opens MainActivity.
 */
package com.selvatra.sleep.music.plus.play;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.media.audio.app.sleep.R;
import app.plus.player.banner.PlayerBannerFragment;
import app.ui.binding.FrameLayoutsBinding;
import app.plus.ui.dialog.BaseFragment;
import app.lifecycle.AppInitializer;
import app.wallpaper.WallpaperBitmaps;
import app.wallpaper.preview.ThemeFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.selvatra.sleep.music.plus.base.BasePlayerActivity;
import com.selvatra.sleep.music.plus.main.activity.MainActivity;

import me.yokeyword.fragmentation.SupportFragment;

public class PlayBannerActivity extends BasePlayerActivity<FrameLayoutsBinding> {
    public static final String TAG = PlayBannerActivity.class.getName();

    /**
     * Decided before super.onCreate runs, so it is already set whenever the base class calls
     * updateTheme.
     */
    public boolean useWallpaper;
    public PlayerBannerFragment bannerFragment;
    public BottomSheetBehavior bottomSheetBehavior;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        useTheme = true;
        Intent intent = getIntent();
        if (intent != null) {
            Class fragmentClass = (Class) intent.getSerializableExtra("FRAGMENT_OPEN");
            if (fragmentClass != null && fragmentClass.equals(ThemeFragment.class))
                useWallpaper = true;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_plus_activity_play_banner;
    }

    @Override
    public void onPlayServiceBound() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openFragmentFromIntent(intent);
    }

    @Override
    public void initData() {
        // Runs before the sheet setup, so showFragment has already assigned bannerFragment when
        // setBottomSheet is reached; if opening failed, bannerFragment can be null and the
        // callbacks skip it.
        openFragmentFromIntent(getIntent());

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.target));
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (bannerFragment != null) bannerFragment.onSheetStateChanged(newState);
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                if (bannerFragment != null) bannerFragment.applySlideOffset(slideOffset);
            }
        });

        if (bannerFragment != null) bannerFragment.setBottomSheet(bottomSheetBehavior);
    }

    public void openFragmentFromIntent(Intent intent) {
        try {
            // Any failure is caught and nothing is shown: a missing extra, a class that is not a
            // BaseFragment, or a class without an accessible no-argument constructor.
            Class<? extends BaseFragment> fragmentClass = (Class<? extends BaseFragment>) intent.getSerializableExtra("FRAGMENT_OPEN");
            BaseFragment fragment = fragmentClass.newInstance();
            Bundle bundle = intent.getParcelableExtra("FRAGMENT_BUNDLE");
            if (bundle != null) fragment.setArguments(bundle);

            showFragment(fragment);
        } catch (Exception e) {
            e.toString();
        }
    }

    public final void showFragment(SupportFragment fragment) {
        // Reuses a banner fragment already attached to this activity, and adds one only when it is
        // not attached; the content area is replaced on every call.
        bannerFragment = findFragment(PlayerBannerFragment.class);
        if (bannerFragment == null) bannerFragment = PlayerBannerFragment.newInstance();
        if (!bannerFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.banner, bannerFragment);
            transaction.commit();
        }
        replaceFragment(R.id.fragment, fragment);
    }

    @Override
    public void finish() {
        super.finish();
        // After finishing, MainActivity is started when AppInitializer reports one activity or
        // fewer.
        if (AppInitializer.getInstance().getActivityCount() <= 1)
            startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void handleBackPressed() {
        // A first back press collapses an expanded sheet; back acts normally only when the sheet
        // is not expanded.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        else super.handleBackPressed();
    }

    @Override
    public void updateTheme(View view) {
        if (useWallpaper) {
            // Both outcomes are posted to the root view before being applied, and a failed load
            // falls back to the bundled wallpaper drawable. Returning false lets Glide carry on
            // with its own handling of the target.
            WallpaperBitmaps.loadWallpaper(getApplicationContext(), new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    binding.getRoot().post(() -> binding.getRoot().setBackgroundResource(R.drawable.app_plus_wallpaper));
                    return false;
                }

                @Override
                public boolean onResourceReady(@NonNull Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    binding.getRoot().post(() -> binding.getRoot().setBackground(resource));
                    return false;
                }
            });
        } else super.updateTheme(view);
    }

}
