package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selvatra.sleep.music.plus.widget.BGAProgressBar;

/**
 * Base for the play banner layout. Each view is final and set once in the constructor from the
 * subclass's argument list.
 */
public abstract class PlayBannerBase extends ViewDataBinding {
    public final ImageView ivFavorite;
    public final FrameLayout playContainer;
    public final View playBannerClickView;
    public final ImageView playBannerIvPlay;
    public final BGAProgressBar playBannerSbProgress;
    public final ViewPager playerBannerViewpager;

    /**
     * Parameters are positional and two share a type (ImageView), so a swapped argument still
     * compiles and binds the wrong view.
     */
    public PlayBannerBase(Object _bindingComponent, View _root, int _localFieldCount,
                          ImageView ivFavorite, FrameLayout playContainer, View playBannerClickView, ImageView playBannerIvPlay,
                          BGAProgressBar playBannerSbProgress, ViewPager playerBannerViewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFavorite = ivFavorite;
        this.playContainer = playContainer;
        this.playBannerClickView = playBannerClickView;
        this.playBannerIvPlay = playBannerIvPlay;
        this.playBannerSbProgress = playBannerSbProgress;
        this.playerBannerViewpager = playerBannerViewpager;
    }

}
