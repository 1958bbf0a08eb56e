/*
 * Base binding for the player banner. The constructor hands the component, root and local field
 * count to ViewDataBinding and stores six views in final fields. Each parameter gets a new name:
 * playBannerIvPlay becomes bannerPlayButton, and playerBannerViewpager becomes bannerPager.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selvatra.sleep.music.widget.BGAProgressBar;

public abstract class PlayBannerBase extends ViewDataBinding {
    public final ImageView bannerFavoriteButton;
    public final FrameLayout playContainer;
    public final View playBannerClickView;
    public final ImageView bannerPlayButton;
    public final BGAProgressBar bannerProgressBar;
    public final ViewPager bannerPager;

    public PlayBannerBase(Object _bindingComponent, View _root, int _localFieldCount,
                          ImageView ivFavorite, FrameLayout playContainer, View playBannerClickView, ImageView playBannerIvPlay,
                          BGAProgressBar playBannerSbProgress, ViewPager playerBannerViewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerFavoriteButton = ivFavorite;
        this.playContainer = playContainer;
        // The field is a plain View, so any view under that id fits it.
        this.playBannerClickView = playBannerClickView;
        this.bannerPlayButton = playBannerIvPlay;
        this.bannerProgressBar = playBannerSbProgress;
        this.bannerPager = playerBannerViewpager;
    }

}
