package com.selvatra.sleep.music.plus.widget.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image cropper of the wallpaper/cover crop page: shows the loaded image, turns it by quarter
 * turns, and crops the largest centred frame of the chosen aspect ratio out of it.
 * load(uri), crop(uri) and save(bitmap) give requests whose execute() runs the work as rx calls.
 */
public class CropImageView extends AppCompatImageView {

    public enum Rotation {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270), ROTATE_M90D(-90), ROTATE_M180D(-180), ROTATE_M270D(-270);

        public final int value;

        Rotation(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Quarter turns applied to the image, in degrees (0..359). */
    public int rotationDegrees;
    public int ratioX = 1;
    public int ratioY = 1;
    public Bitmap sourceBitmap;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the crop frame's aspect ratio ratioX:ratioY (the animation duration is not used). */
    public void setCustomRatio(int ratioX, int ratioY, int durationMillis) {
        if (ratioX > 0 && ratioY > 0) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    /** Turns the image shown (and what crop will cut) by the rotation. */
    public void rotateImage(Rotation rotation, int durationMillis) {
        rotationDegrees = ((rotationDegrees + rotation.getValue()) % 360 + 360) % 360;
        if (sourceBitmap != null) {
            setImageBitmap(rotate(sourceBitmap, rotationDegrees));
        }
    }

    public LoadRequest load(Uri sourceUri) {
        return new LoadRequest(this, sourceUri);
    }

    public CropRequest crop(Uri sourceUri) {
        return new CropRequest(this, sourceUri);
    }

    public SaveRequest save(Bitmap image) {
        return new SaveRequest(this, image);
    }

    /** Decodes the image, sampled down so that its longer side is at most maxSide (0: full size). */
    Bitmap decode(Uri uri, int maxSide) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = openInput(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        options.inSampleSize = 1;
        while (maxSide > 0 && longer / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = openInput(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("can't decode " + uri);
        }
        return bitmap;
    }

    InputStream openInput(Uri uri) throws IOException {
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("can't open " + uri);
        }
        return in;
    }

    OutputStream openOutput(Uri uri) throws IOException {
        OutputStream out = getContext().getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("can't write " + uri);
        }
        return out;
    }

    void showSource(Bitmap bitmap, RectF initialFrameRect) {
        sourceBitmap = bitmap;
        setImageBitmap(rotate(bitmap, rotationDegrees));
    }

    /** The largest centred ratioX:ratioY part of the turned image. */
    Bitmap cropFrame(Bitmap source) {
        Bitmap turned = rotate(source, rotationDegrees);
        int w = turned.getWidth();
        int h = turned.getHeight();
        int frameW = w;
        int frameH = (int) ((long) w * ratioY / ratioX);
        if (frameH > h) {
            frameH = h;
            frameW = (int) ((long) h * ratioX / ratioY);
        }
        frameW = Math.max(1, frameW);
        frameH = Math.max(1, frameH);
        return Bitmap.createBitmap(turned, (w - frameW) / 2, (h - frameH) / 2, frameW, frameH);
    }

    static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
