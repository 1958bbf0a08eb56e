package player.youtube;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sound.music.player.NetworkReceiver;

import app.res.media.RawResources;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

/**
 * A {@link WebView} that hosts the YouTube player page and provides methods to control
 * the video.
 */
public class YouTubeWebView extends WebView implements ListenerRegistry, YouTubeJsBridge.BridgeListener,
    NetworkReceiver.ConnectivityListener {

  /**
   * Registered in the constructor and unregistered in destroy().
   */
  public final NetworkReceiver networkReceiver = new NetworkReceiver(this);
  /**
   * Commands are posted to the main looper so loadUrl always runs on the UI thread, whatever
   * thread the caller is on.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * A HashSet, so adding the same listener twice keeps one entry and addListener returns false.
   */
  public final Set<PlayerListener> listeners = new HashSet<>();

  public PlayerInitializer initializer;
  public boolean ready;

  public YouTubeWebView(Context context) {
    this(context, null);
  }

  public YouTubeWebView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public YouTubeWebView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    getContext().registerReceiver(networkReceiver,
        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The view never consumes touches.
    return false; // Touch events are not handled by this view.
  }

  /**
   * Sets the initializer and loads the player page. Once the page reports that it is ready,
   * the initializer is asked to register its listeners.
   *
   * @param initializer an object implementing the PlayerInitializer interface
   */
  public void setInitializer(PlayerInitializer initializer) {
    this.initializer = initializer;
    // The initializer must be stored before the page loads, because onReady dereferences it.
    setupWebView();
  }

  // Always report VISIBLE to the WebView.
  @Override
  public void onWindowVisibilityChanged(int unusedVisibility) {
    super.onWindowVisibilityChanged(View.VISIBLE);
  }

  @Override
  public void dispatchWindowVisibilityChanged(int unusedVisibility) {
    super.dispatchWindowVisibilityChanged(View.VISIBLE);
  }

  @Override
  public void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, View.VISIBLE);
  }

  /**
   * Called when the JavaScript player is loaded.
   *
   * @see YouTubeJsBridge.BridgeListener#onReady()
   */
  @Override
  public void onReady() {
    // Once ready is set, onNetworkConnected no longer reloads the page.
    ready = true;
    initializer.setErrorListener(this);
  }

  /**
   * Sets up the {@link WebSettings} and loads the player html page.
   */
  @SuppressLint("SetJavaScriptEnabled")
  public final void setupWebView() {
    setBackgroundColor(Color.TRANSPARENT);
    WebSettings settings = getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    // Lets the page start playback without a user tap.
    settings.setMediaPlaybackRequiresUserGesture(false);
    
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    
    settings.setPluginState(WebSettings.PluginState.ON);
    settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
    settings.setAllowContentAccess(true);
    settings.setAllowFileAccess(true);
    
    // The page's script calls this object by the name "YouTubePlayerBridge".
    addJavascriptInterface(new YouTubeJsBridge(this), "YouTubePlayerBridge");
    // The page is served with a youtube.com base URL, so its relative requests and origin resolve
    // there.
    loadDataWithBaseURL("https://www.youtube.com", loadPlayerHtml(), "text/html", "utf-8", null);
    setWebChromeClient(new WebChromeClient(){
        // Falls back to a 1x1 bitmap when no default poster is available.
        @Override
        public Bitmap getDefaultVideoPoster() {
           Bitmap poster = super.getDefaultVideoPoster();
           if (poster == null) {
             return Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
           }
           return poster;
        }
     });
  }

  /**
   * Read the raw HTML page for the player.
   *
   * @return the player page HTML
   */
  public final String loadPlayerHtml() {
    // readLine strips line endings, so "\n" is added back. Any read failure surfaces as this
    // RuntimeException.
    try {
      InputStream in = getResources().openRawResource(RawResources.youtube_player);
      StringBuilder buf = new StringBuilder();
      BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
      for (String str; (str = reader.readLine()) != null;) {
        buf.append(str).append("\n");
      }
      in.close();
      return buf.toString();
    } catch (Exception e) {
      throw new RuntimeException("Can't parse HTML file containing the player.");
    }
  }

  /**
   * Set the volume to a value between 0 and 100 (inclusive).
   *
   * @param volume Volume to be set
   * @throws IllegalArgumentException If the given volume is out of bounds.
   */
  public void setVolume(final int volume) {
    // Checked on the caller's thread, so the exception reaches the caller rather than the posted
    // task.
    if (volume < 0 || volume > 100) {
      throw new IllegalArgumentException("Volume must be between 0 and 100");
    }
    handler.post(new Runnable() {
      @Override
      public void run() {
        loadUrl("javascript:setVolume(" + volume + ")");
      }
    });
  }

  @Override
  public Set<PlayerListener> getListeners() {
    return listeners;
  }

  @Override
  public boolean addListener(PlayerListener listener) {
    return listeners.add(listener);
  }

  public void pauseVideo2() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        loadUrl("javascript:pauseVideo()");
      }
    });
  }

  public void playVideo2() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        loadUrl("javascript:playVideo()");
      }
    });
  }

  public void stopVideo2() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        loadUrl("javascript:stopVideo()");
      }
    });
  }

  public void loadVideo2(final String videoId, final float startSeconds) {
    // Escape the id so it cannot leave the JavaScript string literal.
    final String escapedId = videoId == null ? null
        : videoId.replace("\\", "\\\\").replace("'", "\\'");
    handler.post(new Runnable() {
      @Override
      public void run() {
        // A null id is concatenated as the text 'null'. startSeconds prints in Java float form,
        // e.g. 0.0.
        loadUrl("javascript:loadVideo('" + escapedId + "', " + startSeconds + ")");
      }
    });
  }

  public void seekTo2(final int position) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        loadUrl("javascript:seekTo(" + position + ")");
      }
    });
  }

  @Override
  public void onNetworkConnected() {
    // Reloads only if the page never reported ready, and reuses the existing initializer.
    if (!ready) {
      setInitializer(initializer); // Internet connection come back, reinitialize the player
    }
  }

  @Override
  public void onNetworkDisconnected() {
    // ignore
  }

  @Override
  public void destroy() {
    // Listeners and pending posts are dropped before teardown, so no queued loadUrl runs on a
    // destroyed WebView. unregisterReceiver throws IllegalArgumentException if the receiver is
    // already gone.
    listeners.clear();
    handler.removeCallbacksAndMessages(null);
    try {
      getContext().unregisterReceiver(networkReceiver);
    } catch (Exception e) {
      // IllegalArgumentException
    }
    super.destroy();
  }

}
