/*
 * Crops a Glide bitmap vertically by a share of the screen height tied to a 66dp band, chosen by
 * the orientation value given to the constructor. In portrait, transform takes the band off the
 * bottom. For ORIENTATION_UNDEFINED it keeps only that bottom band. Any other value leaves the
 * bitmap uncropped. equals, hashCode and updateDiskCacheKey all depend on orientation, so Glide
 * caches each crop mode apart.
 */
package app.util.transform;

import android.content.res.Configuration;
import android.graphics.Bitmap;

import app.util2.ScreenUtil;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class ThemeCutTransformation extends BitmapTransformation {

    public static final byte[] idBytes = ("online.oflline.music.player.local.player" +
            ".transformation.ThemeCutTransformation.1").getBytes(Key.CHARSET);
    public int orientation;

    public ThemeCutTransformation(int orientation) {
        super();
        this.orientation=orientation;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        // A bitmap one pixel wide or tall is passed through as it is.
        if(toTransform.getWidth()<=1 || toTransform.getHeight()<=1){
            return toTransform;
        }else{
            // The cut is a fraction of the screen height applied to the bitmap height, so bitmaps
            // of any size lose the same share.
            int h = ScreenUtil.getScreenHeight();
            float cutScale=1;
            int x=0;
            int y=0;

            if(orientation==Configuration.ORIENTATION_PORTRAIT){    // 去掉底部 66dp，保留上方部分
                int keyLength=66;
                int anchor=keyLength;
                int keyHeight=ScreenUtil.dpToPx(anchor);
                // Example: a 1920px screen at density 3 gives keyHeight 198 and cutScale 1722/1920
                // = 0.896875, so a 1000px-tall bitmap keeps rows 0 to 895.
                cutScale=(float)(h-keyHeight)*1/(float)(h);
                y=0;

            }else if(orientation==Configuration.ORIENTATION_UNDEFINED){  // 只保留底部 66dp 对应的部分
                int keyLength=66;
                int anchor=keyLength;
                int keyHeight=ScreenUtil.dpToPx(anchor);
                cutScale=(float)(keyHeight)*1/(float)(h);
                // Same screen: cutScale is 0.103125, y = (int)(1000 * 0.896875) = 896 and the
                // height is (int)103.125 = 103, so rows 896 to 998 stay.
                y=(int)(toTransform.getHeight()*(1-cutScale));
            }

            return Bitmap.createBitmap(toTransform, x, y,
                    toTransform.getWidth(), (int)(toTransform.getHeight()*cutScale));
        }
    }

    /**
     * Instances are equal only when their orientation matches, and the cache key includes
     * orientation, so each crop mode has its own key.
     */
    @Override public boolean equals(Object o) {
        return o instanceof ThemeCutTransformation
                && ((ThemeCutTransformation) o).orientation == orientation;
    }

    @Override public int hashCode() {
        return ("online.oflline.music.player.local.player" +
                ".transformation.ThemeCutTransformation.1").hashCode() * 31 + orientation;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
        // Orientation follows the id bytes as four big-endian bytes, so the crop modes also differ
        // on disk.
        messageDigest.update(ByteBuffer.allocate(4).putInt(orientation).array());
    }
}
