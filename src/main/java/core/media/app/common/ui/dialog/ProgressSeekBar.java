package core.media.app.common.ui.dialog;

/**
 * A panel that slides in and out and reports how far it is open.
 */
public interface ProgressSeekBar {

    void setProgressListener(ProgressListener progressListener);

    interface ProgressListener {
        /**
         * 0 when the panel is closed, 1 when it is fully open.
         */
        void onProgress(float progress);
    }
}
