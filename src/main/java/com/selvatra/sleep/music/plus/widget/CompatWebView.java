/*
 * Forwards each scroll change to an optional callback after the WebView has handled it, passing
 * only the new horizontal and vertical offsets. With no callback set, it behaves as a plain
 * WebView.
 */
package com.selvatra.sleep.music.plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scroll offset, so the page can allow pull-to-refresh only at the top.
 */
public class CompatWebView extends WebView {

    public interface OnScrollChangedCallback {
        void onScrollChanged(int l, int t);
    }

    public OnScrollChangedCallback onScrollChangedCallback;

    public CompatWebView(Context context) {
        super(context);
    }

    public CompatWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.onScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class runs first so its own scroll handling is done before the callback is
        // told. A vertical offset t of 0 means the page is at its top.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScrollChanged(l, t);
        }
    }
}
