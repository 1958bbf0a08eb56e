/*
 * Hosts a WebView that loads the URL held in youtubePlaylist, with pull-to-refresh, a progress bar
 * and a toolbar title taken from the page. initData first picks that URL, from PlayQueue's current
 * entry or else from the launching intent, and then configures the WebView, which ends by loading
 * it. Next-button clicks, bottom-sheet selections and manual refreshes all rewrite youtubePlaylist
 * and go through onRefresh, which reloads through loadUrl. Leaving the activity destroys the
 * WebView and clears the PlayQueue source.
 */
package com.selvatra.sleep.music.plus.play;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.ui.binding.BaseWebViewBinding;
import app.music.online.PlayListSource2;
import app.music.online.PlayQueue;
import app.plus.player.banner.PlayingBottomFragment;
import app.util3.NetworkUtils;
import app.util2.PlayDialogs;

import com.selvatra.sleep.music.plus.base.BasePlayerActivity;
import com.selvatra.sleep.music.plus.widget.CompatWebView;

import java.io.File;

public class WebActivity extends BasePlayerActivity<BaseWebViewBinding>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        PlayingBottomFragment.OnUrlSelectedListener {

    /**
     * URL that loadUrl opens, set by loadPlaylistUrl, the next button and onUrlSelected; it stays
     * null if neither the queue nor the intent supplies one.
     */
    public String youtubePlaylist;

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        // The toolbar arrow closes the activity outright, while handleBackPressed first steps back
        // through WebView history.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.webView.setOnScrollChangedCallback(new CompatWebView.OnScrollChangedCallback() {
            @Override
            public void onScrollChanged(int l, int t) {
                // Pull-to-refresh is enabled only while the page sits at the very top (t == 0);
                // otherwise a downward swipe inside a scrolled page would start a reload instead
                // of scrolling up.
                if (t == 0) {
                    binding.refreshLayout.setEnabled(true);
                } else {
                    binding.refreshLayout.setEnabled(false);
                }
            }
        });

        final WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);

        final File cacheFile = this.getCacheDir();
        if (cacheFile != null) {
            settings.setAppCachePath(cacheFile.getAbsolutePath());
            settings.setAppCacheEnabled(true);
        }
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true); //设定支持放大缩小
        settings.setSupportZoom(true); //支持变焦
        settings.setAllowContentAccess(false);

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);

                // Progress runs from 0 to 100: at 100 the bar hides, and any lower value updates
                // it and shows it again, so a new load after a finished one brings the bar back.
                if (progress > 99) {
                    binding.progressBar.setVisibility(View.INVISIBLE);
                } else {
                    binding.progressBar.setProgress(progress);
                    if (binding.progressBar.getVisibility() == View.INVISIBLE) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Falls back to "YouTube" while the page reports no title.
                binding.toolbar.setTitle(title != null ? title : "YouTube");
            }
        };

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an external browser.
        WebViewClient webViewClient = new WebViewClient();
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(webChromeClient);

        // loadUrl reads youtubePlaylist, so initData must call loadPlaylistUrl before this method
        // runs.
        loadUrl();
        binding.refreshLayout.setOnRefreshListener(this);

        binding.shareButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);

        // Both buttons wired to onClick are hidden when PlayQueue has no queue.
        if (!PlayQueue.getInstance().hasQueue()) {
            binding.shareButton.setVisibility(View.GONE);
            binding.backButton.setVisibility(View.GONE);
        }
    }

    public final void loadUrl() {
        // With no network the contentLayout view is shown and nothing loads; with a network it is
        // hidden and youtubePlaylist is loaded.
        boolean hasNet = NetworkUtils.isNetworkAvailable(getApplicationContext());
        if (!hasNet) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            return;
        }
        binding.contentLayout.setVisibility(View.GONE);
        if (binding.webView != null) {
            binding.webView.loadUrl(youtubePlaylist);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_activity_web;
    }

    @Override
    public void initData() {
        loadPlaylistUrl();
        setupWebView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already false when the base class's onCreate
        // runs.
        useTheme = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.webView.destroy();
        PlayQueue.getInstance().setSource(0, (PlayListSource2) null);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
        if (playService != null) {
            playService.onPlayStateChanged();
        }
    }

    @Override
    public void handleBackPressed() {
        // Back steps through page history first and leaves the activity only once the WebView has
        // no earlier page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            super.handleBackPressed();
        }
    }

    /**
     * Reload the current WebView page.
     */
    @Override
    public void onRefresh() {
        loadUrl();
        // The refresh spinner stops after a fixed 500 ms, not when the page finishes loading; the
        // progress bar tracks the actual load.
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.refreshLayout.setRefreshing(false);
            }
        }, 500);
    }

    public final void loadPlaylistUrl() {
        Intent intent = getIntent();
        // A current URL from PlayQueue wins over the intent; the KEY_YOUTUBE_PLAYLIST extra is
        // read only when the queue returns null.
        String url = PlayQueue.getInstance().getCurrentUrl();
        if (url != null) {
            youtubePlaylist = url;
        } else {
            youtubePlaylist = intent.getStringExtra("KEY_YOUTUBE_PLAYLIST");
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == ResourceIds.iv_next) {
            // Moves to the queue's next URL and reloads; a null result shows the empty-list toast
            // and leaves the page unchanged.
            final String url = PlayQueue.getInstance().getNextUrl();
            if (url != null) {
                youtubePlaylist = url;
                onRefresh();
            } else {
                Toast.makeText(getApplicationContext(), StringRes.app_plus_play_list_is_empty, Toast.LENGTH_SHORT).show();
            }
        } else if (id == ResourceIds.iv_list) {
            // The bottom sheet is shown only while PlayDialogs reports this activity alive.
            if (PlayDialogs.isActivityAlive(this)) {
                PlayingBottomFragment fragment = PlayingBottomFragment.newInstance();
                // The fragment reports the chosen URL back through onUrlSelected.
                fragment.setListener(this);
                fragment.show(getSupportFragmentManager(), "");
            }
        }
    }

    @Override
    public void onUrlSelected(String url) {
        youtubePlaylist = url;
        onRefresh();
    }

    @Override
    public void resumeWebView() {
        super.resumeWebView();
        // Cycles the WebView through onPause and onResume right after the base resume step.
        binding.webView.onPause();
        binding.webView.onResume();
    }

    @Override
    public void onPlayServiceBound() {
        // Once the service binds it is told to refresh play state; onResume does the same only
        // when the service is already bound.
        playService.onPlayStateChanged();
    }
}
