/*
 * Draws the source into a pooled bitmap of width/sampling by height/sampling through a scaled,
 * filtered canvas, blurs it, then paints the dim layer; equals, hashCode and the disk cache key
 * all come from radius, sampling and dim, so Glide keeps different settings apart.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the image: it is scaled down by sampling, blurred with the given
 * radius (BitmapBlur) and, when dim is above 0, darkened by a black layer of that opacity (0..1).
 */
public class BlurTransformation extends BitmapTransformation {

    public static final String ID = "app.util2.BlurTransformation";

    public final int radius;
    public final int sampling;
    public final float dim;

    public BlurTransformation(Context context, int radius) {
        this(context, radius, 1, 0f);
    }

    public BlurTransformation(Context context, int radius, int sampling, float dim) {
        this.radius = radius;
        // Sampling below 1 is raised to 1, so transform never divides by zero.
        this.sampling = Math.max(1, sampling);
        this.dim = dim;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // E.g. 300x200 with sampling 4 gives 75x50; tiny images still get at least 1x1.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        // The pooled bitmap took a Canvas, so it is mutable and the blur works in place.
        bitmap = BitmapBlur.stackBlur(bitmap, radius, true);
        if (dim > 0) {
            // dim is capped at 1, then becomes alpha: 0.5 gives round(127.5) = 128.
            new Canvas(bitmap).drawColor(Color.argb(Math.round(Math.min(1f, dim) * 255), 0, 0, 0));
        }
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // E.g. radius 25, sampling 3 and dim 0.4 add 25/3/0.4 after ID.
        messageDigest.update((ID + radius + "/" + sampling + "/" + dim).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling && ((BlurTransformation) o).dim == dim;
    }

    @Override
    public int hashCode() {
        return (ID + radius + "/" + sampling + "/" + dim).hashCode();
    }
}
