/*
 * Pans an image horizontally back and forth without end. A float animator runs from 0 to 1 over 50
 * seconds and reverses on every repeat. Each update maps the fraction through IntEvaluator onto
 * 0..scrollDistance and applies the negative as translationX. start restarts the sweep, and cancel
 * stops it at its current offset.
 */
package com.selvatra.sleep.music.widget;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.util3.ScreenUtils;

public class AutoMovingImg extends AppCompatImageView {
    public static final int screenHeight = ScreenUtils.getScreenHeight();
    /**
     * This is the screen height minus the screen width; for a 2000×1000 screen the image shifts up
     * to 1000 px.
     */
    public static final int scrollDistance = ScreenUtils.getScreenHeight() - ScreenUtils.getScreenWidth();
    public IntEvaluator evaluator = new IntEvaluator();
    public ValueAnimator animator = ValueAnimator.ofFloat(0, 1.0f);

    public AutoMovingImg(Context context) {
        this(context, null);
    }

    public AutoMovingImg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoMovingImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // For example, a fraction of 0.25 with a distance of 1000 gives 250, so the
                // translation is -250.
                int distance = evaluator.evaluate(fraction, 0, scrollDistance);
                AutoMovingImg.this.setTranslationX(-distance);
            }
        });
        animator.setDuration(50000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
    }

    public void start() {
        // Any running sweep is cancelled first, so start always begins again from fraction 0.
        cancel();
        if (animator != null) {
            animator.start();
        }
    }

    public void cancel() {
        if (animator != null)
            animator.cancel();
    }
}
