/*
 * Abstract binding base for a web page screen. It exposes the refresh layout, the back and share
 * buttons, the progress bar, the toolbar, the content container and the CompatWebView as final
 * fields. A subclass passes the views in the constructor's order exactly once, and they stay fixed
 * for the binding's life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvatra.sleep.music.plus.widget.CompatWebView;

public abstract class BaseWebViewBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout refreshLayout;


    @NonNull
    public final ImageView backButton;


    @NonNull
    public final ImageView shareButton;


    @NonNull
    public final ProgressBar progressBar;


    @NonNull
    public final Toolbar toolbar;


    @NonNull
    public final LinearLayout contentLayout;


    @NonNull
    public final CompatWebView webView;


    /**
     * backButton and shareButton are both ImageViews, as is the later titleText argument, so only
     * the argument order keeps them apart.
     */
    public BaseWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.ImageView backButton
        , android.widget.ImageView shareButton
        , android.widget.ProgressBar progressBar
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.ImageView titleText
        , android.widget.LinearLayout contentLayout
        , com.selvatra.sleep.music.plus.widget.CompatWebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.webView = webView;
    }
}
