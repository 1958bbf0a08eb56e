/*
 * Shows a play list's songs in a paged list under a collapsing header whose backdrop fades, and
 * whose play button moves and shrinks, as the app bar scrolls. onCreate reads the list from the
 * fragment arguments and builds the data model through a subclass hook. initData then wires the
 * header, builds the adapter through another hook, loads the cover and requests the first page.
 * Pages arrive from the model's loadMusic stream into the adapter, and certain tagged bus events
 * reset and reload the list. Clicks play, pause or resume the list through the play service,
 * toggle favorites, or pass through permission checks before downloads.
 */
package app.plus.playlist;

import android.animation.FloatEvaluator;
import android.animation.IntEvaluator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.LayoutRes;
import app.databinding2.ColorRes;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.plus.settings.SettingsActivity;
import app.db.DatabaseManager;
import app.like.fragment.LikeSongsFragment;
import app.plus.player.banner.FloatWindowManager;
import app.plus.ui.dialog.BaseServiceFragment;
import app.audio.model.AlbumModel;
import app.audio.model.MusicHolder;
import app.event2.TaggedEvent;
import app.download.MusicTaskManager;
import app.home.presenter.MusicPlayerSource;
import app.ui.binding.AbstractPlaylistDetailBinding;
import app.ui.list.LoadMoreDefaultView;
import app.util2.BlurTransformation;
import app.util2.ImageOptions;
import app.util2.MusicUtils;
import app.util2.Navigator;
import app.util2.PermissionUtils;
import app.util2.ScreenUtil;
import app.util2.AppPrefs;

import c.h.a.billing.SubscriptionPrefs;
import app.bus.AppEventBus;
import com.bumptech.glide.Glide;
import c.m.a.a.observer.DefaultObserver;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.IPlayList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Subclasses supply the paging model, the row adapter and the per-row menu. D is the play list
 * type read from the arguments, and it must be Parcelable-compatible for the bundle read in
 * onCreate.
 */
