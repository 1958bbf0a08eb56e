package c.m.a.a.player;

import android.graphics.drawable.Drawable;

import c.d.a.q.o.q;
import c.d.a.u.g_2;
import c.d.a.u.l.h_2;

/**
 * Cover image callbacks. Both hop to the activity's UI thread because they change views. Each
 * returns false.
 */
public class CoverLoadListener implements g_2<Drawable> {

    public final PlayFragment fragment;
    public final boolean immediate;

    public CoverLoadListener(PlayFragment fragment, boolean immediate) {
        this.fragment = fragment;
        this.immediate = immediate;
    }

    @Override
    public boolean a(q e, Object model, h_2<Drawable> target, boolean isFirstResource) {
        // When the cover fails to load, the bundled wallpaper is shown instead.
        fragment.getActivity().runOnUiThread(new SetWallpaperRunnable(this));
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, h_2<Drawable> target, c.d.a.q.a_2 dataSource, boolean isFirstResource) {
        fragment.getActivity().runOnUiThread(new CrossfadeBackgroundRunnable(this, resource));
        return false;
    }
}
