/*
 * Gives the player control layout's views typed, final fields. A subclass constructor passes the
 * views in parameter order, and ViewDataBinding receives the component, root and local field
 * count. The views are then stored in twenty fields: playback, like, favorite, lock, more and
 * playlist buttons; title and artist texts; the seek bar with its time labels; and a buffering
 * indicator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the full player's control layout (play_layout). The constructor takes the views in the
 * order of their ids' names; each field holds the view its name tells.
 */
public abstract class PlayerControlBase extends ViewDataBinding {
    public final ImageView likeButton;
    public final ImageView playModeButton;
    public final ImageView nextButton;
    public final ImageView playButton;
    public final ImageView prevButton;
    public final TextView artistText;
    public final TextView developedWithText;
    public final ImageView downButton;
    public final ImageView favoriteButton;
    public final ImageView lockerButton;
    public final ImageView moreButton;
    public final ImageView playlistButton;
    public final TextView soundCloudFromText;
    public final TextView titleText;
    /**
     * Holds the LinearLayout passed as playYoutubeLayout, so this field is a container rather than
     * an ImageView.
     */
    public final LinearLayout youtubeButton;
    /**
     * Holds the ProgressBar passed as progress. The SeekBar passed as sbProgress goes to seekBar
     * instead.
     */
    public final ProgressBar bufferingView;
    public final SeekBar seekBar;
    /**
     * Holds the plain View passed as toolbarView.
     */
    public final View bannerClickView;
    public final TextView currentTimeText;
    public final TextView totalTimeText;

    public PlayerControlBase(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline1,
                             ImageView ivLike, ImageView ivMode,
                             ImageView ivNext, ImageView ivPlay,
                             ImageView ivPrev, TextView playArtist,
                             FrameLayout playBtn, LinearLayout playController,
                             TextView playDeveloperTxt, ImageView playDown, ImageView playFavorite,
                             LinearLayout playInfoLayout, ImageView playLocker, ImageView playMore,
                             View playPlayerVirtual, ImageView playPlaylist, LinearLayout playSeekbarLayout,
                             TextView playSoundcloudFrom, TextView playTitle, ImageView playYoutubeArrow,
                             ImageView playYoutubeIcon, LinearLayout playYoutubeLayout,
                             ProgressBar progress, SeekBar sbProgress, View toolbarView,
                             TextView tvCurrentTime, TextView tvTotalTime) {
        // Each assignment renames its parameter, for example ivMode to playModeButton and
        // playDeveloperTxt to developedWithText, so searching by id name will not find these
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.likeButton = ivLike;
        this.playModeButton = ivMode;
        this.nextButton = ivNext;
        this.playButton = ivPlay;
        this.prevButton = ivPrev;
        this.artistText = playArtist;
        this.developedWithText = playDeveloperTxt;
        this.downButton = playDown;
        this.favoriteButton = playFavorite;
        this.lockerButton = playLocker;
        this.moreButton = playMore;
        this.playlistButton = playPlaylist;
        this.soundCloudFromText = playSoundcloudFrom;
        this.titleText = playTitle;
        this.youtubeButton = playYoutubeLayout;
        this.bufferingView = progress;
        this.seekBar = sbProgress;
        this.bannerClickView = toolbarView;
        this.currentTimeText = tvCurrentTime;
        this.totalTimeText = tvTotalTime;
    }
}
