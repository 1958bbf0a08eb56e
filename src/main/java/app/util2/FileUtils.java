package app.util2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the plus player: its cache root, the download folder, deleting, copying and resolving
 * picked content.
 */
public class FileUtils {

    /** The app's cache root (external cache when mounted, else the internal one). */
    public static File getCacheRoot(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }

    /** Folder the downloads are written to, ending in "/". */
    public static String getDownloadDirectory() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Music/download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }

    /** A title made safe as a file name. */
    public static String toSafeName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "unknown";
        }
        return name.replaceAll("[\\\\/:*?\"<>|\\n\\r\\t]", "_");
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteRecursive(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursive(child);
                }
            }
        }
        return file.delete();
    }

    /** The file path behind a content or file uri, or null when it has none. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // no readable path
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Copies picked content into the app's files and returns the copy's path; a failed copy throws
     * an unchecked exception.
     */
    public static String copyFileFromUri(Context context, Uri uri) {
        File dir = new File(context.getFilesDir(), "theme");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File target = new File(dir, "custom_" + System.currentTimeMillis());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IllegalStateException("cannot open " + uri);
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        return target.getAbsolutePath();
    }

    /** Tells the media scanner about a new file. */
    public static void scanFile(Context context, Uri uri) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }
}
