package com.selvatra.sleep.music.plus.widget.simplecropview;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;

import rx.Completable;

/**
 * Loads an image into a CropImageView; execute() decodes it (on the subscribing scheduler) and
 * shows it on the view's thread.
 */
public class LoadRequest {
    public final CropImageView cropImageView;
    public final Uri sourceUri;
    public boolean useThumbnail;
    public RectF initialFrameRect;

    public LoadRequest(CropImageView cropImageView, Uri sourceUri) {
        this.cropImageView = cropImageView;
        this.sourceUri = sourceUri;
    }

    /** With a thumbnail the image is decoded no larger than the view. */
    public LoadRequest useThumbnail(boolean useThumbnail) {
        this.useThumbnail = useThumbnail;
        return this;
    }

    public LoadRequest initialFrameRect(RectF initialFrameRect) {
        this.initialFrameRect = initialFrameRect;
        return this;
    }

    public Completable execute() {
        return Completable.fromAction(() -> {
            int maxSide = useThumbnail ? Math.max(cropImageView.getWidth(), cropImageView.getHeight()) : 0;
            final Bitmap bitmap;
            try {
                bitmap = cropImageView.decode(sourceUri, maxSide);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            cropImageView.post(() -> cropImageView.showSource(bitmap, initialFrameRect));
        });
    }
}
