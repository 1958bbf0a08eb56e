/*
 * Runs the home screen: a drawer of actions, a list of online music categories from a presenter,
 * and a circular play view tied to the playback service and the sleep timer. initViews creates the
 * presenter first and asks for categories last, so the drawer and adapters already exist when
 * showCategories or showError fills them. The play, pause and resume overrides keep the circle's
 * cover and rotation, and the list's playing marks, in step with the service. Timer callbacks
 * update the drawer's timer row and the circle's progress. Bus events open the player or refresh
 * the header, the shortcut icon or a single category.
 */
package app.main;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.ui.AlarmListFragment;
import app.bus.AppEventBus;
import app.bus.PlayerEvent;
import app.databinding.AbstractMainActivityBinding;
import app.databinding.NavigationHeaderBinding;
import app.event.CategoriesEvent;
import app.event.MusicUpdateEvent;
import app.event.ResumeEvent;
import app.music.model.TimedTask;
import app.settings.SettingsFragment;
import app.shortcut.ShortcutFragment;
import app.timer.SleepTimer;
import app.timer.TimerFragment;
import app.ui.base.BaseServiceFragment;
import app.ui.playlist.category.CategoryPresenter;
import app.ui.playlist.category.CategoryPresenterImpl;
import app.ui.playlist.category.CategoryView;
import app.ui.subscription.SubscriptionFragment;
import app.util.PrefsHelper;
import app.util.analytics.AnalyticsLogger;
import app.util3.AppSettings;
import app.util3.FormatUtils;
import app.util3.IntentUtils;
import app.util3.MusicUtils;
import app.util3.ScreenUtils;
import app.util3.ShareHelper;
import app.util3.ShortcutUtils;
import app.util3.TimeUtils;

