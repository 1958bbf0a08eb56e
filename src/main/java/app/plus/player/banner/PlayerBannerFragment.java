/*
 * Runs the player's bottom sheet, which has two looks: a collapsed banner with a swipe pager and a
 * thin progress bar, and an expanded full player with a seek bar, transport buttons and a blurred
 * cover backdrop. Once the play service connects, its callbacks (onPlay, onStopped, onProgress,
 * onBuffering, onInfo, onMusicChanged and others) push state into both layouts, mostly through
 * updateUi. Clicks, seek-bar drags and pager swipes call back into the service. While the sheet is
 * dragged, applySlideOffset interpolates the album image's size and margins and cross-fades the
 * two layouts; onSheetStateChanged then fixes alpha and click listeners at the two end states. The
 * host must supply the BottomSheetBehavior through setBottomSheet before any expand or collapse
 * click arrives.
 */
package app.plus.player.banner;

import android.animation.IntEvaluator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import ads.manager.AdManager;
import app.util.analytics.AnalyticsLogger;
import com.bumptech.glide.Glide;
import media.player.base.MediaPlayerControl;
import app.databinding2.ColorRes;
import app.databinding2.DrawableIds;
import app.databinding2.DrawableIds2;
import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.audio.EqualizerFragment;
import app.plus.ui.dialog.BaseServiceFragment;
import app.event2.TaggedEvent;
import app.ui.binding.PlayBinding;
import app.db.DatabaseManager;
import app.download.MusicTaskManager;
import app.audio.model.AlbumModel;
import app.audio.model.FlagHolder;
import app.ui.dialog.PopupMenuHelper;
import app.plus.playlist.PlayListSelectFragment;
import app.model2.FloatMode;
import app.model2.PlayMode;
import app.model2.PlayerState;
import app.model2.SongMenuAction;
import app.util2.AppPrefs;
import app.util3.BitmapUtils;
import app.util2.BlurTransformation;
import app.util2.CoverUrlResolver;
import app.util2.MusicUtils;
import app.util2.Navigator;
import app.util2.PermissionUtils;
import app.util2.PlayDialogs;
import app.util.PrefsHelper;
import app.util2.ScreenUtil;
import app.util3.ShareHelper;
import app.util3.TimeUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.selvatra.sleep.music.plus.dao.MusicType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.locker.LockerActivity;
import com.selvatra.sleep.music.plus.play.FullScreenActivity;
import com.selvatra.sleep.music.plus.service.PlayService;

/**
 * 播放条目
 */

public class PlayerBannerFragment extends BaseServiceFragment<PlayBinding> implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, SharedPreferences.OnSharedPreferenceChangeListener, ViewPager.OnPageChangeListener {

    /**
     * Pending blurred-background load started by setCover, kept so the next cover change can
     * cancel it before a stale image lands.
     */
    public FutureTarget<Drawable> coverRequest;
    public BottomSheetBehavior bottomSheet;
    public PlayPagerAdapter pagerAdapter;
    /**
     * True only between onSheetStateChanged reporting the expanded state and reporting the
     * collapsed state.
     */
    public boolean isExpanded;

    /**
     * Track last recorded by onPlay, or by onMusicChanged while expanded. updateCover chooses its
     * placeholder shape from this field, not from the service.
     */
    public Music currentMusic;
    /**
     * Shared by applySlideOffset to interpolate integer sizes and margins between their collapsed
     * and expanded values.
     */
    public IntEvaluator intEvaluator;

    public int screenWidth;
    public int heightPixels;

    /**
     * Size of the album image in the collapsed banner; applySlideOffset grows it toward
     * expandedWidth by expandedHeight.
     */
    public int collapsedWidth;
    public int collapsedHeight;
    public int expandedWidth;
    public int expandedHeight;
    public int horizontalMargin;
    /**
     * Set when the YouTube dialog pauses playback before opening the video, so onActivityResult
     * knows it should resume.
     */
    public boolean awaitingResult;

    /**
     * True while the user drags the main seek bar. onProgress skips updates during the drag so the
     * thumb does not jump under the finger.
     */
    public boolean isSeeking;
    /**
     * Last position in milliseconds written to the current-time label, used to limit label updates
     * to once per second of movement.
     */
    public int progress;
    /**
     * Album image top margin at full expansion. The FlagHolder event recomputes it with a full or
     * a half status-bar offset.
     */
    public int topMargin;

    /**
     * Blurred-background options, built lazily on the first setCover call and reused after that.
     */
    public RequestOptions placeholderOptions;
    /**
     * Shared base for createRequestOptions, built on first use.
     */
    public RequestOptions baseOptions;
    /**
     * Crossfade most recently installed as the full player's background by setCover.
     */
    public TransitionDrawable coverTransition;

    public PlayerBannerFragment() {
        intEvaluator = new IntEvaluator();
        screenWidth = ScreenUtil.getScreenWidth();
        heightPixels = ScreenUtil.getScreenHeight();
        collapsedWidth = ScreenUtil.dpToPx(117.0F);
        collapsedHeight = ScreenUtil.dpToPx(66.0F);
        // Example on a 1080 by 2340 px screen at density 3 with a 72 px status bar: expandedWidth
        // is 1080 - 96 = 984, expandedHeight is (int)(984 / 1.78) = 552, the collapsed size is 351
        // by 198, and topMargin is 439 + 36 = 475.
        expandedWidth = screenWidth - ScreenUtil.dpToPx(32.0F);
        expandedHeight = (int) (expandedWidth * 1.0f / 1.78f);
        horizontalMargin = ScreenUtil.dpToPx(16.0F);
        topMargin = (int) (heightPixels * 0.188) + ScreenUtil.getStatusBarHeight() / 2;
        isExpanded = false;
    }

