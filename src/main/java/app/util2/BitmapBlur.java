/*
 * Reads the bitmap's ARGB pixels into an array, runs three row-then-column boxBlur passes that
 * alternate between two arrays, and writes the result back; clamp repeats edge pixels and index
 * maps a line and position to the flat array.
 */
package app.util2;

import android.graphics.Bitmap;

/**
 * Blur of a bitmap on the CPU: three box-blur passes per axis (close to a Gaussian of the given
 * radius), on a copy unless canReuseInBitmap allows writing into the given mutable bitmap.
 */
public class BitmapBlur {

    public static Bitmap stackBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        if (canReuseInBitmap && sentBitmap.isMutable()) {
            bitmap = sentBitmap;
        } else {
            // copy gives a mutable ARGB_8888 bitmap, which setPixels needs, or null when it fails.
            bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        if (radius < 1 || bitmap == null) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] buffer = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            // Rows go from pixels into buffer, then columns go back into pixels, so each pass ends
            // with the result in pixels.
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One running-sum box blur along rows (horizontal) or columns, from src into dst. */
    public static void boxBlur(int[] src, int[] dst, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, r = 0, g = 0, b = 0;
            int window = 0;
            // Primes the window centred on 0 with 2*radius+1 clamped samples, e.g. radius 2 reads
            // indices 0,0,0,1,2, so window always ends at 2*radius+1.
            for (int i = -radius; i <= radius; i++) {
                int p = src[index(line, clamp(i, length), w, horizontal)];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                window++;
            }
            for (int i = 0; i < length; i++) {
                // Writes the mean for i, then slides by dropping the sample at i-radius and adding
                // the one at i+radius+1, both clamped.
                dst[index(line, i, w, horizontal)] = (int) (a / window) << 24 | (int) (r / window) << 16
                        | (int) (g / window) << 8 | (int) (b / window);
                int out = src[index(line, clamp(i - radius, length), w, horizontal)];
                int in = src[index(line, clamp(i + radius + 1, length), w, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    public static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    public static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
