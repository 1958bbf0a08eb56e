/*
 * Shows the downloaded music list with a status row for the download queue and, until an import
 * succeeds or is dismissed, a YouTube import card. The fragment registers with MusicTaskManager in
 * onCreate and unregisters in onDestroy, so each download start or stop, and cancelAll, reruns
 * refreshControls to update the row and its moving icon. refreshControls starts or cancels
 * translationAnimator, which is why initData builds the animator before calling it. Loads run on
 * an io thread and land on the main thread. The import card goes through AccountPermissionHelper,
 * which calls back into registerYoutubeImport, startImportWithPermission or showPermissionDialog.
 */
package app.like.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.R;
import app.audio.model.MusicHolder;
import app.download.DownloadCallback;
import app.download.MusicTaskManager;
import data.download.MusicDownloadRepository;
import app.event2.TaggedEvent;
import app.plus.playlist.MusicListFragment;
import app.ui.binding.AbstractPlaylistBinding;
import app.util.youtube.YouTubeImportManager;
import app.util2.Navigator;
import app.util2.PermissionUtils;
import app.util.PrefsHelper;
import app.util2.ScreenUtil;

import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.Downloadable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import app.bus.AppEventBus;
import c.m.a.a.observer.DefaultObserver;
import app.audio.model.GenreModel;

public class DownloadQueueFragment extends MusicListFragment implements DownloadCallback {
    public ObjectAnimator translationAnimator;

    /**
     * Created in onCreate; every load and delete in this fragment goes through it.
     */
    public MusicDownloadRepository repository;

    @Override
    public void deleteMusic(Music data) {
        if (data == null)
            return;
        // The entity is removed from the repository, then saveOne persists it; only once that
        // emits does the UI react by dropping the download task, reloading the list and posting a
        // MusicHolder on AppEventBus.
        repository.remove(data);
        repository.saveOne(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaggedEvent<Music>() {
                    @Override
                    public void onNext(Music data) {
                        super.onNext(data);
                        MusicTaskManager.getInstance().deleteDownload(data);
                        reloadItems();
                        AppEventBus.getInstance().post(new MusicHolder(data));
                    }
                });
    }

    @Override
    public void clearAll() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void cancelAll() {
        // Cancelling empties or pauses the queue, so the row visibility and status text must be
        // recomputed.
        refreshControls();
    }

    @Override
    public void initData() {
        binding.downloadQueue.setOnClickListener(this);
        binding.scanIcon.setVisibility(View.GONE);
        // Both flags false means the user has neither imported nor dismissed the card: the card is
        // shown, the dividers are hidden so they don't frame it twice, and the import manager
        // state is reset.
        if (!PrefsHelper.getBoolean("PREFS_KEY_YOUTUBE_IMPORT_SUCCESS", false) &&
                !PrefsHelper.getBoolean("PREFS_KEY_YOUTUBE_IMPORT_LIKED_CLOSE", false)) {
            binding.topDivider.setVisibility(View.GONE);
            binding.bottomDivider.setVisibility(View.GONE);
            binding.youtubeImportLayout.getRoot().setVisibility(View.VISIBLE);
            binding.youtubeImportLayout.getRoot().setOnClickListener(this);
            binding.youtubeImportLayout.closeButton.setOnClickListener(this);
            YouTubeImportManager.getInstance().reset();
        }
        // Must run before refreshControls, which starts or cancels this animator.
        initProgressAnimator();
        refreshControls();
        super.initData();
    }

    @Override
    public String getListType() {
        // Uses the static playlistName of the app.download repository class, not the data.download
        // class held in repository.
        return app.download.MusicDownloadRepository.playlistName;
    }

    @Override
    public void reloadItems() {
        binding.loadingLayout.rootLayout.setVisibility(View.VISIBLE);
        // Only the newest load may update the views; a still-running earlier subscription is
        // dropped so its stale result cannot overwrite a newer one.
        if (disposable != null)
            disposable.unsubscribe();
        disposable = repository.loadMusic(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<Music>>() {
                    @Override
                    public void onNext(List<Music> s) {
                        super.onNext(s);
                        // Play-all and the header menu follow the count, e.g. 0 items disables
                        // play-all and shows the empty layout instead of the header.
                        binding.countText.setText(getString(R.string.app_plus_play_list_play_all, s.size()));
                        binding.playAllIcon.setEnabled(!s.isEmpty());
                        if (s.size() > 0) {
                            binding.headerMenu.setVisibility(View.VISIBLE);
                            binding.emptyLayout.setVisibility(View.GONE);
                        } else {
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                            binding.headerMenu.setVisibility(View.GONE);
                        }
                        adapter.replaceData(s);
                        binding.loadingLayout.rootLayout.setVisibility(View.GONE);
                        if (!PrefsHelper.getBoolean("PREFS_KEY_YOUTUBE_IMPORT_SUCCESS", false) &&
                                !PrefsHelper.getBoolean("PREFS_KEY_YOUTUBE_IMPORT_LIKED_CLOSE", false)) {
                            // With an empty list the import card gets a top margin of its own
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.youtubeImportLayout.getRoot().getLayoutParams();
                            // Sides are always 16dp and the bottom 0; the top is 16dp for 0 items
                            // and 0 for 3 items, all converted to pixels by dpToPx.
                            int margin = s.size() > 0 ? 0 : ScreenUtil.dpToPx(16.0F);
                            params.setMargins(ScreenUtil.dpToPx(16.0F), margin, ScreenUtil.dpToPx(16.0F), 0);
                            binding.youtubeImportLayout.getRoot().setLayoutParams(params);
                        }
                    }
                });
        // Cleared as soon as the load is subscribed, before its result arrives.
        pendingRefresh = false;
    }

