/*
 * Abstract binding that keeps four of the six views its constructor receives: the content and
 * overlay frames, a FloatLikeView and a BottomNavigationView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvatra.sleep.music.plus.widget.FloatLikeView;

public abstract class MainBottomBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNav;

    public final FrameLayout contentFrame;

    public final FloatLikeView likeView;

    public final FrameLayout overlayFrame;

    /**
     * Parameter order differs from field order: overlayFrame precedes contentFrame, and bottomNav
     * comes last.
     */
    public MainBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootFrame, View divider, FrameLayout overlayFrame, FrameLayout contentFrame, FloatLikeView likeView, BottomNavigationView bottomNav) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.overlayFrame = overlayFrame;
        this.likeView = likeView;
        this.bottomNav = bottomNav;
    }
}
