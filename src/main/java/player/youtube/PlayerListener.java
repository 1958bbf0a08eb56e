package player.youtube;

/**
 * An interface containing the methods that can be triggered by the JavaScript
 * player bridge for {@link YouTubeWebView} instances.
 */
public interface PlayerListener {

	/** Called when the player is ready. */
	void onPlayerReady();

	/**
	 * Called when the player reports an API error.
	 *
	 * @param errorCode The error.
	 */
	void onApiError(String errorCode);

	/** Called when playback has completed. */
	void onPlaybackCompleted();

	/**
	 * Called when the player state changes (i.e., playback ends, playback
	 * starts, etc..).
	 *
	 * @param state
	 *            The new player state.
	 */
	void onPlayerStateChanged(int state);

	/**
	 * Called when the playback quality changes.
	 *
	 * @param quality The playback quality.
	 */
	void onPlaybackQuality(String quality);

	/**
	 * Called when the player reports an error code.
	 *
	 * @param errorCode The error code.
	 */
	void setPlaybackState(int errorCode);

	/**
	 * Called when the video's author is reported.
	 *
	 * @param author The author (uploader) of the video.
	 */
	void onAuthorChanged(String author);

	/**
	 * Called when the video's title is reported.
	 *
	 * @param title The title of the video.
	 */
	void onVideoTitle(String title);

	/**
	 * Called when there is a regular update to the video's current position in seconds.
	 *
	 * @param timeInSeconds The current time, in seconds.
	 */
	void setCurrentTime(float timeInSeconds);

	/**
	 * Called when there is an update to the video's duration.
	 *
	 * @param durationInSeconds The duration, in seconds.
	 */
	void setDuration(float durationInSeconds);

	/**
	 * Called when there is an update to the video's current buffered position.
	 *
	 * @param loadedFraction The fractional portion of the video that has been buffered (normalized
	 *                       between 0.0 and 1.0).
	 */
	void onBufferProgress(float loadedFraction);

}
