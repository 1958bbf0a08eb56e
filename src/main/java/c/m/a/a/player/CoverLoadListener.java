/*
 * Glide listener for PlayFragment's cover load. When the load succeeds, the drawable is crossfaded
 * or set as the moving background. When it fails, the background falls back to the bundled
 * wallpaper. Both paths post their work to the UI thread through the fragment's activity.
 */
package c.m.a.a.player;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class CoverLoadListener implements RequestListener<Drawable> {

    public final PlayFragment fragment;
    /**
     * True sets the new background at once; false fades it in.
     */
    public final boolean immediate;

    public CoverLoadListener(PlayFragment fragment, boolean immediate) {
        this.fragment = fragment;
        this.immediate = immediate;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        fragment.getActivity().runOnUiThread(new SetWallpaperRunnable(this));
        // Returning false lets Glide go on with its normal handling of the result.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        fragment.getActivity().runOnUiThread(new CrossfadeBackgroundRunnable(this, resource));
        return false;
    }
}
