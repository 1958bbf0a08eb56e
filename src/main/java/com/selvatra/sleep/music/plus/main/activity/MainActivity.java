/*
 * Hosts the main screen: a player banner in a bottom sheet over a container with the tabbed main
 * fragment, a bottom navigation bar and a floating like button. initData creates the sheet
 * behavior, the mini-player controller and the fragments, then adds a sheet callback that slides
 * the navigation bar and fades the like button as the sheet opens. Each intent may carry a page
 * key, which is held in pageKey until a CategoryData event arrives and is then used once to open
 * the matching page. Event bus messages change the content margin and like button state, remove an
 * overlay view, or finish the activity. updateLikeButton decides the like button's visibility from
 * the float state, selected tab, sheet state and suppressMiniPlayer.
 */
package com.selvatra.sleep.music.plus.main.activity;

import android.Manifest;
import android.animation.FloatEvaluator;
import android.animation.IntEvaluator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.ui.binding.MainBottomBinding;
import app.model2.FloatMode;
import app.audio.model.AlbumModel;
import app.audio.model.ArtistModel;
import app.audio.model.CategoryData;
import app.audio.model.FlagHolder;
import app.audio.model.PlaybackModel;
import app.audio.model.SearchModel;
import app.like.fragment.DownloadQueueFragment;
import app.music.online.CustomPlaylistMusic;
import app.music.online.LocalMusicScanner;
import app.plus.permission.StoragePermissionHelper;
import app.plus.playlist.MainFragment;
import app.plus.playlist.PlayListFragment;
import app.plus.player.banner.FloatWindowManager;
import app.plus.player.banner.PlayerBannerFragment;
import app.plus.ui.dialog.ToolbarFragment;
import app.search.SearchStateManager;
import app.lifecycle.UserStatsReporter;
import app.lifecycle.AppInitializer;
import app.util2.AppPrefs;
import app.util2.MiniPlayerController;
import app.util2.Navigator;
import app.util2.OnlineTypeUtils;
import app.util2.PermissionUtils;
import app.util.PrefsHelper;
import app.util2.ScreenUtil;
import ad.init.MoPubSetup;
import ads.manager.AdManager;
import app.util.analytics.AnalyticsLogger;
import app.base.kit.security.SignatureFailureEvent;
import app.bus.AppEventBus;
import c.h.a.billing.SubscriptionPrefs;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.selvatra.sleep.music.plus.base.BaseActivity;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;
import com.selvatra.sleep.music.plus.data.PlayListData;
import com.selvatra.sleep.music.plus.widget.FloatLikeView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/plus/main_activity")
public class MainActivity extends BaseActivity<MainBottomBinding> implements ViewPager.OnPageChangeListener,
        BottomNavigationView.OnNavigationItemSelectedListener, SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {

    /**
     * Reused by onSlide to turn the sheet's slide offset into a pixel translation (int) and an
     * alpha value (float).
     */
    public IntEvaluator intEvaluator = new IntEvaluator();
    public FloatEvaluator floatEvaluator = new FloatEvaluator();
    /**
     * Set from the KEY_MAIN_PAGE extra in handleIntent and cleared by onEvent(CategoryData); empty
     * or null means no page is waiting to open.
     */
    public String pageKey = "";
    public MainFragment pageFragment;

    /**
     * Stays null until initData runs, and isSheetExpanded and updateLikeButton dereference it, so
     * neither may be called earlier.
     */
    public BottomSheetBehavior sheetBehavior = null;
    public PlayerBannerFragment playerFragment;
    public MiniPlayerController miniPlayer;
    /**
     * True while a FlagHolder event is enabled; while it is set, updateLikeButton keeps the like
     * button hidden.
     */
    public boolean suppressMiniPlayer;
    /**
     * When true, each AlbumModel event runs initRuntime again.
     */
    public boolean pendingFinish;

    public FloatLikeView getFloatLikeView() {
        return binding.likeView;
    }

    /**
     * Only STATE_EXPANDED counts, so a sheet that is dragging or settling is treated as not
     * expanded by back handling.
     */
    public boolean isSheetExpanded() {
        return sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public void refreshContent() {
    }

    /**
     * Called from the permission rationale callback and from the AlbumModel event when
     * pendingFinish is set.
     */
    public final void initRuntime() {
        StoragePermissionHelper.requestStorage(this);
    }

    /**
     * Reuses fragments the fragment manager already holds, for example after recreation, and
     * creates new ones only when none is found, so restored state does not gain duplicates.
     */
    public final void setupFragments() {
        playerFragment = findFragment(PlayerBannerFragment.class);
        if (playerFragment == null) {
            playerFragment = PlayerBannerFragment.newInstance();
        }
        if (!playerFragment.isAdded()) {
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            trans.replace(ResourceIds.banner, playerFragment);
            trans.commit();
        }

        pageFragment = findFragment(MainFragment.class);
        if (pageFragment == null) {
            pageFragment = MainFragment.newInstance(getIntent());
        } else if (!(getTopFragment() instanceof MainFragment)) {
            binding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    sheetBehavior.setPeekHeight(ScreenUtil.dpToPx(56.0F));
                    ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) binding.contentFrame.getLayoutParams();
                    params.setMargins(0, 0, 0, ScreenUtil.dpToPx(66.0F));
                    binding.contentFrame.setLayoutParams(params);
                    miniPlayer.show(false);
                }
            });
        }

        // The main fragment goes into the ResourceIds.fragment container, which showFragment later
        // searches.
        if (!pageFragment.isAdded()) {
            addFragment(ResourceIds.fragment, pageFragment);
        }
    }

    public void requestStoragePermission() {
        // The runnable passed here calls initRuntime, which hands the actual storage request to
        // StoragePermissionHelper.
        PermissionUtils.requestPermission(this, StringRes.app_plus_permission_dialog_storage_content, new Runnable() {
            @Override
            public void run() {
                initRuntime();
            }
        });
    }

    public void showStoragePermissionTip() {
        PermissionUtils.requestPermissionDefault(this, StringRes.app_plus_permission_dialog_storage_content);
    }

    @Override
    public void finish() {
        // After finishing, the floating window manager is switched to FLOAT display mode.
        super.finish();
        FloatWindowManager.getInstance().setDisplayMode(FloatMode.FLOAT);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.like_float_btn) {
            // Taps count only while the button is not fully transparent; onSlide fades its alpha
            // to 0 as the sheet opens.
            if (binding.likeView.getAlpha() != 0) {
                AnalyticsLogger.logEvent(getApplicationContext(), "首页Like中心");
                Navigator.navigateToFragment(this, ToolbarFragment.class,
                        ToolbarFragment.createArguments(DownloadQueueFragment.class, StringRes.app_plus_common_download));
            }
        }
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        useTheme = true;
        // Before super.onCreate, so the activity tracker it registers counts this screen too.
        AppInitializer.getInstance().init(getApplication());
        // AppInitializer runs before super.onCreate, so the activity tracker it registers already
        // counts this screen.
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy; the listener reacts only to the
        // customized-music key.
        PrefsHelper.getPreferences().registerOnSharedPreferenceChangeListener(this);

        // The launching intent goes through the same path as later intents delivered to
        // onNewIntent.
        handleIntent(getIntent());

        //设置用户为下载用户
        SubscriptionPrefs.setUserChannel("download_user", true);
        AnalyticsLogger.logEvent(getApplicationContext(), "download_user_page_open");

        MoPubSetup.init(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PrefsHelper.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
        // Clears Glide's in-memory image cache when the screen is destroyed.
        com.bumptech.glide.Glide.get(getApplicationContext()).clearMemory();
        UserStatsReporter.reportFloatPermissionEnabled();
        // Lets the like view save its state and release resources before the activity goes away.
        binding.likeView.saveAndRelease();
        MoPubSetup.onDestroy();
    }

    /**
     * Example: pageKey "MAIN_DAILY" is copied, pageKey is set to null so a second CategoryData
     * event does nothing, and the daily content opens. Unknown keys are consumed without any
     * action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CategoryData event) {
        if (TextUtils.isEmpty(pageKey)) {
            return;
        }
        String key = pageKey;
        pageKey = null;

        switch (key) {
            case "MAIN_DAILY":
                Navigator.openOnlineTypeContent(this, OnlineTypeUtils.forDaily(event.getOnlineTypes()));
                break;
            case "MAIN_HOT_SONGS":
                Navigator.openOnlineTypeContent(this, OnlineTypeUtils.forHotSongs(event.getOnlineTypes()));
                break;
            case "MAIN_SOFT_RELAXING":
                Navigator.openOnlineTypeContent(this, OnlineTypeUtils.forSoftRelaxing(event.getOnlineTypes()));
                break;
            case "MAIN_ARTISTS":
                Navigator.openPlayList(this, OnlineTypeUtils.forArtists(event.getOnlineTypes()));
                break;
            case "MANI_CUSTOM":
                Navigator.openPlayList(this, new PlayListData(getString(StringRes.app_plus_customized_music_playlist_des),
                        null, IOnlinePlayList.LOCAL_CUSTOM_SERVICE_ID));
                break;
            // Tab 2 is the library tab in onNavigationItemSelected's mapping; if the main fragment
            // is not attached, the key is still consumed and nothing opens.
            case "MAIN_LIBRARY_OFFLINE":
                if (pageFragment != null && pageFragment.isAdded()) {
                    pageFragment.setCurrentTab(2);
                    AppEventBus.getInstance().post(new SearchModel());
                }
                break;
            default:
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The helper handles the result first; the local music refresh then runs for any request
        // code whenever read storage access is held.
        StoragePermissionHelper.handleStorageResult(this, requestCode, grantResults);

        if (PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            LocalMusicScanner.getInstance().refreshOnStart(getApplicationContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated on each resume, since sheet state, tab or preferences may have changed
        // meanwhile.
        updateLikeButton(true);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_activity_main;
    }

    @Override
    public void initData() {
        // Passing 0 for both arguments turns off the transition animation.
        overridePendingTransition(0, 0);

        // The order matters: MiniPlayerController and the runnable posted by setupFragments both
        // use sheetBehavior, so it must exist before either.
        sheetBehavior = BottomSheetBehavior.from(findViewById(ResourceIds.banner));

        miniPlayer = new MiniPlayerController(binding.bottomNav, sheetBehavior);

        setupFragments();

        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (MainActivity.this.playerFragment != null) {
                    MainActivity.this.playerFragment.onSheetStateChanged(newState);
                }
                // onSlide disables the like button, so it is re-evaluated once the sheet is fully
                // collapsed again.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    updateLikeButton(true);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                int bottomBarOffset;
                // The navigation bar moves only while the main fragment is visible. Example:
                // offset 0.5 with a 56px bar gives evaluate(0.5, 0, 56) = 28, so the bar is pushed
                // halfway down.
                if (MainActivity.this.pageFragment != null && !MainActivity.this.pageFragment.isHidden()) {
                    bottomBarOffset = intEvaluator.evaluate(slideOffset, 0, binding.bottomNav.getHeight());
                    binding.bottomNav.setTranslationY(bottomBarOffset);
                }

                if (MainActivity.this.playerFragment != null) {
                    MainActivity.this.playerFragment.applySlideOffset(slideOffset);
                }

                if (binding.likeView.getVisibility() == View.VISIBLE) {
                    // Alpha falls linearly from 1 to 0: offset 0.25 gives 0.75. The button stays
                    // disabled until updateLikeButton runs again.
                    float alpha = floatEvaluator.evaluate(slideOffset, 1, 0);
                    binding.likeView.setAlpha(alpha);
                    binding.likeView.setEnabled(false);
                }
            }
        });

        binding.bottomNav.setOnNavigationItemSelectedListener(this);

        if (MainActivity.this.playerFragment != null) {
            // Gives the banner the same behavior so it can drive the sheet state itself.
            MainActivity.this.playerFragment.setBottomSheet(sheetBehavior);
        }

        binding.likeView.setCloseLayout(binding.overlayFrame);

        // Starts unsuppressed; FlagHolder events change it later.
        suppressMiniPlayer = false;
    }

    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        // If the banner is attached, PlaybackModel is posted now; otherwise it is posted once
        // after 200ms, with no further retry.
        if (TextUtils.equals("hello.free.music.offline.trending.music.ACTION_OPEN_PLAY_ACTION", action)) {
            if (playerFragment != null && playerFragment.isAdded()) {
                AppEventBus.getInstance().post(new PlaybackModel());
            } else {
                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppEventBus.getInstance().post(new PlaybackModel());
                    }
                }, 200);
            }
        }

        String fragmentName = intent.getStringExtra("FRAGMENT_OPEN");
        // A FRAGMENT_OPEN extra naming PlayListFragment selects tab 0, but only if the main
        // fragment is already attached.
        if (TextUtils.equals(PlayListFragment.class.getName(), fragmentName)) {
            if (pageFragment != null && pageFragment.isAdded()) {
                pageFragment.setCurrentTab(0);
            }
        }
        // Overwritten by every intent: an intent without the extra sets it to null and cancels any
        // pending page.
        pageKey = intent.getStringExtra("KEY_MAIN_PAGE");
        // The page opens once the online home below it has loaded its sections (CategoryData).
        if (!TextUtils.isEmpty(pageKey)) Navigator.openDefaultFragment(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Sets the static forceRefresh flag on CustomPlaylistMusic when the customized-music key
        // changes.
        if (TextUtils.equals(key, "PREFS_KEY_CHECKED_CUSTOMIZED_MUSIC")) {
            CustomPlaylistMusic.forceRefresh = true;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The page position is used directly as a menu index, so pages and navigation items must
        // keep the same order.
        binding.bottomNav.getMenu().getItem(position).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The true argument is passed to both show and hide.
     */
    public void toggleMiniPlayer(boolean show) {
        if (show) {
            miniPlayer.show(true);
        } else {
            miniPlayer.hide(true);
        }
    }

    /**
     * Opens a page over the main page (Navigator): it is started from the page shown last in the
     * main container, so back returns to it.
     */
    public void showFragment(me.yokeyword.fragmentation.SupportFragment fragment) {
        // Falls back to pageFragment; the loop searches from the most recently added fragment down
        // and picks the first visible SupportFragment in the main container.
        me.yokeyword.fragmentation.SupportFragment from = pageFragment;
        java.util.List<androidx.fragment.app.Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            androidx.fragment.app.Fragment f = fragments.get(i);
            if (f instanceof me.yokeyword.fragmentation.SupportFragment && f.getId() == ResourceIds.fragment
                    && f.isAdded() && !f.isHidden()) {
                from = (me.yokeyword.fragmentation.SupportFragment) f;
                break;
            }
        }
        from.start(fragment);
    }

    public final void updateLikeButton(boolean show) {
        boolean shouldShow;

        // All six conditions must hold, and show=false forces a hide. Example: with tab 1
        // selected, getCurrentTabIndex() is not 0, so the button becomes INVISIBLE.
        shouldShow = binding.likeView.isFloatShown()
                && show
                && pageFragment.getCurrentTabIndex() == 0
                && AppPrefs.isSupported()
                && sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED
                && !suppressMiniPlayer;
        if (shouldShow) {
            binding.likeView.setOnBtnClickListener(this);
            binding.likeView.setVisibility(View.VISIBLE);
            binding.likeView.setEnabled(true);
        } else {
            binding.likeView.setEnabled(false);
            // INVISIBLE rather than GONE keeps the view's layout space while it is hidden.
            binding.likeView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Home maps to 0, search to 1, library to 2 and me to 3; an unknown id falls through to 0.
        // Reselecting search while it is already enabled calls refreshSearch.
        int pageNumber = 0;
        int menuId = menuItem.getItemId();
        if (menuId == ResourceIds.navigation_home) {
            SearchStateManager.getInstance().setSearchEnabled(false);
            pageNumber = 0;
        } else if (menuId == ResourceIds.navigation_search) {
            if (SearchStateManager.getInstance().getSearchEnabled()) {
                SearchStateManager.getInstance().refreshSearch();
            }
            SearchStateManager.getInstance().setSearchEnabled(true);
            pageNumber = 1;
        } else if (menuId == ResourceIds.navigation_library) {
            SearchStateManager.getInstance().setSearchEnabled(false);
            pageNumber = 2;
        } else if (menuId == ResourceIds.navigation_me) {
            SearchStateManager.getInstance().setSearchEnabled(false);
            pageNumber = 3;
        }

        pageFragment.setCurrentTab(pageNumber);
        updateLikeButton(pageNumber == 0);
        // Returning true tells the navigation view to mark the item as selected.
        return true;
    }

    @Subscribe
    public void onEvent(FlagHolder holder) {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) binding.contentFrame.getLayoutParams();
        // Enabled: 66dp bottom margin and the like button hidden. Disabled: 122dp margin and the
        // like button re-evaluated. The layout params are written back in both cases.
        if (holder.getEnabled()) {
            suppressMiniPlayer = true;

            lp.setMargins(0, 0, 0, ScreenUtil.dpToPx(66.0F));
            updateLikeButton(false);
        } else {
            suppressMiniPlayer = false;

            lp.setMargins(0, 0, 0, ScreenUtil.dpToPx(122.0F));
            updateLikeButton(true);
        }
        binding.contentFrame.setLayoutParams(lp);
    }

    @Subscribe
    public void onEvent(ArtistModel event) {
        updateLikeButton(true);
    }

    @Subscribe
    public void onEvent(AlbumModel event) {
        if (pendingFinish) {
            initRuntime();
        }

        // Removes the click_view overlay from its parent; once it is gone findViewById returns
        // null, so later events skip this step.
        View clickView = findViewById(ResourceIds.click_view);
        if (clickView != null) {
            ((ViewGroup) clickView.getParent()).removeView(clickView);
        }
    }

    @Override
    public void handleBackPressed() {
        // An expanded sheet consumes back: an interstitial is requested and the sheet collapses
        // instead of the activity closing.
        if (isSheetExpanded()) {
            AdManager.getInstance().showInterstitial();
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return;
        }
        super.handleBackPressed();
    }

    /**
     * Sticky, so an event posted before this activity registered is still delivered and finishes
     * it; finish is wrapped in runSafely.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSignatureFailureEvent(SignatureFailureEvent event) {
        runSafely(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
