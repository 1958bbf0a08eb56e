package app.util3;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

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
}
