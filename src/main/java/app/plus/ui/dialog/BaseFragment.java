/*
 * Base page for the fragmentation back stack. It inflates a data-bound layout once and keeps it
 * when the view is recreated, calls initData only on the first onViewCreated, and can paint the
 * root view with a blurred wallpaper. Each instance registers on AppEventBus in onCreate and
 * unregisters in onDestroy; while registered, a THEME_CHANGED_EVENT string reloads the wallpaper
 * on pages that have needWallpaper set. Back navigation goes through the hosting activity when
 * there is one, and every page uses AnimatorConfig's shared transition animator.
 */
package app.plus.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;

import app.databinding2.DrawableIds;
import app.util3.AppHolder;
import app.util2.ScreenUtil;
import app.wallpaper.WallpaperBitmaps;
import app.wallpaper.WallpaperTag;

import app.bus.AppEventBus;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.selvatra.sleep.music.plus.play.PlayBannerActivity;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment<T extends ViewDataBinding> extends SupportFragment implements WallpaperTag {

    /**
     * Created on the first onCreateView and kept afterwards, so it is null only before the view is
     * first inflated.
     */
    public T binding;
    /**
     * Cleared after the first initData; set it back to true to make the next onViewCreated load
     * again.
     */
    public boolean needLoad = true;
    /**
     * Subclasses set this in onCreate, before onViewCreated reads it.
     */
    public boolean needWallpaper = false;

    @Override
    public void pop() {
        ComponentActivity ac = getActivity();
        // Inside PlayBannerActivity, back is handed to the activity's back handling instead of
        // popping the fragment stack.
        if (ac != null && ac instanceof PlayBannerActivity) {
            ac.onBackPressed();
        } else {
            super.pop();
        }
    }

    public Context getAppContext() {
        Context context = getContext();
        // Before attach or after detach there is no context, so the context from AppHolder is
        // used; otherwise the application context is returned, so the result never refers to an
        // Activity.
        if (context == null) {
            context = AppHolder.getAppContext();
        } else {
            context = context.getApplicationContext();
        }
        return context;
    }

    public View getRootView() {
        return binding.getRoot();
    }

    /**
     * 返回
     */
    public void popBack() {
        // Without an activity, falls back to pop().
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        } else {
            pop();
        }
    }

    public void setWallpaper(final View view) {
        // Glide's results are posted to the root view, so the background is set on the UI thread
        // whichever thread the callback runs on. A failed load falls back to the bundled wallpaper
        // drawable.
        WallpaperBitmaps.loadBlurredWallpaper(getAppContext(), new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                binding.getRoot().post(new Runnable() {
                    @Override
                    public void run() {
                        view.setBackgroundResource(DrawableIds.app_plus_wallpaper);
                    }
                });
                // Returning false leaves Glide's normal handling of the result in place.
                return false;
            }

            @Override
            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                binding.getRoot().post(new Runnable() {
                    @Override
                    public void run() {
                        view.setBackground(resource);
                    }
                });
                return false;
            }
        }, 1);

    }

    /**
     * Drops the images this page shows (the wallpaper background setWallpaper put on the root), so
     * their bitmaps can be freed; true when there was one.
     */
    public boolean releaseImages() {
        // There is nothing to drop when the view was never inflated or the root has no background.
        if (binding == null || binding.getRoot().getBackground() == null) {
            return false;
        }
        binding.getRoot().setBackground(null);
        return true;
    }

    /**
     * New arguments for a page that is already shown: they are merged into its current ones.
     */
    public void updateArguments(Bundle args) {
        Bundle current = getArguments();
        // Without existing arguments, the given bundle becomes the arguments itself; otherwise its
        // keys overwrite keys of the same name in the current bundle.
        if (current == null) {
            setArguments(args);
        } else {
            current.putAll(args);
        }
    }

    public boolean needStatusBarPadding() {
        return false;
    }


    public String getClassName() {
        return this.getClass().getSimpleName();

    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
         return AnimatorConfig.DEFAULT_ANIMATOR;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppEventBus.getInstance().registerSafe(this);
         getClassName();
    }

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because binding outlives the view, a page coming back from the back stack gets the same
        // root view again without re-inflating it. The status-bar padding is therefore added only
        // once and never stacks.
        if (binding == null) {
            binding = androidx.databinding.DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            if (needStatusBarPadding()) {
                getRootView().setPadding(0, ScreenUtil.getStatusBarHeight(), 0, 0);
            }
        }
        return binding.getRoot();
    }

    public abstract void initData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed page stops receiving bus events.
        AppEventBus.getInstance().unregisterSafe(this);
    }

    @Subscribe
    public void onEvent(String msg) {
        // Only the exact string THEME_CHANGED_EVENT matters; every other string event posted on
        // the bus also arrives here and is ignored.
        if ("THEME_CHANGED_EVENT".equals(msg) && needWallpaper) {
            setWallpaper(binding.getRoot());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On later view recreations this block is skipped, so the wallpaper and data loaded the
        // first time are kept.
        if (needLoad) {
            if (needWallpaper) {
                setWallpaper(binding.getRoot());
            }
            initData();
            needLoad = false;
        }


    }
}
