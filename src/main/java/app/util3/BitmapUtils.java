package app.util3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class BitmapUtils {

    /**
     * 判断一个Bitmap是否已被回收
     */
    public static boolean isRecycledDrawable(Drawable drawable){
        // Only a BitmapDrawable can report recycled; any other drawable, or null, gives false.
        boolean flag = ((drawable instanceof BitmapDrawable)
                && (((BitmapDrawable)drawable).getBitmap().isRecycled()));
        return flag;
    }

    /**
     * The caller must pass a non-null bitmap.
     */
    public static boolean isRecycled2(Bitmap drawable){
        return drawable.isRecycled();
    }

    /**
     * True for a background that is not a loaded cover: none, a recycled bitmap, or anything other
     * than the cross-fade the plus player sets after a cover load (its placeholder art).
     */
    public static boolean isPlaceholder(Drawable drawable) {
        return drawable == null || isRecycledDrawable(drawable) || !(drawable instanceof TransitionDrawable);
    }

    /**
     * A copy of the bitmap under a black layer of the given opacity (0..255), as the theme
     * editor's transparency bar previews it.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int alpha) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawColor(Color.argb(Math.max(0, Math.min(255, alpha)), 0, 0, 0));
        return result;
    }
}
