/*
 * Prepares the current theme wallpaper for Glide. createBackgroundWithAlpha turns a theme value of
 * one or two comma-separated hex colors into a 9x16 solid or top-to-bottom gradient bitmap, and
 * passes any other value through as the load model. Both loaders read the theme from AppPrefs,
 * load on the application context with a cross-fade, report to the caller's listener and skip disk
 * caching when the model is an in-memory bitmap. Other models get a center crop plus either an
 * orientation-based cut in loadBlurredWallpaper or a strong blur in loadWallpaper.
 */
package app.wallpaper;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import app.R;
import app.util2.AppPrefs;
import app.util2.BlurTransformation;
import app.util2.ScreenUtil;
import app.util.transform.ThemeCutTransformation;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;

public final class WallpaperBitmaps {

    /**
     * Shared lazy cache for getCachedRatio; zero means it has not been computed yet.
     */
    public static float cachedRatio;

    static {
        String[] strings = {"", "", "", ""};
    }

    public static void loadBlurredWallpaper(Context context, RequestListener<Drawable> listener, int screenOrientation) {
        boolean isLandscape = screenOrientation == Configuration.ORIENTATION_LANDSCAPE;
        String url = AppPrefs.getCurrentThemeUrl();
        // Landscape passes 1, which keeps a gradient's end color; portrait passes the cached
        // ratio, which pulls the end color toward the start color.
        float ratio = isLandscape ? 1 : getCachedRatio();
        Object background = createBackgroundWithAlpha(url, ratio);

        // A bitmap is built in memory on each call, so disk caching is off for it; the theme
        // string or the fallback drawable id are decoded by Glide and cached after transformation.
        boolean isScaledBitmap = background instanceof Bitmap;

        RequestBuilder<Drawable> builder = Glide.with(context.getApplicationContext())
            .load(background)
            .transition(new DrawableTransitionOptions().crossFade())
            .addListener(listener);

        if (isScaledBitmap) {
                builder.diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit();
        } else {
            MultiTransformation<Bitmap> transformation =
                new MultiTransformation(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new ThemeCutTransformation(screenOrientation));
            builder.transform(transformation)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .submit();
        }
    }

    public static void loadWallpaper(Context context, RequestListener<Drawable> listener) {
        String url = AppPrefs.getCurrentThemeUrl();
        Object background = createBackgroundWithAlpha(url, 1f);

        boolean isScaledBitmap = background instanceof Bitmap;

        RequestBuilder<Drawable> builder = Glide.with(context.getApplicationContext())
                .load(background)
                .transition(new DrawableTransitionOptions().crossFade())
                .addListener(listener);

        if (isScaledBitmap) {
            builder.diskCacheStrategy(DiskCacheStrategy.NONE)
                    .submit();
        } else {
            MultiTransformation<Bitmap> transformation =
                    new MultiTransformation(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new BlurTransformation(context, 25, 1, 0.24f));
            // Decodes at one twentieth of the screen, e.g. 54x120 on a 1080x2400 screen, so the
            // blur works on a small image.
            builder.override(ScreenUtil.getScreenWidth() / 20, ScreenUtil.getScreenHeight() / 20)
                    .transform(transformation)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .submit();
        }
    }

    public static Object createBackground(String url) {
        return createBackgroundWithAlpha(url, 1);
    }

    /**
     * Turns a color theme value into a small solid or gradient bitmap; other values are returned unchanged.
     * When the bitmap can't be allocated, the default wallpaper drawable id is returned.
     */
    public static Object createBackgroundWithAlpha(String url, float alpha) {
        if (url == null) url = "";

        if (url.startsWith("#")) {
            // Only the first two entries are read, e.g. "#000000,#FFFFFF" yields a gradient from
            // black to white and a lone "#000000" a solid fill.
            String[] colors = url.split(",");
            Bitmap targetBitmap;
            try {
                targetBitmap = Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888);
                if (colors.length > 1) {
                    int startColor = Color.parseColor(colors[0]);
                    int endColor = Color.parseColor(colors[1]);
                    if (alpha != 1.0f) {
                        endColor = blendColors(startColor, endColor, alpha);
                    }
                    GradientDrawable drawable =
                            new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
                    drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    drawable.setBounds(0, 0, targetBitmap.getWidth(), targetBitmap.getHeight());
                    drawable.draw(new Canvas(targetBitmap));
                } else {
                    int startColor = Color.parseColor(colors[0]);
                    targetBitmap.eraseColor(startColor);
                }
                return targetBitmap;
            } catch (OutOfMemoryError error) {
                return R.drawable.app_plus_wallpaper;
            }
        }
        return url;
    }

    /**
     * Blends each RGB channel linearly and rounds by adding 0.5 before truncating; alpha is always
     * 255. Example: red values 0 and 200 at ratio 0.25 give 50.5, truncated to 50.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        int red = Color.red(color1);
        int blue = Color.blue(color1);
        int green = Color.green(color1);
        int red2 = Color.red(color2);
        int blue2 = Color.blue(color2);
        return Color.argb(255, (int) (red + (red2 - red) * ratio + 0.5),
                (int) (green + (Color.green(color2) - green) * ratio + 0.5), (int) (blue + (blue2 - blue) * ratio + 0.5));
    }

    public static float getCachedRatio() {
        if (cachedRatio == 0) {
            int height = ScreenUtil.getScreenHeight();
            float topShadowHeight = ScreenUtil.dpToPxFloat(66);
            // Example: a 2400 px screen at 3x density has a 198 px shadow, giving (2400 - 198) /
            // 2400 ≈ 0.9175.
            cachedRatio = (height - topShadowHeight) * 1.0f / height;
        }
        return cachedRatio;
    }
}
