/*
 * Runs on the UI thread when a cover has loaded, and puts it on the player's moving background
 * image. The drawable already there, or the default wallpaper, is the starting layer when the
 * change animates.
 */
package c.m.a.a.player;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import app.databinding.ActivityPlayBinding;
import app.util3.BitmapUtils;

import com.selvatra.sleep.music.R;

public class CrossfadeBackgroundRunnable implements Runnable {
    public final CoverLoadListener listener;
    public final Drawable drawable;

    public CrossfadeBackgroundRunnable(CoverLoadListener listener, Drawable drawable) {
        this.listener = listener;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        Drawable from = ((ActivityPlayBinding) PlayFragment.bindingForBackground(listener.fragment)).autoMovingImg.getBackground();
        // A recycled bitmap cannot be drawn, so it is treated as missing.
        if (BitmapUtils.isRecycledDrawable(from)) {
            from = null;
        }
        if (from == null) {
            // With no usable old background, the fade starts from the bundled wallpaper.
            from = listener.fragment.getResources().getDrawable(R.drawable.wallpaper);
        }
        if (listener.immediate) {
            ((ActivityPlayBinding) PlayFragment.bindingForBackgroundSet(listener.fragment)).autoMovingImg.setBackground(drawable);
        } else {
            TransitionDrawable transition = new TransitionDrawable(new Drawable[] { from, drawable });
            ((ActivityPlayBinding) PlayFragment.bindingForTransition(listener.fragment)).autoMovingImg.setBackground(transition);
            // A 1000 ms fade from the old layer to the new cover.
            transition.startTransition(1000);
        }
    }
}