    /**
     * Restores the dividers that initData hid while the card was showing.
     */
    public final void hideYoutubeImportPrompt() {
        binding.youtubeImportLayout.getRoot().setVisibility(View.GONE);
        binding.topDivider.setVisibility(View.VISIBLE);
        binding.bottomDivider.setVisibility(View.VISIBLE);
    }

    public void registerYoutubeImport() {
        // The shared importing flag keeps repeated clicks or permission results from starting a
        // second import while one runs; it is set before startYouTubeImport is called.
        if (!YouTubeImportManager.getInstance().isImporting()) {
            YouTubeImportManager.getInstance().setImporting(true);
            YouTubeImportManager.getInstance().setPendingImport(false);
            YouTubeImportManager.getInstance().startYouTubeImport(this);
        }
    }

    public final void initProgressAnimator() {
        // Moves the download icon from above through its resting place to below, endlessly
        translationAnimator = ObjectAnimator.ofFloat(binding.downloadAnim,
                "translationY",
                -72, 0, 0, 72);
        translationAnimator.setRepeatMode(ObjectAnimator.RESTART);
        translationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        translationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Puts the icon back at rest when the queue pauses, since cancelling leaves it
                // wherever the last frame stopped.
                binding.downloadAnim.setTranslationY(0);
            }
        });
        // Four keyframes over 1500 ms give three 500 ms steps: -72 to 0 px, a 500 ms hold at 0,
        // then 0 to 72 px, after which RESTART jumps back to -72.
        translationAnimator.setDuration(1500);
    }

    public void startImportWithPermission() {
        // Shows the account rationale text; its Runnable goes back through
        // AccountPermissionHelper, so accepting leads to a fresh permission check and request.
        PermissionUtils.requestPermission(getActivity(), R.string.app_plus_permission_dialog_account, new Runnable() {
            @Override
            public void run() {
                AccountPermissionHelper.requestAccountPermission(DownloadQueueFragment.this);
            }
        });
    }

    public void showPermissionDialog() {
        // Used when the system will no longer show the permission prompt, leaving only the default
        // dialog.
        PermissionUtils.requestPermissionDefault(getActivity(), R.string.app_plus_permission_dialog_account);
    }

    public final void refreshControls() {
        // Visibility follows the queue size, while the text and animation follow hasPendingWork:
        // e.g. 3 queued but paused shows the row with the paused text for 3 and a stopped icon.
        int queueSize = MusicTaskManager.getInstance().getPendingDownloads().size();
        if (queueSize == 0) {
            binding.downloadQueue.setVisibility(View.GONE);
            binding.bottomDivider.setVisibility(View.GONE);
        } else {
            binding.downloadQueue.setVisibility(View.VISIBLE);
            binding.bottomDivider.setVisibility(View.VISIBLE);
        }

        if (MusicTaskManager.getInstance().hasPendingWork()) {
            binding.downloadCountText.setText(getString(
                    R.string.app_plus_downloading_music_queue_count, queueSize));
            translationAnimator.start();
        } else {
            binding.downloadCountText.setText(getString(
                    R.string.app_plus_download_pause_music_queue_count, queueSize));
            translationAnimator.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result reaches the import manager together with this fragment, after the
        // base class has handled it.
        YouTubeImportManager.getInstance().onActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.download_queue) {
            Navigator.navigateToFragment(getActivity(), LikingFragment.class, null);
        } else if (resId == R.id.iv_manager) {
            Navigator.navigateToFragment(getActivity(), LikeManagerFragment.class, LikeManagerFragment.createArguments(true));
        } else if (resId == R.id.youtube_import_layout) {
            AccountPermissionHelper.requestAccountPermission(this);
        } else if (resId == R.id.youtube_import_close) {
            // The flag persists the dismissal, so later initData and reloadItems calls skip the
            // card.
            hideYoutubeImportPrompt();
            PrefsHelper.setBoolean("PREFS_KEY_YOUTUBE_IMPORT_LIKED_CLOSE", true);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = new MusicDownloadRepository();
        MusicTaskManager.getInstance().addTaskListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicTaskManager.getInstance().removeTaskListener(this);
    }

    @Subscribe
    public void onEvent(GenreModel event) {
        // Any GenreModel event on the bus hides the import card without setting the dismissal
        // flag, so the card can reappear on the next initData.
        hideYoutubeImportPrompt();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper ignores results for any request code other than 4.
        AccountPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onDownloadStart(Downloadable task) {
        // Start and stop only re-evaluate the queue row; the list itself is not reloaded here.
        refreshControls();
    }

    @Override
    public void onDownloadStop(Downloadable task) {
        refreshControls();
    }
}
