/*
 * Animates concentric rings that grow and fade. startRipple lazily builds one repeating, linear,
 * 3-second animator whose updates store its value in fraction and redraw. onDraw turns fraction
 * into three staggered circles, and stopRipple or detaching from the window cancels the animator.
 */
package com.selvatra.sleep.music.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Circles spreading from the centre and fading out, shown while a sound plays.
 */
public class RippleView extends View {

    public static final int RIPPLE_COUNT = 3;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Built on the first startRipple and reused after that.
     */
    public ValueAnimator animator;
    public float fraction;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
    }

    public void startRipple() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(3000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    fraction = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        setVisibility(VISIBLE);
        // A repeated start while the animator runs leaves the cycle where it is instead of
        // restarting it.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopRipple() {
        if (animator != null) {
            animator.cancel();
        }
        fraction = 0;
        setVisibility(INVISIBLE);
    }

    public boolean isRippling() {
        // False before the first start and after a cancel.
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the update callbacks from redrawing a detached view; a later startRipple can start
        // it again, because a cancelled animator no longer counts as started.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // The rings are a third of a cycle apart and wrap at 1: at fraction 0.5 they sit at
            // 0.5, 0.83 and 0.17.
            float f = (fraction + (float) i / RIPPLE_COUNT) % 1f;
            // Alpha falls from 80 to 0 as a ring grows and replaces the alpha of the constructor's
            // colour, so at f 0.5 the alpha is 40 and the radius is half of maxRadius.
            paint.setAlpha((int) (80 * (1 - f)));
            canvas.drawCircle(cx, cy, maxRadius * f, paint);
        }
    }
}
