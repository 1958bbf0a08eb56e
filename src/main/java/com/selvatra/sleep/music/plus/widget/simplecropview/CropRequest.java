package com.selvatra.sleep.music.plus.widget.simplecropview;

import android.net.Uri;

import android.graphics.Bitmap;

import rx.Single;

/**
 * Crops the full-size source image with the view's rotation and frame ratio.
 */
public class CropRequest {
    public final CropImageView cropImageView;
    public final Uri sourceUri;

    public CropRequest(CropImageView cropImageView, Uri sourceUri) {
        this.cropImageView = cropImageView;
        this.sourceUri = sourceUri;
    }

    public Single<Bitmap> execute() {
        return Single.fromCallable(() -> cropImageView.cropFrame(cropImageView.decode(sourceUri, 0)));
    }
}
