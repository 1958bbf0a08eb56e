package media.player.base;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

/**
 * Player contract whose methods mirror android.media.MediaPlayer, but callbacks receive this type
 * instead of MediaPlayer.
 */
public interface MediaPlayerControl {



    void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void start() throws IllegalStateException;

    void pause() throws IllegalStateException;

    void stop() throws IllegalStateException;

    /**
     * Declares no IOException. NativeMediaPlayer prepares asynchronously and reports readiness
     * through OnPreparedListener, not by returning.
     */
    void prepare() throws IllegalStateException;

    /**
     * Milliseconds. NativeMediaPlayer returns 0 instead of throwing when the player is in an
     * invalid state.
     */
    int getCurrentPosition();

    /**
     * Milliseconds. NativeMediaPlayer returns 0 instead of throwing when the player is in an
     * invalid state.
     */
    int getDuration();

    /**
     * Target position in milliseconds. NativeMediaPlayer catches and prints an
     * IllegalStateException rather than throwing it.
     */
    void seekTo(int msec) ;

    void setLooping(boolean looping);

    void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    /**
     * Register a callback to be invoked when the media source is ready
     * for playback.
     *
     * @param listener the callback that will be run
     */
    void setPreparedListener(MediaPlayerControl.OnPreparedListener listener);

    /**
     * Register a callback to be invoked when the end of a media source
     * has been reached during playback.
     *
     * @param listener the callback that will be run
     */
    void setCompletionListener(MediaPlayerControl.OnCompletionListener listener);

    /**
     * Register a callback to be invoked when the status of a network
     * stream's buffer has changed.
     *
     * @param listener the callback that will be run.
     */
    void setBufferingListener(MediaPlayerControl.OnBufferingUpdateListener listener);

    /**
     * Register a callback to be invoked when an error has happened
     * during an asynchronous operation.
     *
     * @param listener the callback that will be run
     */
    void setErrorListener(MediaPlayerControl.OnErrorListener listener);

    /**
     * Register a callback to be invoked when an info/warning is available.
     *
     * @param listener the callback that will be run
     */
    void setInfoListener(OnInfoListener listener);

    /**
     * Removes the video view from its current parent, if it has one.
     */
    void detachFromView();

    /**
     * Receives the playback position while playing. NativeMediaPlayer reports it about every 300
     * ms until playback stops.
     */
    void setProgressListener(OnProgressListener listener);

    /**
     * Distinct from setPreparedListener. In NativeMediaPlayer, OnPreparedListener fires when
     * preparation completes. This one fires afterwards, on a later handler pass, and only if
     * playback is running by then.
     */
    void setPrepareListener(OnPrepareListener listener);

    /**
     * Called only after pause() succeeds; a pause that throws inside the player does not notify.
     */
    void setPauseListener(OnPauseListener listener);


    /**
     * Interface definition for a callback to be invoked when the media
     * source is ready for playback.
     */
    interface OnPreparedListener {
        /**
         * Called when the media file is ready for playback.
         *
         * @param mp the MediaPlayer that is ready for playback
         */
        void onPrepared(MediaPlayerControl mp);
    }

    /**
     * Interface definition for a callback to be invoked when playback of
     * a media source has completed.
     */
    interface OnCompletionListener {
        /**
         * Called when the end of a media source has been reached
         * during playback.
         *
         * @param mp the MediaPlayer that reached the end of the file
         */
        void onCompletion(MediaPlayerControl mp);
    }

    /**
     * Interface definition of a callback to be invoked indicating buffering
     * status of a media resource being streamed over the network.
     */
    interface OnBufferingUpdateListener {
        /**
         * Called to update status in buffering a media stream received through
         * progressive HTTP download. The received buffering percentage
         * indicates how much of the content has been buffered.
         *
         * @param mp      the MediaPlayer the update pertains to
         * @param percent the percentage (0-100) of the content
         *                that has been buffered.
         */
        void onBufferingUpdate(MediaPlayerControl mp, int percent);
    }

    /**
     * Interface definition of a callback to be invoked indicating
     * the completion of a seek operation.
     */
    interface OnSeekCompleteListener {
        /**
         * Called to indicate the completion of a seek operation.
         *
         * @param mp the MediaPlayer that issued the seek operation
         */

        void onSeekComplete(MediaPlayerControl mp);
    }

    /**
     * Interface definition of a callback to be invoked when there
     * has been an error during an asynchronous operation.
     */
    interface OnErrorListener {
        /**
         * Called to indicate an error.
         *
         * @param mp    the MediaPlayer the error pertains to
         * @param what  the type of error that has occurred:
         * @param extra an extra code, specific to the error. Typically
         *              implementation dependant.
         * @return True if the method handled the error, false if it didn't.
         *         Returning false, or not having an OnErrorListener at all, will
         *         cause the OnCompletionListener to be called.
         */
        boolean onError(MediaPlayerControl mp, int what, int extra);
    }

    /**
     * Interface definition of a callback to be invoked to communicate some
     * info and/or warning about the media or its playback.
     */
    interface OnInfoListener {
        /**
         * Called to indicate an info or a warning.
         *
         * @param mp    the MediaPlayer the info pertains to.
         * @param what  the type of info or warning.
         * @param extra an extra code, specific to the info. Typically
         *              implementation dependant.
         * @return True if the method handled the info, false if it didn't.
         *         Returning false, or not having an OnInfoListener at all, will
         *         cause the info to be discarded.
         */
        public boolean onInfo(MediaPlayerControl mp, int what, int extra);
    }

    /**
     * Interface used as a callback to update media progress
     */
    interface OnProgressListener {

        /**
         * The position in milliseconds, as read from the underlying player.
         */
        void onProgress(int progress);
    }

    interface OnPrepareListener {
        /**
         * Takes no arguments; see setPrepareListener for when it fires relative to
         * OnPreparedListener.
         */
        void onPrepare();
    }

    interface OnPauseListener {
        void onPause();
    }
}
