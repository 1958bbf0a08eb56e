/*
 * Receives calls from JavaScript in the player page and forwards them to Java listeners on the
 * main thread. Each send method converts its arguments and wraps the listener call in an Event.
 * dispatch posts that Event to the main looper, where it reaches every listener the web view holds
 * at that moment. sendReady first tells the web view itself and then dispatches onPlayerReady.
 */
package player.youtube;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The object the player page calls as "YouTubePlayerBridge". Each call is handed to the main
 * thread: onReady to the bridge listener, the rest to every registered PlayerListener.
 */
public class YouTubeJsBridge {

    public interface BridgeListener {
        void onReady();
    }

    /**
     * Supplies the listener list on each dispatch and receives onReady.
     */
    public final YouTubeWebView webView;
    /**
     * JavascriptInterface methods are called on a WebView background thread rather than the UI
     * thread, so this handler moves every callback to the main looper.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public YouTubeJsBridge(YouTubeWebView webView) {
        this.webView = webView;
    }

    /**
     * Holds one listener callback together with its captured arguments, so dispatch can apply it
     * to each listener in turn.
     */
    public interface Event {
        void deliver(PlayerListener listener);
    }

    /**
     * The listener list is read when the posted message runs, not when dispatch is called, so a
     * listener added in between still gets the event.
     */
    public void dispatch(final Event event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A copy, so a listener may register or unregister while being notified.
                List<PlayerListener> listeners = new ArrayList<>(webView.getListeners());
                for (PlayerListener listener : listeners) {
                    event.deliver(listener);
                }
            }
        });
    }

    @JavascriptInterface
    public void sendReady() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs first on the main thread; dispatch then posts a further message, so the web
                // view is ready before any listener hears onPlayerReady.
                webView.onReady();
                dispatch(new Event() {
                    @Override
                    public void deliver(PlayerListener listener) {
                        listener.onPlayerReady();
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void sendStateChange(final int state) {
        dispatch(new Event() {
            @Override
            public void deliver(PlayerListener listener) {
                listener.onPlayerStateChanged(state);
            }
        });
    }

    @JavascriptInterface
    public void sendPlaybackQualityChange(final String quality) {
        dispatch(new Event() {
            @Override
            public void deliver(PlayerListener listener) {
                listener.onPlaybackQuality(quality);
            }
        });
    }

    @JavascriptInterface
    public void sendError(final int errorCode) {
        dispatch(new Event() {
            @Override
            public void deliver(PlayerListener listener) {
                listener.setPlaybackState(errorCode);
            }
        });
    }

    @JavascriptInterface
    public void sendApiChange(final String error) {
        dispatch(new Event() {
            @Override
            public void deliver(PlayerListener listener) {
                listener.onApiError(error);
            }
        });
    }

    @JavascriptInterface
    public void sendVideoCurrentTime(final String seconds) {
        // Parsed on the calling thread before posting, so every listener receives the same
        // captured float.
        final float value = parse(seconds);
        dispatch(new Event() {
            @Override
            public void deliver(PlayerListener listener) {
                listener.setCurrentTime(value);
            }
        });
    }

    @JavascriptInterface
    public void sendVideoDuration(final String seconds) {
        final float value = parse(seconds);
        dispatch(new Event() {
            @Override
            public void deliver(PlayerListener listener) {
                listener.setDuration(value);
            }
        });
    }

    @JavascriptInterface
    public void sendVideoLoadedFraction(final String fraction) {
        final float value = parse(fraction);
        dispatch(new Event() {
            @Override
            public void deliver(PlayerListener listener) {
                listener.onBufferProgress(value);
            }
        });
    }

    @JavascriptInterface
    public void sendVideoTitle(final String title) {
        dispatch(new Event() {
            @Override
            public void deliver(PlayerListener listener) {
                listener.onVideoTitle(title);
            }
        });
    }

    @JavascriptInterface
    public void sendVideoAuthor(final String author) {
        dispatch(new Event() {
            @Override
            public void deliver(PlayerListener listener) {
                listener.onAuthorChanged(author);
            }
        });
    }

    @JavascriptInterface
    public void sendVideoEnded() {
        dispatch(new Event() {
            @Override
            public void deliver(PlayerListener listener) {
                listener.onPlaybackCompleted();
            }
        });
    }

    /**
     * Returns 0 for null or non-numeric text, because Float.parseFloat throws a RuntimeException
     * for both: "12.5" gives 12.5 and "abc" gives 0.
     */
    public static float parse(String number) {
        try {
            return Float.parseFloat(number);
        } catch (RuntimeException e) {
            return 0f;
        }
    }
}