public abstract class BasePlayListFragment<D extends IPlayList> extends BaseServiceFragment<AbstractPlaylistDetailBinding>
        implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    /**
     * Set by selectMusicForPermission before the download permission check runs;
     * downloadSelectedMusic does nothing while it is null.
     */
    public Music selectedMusic;
    public D playList;
    public BaseQuickAdapter<Music, BaseViewHolder> adapter;
    /**
     * Built in onCreate from playList. It keeps the paging state read through hasMore and reset,
     * and it provides the player handed to the play service.
     */
    public MusicPlayerSource model;

    /**
     * Reused by the offset listener to interpolate each header value between its collapsed and
     * expanded ends.
     */
    public FloatEvaluator floatEvaluator = new FloatEvaluator();
    public IntEvaluator intEvaluator = new IntEvaluator();
    /**
     * The distance the play button has to move vertically during offset change
     */
    public float offsetY;
    /**
     * The distance the play button has to move horizontally during offset change
     */
    public float offsetX;
    /**
     * Set when the play list had no cover source; the cover is loaded again after the list is refreshed
     */
    public boolean coverPending;

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_play_list;
    }

    @Override
    public void initData() {
        binding.emptyIcon.setOnClickListener(this);
        binding.emptyText.setOnClickListener(this);

        setupHeaderListeners();
        // The adapter must exist before loadMusicList, which reads and fills it. Passing true
        // there clears the list and shows the loading layout for the first page.
        setupRecyclerView();
        refreshCover();
        loadMusicList(true);
    }

    @Override
    public void onPlayServiceConnected() {
        // The playing state is taken from whether the float window manager is active.
        updatePlayButton(FloatWindowManager.getInstance().isActive());
    }

    public abstract MusicPlayerSource createModel(D playList);

    public abstract BaseQuickAdapter<Music, BaseViewHolder> createAdapter(D playList);

    public abstract void showItemMenu(View anchor, Music music);

    public void playAllMusic() {
        if (adapter != null) {
            List<Music> musicList = adapter.getData();
            // An empty list or a missing adapter opens nothing.
            if (musicList.size() > 0) {
                LikeSongsFragment likeSongsFragment = LikeSongsFragment.newInstance((ArrayList<Music>) musicList);
                start(likeSongsFragment);
            }
        }
    }

    public void requestStoragePermission() {
        // When the permission is granted, the callback runs the download permission check for this
        // fragment.
        PermissionUtils.requestPermission(getActivity(), StringRes.app_plus_permission_dialog_storage_content,
                () -> GenericPermissionKt.checkDownloadPermission(this));
    }

    public void downloadSelectedMusic() {
        if (selectedMusic == null) {
            return;
        }
        MusicTaskManager.getInstance().startDownload(getActivity(), selectedMusic);
    }

    /**
     * @return cover source
     */
    public Object getCoverSource() {
        // Subclasses may override this; a null result makes refreshCover fall back to a color and
        // mark the cover as pending.
        return playList.getCoverUrl();
    }

    public void setupRecyclerView() {
        adapter = createAdapter(playList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setLoadMoreView(new LoadMoreDefaultView());
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Load-more paging is enabled only for lists that are not custom lists.
        adapter.setEnableLoadMore(!playList.isCustomList());
    }

    public void setupHeaderListeners() {
        binding.toolbar.setNavigationOnClickListener(v -> popBack());
        binding.playButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so both offsets are measured once, after the first
                // layout.
                binding.playButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // This is the vertical distance from the menu container down to the play button.
                // It is applied negated, so a fully collapsed button rises to the container's
                // height.
                offsetY = binding.playButton.getY() - binding.menuContainer.getY();
                // For example, with the container at x 900 px, a 1080 px screen and 36 dp equal to
                // 108 px, the offset is 900 - 540 - 108 = 252 px.
                offsetX = binding.menuContainer.getX() - ScreenUtil.getScreenWidth() / 2 - ScreenUtil.dpToPx(36f);
            }
        });
        // monitor the AppBarLayout vertical offset
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Alpha is 1 when the bar is fully expanded and 0 when it is fully collapsed. For
                // example, a 600 px range at offset -300 gives 0.5. A zero range at offset 0 gives
                // 0/0, which is NaN and is skipped.
                float alpha = 1.0f - Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                if (Float.isNaN(alpha) || alpha == binding.backdropImage.getAlpha()) {
                    return;
                }
                binding.backdropImage.setAlpha(alpha);
                // With the play button hidden, only the backdrop fades.
                if (binding.playButton.getVisibility() == View.GONE) {
                    return;
                }
                // evaluate returns start + fraction * (end - start). At alpha 1 the button sits in
                // place, and at alpha 0.5 it is shifted by offsetX / 2 and -offsetY / 2.
                binding.playButton.setTranslationX(floatEvaluator.evaluate(alpha, offsetX, 0));
                binding.playButton.setTranslationY(floatEvaluator.evaluate(alpha, -offsetY, 0));
                // Both values shrink to 0 as the bar collapses. At alpha 0.5 the margin is 4 dp
                // and the side padding is 12 dp, and IntEvaluator truncates the results to int.
                Integer margin = intEvaluator.evaluate(alpha, 0, ScreenUtil.dpToPx(8f));
                Integer paddingLR = intEvaluator.evaluate(alpha, 0, ScreenUtil.dpToPx(24f));
                binding.playText.setPadding(paddingLR, margin, paddingLR, margin);
                binding.playText.setTextSize(TypedValue.COMPLEX_UNIT_PX, floatEvaluator.evaluate(alpha, 0, ScreenUtil.dpToPx(18f)));

                // The icon appears only when the bar is nearly collapsed and the text has shrunk
                // to almost nothing.
                if (alpha <= 0.05f) {
                    binding.playIcon.setAlpha(1);
                } else {
                    binding.playIcon.setAlpha(0);
                }
            }
        });
        binding.playButton.setOnClickListener(this);
        binding.likeBatchIcon.setVisibility(AppPrefs.isSupported() ? View.VISIBLE : View.GONE);
        binding.favoriteIcon.setOnClickListener(this);
        binding.likeBatchIcon.setOnClickListener(this);
        // When the system player is enabled the button is hidden, and the offset listener then
        // skips the button animation.
        binding.playButton.setVisibility(MusicUtils.isSystemPlayerEnabled() ? View.GONE : View.VISIBLE);
    }

    public void refreshCover() {
        if (playList == null) {
            return;
        }
        Object cover = getCoverSource();
        if (cover == null) {
            // The pending flag makes the first refreshing load that completes call refreshCover
            // again. Until then, the fallback color resource is shown.
            coverPending = true;
            cover = ColorRes.black_10p_color;
        }
        // The backdrop is a radius-25 blur of an image scaled to 46 x 36 dp, while the cover view
        // below gets the full image with a placeholder.
        Glide.with(this).load(cover).apply(new RequestOptions().transform(new BlurTransformation(getAppContext(), 25))
                .override(ScreenUtil.dpToPx(46f), ScreenUtil.dpToPx(36f)))
                .transition(new DrawableTransitionOptions().crossFade())
                .into(binding.backdropImage);
        Glide.with(this).load(cover).apply(ImageOptions.mediumPlaceholder)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(binding.coverImage);

        // The title is set even when no cover source exists.
        setToolbarTitle(playList.getName());
    }

    public void showStoragePermissionDialog() {
        PermissionUtils.requestPermissionDefault(getActivity(), StringRes.app_plus_permission_dialog_storage_content);
    }

    public void setToolbarTitle(String title) {
        binding.collapsingToolbar.setTitle(title);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.play) {  // play or pause this play list
            // If this list is the one stored as playing, the click pauses or resumes it depending
            // on whether the float window is active. Otherwise it starts this list from its first
            // loaded song.
            if (TextUtils.equals(playList.getUniqueKey(), AppPrefs.getPlayingListId())) {
                if (FloatWindowManager.getInstance().isActive()) {
                    playService.pause();
                } else {
                    playService.resume();
                }
            } else {
                playService.setPlayList(model.getPlayer(), adapter.getData(), 0);
            }
        } else if (id == ResourceIds.iv_like_batch) {
            // Batch like is open only to subscribers. Others see a dialog whose button navigates
            // to the settings activity.
            if (SubscriptionPrefs.isSubscribed()) {
                GenericPermissionKt.checkSendPermission(BasePlayListFragment.this);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Go to subscription");
                builder.setMessage("This feature is only available to subscribers, Go to subscription");
                builder.setPositiveButton("Go", (dialog, which) -> Navigator.navigateToFragment(getActivity(), SettingsActivity.class, null));
                builder.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needWallpaper = true;

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The list is read under the FRAGMENT_BUNDLE key through an unchecked cast to D.
            playList = (D) bundle.getParcelable("FRAGMENT_BUNDLE");
        }

        // Without a list the fragment pops itself and builds no model. refreshCover and
        // loadMusicList return early when the list is null.
        if (playList == null) {
            pop();
            return;
        }
        model = createModel(playList);
    }

    @Subscribe
    public void onEvent(TaggedEvent event) {
        String tag = event.getTag();
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        switch (tag) {
            // Sort, delete and add events reload the list from its start. Favorite events repaint
            // the rows, and any other non-empty tag reloads the cover and title.
            case "MUSIC_SORT_CHANGED_EVENT":
            case "DELETE_MUSIC_EVENT":
            case "ADD_MUSIC_EVENT":
                // reset runs first because loadMusicList makes no request while model.hasMore() is
                // false.
                model.reset();
                loadMusicList(true);
                break;
            case "MUSIC_FAVORITE_EVENT":
                if (adapter != null && adapter.getData().size() > 0) {
                    // payload 1: favorite state changed
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
                }
                break;
            default:
                refreshCover();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the field adapter, not from the adapter passed in.
        Music music = this.adapter.getItem(position);
        int id = view.getId();
        if (id == ResourceIds.iv_like) {
            // The like icon stores the song and then goes through the download permission check.
            selectMusicForPermission(music);
        } else if (id == ResourceIds.iv_favorite) {
            toggleFavorite(music);
            // Only the tapped row is redrawn after its favorite state flips.
            this.adapter.notifyItemChanged(position);
        } else if (id == ResourceIds.iv_menu) {
            showItemMenu(view, music);
        }
    }

    public void toggleFavorite(Music music) {
        // The database entry is flipped first, and then MusicUtils applies its own toggle to the
        // same song.
        boolean isFavorite = DatabaseManager.getInstance().isFavorite(music);
        if (isFavorite) {
            DatabaseManager.getInstance().removeFavorite(music);
        } else {
            DatabaseManager.getInstance().addFavorite(music);
        }
        MusicUtils.toggleFavorite(music);
    }

    public void openMusicDetail(Music music) {
        // This opens PlayListSelectFragment with a bundle built for the given song.
        Navigator.navigateToFragment(getActivity(), PlayListSelectFragment.class, PlayListSelectFragment.bundleForMusic(music));
    }

    public void selectMusicForPermission(Music music) {
        selectedMusic = music;
        GenericPermissionKt.checkDownloadPermission(BasePlayListFragment.this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A position past the loaded data is ignored.
        if (this.adapter.getData().size() <= position) {
            return;
        }
        Music selectedMusic = this.adapter.getData().get(position);
        // A playable song starts the whole loaded list at the tapped position and posts an
        // AlbumModel event. Otherwise the web playlist opens with the same position and list.
        if (MusicUtils.canPlayMusic(selectedMusic)) {
            playService.setPlayList(model.getPlayer(), this.adapter.getData(), position);
            AppEventBus.getInstance().post(new AlbumModel());
        } else {
            Navigator.openWebPlaylist(getActivity(), position, this.adapter.getData());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Passing false appends the next page without clearing the rows.
        loadMusicList(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results are forwarded so the permission helper can run whichever action was waiting
        // on them.
        GenericPermissionKt.onPermissionResult(BasePlayListFragment.this, requestCode, grantResults);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        updatePlayButton(FloatWindowManager.getInstance().isActive());
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // While hidden, the button is drawn as not playing.
        updatePlayButton(false);
    }

    @Subscribe
    public void onEvent(MusicHolder event) {
        if (adapter != null) {
            // Each MusicHolder event redraws every row.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePlayButton(FloatWindowManager.getInstance().isActive());
    }

    public final void updatePlayButton(boolean isPlaying) {
        // Only the list whose key matches the stored playing id can show Pause; any other list
        // shows Play and an unselected button.
        if (TextUtils.equals(playList.getUniqueKey(), AppPrefs.getPlayingListId())) {
            binding.playButton.setSelected(isPlaying);
            binding.playText.setText(isPlaying ? StringRes.app_plus_common_pause : StringRes.app_plus_common_play);
        } else {
            binding.playButton.setSelected(false);
            binding.playText.setText(StringRes.app_plus_common_play);
        }
        if (adapter != null && adapter.getData().size() > 0) {
            // payload 0: play state changed
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
        }
    }

    /**
     * Passing true clears the scroll flags of the collapsing toolbar, false restores them.
     */
    public void setAppBarScrollable(boolean scrollable) {
        // The layout params are written back only when the flags actually change. A true argument
        // comes from loadMusicList when the list is empty, so an empty list keeps the header
        // fixed.
        AppBarLayout.LayoutParams scrollParams = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
        if (scrollable) {
            if (scrollParams.getScrollFlags() != 0) {
                scrollParams.setScrollFlags(0);
                binding.collapsingToolbar.setLayoutParams(scrollParams);
            }
        } else if (scrollParams.getScrollFlags() == 0) {
            // Scroll, exit-until-collapsed and snap together let the header collapse fully and
            // settle in one state.
            scrollParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            binding.collapsingToolbar.setLayoutParams(scrollParams);
        }
    }

    public void loadMusicList(boolean refresh) {
        if (playList == null) {
            return;
        }
        // A model with no more to load makes no request. The load-more footer is ended instead, with
        // true passed when 5 items or fewer are shown.
        if (!model.hasMore()) {
            // Because this returns before clearing, a refresh with nothing more to load keeps the
            // rows already shown.
            adapter.loadMoreEnd(adapter.getItemCount() <= 5);
            return;
        }
        if (refresh) {
            // The backing list is cleared in place and then announced to the adapter.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            binding.loadingLayout.rootLayout.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
            binding.emptyIcon.setVisibility(View.GONE);
        }
        model.loadMusic().subscribe(new DefaultObserver<List<Music>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // A fragment that is no longer added skips all view updates.
                if (!isAdded()) {
                    return;
                }
                binding.loadingLayout.rootLayout.setVisibility(View.GONE);
                // The pending cover is retried only after a refreshing load, and the flag is then
                // cleared.
                if (coverPending && refresh) {
                    refreshCover();
                    coverPending = false;
                }
                setAppBarScrollable(adapter.getData().isEmpty());
            }

            @Override
            public void onNext(List<Music> musicList) {
                super.onNext(musicList);
                // A non-empty page is appended, and an active load-more footer is marked complete.
                // A null or empty page ends load-more.
                if (musicList != null && musicList.size() > 0) {
                    BasePlayListFragment.this.adapter.addData(musicList);
                    if (BasePlayListFragment.this.adapter.isLoading()) {
                        BasePlayListFragment.this.adapter.loadMoreComplete();
                    }
                } else {
                    BasePlayListFragment.this.adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rx does not call onCompleted after onError, so it is called by hand to hide the
                // progress bar and update the app bar.
                if (BasePlayListFragment.this.adapter.isLoading()) {
                    // The footer shows a failed load only if a load-more was in progress.
                    BasePlayListFragment.this.adapter.loadMoreFail();
                }
                BasePlayListFragment.this.adapter.notifyDataSetChanged();
                onCompleted();
            }
        });
    }
}
