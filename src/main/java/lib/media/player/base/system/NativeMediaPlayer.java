/*
 * Wraps the Android MediaPlayer behind the BaseMediaPlayer contract and shows its video on a
 * TextureView. Platform callbacks arrive on this object and are forwarded to the base notify
 * methods. The usual path is setDataSource, then prepare, whose asynchronous completion reaches
 * onPrepared, which starts playback. start then posts runnables that report progress and, through
 * notifyPrepare, may call attachView. Once the view's texture is available while playing, it is
 * handed to the player and prepared is cleared, so later notifyPrepare calls do not attach again.
 */
package lib.media.player.base.system;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.IOException;

import media.player.base.BaseMediaPlayer;
import player.layout.AspectRatioTextureView;

public class NativeMediaPlayer extends BaseMediaPlayer
        implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener {

    /**
     * Shared by all instances; the no-argument constructor binds it to the looper of the thread
     * that first loads this class, so every posted runnable runs there.
     */
    public static final Handler handler = new Handler();

    public final MediaPlayer mediaPlayer;

    /**
     * Set only when a texture becomes available while playing; attachView installs a texture
     * listener only while this is null.
     */
    public SurfaceTexture surfaceTexture;

    private Surface videoSurface;

    public AspectRatioTextureView videoView;

    public String sourcePath;

    public ViewGroup.LayoutParams layoutParams;

    public NativeMediaPlayer(Context context) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        videoView = new AspectRatioTextureView(context);

        registerListeners();
    }

    @Override
    public void detachFromView() {
        if (videoView != null) {
            ViewParent parent = videoView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(videoView);
                // Setting prepared here lets the next notifyPrepare, which start triggers, attach
                // the view again.
                prepared = true;
            }
        }
    }


    @Override
    public void setDataSource(String sourcePath) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        this.sourcePath = sourcePath;
        mediaPlayer.setDataSource(this.sourcePath);
    }

    @Override
    public void attachView() {
        // Does nothing until setSurfaceVisible(true) has been called and attachToView has stored a
        // container.
        if (!getSurfaceVisible()) return;
        ViewGroup container = getContainer();

        if (container == null) return;

        // remove current surface
        ViewGroup parent = (ViewGroup) videoView.getParent();
        if (parent != null) {
            parent.removeView(videoView);
        }

        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Index 0 puts the video behind any other children already in the container.
        container.addView(videoView, 0, layoutParams);


        if (surfaceTexture == null) {
            videoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    try {
                        // The surface is handed over only if playback is already running; a
                        // texture that becomes available while paused or not yet started is not
                        // used.
                        if (mediaPlayer.isPlaying()) {
                            surfaceTexture = surface;
                            videoSurface = new Surface(surface);
                            mediaPlayer.setSurface(videoSurface);
                            // Clearing prepared stops later notifyPrepare calls from re-attaching
                            // the view while it shows video.
                            prepared = false;
                        }
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                    // The player is detached from the surface before the surface is released, so
                    // the player no longer refers to it.
                    if (videoSurface != null) {
                        try {
                            mediaPlayer.setSurface(null);
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                        }
                        videoSurface.release();
                        videoSurface = null;
                    }
                    NativeMediaPlayer.this.surfaceTexture = null;
                    // Returning true lets TextureView release the texture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    @Override
    public int getCurrentPosition() {
        try {
            return mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int getDuration() {
        try {
            return mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public void stop() {
        // The base flag is cleared first, so it is false even if the platform stop then throws.
        super.stop();

        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    public final void registerListeners() {
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        notifyBufferingUpdate(percent);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        notifyCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // False when mp is null or no error listener handles it; a false return lets the platform
        // player go on to call onCompletion.
        return mp != null && notifyError(what, extra);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return mp != null && notifyInfo(what, extra);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback begins as soon as preparation finishes, so start's runnables are posted before
        // listeners are told.
        start();
        notifyPrepared();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        notifySeekComplete();
    }

    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    @Override
    public void pause() throws IllegalStateException {
        // Progress updates stop and the pause notification is sent only if the platform pause did
        // not throw.
        try {
            mediaPlayer.pause();
            handler.removeCallbacks(progressUpdater);
            notifyPause();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public String getSourcePath() {
        return sourcePath;
    }

    /**
     * Returns false rather than throwing on an invalid state, which also ends the progressUpdater
     * loop.
     */
    public boolean isPlaying2() {
        try {
            return mediaPlayer.isPlaying();
        } catch (
                IllegalStateException e
                ) {
            e.printStackTrace();
            return false;
        }
    }

    public void release() {
        // Base listeners are cleared first so no further notifications reach callers; the platform
        // player cannot be used after this.
        clearListeners();
        mediaPlayer.release();
    }

    @Override
    public void seekTo(int msec) {
        try {
            mediaPlayer.seekTo(msec);
        } catch (
                IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start() throws IllegalStateException {
        // Each call posts a fresh progressUpdater and prepareNotifier; both run later on the
        // handler's thread and check isPlaying2 themselves.
        try {
            mediaPlayer.start();
            handler.post(prepareNotifier);
            handler.post(progressUpdater);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void reset() {
        try {
            mediaPlayer.reset();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void prepare() {
        // The base prepare runs only if prepareAsync was accepted; completion arrives later
        // through onPrepared.
        try {
            mediaPlayer.prepareAsync();
            super.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        // Stores only the path part of the URI, without scheme, authority or query.
        sourcePath = uri.getPath();
        mediaPlayer.setDataSource(context, uri);
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }


    public void setAuxEffectSendLevel(float level) {
        mediaPlayer.setAuxEffectSendLevel(level);
    }

    // reports the position every 300 ms while playing
    public Runnable progressUpdater = new Runnable() {

        @Override
        public void run() {
            // Reschedules itself only while playing, so pausing, stopping or an error ends the
            // loop; three seconds of playback gives about ten reports.
            if (isPlaying2()) {
                notifyProgress(mediaPlayer.getCurrentPosition());
                handler.postDelayed(this, 300);
            }
        }
    };

    /**
     * Posted by start; while playing it calls notifyPrepare, which informs the prepare listener
     * and may attach the view.
     */
    public Runnable prepareNotifier = new Runnable() {
        @Override
        public void run() {
            if (isPlaying2()){
                notifyPrepare();
            }
        }
    };
}
