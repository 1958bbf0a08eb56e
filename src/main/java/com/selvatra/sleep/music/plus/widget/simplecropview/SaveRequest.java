/*
 * Compresses the bitmap into a stream opened for the target Uri, as PNG at quality 100 unless
 * compressFormat changes the format. execute builds a Single whose work runs only when it is
 * subscribed to and which emits the same Uri.
 */
package com.selvatra.sleep.music.plus.widget.simplecropview;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.OutputStream;

import rx.Single;

/**
 * Writes a cropped image to a Uri in the chosen format.
 */
public class SaveRequest {
    public final CropImageView cropImageView;
    public final Bitmap image;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    public int compressQuality = 100;

    public SaveRequest(CropImageView cropImageView, Bitmap image) {
        this.cropImageView = cropImageView;
        this.image = image;
    }

    public SaveRequest compressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    public Single<Uri> execute(final Uri saveUri) {
        return Single.fromCallable(() -> {
            // Try-with-resources closes the stream even when compress throws; a failure to open
            // the stream becomes the Single's error.
            try (OutputStream out = cropImageView.openOutput(saveUri)) {
                image.compress(compressFormat, compressQuality, out);
            }
            return saveUri;
        });
    }
}
