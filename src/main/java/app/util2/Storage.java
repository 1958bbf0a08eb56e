package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * Files the plus screens write: cropped images, the theme background, and the cache size/clear.
 */
public class Storage {

    /** The one file holding the custom theme background. */
    public static Uri createThemeUri(Context context, Bitmap.CompressFormat format) {
        File dir = new File(context.getFilesDir(), "theme");
        dir.mkdirs();
        return Uri.fromFile(new File(dir, "custom_theme." + extension(format)));
    }

    /** A new file for a cropped image (a playlist cover). */
    public static Uri createFileUri(Context context, Bitmap.CompressFormat format) {
        File dir = new File(context.getFilesDir(), "cropped");
        dir.mkdirs();
        return Uri.fromFile(new File(dir, "cropped_" + System.currentTimeMillis() + "." + extension(format)));
    }

    public static String extension(Bitmap.CompressFormat format) {
        return format == Bitmap.CompressFormat.PNG ? "png" : (format == Bitmap.CompressFormat.WEBP ? "webp" : "jpg");
    }

    /** Bytes held by the file or by everything under the folder. */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** Deletes what the cache root holds (the folder itself stays). */
    public static void clearCache(Context context) throws IOException {
        File root = FileUtils.getCacheRoot(context);
        File[] children = root == null ? null : root.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (!FileUtils.deleteRecursive(child)) {
                throw new IOException("cannot delete " + child);
            }
        }
    }
}
