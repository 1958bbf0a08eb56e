/*
 * Draws the slide-to-unlock string in a view sized from the text's bounds, with a shimmer band
 * sweeping across it. A repeating animator moves an x offset between minShimmerX and maxShimmerX
 * every 2.8 seconds. Each update builds a 300 px LinearGradient ending at that offset, mixing the
 * text color with a random accent, and requests a redraw so onDraw paints the text with it.
 * Measuring starts the shimmer once a width exists, and detaching stops it. The animating flag,
 * with synchronized start and stop, keeps a single animator running.
 */
package com.selvatra.sleep.music.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.util3.ScreenUtils;

import app.slide.BaseSlideView;

import com.selvatra.sleep.music.R;

import java.util.Random;

public class HorizontalSlideUnlockView extends BaseSlideView {
    public int width, height;
    public int textColor;
    public int textSize;
    public int accentColor;
    public Paint paint;
    public float shimmerOffset = 0.0f;
    public String text;
    public int textWidth, textHeight;
    /**
     * These bounds are static and shared by all instances, and each constructor sets maxShimmerX
     * to 1680.
     */
    public static int maxShimmerX = 900;
    public static int minShimmerX = 90;
    public Shader shader;
    public ValueAnimator shimmerAnimator;
    public float progress = 1.0f;
    public boolean animating = false;


    public int[] palette = {Color.RED, Color.BLACK, Color.BLUE, Color.CYAN, Color.DKGRAY, Color.GRAY, Color.GREEN, Color.LTGRAY,
            Color.MAGENTA};

    public HorizontalSlideUnlockView(Context context) {
        this(context, null);
    }

    public HorizontalSlideUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 60;
        Random random = new Random();
        // nextInt(8) picks an index from 0 to 7.
        accentColor = palette[random.nextInt(8)];
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(accentColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);

        // This sets the text and the 18dp size, and it must run before the bounds are measured.
        // After it runs, the accent color lives only in the gradient.
        initTextPaint();
        if (!TextUtils.isEmpty(text)) {
            Rect rect = new Rect();
            // The bounds are measured once. If the text is empty, they stay 0, so the view
            // measures 0×0 and the shimmer never starts.
            paint.getTextBounds(text, 0, text.length(), rect);
            textWidth = rect.width();
            textHeight = rect.height();
        }
        maxShimmerX = 1680;
    }

    public final void initTextPaint() {
        textColor = getContext().getResources().getColor(android.R.color.white);
        text = getContext().getString(R.string.locker_slide_to_unlock);
        paint.setTextSize(ScreenUtils.dpToPx(18));
        paint.setColor(textColor);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopShimmer();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Once the first update has built a shader, the paint keeps one for every later draw.
        if (shader != null)
            paint.setShader(shader);
        // With center alignment, x is the middle. For a textHeight of 40 and a height of 80, the
        // baseline is (80+40)/2 = 60.
        canvas.drawText(text, width / 2, (height + textHeight) / 2, paint);
    }

    public ValueAnimator.AnimatorUpdateListener shimmerListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The animated value is a Float, so its string form parses back exactly.
            shimmerOffset = Float.parseFloat(animation.getAnimatedValue().toString());
            try {
                // Eight colors with null positions are spaced evenly from offset-300 to offset, so
                // the accent fills the band between 3/7 and 4/7 of the way. For an offset of 900,
                // that is about 729 to 771. CLAMP keeps the text color outside the band.
                shader = new LinearGradient(shimmerOffset - 300, 100, shimmerOffset, 100,
                        new int[]{textColor, textColor, textColor, accentColor, accentColor, textColor, textColor, textColor}, null,
                        Shader.TileMode.CLAMP);
            } catch (Exception ignored) {
            }
            // postInvalidate can be called from any thread, and the redraw picks up the new shader
            // in onDraw.
            postInvalidate();
        }
    };

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desired = getSuggestedMinimumWidth();
        width = measureDimension(widthMeasureSpec, desired);
        height = measureDimension(heightMeasureSpec, desired);
        // The final size comes from the text bounds whatever the spec says. For example, a 400×40
        // text measures 600×80.
        width = (int) (textWidth * 1.5f);
        height = textHeight * 2;
        setMeasuredDimension(width, height);
        // onMeasure can run many times, and the animating flag keeps these calls from stacking
        // animators.
        startShimmer(progress);
    }

    /**
     * Resolves a dimension of this view from a measure spec
     *
     * @param spec        A measureSpec packed into an int
     * @param contentSize The desired size of the contents
     * @return The size of the view, honoring constraints from measureSpec
     */
    public final int measureDimension(int spec, int contentSize) {
        int result;
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);

        switch (mode) {
            case MeasureSpec.EXACTLY:
                // We were told how big to be
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                // The child can be as large as it wants up to the specified size.
                result = Math.min(size, contentSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                // The child can be as large as it wants
                result = contentSize;
                break;
            default:
                result = size;
                break;
        }
        return result;
    }

    public synchronized void startShimmer(float progress) {
        this.progress = progress;
        // Requiring width > 0 stops a sweep from starting before the view has a measured size.
        if (!animating && width > 0) {
            animating = true;
            int rise = getLayoutDirection() == LAYOUT_DIRECTION_LTR ? 1 : 0;
            // Left-to-right layouts sweep from 90 to 1680 and all others from 1680 to 90.
            shimmerAnimator = ValueAnimator.ofFloat(rise == 1 ? minShimmerX : maxShimmerX, rise == 1 ? maxShimmerX : minShimmerX);
            shimmerAnimator.setDuration((long) (2800));
            shimmerAnimator.addUpdateListener(shimmerListener);
            shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
            shimmerAnimator.start();
            setFocusable(true);
        }
    }

    public synchronized void stopShimmer() {
        if (animating) {
            animating = false;
            if (shimmerAnimator != null) {
                // The listener is removed so no more gradients are built. Clearing animating lets
                // the next measure start a fresh animator.
                shimmerAnimator.removeUpdateListener(shimmerListener);
                shimmerAnimator.cancel();
            }
        }
    }

}
