/*
 * Runs on the UI thread after a failed cover load and resets the player's moving background to the
 * bundled wallpaper drawable.
 */
package c.m.a.a.player;

import app.databinding.ActivityPlayBinding;

import com.selvatra.sleep.music.R;

public class SetWallpaperRunnable implements Runnable {
    public final CoverLoadListener listener;

    public SetWallpaperRunnable(CoverLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ((ActivityPlayBinding) PlayFragment.bindingForWallpaper(listener.fragment)).autoMovingImg.setBackgroundResource(R.drawable.wallpaper);
    }
}
