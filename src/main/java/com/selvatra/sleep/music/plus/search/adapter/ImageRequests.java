/*
 * Collects a Glide request's parts in fields through chained setters and only calls Glide in into,
 * so nothing loads before then. The view passed to load is kept in a field, but into draws into
 * the view it is given.
 */
package com.selvatra.sleep.music.plus.search.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * A Glide request for one image view, built in steps: load(view), the image (setUrl or
 * setCoverUrl), the placeholder options, an optional transition, then into(view).
 */
public class ImageRequests {

    public final ImageView view;
    public Object model;
    public RequestOptions options;
    public TransitionOptions<?, ? super Drawable> transition;

    public ImageRequests(ImageView view) {
        this.view = view;
    }

    public static ImageRequests load(ImageView view) {
        return new ImageRequests(view);
    }

    public ImageRequests setUrl(String url) {
        this.model = url;
        return this;
    }

    /**
     * A cover goes through the same path as any other image: the model is just the URL string.
     */
    public ImageRequests setCoverUrl(String url) {
        return setUrl(url);
    }

    public ImageRequests setPlaceholder(RequestOptions options) {
        this.options = options;
        return this;
    }

    public ImageRequests setTransform(TransitionOptions<?, ? super Drawable> transition) {
        this.transition = transition;
        return this;
    }

    public void into(ImageView target) {
        // Glide.with ties the load to the target view's lifecycle. Options and transition are
        // applied only when set, so a bare request loads the model with Glide's defaults.
        RequestBuilder<Drawable> builder = Glide.with(target).load(model);
        if (options != null) {
            builder = builder.apply(options);
        }
        if (transition != null) {
            builder = builder.transition(transition);
        }
        builder.into(target);
    }
}