import c.h.a.billing.SubscriptionPrefs;
import c.h.a.billing.SubscriptionUpdateEvent;
import c.m.a.a.player.PlayFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.data.IMusic;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.data.OnlineCategory;
import com.selvatra.sleep.music.main.BaseCategoryAdapter;
import com.selvatra.sleep.music.main.MusicMenuAdapter;
import com.selvatra.sleep.music.main.OnlineMusicAdapter;
import com.selvatra.sleep.music.service.PlayService;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseServiceFragment<AbstractMainActivityBinding>
        implements BaseQuickAdapter.OnItemClickListener, CategoryView, View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener, SleepTimer.TimerListener {
    /**
     * Set through setNeedRefresh; the next onResume closes the drawer and clears the flag, so the
     * drawer closes only once per request.
     */
    public boolean needRefresh = false;

    /**
     * Drawer actions in display order. onItemClick runs the TimedTask at the clicked data
     * position.
     */
    public ArrayList<TimedTask> sidebarItems;
    public MusicMenuAdapter menuAdapter;
    public OnlineMusicAdapter onlineAdapter;

    public CategoryPresenter presenter;
    public NavigationHeaderBinding headerBinding;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initViews() {
        // Must come before reloadCategories, which calls loadCategories on this presenter.
        presenter = new CategoryPresenterImpl(getAppContext(), this);
        setupDrawer();
        // Also inflates headerBinding, which updateSubscribeButton and the subscription bus
        // handler read later.
        setupSidebar();
        setupOnlineList();
        // Runs last because showCategories and showError touch onlineAdapter and the loading and
        // empty layouts, which the calls above set up.
        reloadCategories();
    }

    @Override
    public void onPlayServiceConnected() {
        // The service's current music may be null, and play then hides the circle view.
        play(playService.getCurrentMusic());
        // Rotation resumes only while the service reports playback, so a paused track shows a
        // still cover.
        if (PlayService.isServicePlaying())
            binding.circlePlayView.startRotation();
    }

    @Override
    public void play(IMusic music) {
        super.play(music);
        // A null track hides the circle. Otherwise its banner loads as the cover and the list's
        // playing marks refresh.
        if (music != null) {
            binding.circlePlayView.setVisibility(View.VISIBLE);
            binding.circlePlayView.loadCover(music.getBannerUrl());
            refreshOnlineList();
        } else {
            binding.circlePlayView.setVisibility(View.GONE);
        }
    }
    @Override
    public void seekTo(int progress) {
        super.seekTo(progress);

    }

    /**
     * Builds the drawer from eight actions plus a header and a settings footer. The list is
     * cleared before it is filled, so a second call does not duplicate items, but each call
     * creates a new menu adapter and header.
     */
    public final void setupSidebar() {
        if (sidebarItems == null) {
            sidebarItems = new ArrayList<>();
        }
        sidebarItems.clear();
        // =============休眠定时器===============
        sidebarItems.add(new TimedTask(R.string.timer_title, R.drawable.ic_sidebar_timer) {
            @Override
            public void run() {
                start(new TimerFragment());
            }
        });

        // ================快捷按钮===============
        sidebarItems.add(new TimedTask(R.string.drawer_add_home, R.drawable.ic_sidebar_shortcut) {
            @Override
            public void run() {
                // Clears the tip flag and redraws the menu, so the rows reflect the cleared
                // SHORTCUT_TIPS value before the new screen opens.
                PrefsHelper.setBoolean("SHORTCUT_TIPS", false);
                menuAdapter.notifyDataSetChanged();
                start(new ShortcutFragment());
            }
        });

        // ===============闹铃===============
        sidebarItems.add(new TimedTask(R.string.music_alarm, R.drawable.ic_sidebar_alarm) {
            @Override
            public void run() {
                // Same pattern as the shortcut row, using ALARM_TIPS.
                PrefsHelper.setBoolean("ALARM_TIPS", false);
                menuAdapter.notifyDataSetChanged();
                start(new AlarmListFragment());
            }
        });

        //===============去评分===============
        sidebarItems.add(new TimedTask(R.string.score, R.drawable.ic_sidebar_star) {
            @Override
            public void run() {
                // Opens the store listing for the app's package id.
                IntentUtils.openInMarket(getActivity(), "com.selvatra.sleep.music");
            }
        });

        // ================分享=====================
        sidebarItems.add(new TimedTask(R.string.share, R.drawable.ic_sidebar_share) {
            @Override
            public void run() {
                // The store link is passed as the format argument of app_share_content.
                ShareHelper.shareText(getActivity(), getString(R.string.app_share_content,
                        "https://play.google.com/store/apps/details?id=com.selvatra.sleep.music"));
            }
        });

        // 版本更新
        sidebarItems.add(new TimedTask(R.string.update, R.drawable.ic_sidebar_update) {
            @Override
            public void run() {
                // Opens the store only when AppSettings reports a newer version; otherwise a short
                // toast says the app is already up to date.
                if (AppSettings.isVersionUpgraded(getAppContext())) {
                    IntentUtils.openInMarket(getActivity(), "com.selvatra.sleep.music");
                } else {
                    Toast.makeText(getAppContext(), R.string.settings_update_already_new, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 意见反馈
        sidebarItems.add(new TimedTask(R.string.feedback, R.drawable.ic_sidebar_feedback) {
            @Override
            public void run() {
                FragmentActivity activity = getActivity();
                // getActivity returns null while the fragment is detached, and the feedback mail
                // is skipped in that case.
                if (activity != null) {
                    IntentUtils.sendFeedbackEmail(activity, "support@mail.example");
                }
            }
        });
        sidebarItems.add(new TimedTask(R.string.privacy_protocols_lite, R.drawable.ic_sidebar_privacy) {
            @Override
            public void run() {
                IntentUtils.openUri(getActivity(), Uri.parse("https://privacy.example/"));
            }
        });
        // The layout manager is installed before the adapter binds; getExtraView later casts it
        // back to LinearLayoutManager.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext(), RecyclerView.VERTICAL, false));
        menuAdapter = new MusicMenuAdapter(null);
        menuAdapter.bindToRecyclerView(binding.recyclerView);
        // Inflated without a parent because the adapter adds it as a header. That makes it layout
        // position 0 and moves every action down by one.
        headerBinding = NavigationHeaderBinding.inflate(getLayoutInflater(), null, false);
        menuAdapter.addHeaderView(headerBinding.getRoot());
        binding.menuFooter.setOnClickListener(this);
        // Hands the adapter the same sidebarItems list built above.
        menuAdapter.replaceData(sidebarItems);
        menuAdapter.setOnItemClickListener(this);
        // headerBinding exists only from the line above, so this call must come after the inflate.
        updateSubscribeButton();

        headerBinding.card.setOnClickListener(this::onSubscribeClick);
    }

    public final void setupOnlineList() {
        onlineAdapter = new OnlineMusicAdapter(null);
        onlineAdapter.bindToRecyclerView(binding.list);
        onlineAdapter.setOnItemClickListener(this);
        onlineAdapter.setOnItemChildClickListener(this);
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public final void setupDrawer() {
        // The toolbar's navigation icon opens the drawer from the start edge.
        binding.toolbar.setNavigationOnClickListener((v) -> {
            binding.drawerLayout.openDrawer(Gravity.START);
        });

        // A transparent scrim leaves the content behind the open drawer undimmed.
        binding.drawerLayout.setScrimColor(Color.TRANSPARENT);
        // The drawer is 29/36 of the screen width. For example, 1080 px gives 1080*29 = 31320, and
        // 31320/36 = 870 px. Multiplying before dividing keeps integer division from cutting the
        // ratio to zero.
        binding.navView.getLayoutParams().width = ScreenUtils.getScreenWidth() * 29 / 36;

        binding.emptyLayout.setOnClickListener(this);
        binding.circlePlayView.setOnClickListener(this);
        // Registered on the singleton timer here and removed in onDestroy; without the removal the
        // timer would keep calling a destroyed fragment.
        SleepTimer.getInstance().addListener(this);
        // Progress runs on a 0–100 scale, which matches getProgressPercent in updateProgress and
        // the reset to 0 in onFinish.
        binding.circlePlayView.setMax(100);


        // DRAWER_TIPS defaults to true, so the light icon shows until the drawer has been opened
        // once.
        binding.toolbar.setNavigationIcon(PrefsHelper.getBoolean("DRAWER_TIPS", true) ?
                R.mipmap.ic_home_sidebar_light : R.mipmap.ic_home_sidebar);

        binding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // The flag is cleared on open. Re-reading it then picks the regular icon, and
                // later opens leave it unchanged.
                PrefsHelper.setBoolean("DRAWER_TIPS", false);
                binding.toolbar.setNavigationIcon(PrefsHelper.getBoolean("DRAWER_TIPS", true) ?
                        R.mipmap.ic_home_sidebar_light : R.mipmap.ic_home_sidebar);
            }
        });
    }

    public final void reloadCategories() {
        presenter.loadCategories();
        // Loading stays visible and the retry layout stays hidden until showCategories or
        // showError swaps them.
        binding.loadingLayout.root.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.GONE);
        // Fills the timer row at once if a timer is running and the row is laid out, instead of
        // waiting for the next tick.
        updateProgress();
    }

    public final void refreshOnlineList() {
        // play can run before setupOnlineList has created the adapter, so a null adapter is
        // skipped.
        if (onlineAdapter != null) {
            onlineAdapter.updatePlayingState();
        }
    }

    public final void pauseMusic() {
        // playService is null until the service connects, and the pause is skipped in that case.
        if (playService != null) {
            playService.pause2();
        }
    }

    public void setNeedRefresh() {
        needRefresh = true;
    }

    public final void updateSubscribeButton() {
        // Subscribers see the header title hidden and the subtitle set to the subscribed text;
        // others see the title and the subscription prompt.
        if (SubscriptionPrefs.isSubscribed()) {
            headerBinding.title.setVisibility(View.GONE);
            headerBinding.subtitle.setText(R.string.subscribed);
        } else {
            headerBinding.title.setVisibility(View.VISIBLE);
            headerBinding.subtitle.setText(R.string.subscription);
        }
    }

    /**
     * Does nothing unless the timer is running and its drawer row is currently laid out.
     */
    public final void updateProgress() {
        if (SleepTimer.getInstance().isRunning()) {
            TextView tvExtra = getExtraView();
            if (tvExtra == null) {
                return;
            }
            // remaining time shown as total minutes and seconds
            String owlManute = FormatUtils.padTwoDigits(60 * TimeUtils.hours(SleepTimer.getInstance().getRemaining() / 1000) + TimeUtils.minutesOfHour(SleepTimer.getInstance().getRemaining() / 1000)) + ":";
            String remaining = owlManute + FormatUtils.padTwoDigits(TimeUtils.secondsOfMinute(SleepTimer.getInstance().getRemaining() / 1000));
            tvExtra.setText(remaining);
            // Mirrors the timer's percentage on the circle, whose max was set to 100 in
            // setupDrawer.
            binding.circlePlayView.setProgress(SleepTimer.getInstance().getProgressPercent());
        }
    }

    /**
     * Position 1 is the timer row, because position 0 is the navigation header. Returns null when
     * that row is not laid out, for example before the first layout pass.
     */
    public TextView getExtraView() {
        // Needs setupSidebar to have run, since that call installs this LinearLayoutManager.
        LinearLayoutManager mgr = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        View view = mgr.findViewByPosition(1);
        if (view == null) {
            return null;
        }
        view.findViewById(R.id.iv);
        return view.findViewById(R.id.tv_extra);
    }

    @Override
    public void onTick2() {
        // Each timer tick redraws the remaining time and the progress.
        updateProgress();
    }

    @Override
    public void onProgress() {
        // Clears the timer text and the progress in the same way as onFinish.
        onFinish();
    }

    @Override
    public boolean onBackPressedSupport() {
        // An open drawer takes the back press and closes; returning true stops the press from
        // reaching the parent.
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }

    @Override
    public void onClick(View v) {
        // The circle opens the player and logs Play_circle, the empty layout retries the category
        // load after showError, and the footer opens settings.
        switch (v.getId()) {
            case R.id.circle_play_view:
                IntentUtils.openPlayFragment(this, v, false);
                AnalyticsLogger.logEvent(getAppContext(), "Play_circle");
                break;
            case R.id.empty_layout:
                reloadCategories();
                break;
            case R.id.menu_footer:
                start(new SettingsFragment());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SleepTimer.getInstance().removeListener(this);
    }

    @Subscribe
    public void onEevnt(PlayerEvent event) {
        // Ignored while detached. If the player is already the top fragment, the event is dropped
        // so repeated posts do not stack player screens.
        if (isAdded()) {
            if (getTopFragment() instanceof PlayFragment) {
                return;
            }
            start(new PlayFragment());
        }
    }

    @Subscribe
    public void onEvent(SubscriptionUpdateEvent event) {
        updateSubscribeButton();
    }

    @Subscribe
    public void onEvent(MusicUpdateEvent event) {
        ShortcutUtils.loadShortcutIcon(binding.shortcutView, event.getMusic());
    }

    @Override
    public void onFinish() {
        TextView tvExtra = getExtraView();
        if (tvExtra == null) {
            return;
        }
        tvExtra.setText("");
        binding.circlePlayView.setProgress(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to visible can post ResumeEvent, and only when AppSettings.shouldShowScore
        // agrees.
        if (!hidden && AppSettings.shouldShowScore()) {
            AppEventBus.getInstance().post(new ResumeEvent());
        }
        // Rotation stops while hidden. On showing again it restarts only if the service is
        // playing.
        if (hidden) {
            binding.circlePlayView.pauseRotation();
        } else {
            if (PlayService.isServicePlaying())
                binding.circlePlayView.startRotation();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only child clicks from a BaseCategoryAdapter are handled; that adapter supplies the
        // category, and position indexes the category's music list.
        if (adapter instanceof BaseCategoryAdapter) {
            toggleCategoryMusic(view, ((BaseCategoryAdapter) adapter).getCategory(), position);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // For the menu, position indexes the data list, which does not count the header, so it
        // selects the matching TimedTask.
        if (adapter == menuAdapter) {
            TimedTask item = menuAdapter.getData().get(position);
            item.run();
        } else if (adapter instanceof BaseCategoryAdapter) {
            playCategoryMusic(view, ((BaseCategoryAdapter) adapter).getCategory(), position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes the drawer on the first resume after setNeedRefresh and then resets the flag, so
        // later resumes leave the drawer as it is.
        if (needRefresh) {
            binding.drawerLayout.closeDrawer(Gravity.START);
            needRefresh = false;
        }
    }

    @Override
    public void showCategories(ArrayList<OnlineCategory> categories) {
        // The same category list goes to MusicUtils, then to bus subscribers through
        // CategoriesEvent, then into the adapter. Loading hides only after the adapter has the
        // data.
        MusicUtils.playFirstMusic(categories);
        AppEventBus.getInstance().post(new CategoriesEvent(categories));
        onlineAdapter.replaceData(categories);
        binding.loadingLayout.root.setVisibility(View.GONE);
    }

    public final void onSubscribeClick(View v) {
        start(new SubscriptionFragment());
    }

    @Override
    public void pause() {
        super.pause();
        binding.circlePlayView.pauseRotation();
        refreshOnlineList();
    }

    @Override
    public void resume() {
        super.resume();
        binding.circlePlayView.startRotation();
        refreshOnlineList();
    }

    @Override
    public void showError(String msg) {
        // The message is not shown. The visible empty layout acts as the retry button through
        // onClick.
        binding.loadingLayout.root.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Tapping the track whose id equals AppSettings.getPrimaryKey leaves it alone while it plays.
     * While paused, it resumes if that exact object is current, otherwise the playlist restarts at
     * this index. Any other track starts the category playlist at musicIndex.
     */
    public void playCategoryMusic(View view, OnlineCategory category, int musicIndex) {
        if (playService == null) {
            return;
        }
        ArrayList<Music> musicList = category.getList();

        // A null list or an out-of-range index does nothing; with 3 tracks, index 3 fails the size
        // check.
        if (musicList != null && musicList.size() > musicIndex) {
            Music music = musicList.get(musicIndex);
            if (TextUtils.equals(music.getId(), AppSettings.getPrimaryKey())) {
                if (!PlayService.isServicePlaying()) {
                    // Compares object identity, not id, so an equal track held as another object
                    // restarts the playlist.
                    if (playService.getCurrentMusic() == music) {
                        playService.start2();
                    } else {
                        playService.playPlaylist(category, musicIndex);
                    }
                }
            } else {
                playService.playPlaylist(category, musicIndex);
            }

            // the player opens only for unlocked or registered music
            boolean paid = music.getLocked() == 0
                    || AppSettings.isKeyRegistered(music.getId());
            if (paid) {
                IntentUtils.openPlayFragment(this, view, true);
            }
        }

    }

    /**
     * A selected button pauses playback. Otherwise it follows the same branches as
     * playCategoryMusic, except that tapping the playing primary track pauses it, and the player
     * screen never opens.
     */
    public void toggleCategoryMusic(View view, OnlineCategory category, int musicIndex) {
        if (playService == null) {
            return;
        }

        if (view.isSelected()) {
            pauseMusic();
        } else {
            ArrayList<Music> musicList = category.getList();
            // Same bounds rule as playCategoryMusic: a null list or an index at or past the size
            // is ignored.
            if (musicList != null && musicList.size() > musicIndex) {
                Music music = musicList.get(musicIndex);
                if (TextUtils.equals(music.getId(), AppSettings.getPrimaryKey())) {
                    if (PlayService.isServicePlaying()) {
                        pauseMusic();
                    } else {
                        if (playService.getCurrentMusic() == music) {
                            playService.start2();
                        } else {
                            playService.playPlaylist(category, musicIndex);
                        }
                    }
                } else {
                    playService.playPlaylist(category, musicIndex);
                }
            }
        }
    }

    /**
     * Delivered on the main thread because it changes the adapter. Dropped when detached or before
     * setupOnlineList has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnlineCategory category) {
        if (isAdded() && onlineAdapter != null) {
            onlineAdapter.refreshCategory(category);
        }
    }
}