    public static PlayerBannerFragment newInstance() {
        return new PlayerBannerFragment();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_player_banner;
    }

    @Override
    public void initData() {
        // Starts in the collapsed look, with the banner opaque and the full player transparent,
        // matching the collapsed branch of onSheetStateChanged.
        binding.bannerLayout.getRoot().setAlpha(1);
        binding.playLayout.getRoot().setAlpha(0);
        // Pads the full player down by the status bar height.
        binding.playLayout.getRoot().setPadding(0, ScreenUtil.getStatusBarHeight(), 0, 0);
        binding.playLayout.playModeButton.setOnClickListener(this);
        binding.playLayout.nextButton.setOnClickListener(this);
        binding.playLayout.playButton.setOnClickListener(this);
        binding.playLayout.prevButton.setOnClickListener(this);

        binding.playLayout.likeButton.setOnClickListener(this);
        binding.playLayout.favoriteButton.setOnClickListener(this);
        binding.playLayout.lockerButton.setOnClickListener(this);
        binding.playLayout.youtubeButton.setOnClickListener(this);
        binding.playLayout.moreButton.setOnClickListener(this);
        binding.fullscreenButton.setOnClickListener(this);
        binding.playLayout.seekBar.setOnSeekBarChangeListener(this);

        binding.bannerLayout.playContainer.setOnClickListener(this);
        binding.bannerLayout.playBannerClickView.setOnClickListener(this);
        binding.playLayout.playlistButton.setOnClickListener(this);
        binding.bannerLayout.bannerFavoriteButton.setOnClickListener(this);
        // Registered here and unregistered in onDestroy; changes arrive at
        // onSharedPreferenceChanged.
        PrefsHelper.getPreferences().registerOnSharedPreferenceChangeListener(this);

        binding.bannerLayout.bannerPager.addOnPageChangeListener(this);
        // Keeps up to three pages on each side of the current page attached to the pager.
        binding.bannerLayout.bannerPager.setOffscreenPageLimit(3);
        // Posted so the margins are applied after the views have layout params. With the example
        // numbers, the left margin of the "developed with" label is (1080 - 552) / 2 = 264.
        binding.playerVirtual.post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.playerVirtual.getLayoutParams();
                layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight() / 2, 0, 0);
                binding.playerVirtual.setLayoutParams(layoutParams);

