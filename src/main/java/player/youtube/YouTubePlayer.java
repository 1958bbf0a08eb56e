/*
 * Wraps a web-hosted YouTube player as a BaseMediaPlayer. Commands such as start, pause, seekTo
 * and prepare are forwarded to YouTubeWebView, and the page's callbacks arrive through the
 * PlayerListener methods, where they become the base class's notify events. The constructor loads
 * the page, and once the page is ready, setErrorListener registers this object as a listener. The
 * last page state is kept in state, with 6 marking stop(), and position and duration are kept in
 * milliseconds.
 */
package player.youtube;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.IOException;

import media.player.base.BaseMediaPlayer;

public class YouTubePlayer extends BaseMediaPlayer
		implements PlayerInitializer, PlayerListener {

	public final YouTubeWebView webView;
	public ViewGroup.LayoutParams layoutParams;	
	public String videoId;
	public int position, duration, state;

	public YouTubePlayer(Context context) {
		webView = new YouTubeWebView(context);
		webView.setInitializer(this);
		setSurfaceVisible(true);
	}

	@Override
	public void attachView() {
		if (!surfaceVisible) {
			return;
		}

		if (container == null) {
			return;
		}

		ViewGroup current = (ViewGroup) webView.getParent();
		// A view already in this container is added again only after detachFromView has set
		// prepared; index 0 places it beneath the container's other children.
		if ((current == container) && (!prepared)) {
			return;
		}

		prepared = false;

		if (current != null) {
			current.removeView(webView);
		}

		if (layoutParams == null) {
			layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		}

		container.addView(webView, 0, layoutParams);
	}

	@Override
	public void detachFromView() {
		if (webView != null) {
			ViewParent parent = webView.getParent();
			if (parent != null) {
				ViewGroup ViewGroup = (ViewGroup) parent;
				ViewGroup.removeView(webView);
				prepared = true;
			}
		}
	}

	@Override
	public int getCurrentPosition() {
		return position;
	}

	@Override
	public int getDuration() {
		return duration;
	}

	@Override
	public void pause() {
		webView.pauseVideo2();
	}

	@Override
	public void prepare() {
		super.prepare();
		if (webView.getParent() == null) {
			attachView();
		}
		// Loads the id given to setDataSource, always starting at second 0.
		webView.loadVideo2(videoId, 0);
	}

	public void release() {
		clearListeners();
		webView.destroy();
	}

	public void reset() {
		stop();
	}

	@Override
	public void seekTo(int pos) {
		// Milliseconds become whole seconds by integer division, so 1500 seeks to second 1.
		webView.seekTo2(pos / 1000);
	}

	@Override
	public void setDataSource(Context context, Uri uri)
			throws IOException, IllegalArgumentException, SecurityException,
			IllegalStateException {
	}

	@Override
	public void setDataSource(String path) {
		videoId = path;
	}

	@Override
	public void setDuration(float newDuration) {
		// Seconds become milliseconds, so 12.5 gives 12500.
		duration = (int) (newDuration * 1000);
	}

	@Override
	public void setErrorListener(ListenerRegistry eventRegistry) {
		eventRegistry.addListener(this);
	}

	@Override
	public void setLooping(boolean looping) {
	}

	@Override
	public void setPlaybackState(int stateCode) {
		// Each code from the page is reported as an error with extra 0.
		notifyError(stateCode, 0);
	}

	@Override
	public void onPlayerStateChanged(int playerState) {
		// 6 marks the stopped state set by stop()
		switch (playerState) {
		// Events depend on the previous state: going from buffering (3) to playing emits
		// BUFFERING_END, then notifyPrepare. A pause right after stop() is not reported again,
		// because stop already called notifyPause.
		case 1: // playing
			if (state == 3) {
				notifyInfo(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
			}
			if (state != 1) {
				notifyPrepare();
			}
			break;
		case 2: // paused
			if (state != 6 && state != 2) {
				if (state == 3) {
					notifyInfo(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
				}
				notifyPause();
			}
			break;
		case 3: // buffering
			if (state == -1) {
				// Buffering that directly follows state -1 signals prepared first.
				notifyPrepared();
			}
			notifyInfo(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
			break;
		case 0: // ended
			duration = 0;
			position = 0;
			notifyCompletion();
			break;
		}
		state = playerState;
	}

	@Override
	public void onApiError(final String error) {
		// ignore
	}

	@Override
	public void onBufferProgress(float progress) {
		// A loaded fraction of 0.42 becomes 42 percent.
		notifyBufferingUpdate((int) (progress * 100));
	}

	@Override
	public void onPlaybackCompleted() {
		// ignore
	}

	@Override
	public void onPlaybackQuality(String quality) {
		// ignore
	}

	@Override
	public void onPlayerReady() {
		// ignore
	}

	@Override
	public void onVideoTitle(String title) {
		// ignore
	}

	@Override
	public void setCurrentTime(float seconds) {
		if (state == 6)
			return; // Ignore updates after the player was stopped.
		// 3.25 seconds gives position 3250.
		position = (int) (seconds * 1000);
		notifyProgress(position);
	}

	@Override
	public void onAuthorChanged(String author) {
		// ignore
	}

	@Override
	public void start() {
		webView.playVideo2();
	}

	@Override
	public void stop() throws IllegalStateException {
		super.stop();
		notifyPause();
		webView.stopVideo2();
		duration = 0;
		position = 0;
		// Time updates that arrive after the stop command are dropped by setCurrentTime until the
		// page reports a new state.
		state = 6;
	}

}
