/*
 * A compound view built from an inflated layout holding a progress bar, a cover image and a
 * separate view that spins. Progress calls pass straight to the progress bar. loadCover loads an
 * image path into the cover through Glide, cropped to a circle with a crossfade. startRotation and
 * pauseRotation drive one lazily created animator that turns animView a full circle every 10
 * seconds, repeating forever.
 */
package com.selvatra.sleep.music.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.selvatra.sleep.music.R;

public class CirclePlayView extends FrameLayout {

    public BGAProgressBar progressBar;
    public ImageView coverImage;
    public View animView;

    public ObjectAnimator rotateAnimator;

    public CirclePlayView(Context context) {
        this(context, null);
    }

    public CirclePlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this view as the root attaches the layout's children to this FrameLayout,
        // so rootView is this view.
        View rootView = inflater.inflate(R.layout.circle_play_view, this);
        progressBar = rootView.findViewById(R.id.progress);
        coverImage = rootView.findViewById(R.id.iv_cover);
        animView = rootView.findViewById(R.id.anim_view);
        // The fixed transition name lets a shared-element transition pair the cover with a view of
        // the same name on another screen.
        ViewCompat.setTransitionName(coverImage, "circle_image");
    }


    public void startRotation() {
        if (rotateAnimator == null) {
            // The animator is built once, from the rotation at the first start. For example, a
            // rotation of 30 gives 30 to 390, and later starts reuse those values.
            rotateAnimator = ObjectAnimator.ofFloat(animView, "rotation", animView.getRotation(), animView.getRotation() + 360);
            LinearInterpolator lir = new LinearInterpolator();
            rotateAnimator.setInterpolator(lir);
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimator.setDuration(10000);
        }
        // isRunning stays true while paused, so the paused check is what lets a paused rotation be
        // resumed from where it stopped.
        if (rotateAnimator.isPaused()) {
            rotateAnimator.resume();
        } else if (!rotateAnimator.isRunning()) {
            rotateAnimator.start();
        }
    }

    /**
     * Pausing keeps the animator, so startRotation can resume it. Before the first start this does
     * nothing.
     */
    public void pauseRotation() {
        if (rotateAnimator != null) {
            rotateAnimator.pause();
        }
    }

    public int getMax() {
        // progressBar is assigned in initViews, which the constructor runs, so these methods work
        // right after construction.
        return progressBar.getMax();
    }

    public void setMax(int max) {
        progressBar.setMax(max);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void loadCover(String path) {
        // A null path leaves the current cover unchanged.
        if (path == null)
            return;
        Glide.with(getContext())
                .load(path)
                .transform(new CircleCrop())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(coverImage);
    }
}