                ConstraintLayout.LayoutParams textLayoutParam = (ConstraintLayout.LayoutParams) binding.playLayout.developedWithText.getLayoutParams();
                textLayoutParam.setMargins((ScreenUtil.getScreenWidth() - expandedHeight) / 2, 0, 0, ScreenUtil.dpToPx(12.0F));
                binding.playLayout.developedWithText.setLayoutParams(textLayoutParam);
            }
        });
    }

    @Override
    public void onPlayServiceConnected() {
        // The adapter needs the service, so the pager can only be filled after connection. Tapping
        // any page expands the sheet.
        pagerAdapter = new PlayPagerAdapter(playService);
        binding.bannerLayout.bannerPager.setAdapter(pagerAdapter);
        pagerAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandSheet();
            }
        });
        // Initial sync of both layouts with whatever track the service already holds.
        onMusicChanged(playService.getCurrentMusic());
        // The play-mode button's drawable level is the PlayMode ordinal; onPlayModeChanged keeps
        // it current after this.
        binding.playLayout.playModeButton.setImageLevel(playService.getPlayMode().ordinal());
    }

    public final void refreshBanner() {
        // Attaches the floating-window player to playerContainer. onResume calls this right after
        // setting the float mode to NONE.
        FloatWindowManager.getInstance().attachToGroup(binding.playerContainer);
    }

    public void downloadCurrent() {
        // Nothing is downloaded when the service has no current track.
        if (playService.getCurrentMusic() == null) {
            return;
        }
        MusicTaskManager.getInstance().startDownload(getActivity(), playService.getCurrentMusic());
    }

    /**
     * 设置是否喜欢
     */
    public final void toggleFavorite() {
        if (playService != null) {
            Music music = playService.getCurrentMusic();
            if (music == null) {
                // An empty play list shows a toast and changes nothing.
                Toast.makeText(getAppContext(), StringRes.app_plus_play_list_is_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            MusicUtils.toggleFavorite(music);
            // Both buttons are flipped locally rather than re-read, so they stay right only if
            // they already matched the stored state. updateUi and MUSIC_FAVORITE_EVENT re-read the
            // database.
            binding.playLayout.favoriteButton.setSelected(!binding.playLayout.favoriteButton.isSelected());
            binding.bannerLayout.bannerFavoriteButton.setSelected(!binding.bannerLayout.bannerFavoriteButton.isSelected());

        }
    }

    public boolean isLocalOrCloud() {
        if (playService != null) {
            Music music = playService.getCurrentMusic();
            // True only for a current track of type SOUND_CLOUD or LOCAL_MP3. onPlay and onInfo
            // use this to keep the album image visible for these types.
            if (music != null && (music.getMusicType() == MusicType.SOUND_CLOUD || music.getMusicType() == MusicType.LOCAL_MP3)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isPlayingOrPreparing() {
        // A service that is not bound counts as neither playing nor preparing.
        return playService != null && (playService.getPlayState() == PlayerState.STATE_PLAYING ||
                playService.getPlayState() == PlayerState.STATE_PREPARING);
    }

    /**
     * 更新封面布局
     */
    public final void updateCover() {
        // Reads currentMusic, not the service's track. Audio types get a 200 dp square
        // placeholder; every other type gets the expanded size, 984 by 552 px in the constructor
        // example.
        boolean isAudio = currentMusic != null && (currentMusic.getMusicType() == MusicType.LOCAL_MP3 ||
                currentMusic.getMusicType() == MusicType.SOUND_CLOUD);
        int width = isAudio ? ScreenUtil.dpToPx(200.0F) : expandedWidth;
        int height = isAudio ? ScreenUtil.dpToPx(200.0F) : expandedHeight;
        Glide.with(getAppContext()).load(isAudio ? DrawableIds2.app_plus_ic_music_default_place_holder_large :
                DrawableIds2.app_plus_ic_video_default_place_holder_large).apply(new RequestOptions().placeholder(isAudio ? DrawableIds2.app_plus_ic_music_default_place_holder_large
                : DrawableIds2.app_plus_ic_video_default_place_holder_large).transform(new CenterCrop())).override(width, height)
                .transition(new DrawableTransitionOptions().crossFade()).into(binding.albumImage);
        // Also resets the full player's background through setWallpaper.
        setWallpaper(binding.playLayout.getRoot());
    }

    public final void playNext() {
        // Each transport helper does nothing until the service is bound.
        if (playService != null) {
            playService.playNextTrack();
        }
    }

    public final void togglePlayPause() {
        if (playService != null) {
            playService.togglePlayPause();
        }
    }

    public final void playPrevious() {
        if (playService != null) {
            playService.playPreviousTrack();
        }
    }

    public void requestStoragePermission() {
        // Shows an explanation dialog first; its Runnable then starts the request through
        // StoragePermissionHelper, and the outcome returns through onRequestPermissionsResult.
        PermissionUtils.requestPermission(getActivity(), StringRes.app_plus_permission_dialog_storage_content, new Runnable() {
            @Override
            public void run() {
                StoragePermissionHelper.requestStoragePermission(PlayerBannerFragment.this);
            }
        });
    }

    public void showStoragePermissionTip() {
        PermissionUtils.requestPermissionDefault(getActivity(), StringRes.app_plus_permission_dialog_storage_content);
    }

    public final void expandSheet() {
        // Expands only from the collapsed state. bottomSheet must already have been set through
        // setBottomSheet.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public final void showNotPlayingTip() {
        // Callers run this before toggling, so the event is logged only when the click starts
        // playback from a stopped or paused state.
        if (!isPlayingOrPreparing()) {
            AnalyticsLogger.logEvent(getActivity(), "(未)播放banner");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1009 is handled here. Playback resumes only if awaitingResult was set
        // and the service is not already playing; the flag is cleared either way.
        if (requestCode == 1009) {
            if (awaitingResult) {
                if (playService != null && !playService.isPlaying()) {
                    playService.togglePlayPause();
                }
            }
            awaitingResult = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Routes every click listener in the fragment by view id; ids with no branch do nothing.
        int id = v.getId();
        if (id == ResourceIds.play_fullscreen) {
            Navigator.startActivityClass(FullScreenActivity.class, getActivity());
        } else if (id == ResourceIds.play_more) {
            androidx.appcompat.widget.PopupMenu popupMenu = PopupMenuHelper.createPopupMenu(getActivity(), v);
            Menu menu = popupMenu.getMenu();
            // The add-to-playlist item passes the track that is current when the item is tapped,
            // not the track from when the menu opened.
            menu.add(SongMenuAction.ADD_PLAY_LIST.titleId).setIcon(SongMenuAction.ADD_PLAY_LIST.iconId)
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            Navigator.navigateToFragment(getActivity(), PlayListSelectFragment.class, PlayListSelectFragment.
                                    bundleForMusic(playService.getCurrentMusic()));
                            return false;
                        }
                    });
            menu.add(SongMenuAction.SHARE.titleId).setIcon(SongMenuAction.SHARE.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    ShareHelper.shareText(getActivity(), getString(StringRes.app_plus_app_share_content,
                            "https://play.google.com/store/apps/details?id=com.example.player&referrer=utm_source%3Dgoogle%26utm_medium%3Dcpc%26utm_term%3DPromote%26utm_content%3DPromote%26utm_campaign%3DMusic%26anid%3Dadmob"));
                    return false;
                }
            });
            popupMenu.show();
        } else if (id == ResourceIds.play_youtube_layout) {
            // The dialog is built only while the activity is still alive.
            if (!PlayDialogs.isActivityAlive(getActivity())) {
                return;
            }
            androidx.appcompat.app.AlertDialog.Builder youtubeDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
            youtubeDialogBuilder.setTitle(StringRes.app_plus_play_goto_youtube);
            youtubeDialogBuilder.setNegativeButton(StringRes.app_plus_common_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            youtubeDialogBuilder.setPositiveButton(StringRes.app_plus_common_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (playService != null) {
                        final Music m = playService.getCurrentMusic();
                        if (m != null && m.getMusicType() == MusicType.YOUTUBE) {
                            // Pauses only when something is playing or preparing, so
                            // awaitingResult is set only when there is playback to resume later.
                            if (playService.isPlaying() || playService.isPreparing()) {
                                playService.togglePlayPause();
                                awaitingResult = true;
                            }
                            // Tracks of any type other than YOUTUBE make the OK button do nothing.
                            Navigator.openYoutubeVideo(getActivity(), m.getPath());
                        }
                    }
                }
            });
            youtubeDialogBuilder.create().show();
        } else if (id == ResourceIds.play_locker) {
            // updateUi sets level 0 for non-video types, which opens the equalizer here, and level
            // 1 for YOUTUBE and LOCAL_MP4, which launches LockerActivity.
            if (binding.playLayout.lockerButton.getDrawable().getLevel() == 0) {
                Navigator.navigateToFragment(getActivity(), EqualizerFragment.class, null);
            } else {
                LockerActivity.launch(getActivity(), true);
            }

        } else if (id == ResourceIds.iv_banner_favorite) {
            // The banner's favorite button logs the not-playing event first; the full player's
            // favorite button does not.
            showNotPlayingTip();
            toggleFavorite();
        } else if (id == ResourceIds.play_favorite) {
            toggleFavorite();
        } else if (id == ResourceIds.iv_like) {
            // With likes enabled, a finished track ignores the tap and any other track starts the
            // storage permission request. Otherwise the button acts as share, matching the icon
            // that updateUi set.
            if (isLikeEnabled(playService.getCurrentMusic())) {
                if (playService.getCurrentMusic().isFinished()) {
                    return;
                }
                StoragePermissionHelper.requestStoragePermission(this);
            } else {
                ShareHelper.shareText(getActivity(), getString(StringRes.app_plus_app_share_content,
                        "https://play.google.com/store/apps/details?id=com.example.player&referrer=utm_source%3Dgoogle%26utm_medium%3Dcpc%26utm_term%3DPromote%26utm_content%3DPromote%26utm_campaign%3DMusic%26anid%3Dadmob"));
            }

        } else if (id == ResourceIds.iv_next) {
            playNext();
        } else if (id == ResourceIds.iv_play_container) {
            // The banner play area logs the analytics event before toggling; the full player's
            // play button only toggles.
            showNotPlayingTip();
            togglePlayPause();
        } else if (id == ResourceIds.iv_play) {
            togglePlayPause();
        } else if (id == ResourceIds.iv_prev) {
            playPrevious();
        } else if (id == ResourceIds.iv_mode) {
            if (playService != null) {
                // The new mode comes back through onPlayModeChanged, which updates the button.
                playService.switchPlayMode();
            }
        } else if (id == ResourceIds.play_banner_click_view) {
            expandSheet();
        } else if (id == ResourceIds.play_down) {
            // Collapses only from the fully expanded state.
            if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        } else if (id == ResourceIds.play_playlist) {
            if (!PlayDialogs.isActivityAlive(getActivity())) {
                return;
            }
            // Opened only while the activity is alive, using showSafely.
            PlayingBottomDialog.newInstance().showSafely(getFragmentManager());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so preference changes stop reaching a destroyed
        // fragment.
        PrefsHelper.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(TaggedEvent event) {
        // The like state is refreshed for any tagged event, but favorites are re-read only when
        // the tag is MUSIC_FAVORITE_EVENT.
        if (playService != null) {
            Music music = playService.getCurrentMusic();
            if (music != null && isLikeEnabled(music)) {
                binding.playLayout.likeButton.setSelected(music.isFinished() || music.getMusicType() == MusicType.LOCAL_MP4);
            }
            if (TextUtils.equals(event.getTag(), "MUSIC_FAVORITE_EVENT")) {
                binding.playLayout.favoriteButton.setSelected(DatabaseManager.getInstance().isFavorite(music));
                binding.bannerLayout.bannerFavoriteButton.setSelected(DatabaseManager.getInstance().isFavorite(music));
            }
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == binding.playLayout.seekBar) {
            // Throttles label redraws: moving from 1500 to 2400 ms is a change of 900 and is
            // skipped, while reaching 2500 redraws the label and stores 2500.
            if (Math.abs(progress - this.progress) >= DateUtils.SECOND_IN_MILLIS) {
                binding.playLayout.currentTimeText.setText(TimeUtils.formatMinutesSeconds(progress));
                this.progress = progress;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the helper act on the user's answer to the storage permission request.
        StoragePermissionHelper.handleRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns floating mode off before attaching the player back into this fragment's container.
        FloatWindowManager.getInstance().setDisplayMode(FloatMode.NONE);
        refreshBanner();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the DOWN_ENABLE key triggers a refresh, and only when a current track exists.
        if ("DOWN_ENABLE".equals(key)) {
            if (playService != null && playService.getCurrentMusic() != null)
                updateUi(playService.getCurrentMusic());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == binding.playLayout.seekBar) {
            // Drags on the banner progress bar do not set the flag.
            isSeeking = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (playService == null) {
            return;
        }
        if (seekBar == binding.playLayout.seekBar) {
            isSeeking = false;
            // A player that is neither playing nor paused sends the thumb back to 0 instead of
            // seeking.
            if (!playService.isPlaying() && !playService.isStatePaused()) {
                seekBar.setProgress(0);
            } else {
                int position = seekBar.getProgress();
                playService.seekTo3(position);
            }
        }
    }

    @Override
    public void onBuffering(int percent) {
        // A report of 0 percent leaves the buffer marks unchanged. For example, with a max of
        // 200000 ms, 40 percent marks 80000 on both bars; the banner bar uses the seek bar's max.
        if (percent > 0) {
            binding.playLayout.seekBar.setSecondaryProgress(binding.playLayout.seekBar.getMax() * percent / 100);
            binding.bannerLayout.bannerProgressBar.setSecondaryProgress(binding.playLayout.seekBar.getMax() * percent / 100);
        }
    }

    @Override
    public void onPlay() {
        // Resets both bars to the service's duration and position, and shows the start-time string
        // rather than the current position until the next throttled update.
        binding.playLayout.seekBar.setMax(playService.getDuration2());
        binding.playLayout.seekBar.setProgress(playService.getCurrentPosition2());
        binding.bannerLayout.bannerProgressBar.setMax(playService.getDuration2());
        binding.bannerLayout.bannerProgressBar.setProgress(playService.getCurrentPosition2());
        binding.playLayout.currentTimeText.setText(StringRes.app_plus_play_time_start);
        binding.playLayout.totalTimeText.setText(TimeUtils.formatMinutesSeconds(playService.getDuration2()));
        binding.playLayout.bufferingView.setVisibility(View.INVISIBLE);
        binding.bufferingView.setVisibility(View.INVISIBLE);
        // The album image stays visible only for LOCAL_MP3 and SOUND_CLOUD tracks while playing.
        binding.albumImage.setVisibility(isLocalOrCloud() ? View.VISIBLE : View.INVISIBLE);
        binding.playLayout.playButton.setImageLevel(PlayerState.STATE_PLAYING.ordinal());
        binding.bannerLayout.bannerPlayButton.setSelected(true);
        if (playService != null) {
            Music music = playService.getCurrentMusic();
            if (music != null) {
                // Only YOUTUBE and LOCAL_MP4 tracks keep the screen on; onStopped, onPlayStop and
                // updateUi clear the flag.
                if (music.getMusicType() == MusicType.YOUTUBE || music.getMusicType() == MusicType.LOCAL_MP4) {
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        }
        // Assigned on every play, whatever the sheet state.
        currentMusic = playService.getCurrentMusic();
    }

    @Override
    public void onStopped() {
        binding.playLayout.playButton.setImageLevel(PlayerState.STATE_PAUSE.ordinal());
        binding.bannerLayout.bannerPlayButton.setSelected(false);
        binding.playLayout.bufferingView.setVisibility(View.GONE);
        binding.bufferingView.setVisibility(View.GONE);
        // For types other than LOCAL_MP3 and SOUND_CLOUD the album image is shown again; for those
        // two types its visibility is left as it was.
        if (!isLocalOrCloud()) {
            binding.albumImage.setVisibility(View.VISIBLE);
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void onSheetStateChanged(int state) {
        // Only the two end states are handled. Any other state leaves alpha and listeners as they
        // were last set, for example by applySlideOffset.
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            isExpanded = true;
            // The down button and click view get listeners only while expanded, so they cannot
            // collapse a sheet that is already collapsed.
            binding.playLayout.bannerClickView.setOnClickListener(this);
            binding.playLayout.downButton.setOnClickListener(this);
            binding.playLayout.downButton.setClickable(true);
            binding.playLayout.bannerClickView.setClickable(true);
            binding.playLayout.getRoot().setAlpha(1);
            binding.bannerLayout.getRoot().setAlpha(0);
            binding.bannerProgressLayout.setAlpha(0);
            binding.fullscreenButton.setAlpha(1f);
            // Ads are preloaded each time the sheet reaches the expanded state.
            AdManager.getInstance().preloadAll();
        } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            binding.bannerLayout.getRoot().setAlpha(1);
            binding.bannerProgressLayout.setAlpha(1);
            binding.fullscreenButton.setAlpha(0f);
            binding.playLayout.getRoot().setAlpha(0);
            isExpanded = false;
            binding.playLayout.bannerClickView.setOnClickListener(null);
            binding.playLayout.downButton.setOnClickListener(null);
            binding.playLayout.downButton.setClickable(false);
            binding.playLayout.bannerClickView.setClickable(false);
        }
    }

    @Override
    public void onPlayListCleared() {
        // Clears text, play state and both bars' progress, but leaves their maximums in place.
        binding.playLayout.favoriteButton.setSelected(false);
        binding.bannerLayout.bannerPlayButton.setSelected(false);
        binding.bannerLayout.bannerFavoriteButton.setSelected(false);
        binding.playLayout.artistText.setText("");
        binding.playLayout.titleText.setText("");
        binding.playLayout.seekBar.setProgress(0);
        binding.playLayout.seekBar.setSecondaryProgress(0);
        binding.bannerLayout.bannerProgressBar.setProgress(0);
        binding.bannerLayout.bannerProgressBar.setSecondaryProgress(0);
        // updateCover still reads currentMusic, which this method does not clear, so the
        // placeholder shape follows the last track.
        updateCover();
        if (pagerAdapter != null) {
            pagerAdapter.refreshPageCount();
        }
    }

    @Override
    public void onMusicChanged(final Music track) {
        // The UI is drawn from the service's current track. The parameter only updates
        // currentMusic, and only while the sheet is expanded.
        updateUi(playService.getCurrentMusic());
        if (isExpanded && track != null) {
            currentMusic = track;
        }
        pagerAdapter.refreshPageCount();
        // Recentres on the middle page without animation, so the next swipe can be read by
        // onPageScrollStateChanged as next or previous.
        binding.bannerLayout.bannerPager.setCurrentItem(1, false);
    }

    @Override
    public void onPlayListLoaded() {
        // The service's last list, restored after this screen connected, shows its current track.
        onMusicChanged(playService.getCurrentMusic());
    }

    @Override
    public void onPlayStop() {
        // Screen-on is cleared without any check of the track type.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (pagerAdapter != null) {
            pagerAdapter.refreshPageCount();
        }
    }

    public final boolean isLikeEnabled(Music music) {
        // Likes need AppPrefs support and a non-null track of any type except LOCAL_MP3.
        return AppPrefs.isSupported() && music != null && music.getMusicType() != MusicType.LOCAL_MP3;
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(FlagHolder holder) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.playerVirtual.getLayoutParams();
        // Enabled adds the full status bar height and disabled adds half. With a 72 px status bar,
        // topMargin becomes 439 + 72 = 511, or the default 475.
        if (holder.getEnabled()) {
            topMargin = (int) (heightPixels * 0.188) + ScreenUtil.getStatusBarHeight();
            layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(), 0, 0);
        } else {
            topMargin = (int) (heightPixels * 0.188) + ScreenUtil.getStatusBarHeight() / 2;
            layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight() / 2, 0, 0);
        }
        binding.playerVirtual.setLayoutParams(layoutParams);
    }

    @Override
    public void onEvent(String tag) {
        if (TextUtils.equals(tag, "THEME_CHANGED_EVENT")) {
            // A theme change resets the wallpaper only when no track is current, since otherwise
            // setCover's blurred cover is the background. Other tags go to the base class.
            if (playService == null || playService.getCurrentMusic() == null) {
                setWallpaper(binding.playLayout.getRoot());
            }
        } else {
            super.onEvent(tag);
        }
    }

    @Override
    public void onPlayModeChanged(PlayMode mode) {
        // Drawable level is the mode's ordinal, as set at connection time.
        binding.playLayout.playModeButton.setImageLevel(mode.ordinal());
    }

    @Override
    public void onInfo(MediaPlayerControl mp, int whatInfo, int extra) {
        // Only the start and end of buffering are handled; every other info code is ignored.
        switch (whatInfo) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                // Show the buffering state
                binding.playLayout.bufferingView.setVisibility(View.VISIBLE);
                binding.bufferingView.setVisibility(View.VISIBLE);
                binding.albumImage.setVisibility(View.VISIBLE);
                binding.playLayout.playButton.setImageLevel(PlayerState.STATE_PREPARING.ordinal());
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                binding.playLayout.bufferingView.setVisibility(View.INVISIBLE);
                binding.bufferingView.setVisibility(View.INVISIBLE);
                binding.albumImage.setVisibility(isLocalOrCloud() ? View.VISIBLE : View.INVISIBLE);
                // Restores the play button to the service's actual state rather than assuming
                // playback resumed.
                binding.playLayout.playButton.setImageLevel(playService.getPlayState().ordinal());
                break;
        }
    }

    public final void updateUi(Music currentTrack) {
        // Without a service or a track, only the placeholder cover and background are refreshed.
        if (playService == null || currentTrack == null) {
            updateCover();
            return;
        }
        if (isLikeEnabled(currentTrack)) {
            // Like mode shows the like icon, selected for finished tracks and for LOCAL_MP4;
            // otherwise the same button shows the share icon.
            binding.playLayout.likeButton.setImageResource(DrawableIds.app_plus_ic_like);
            binding.playLayout.likeButton.setSelected(currentTrack.isFinished() || currentTrack.getMusicType() == MusicType.LOCAL_MP4);
        } else {
            binding.playLayout.likeButton.setImageResource(DrawableIds.app_plus_ic_my_share);
        }
        binding.playLayout.titleText.setText(currentTrack.getTitle());
        binding.playLayout.artistText.setText(currentTrack.getArtistOrUnknown());
        // Resetting the throttle baseline lets the first onProgressChanged update of a new track
        // redraw the time label.
        progress = 0;
        binding.playLayout.currentTimeText.setText(StringRes.app_plus_play_time_start);
        binding.playLayout.seekBar.setMax(playService.getDuration2());
        binding.playLayout.seekBar.setProgress(playService.getCurrentPosition2());
        binding.playLayout.seekBar.setSecondaryProgress(0);
        binding.bannerLayout.bannerProgressBar.setMax(playService.getDuration2());
        binding.bannerLayout.bannerProgressBar.setProgress(playService.getCurrentPosition2());
        binding.bannerLayout.bannerProgressBar.setSecondaryProgress(0);
        // The total time is shown only when playing or paused; in any other state the label reads
        // the start-time string.
        if (playService.isPlaying() || playService.isStatePaused()) {
            binding.playLayout.totalTimeText.setText(TimeUtils.formatMinutesSeconds(playService.getDuration2()));
        } else {
            binding.playLayout.totalTimeText.setText(StringRes.app_plus_play_time_start);
        }
        if (playService.isPlaying()) {
            binding.albumImage.setVisibility(View.INVISIBLE);
        } else {
            binding.albumImage.setVisibility(View.VISIBLE);
        }
        // Buffering indicators follow only the preparing state here; onInfo switches them during
        // playback.
        if (playService.isPreparing()) {
            binding.bufferingView.setVisibility(View.VISIBLE);
            binding.playLayout.bufferingView.setVisibility(View.VISIBLE);
        } else {
            binding.bufferingView.setVisibility(View.GONE);
            binding.playLayout.bufferingView.setVisibility(View.GONE);
        }
        binding.bannerLayout.bannerPlayButton.setSelected(playService.isPlaying() || playService.isPreparing());
        binding.playLayout.playButton.setImageLevel(playService.getPlayState().ordinal());
        binding.playLayout.favoriteButton.setSelected(DatabaseManager.getInstance().isFavorite(currentTrack));
        binding.bannerLayout.bannerFavoriteButton.setSelected(DatabaseManager.getInstance().isFavorite(currentTrack));

        MusicType type = currentTrack.getMusicType();
        setCover(currentTrack);
        // Only YOUTUBE and LOCAL_MP4 show the fullscreen button and level 1 on the locker button.
        // The YouTube button is visible only for YOUTUBE tracks.
        if (type == MusicType.YOUTUBE || type == MusicType.LOCAL_MP4) {
            binding.fullscreenButton.setVisibility(View.VISIBLE);
            binding.playLayout.youtubeButton.setVisibility(type == MusicType.LOCAL_MP4 ? View.INVISIBLE : View.VISIBLE);
            if (playService.isPlaying() || playService.isPreparing()) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            binding.playLayout.lockerButton.setImageLevel(1);
        } else {
            binding.fullscreenButton.setVisibility(View.INVISIBLE);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Non-video tracks always show the album image, overriding the play-state choice made
            // above.
            binding.albumImage.setVisibility(View.VISIBLE);
            binding.playLayout.youtubeButton.setVisibility(View.INVISIBLE);
            binding.playLayout.lockerButton.setImageLevel(0);
        }

        String text = getString(StringRes.app_plus_play_developed_with) + " " + "SoundCloud";
        binding.playLayout.developedWithText.setText(text);
        // The label text is set every time, but it is visible only for SOUND_CLOUD tracks.
        binding.playLayout.developedWithText.setVisibility(type == MusicType.SOUND_CLOUD ? View.VISIBLE : View.INVISIBLE);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(AlbumModel albumModel) {
        // Any AlbumModel event expands the sheet if it is collapsed.
        expandSheet();
    }

    /**
     * 设置封面图片
     * 高斯模糊
     */
    public final void setCover(Music track) {
        // Starts two loads of the same cover model: one sized into albumImage, and one blurred
        // load whose result is faded in as the full player's background.
        if (track != null) {
            Object model = CoverUrlResolver.resolve(track);
            boolean isVideo = track.getMusicType() == MusicType.YOUTUBE || track.getMusicType() == MusicType.LOCAL_MP4;
            RequestOptions requestOptions;
            if (isVideo) {
                // Video types fill the expanded frame with center crop; other types load a square
                // and use center inside.
                requestOptions = createRequestOptions(true, expandedWidth, expandedHeight);
                binding.albumImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                // 300 dp is 900 px at density 3, so non-video covers are decoded at 900 by 900.
                int dimension = ScreenUtil.dpToPx(300.0F);
                requestOptions = createRequestOptions(false, dimension, dimension);
                binding.albumImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            Glide.with(this).load(model).apply(requestOptions).into(binding.albumImage);
            if (placeholderOptions == null) {
                // Small, low-priority, non-memory-cached RGB_565 decode that is then blurred. The
                // default background is used for both the placeholder and the error case.
                placeholderOptions = new RequestOptions().override(ScreenUtil.dpToPx(90.0F), ScreenUtil.dpToPx(160.0F)).dontAnimate().priority(Priority.LOW)
                        .skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565)
                        .transform(new BlurTransformation(getAppContext(), 50, 2, .3f))
                        .error(DrawableIds.app_plus_play_default_bg).placeholder(DrawableIds.app_plus_play_default_bg);
            }
            if (coverRequest != null) {
                // Cancels the previous background load so a slower old cover cannot replace the
                // new one.
                coverRequest.cancel(true);
            }
            // submit() loads into a FutureTarget rather than a view, so the listener callbacks are
            // what apply the result.
            coverRequest = Glide.with(this).load(model).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Callbacks may arrive off the main thread, so the background change is posted
                    // to the view. A failed load leaves the primary dark colour.
                    binding.playLayout.getRoot().post(new Runnable() {
                        @Override
                        public void run() {
                            binding.playLayout.getRoot().setBackgroundColor(getResources().getColor(ColorRes.app_plus_colorPrimaryDark));
                        }
                    });
                    // Returning false lets Glide finish its normal handling of the request.
                    return false;
                }

                @Override
                public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target,
                                 DataSource dataSource, boolean isFirstResource) {
                    binding.playLayout.getRoot().post(new Runnable() {
                        @Override
                        public void run() {
                            Drawable currentDrawable = binding.playLayout.getRoot().getBackground();
                            // The fade starts from the current background, unless it is a
                            // placeholder or missing, in which case it starts from the primary
                            // dark colour.
                            if (BitmapUtils.isPlaceholder(currentDrawable)) {
                                currentDrawable = null;
                            }
                            if (currentDrawable == null) {
                                currentDrawable = getResources().getDrawable(ColorRes.app_plus_colorPrimaryDark);
                            }
                            coverTransition = new TransitionDrawable(new Drawable[]{currentDrawable, resource});
                            binding.playLayout.getRoot().setBackground(coverTransition);
                            // Fades from the old background to the new cover over 1000 ms.
                            coverTransition.startTransition(1000);
                        }
                    });
                    return false;
                }
            })
                    .apply(placeholderOptions)
                    .transition(new DrawableTransitionOptions().crossFade()).submit();
        }
    }

    @Override
    public void onProgress(int position) {
        if (!isSeeking) {
            // A max of 0 or less means the duration was unknown at the last refresh, so both
            // maximums and the total time are filled in on the first tick that has one.
            if (binding.playLayout.seekBar.getMax() <= 0) {
                binding.playLayout.seekBar.setMax(playService.getDuration2());
                binding.bannerLayout.bannerProgressBar.setMax(playService.getDuration2());
                binding.playLayout.totalTimeText.setText(TimeUtils.formatMinutesSeconds(playService.getDuration2()));
            }
            // Both bars follow playback only while the user is not dragging the seek bar.
            binding.playLayout.seekBar.setProgress(position);
            binding.bannerLayout.bannerProgressBar.setProgress(position);
        }
    }

    public final RequestOptions createRequestOptions(boolean quality, int width, int height) {
        // Built once. Each call then sets the size, and picks the video placeholder and error
        // image when quality is true or the music ones when it is false.
        if (baseOptions == null) {
            baseOptions = new RequestOptions().dontAnimate().format(DecodeFormat.PREFER_RGB_565);
        }
        return baseOptions.override(width, height)
                .placeholder(quality ? DrawableIds2.app_plus_ic_video_default_place_holder_large
                        : DrawableIds2.app_plus_ic_music_default_place_holder_large)
                .error(quality ? DrawableIds2.app_plus_ic_video_default_place_holder_large
                        : DrawableIds2.app_plus_ic_music_default_place_holder_large);
    }

    public void setBottomSheet(BottomSheetBehavior bottomSheetBehavior) {
        // Must be called before any expand or collapse path runs, since those read bottomSheet
        // directly.
        this.bottomSheet = bottomSheetBehavior;
    }

    /**
     * banner播放和播放界面的转化
     */
    public void applySlideOffset(float slideOffset) {
        // IntEvaluator returns start + offset * (end - start) as an int. With the example numbers
        // at offset 0.5, the width is (int)(351 + 0.5 * 633) = 667.
        int currentWidth = intEvaluator.evaluate(slideOffset, collapsedWidth, expandedWidth);
        int currentHeight = intEvaluator.evaluate(slideOffset, collapsedHeight, expandedHeight);
        int margin = intEvaluator.evaluate(slideOffset, 0, horizontalMargin);
        // The top margin runs from minus the status bar height when collapsed to topMargin when
        // expanded.
        int topMargin = intEvaluator.evaluate(slideOffset, -ScreenUtil.getStatusBarHeight(), this.topMargin);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.albumImage.getLayoutParams();
        layoutParams.width = currentWidth;
        layoutParams.height = currentHeight;
        layoutParams.setMargins(margin, topMargin, margin, 0);
        binding.albumImage.setLayoutParams(layoutParams);
        // The same params object is applied to playerContainer, so the floating player tracks the
        // album image's size and position.
        binding.playerContainer.setLayoutParams(layoutParams);
        if (slideOffset <= 0.5) {
            // The banner fades out over the first half of the slide: offset 0.25 gives alpha 0.5.
            // At exactly 0.5 both branches run and the second one wins.
            binding.bannerLayout.getRoot().setAlpha(1f - slideOffset * 2);
            binding.bannerProgressLayout.setAlpha(1f - slideOffset * 2);
            binding.fullscreenButton.setAlpha(0f);
            binding.playLayout.getRoot().setAlpha(0);
        }
        if (slideOffset >= .5) {
            binding.bannerLayout.getRoot().setAlpha(0);
            binding.bannerProgressLayout.setAlpha(0);
            // The full player fades in over the second half of the slide: offset 0.75 gives alpha
            // 0.5.
            binding.playLayout.getRoot().setAlpha((slideOffset - 0.5f) * 2);
            binding.fullscreenButton.setAlpha((slideOffset - 0.5f) * 2);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // the middle page is the current track; settling left or right of it switches tracks
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            int index = binding.bannerLayout.bannerPager.getCurrentItem();
            // For example, a swipe that settles on page 2 plays the next track. onMusicChanged
            // then recentres the pager on page 1, which does not trigger a second change.
            if (index > 1) {
                playNext();
            } else if (index < 1) {
                playPrevious();
            }
        }
    }

}
