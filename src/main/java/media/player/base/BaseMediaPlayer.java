/*
 * Holds the listeners, view container and state flags shared by player implementations, and
 * forwards events to whichever listeners are set. Subclasses call the notify methods from their
 * own callbacks; each does nothing when its listener is null, and those returning a boolean then
 * return false. The prepared flag decides whether notifyPrepare attaches the view: prepare and
 * attachToView set it, stop clears it. attachView is left to subclasses.
 */
package media.player.base;

import android.view.ViewGroup;

public abstract class BaseMediaPlayer implements MediaPlayerControl {

    /**
     * Starts true; while true and a container is set, notifyPrepare calls attachView.
     */
    public boolean prepared = true; //default true

    public MediaPlayerControl.OnPreparedListener preparedListener;

    public MediaPlayerControl.OnCompletionListener completionListener;

    public MediaPlayerControl.OnBufferingUpdateListener bufferingListener;

    public MediaPlayerControl.OnSeekCompleteListener seekListener;

    public MediaPlayerControl.OnErrorListener errorListener;

    public MediaPlayerControl.OnInfoListener infoListener;

    public MediaPlayerControl.OnProgressListener progressListener;

    public MediaPlayerControl.OnPrepareListener prepareListener;

    public MediaPlayerControl.OnPauseListener pauseListener;

    /**
     * Null until attachToView receives a non-null container; nothing here clears it.
     */
    public ViewGroup container;

    /**
     * Starts false; the shown subclass's attachView returns early until this is set true.
     */
    public boolean surfaceVisible;

    public void setSurfaceVisible(boolean surfaceVisible) {
        this.surfaceVisible = surfaceVisible;
    }

    public final void notifyBufferingUpdate(int percent) {
        if (bufferingListener != null) {
            bufferingListener.onBufferingUpdate(this, percent);
        }
    }

    @Override
    public void prepare() throws IllegalStateException {
        // The check only guards the assignment; after this call prepared is always true.
        if (!prepared) {
            prepared = true;
        }
    }

    public ViewGroup getContainer() {
        return container;
    }

    public boolean getSurfaceVisible() {
        return surfaceVisible;
    }

    public final void notifyCompletion() {
        if (completionListener != null) {
            completionListener.onCompletion(this);
        }
    }

    public final void notifyPrepared() {
        if (preparedListener != null) {
            preparedListener.onPrepared(this);
        }
    }

    public final void notifySeekComplete() {
        if (seekListener != null) {
            seekListener.onSeekComplete(this);
        }
    }

    public final void notifyPause() {
        if (pauseListener !=null){
            pauseListener.onPause();
        }
    }

    /**
     * The listener is told first, then the view is attached, so a listener that calls stop clears
     * prepared and prevents the attach.
     */
    public final void notifyPrepare() {
        if (prepareListener !=null){
            prepareListener.onPrepare();
        }

        if (prepared && container != null ) {
            attachView();
        }
    }

    /**
     * Only listeners are cleared; container, prepared and surfaceVisible keep their values.
     */
    public void clearListeners() {
        preparedListener = null;
        bufferingListener = null;
        completionListener = null;
        seekListener = null;
        errorListener = null;
        infoListener = null;
        progressListener = null;
        prepareListener= null;
        pauseListener=null;
    }

    public void stop() throws IllegalStateException {
        // Only clears the flag; the shown subclass stops actual playback itself.
        prepared=false;
    }

    public abstract void attachView();

    public void attachTo(ViewGroup container) {
        // Same as attachToView with isGoToPlay true, so the view is attached at once.
        attachToView(container, true);
    }

    public void attachToView(ViewGroup container, boolean isGoToPlay) {
        // A null container is ignored, leaving the previous container and the prepared flag
        // unchanged.
        if (container == null) return;

        this.container = container;

        // Set even when isGoToPlay is false, so a later notifyPrepare will attach to this
        // container.
        prepared = true;

        if (isGoToPlay) {
            attachView();
        }
    }

    public final boolean notifyInfo(int what, int extra) {
        // False without a listener, otherwise the listener's own answer.
        return infoListener != null && infoListener.onInfo(this, what, extra);
    }

    public final void notifyProgress(int progress) {
        if (progressListener != null) {
            progressListener.onProgress(progress);
        }
    }

    @Override
    public final void setPreparedListener(
            MediaPlayerControl.OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public final void setCompletionListener(
            MediaPlayerControl.OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public final void setBufferingListener(
            MediaPlayerControl.OnBufferingUpdateListener listener) {
        bufferingListener = listener;
    }

    /**
     * Register a callback to be invoked when an error has happened
     * during an asynchronous operation.
     *
     * @param listener the callback that will be run
     */
    @Override
    public final void setErrorListener(
            MediaPlayerControl.OnErrorListener listener) {
        errorListener = listener;
    }

    /**
     * set a callback to be invoked when an info/warning is available.
     *
     * @param listener the callback that will be run
     */
    @Override
    public final void setInfoListener(final OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public final void setProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    @Override
    public final void setPrepareListener(OnPrepareListener listener) {
        this.prepareListener = listener;
    }

    @Override
    public final void setPauseListener(OnPauseListener listener) {
        this.pauseListener = listener;
    }

    public final boolean notifyError(int what, int extra) {
        // False without a listener; the platform wrapper returns this from its onError.
        return errorListener != null && errorListener.onError(this, what, extra);
    }
}
