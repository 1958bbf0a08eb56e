/*
 * Draws one centred line of unlock text with a coloured highlight band sweeping across it. A
 * repeating ValueAnimator moves offset between minOffset and maxOffset. Each update rebuilds a 300
 * px horizontal LinearGradient ending at that offset and requests a redraw, and onDraw puts the
 * gradient on the paint. Measuring starts the sweep and detaching from the window stops it.
 */
package com.selvatra.sleep.music.plus.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.media.app.audio.sleep.R;
import app.util2.ScreenUtil;
import app.slide.BaseSlideView;

import java.util.Random;

public class HorizontalSlideUnlockView extends BaseSlideView {
    /**
     * Static, so all instances share it; every constructor call sets it to 1680.
     */
    public static int maxOffset = 900;
    public static int minOffset = 90;
    public int textHeight;
    public int textWidth;
    public Paint paint;
    /**
     * Highlight colour drawn from indices 0 to 7 of gradientColors, because nextInt(8) never
     * returns 8.
     */
    public int paintColor;
    public Shader shader;
    public int viewWidth;
    public int viewHeight;
    public float offset = 0;
    public float scale = 1;
    public boolean running = false;
    public String text;
    public int textSize;
    public int textColor;
    public ValueAnimator slideAnimator;
    public int[] gradientColors = new int[]{
            Color.RED, Color.BLACK, Color.BLUE, Color.CYAN, Color.DKGRAY, Color.GRAY,
            Color.GREEN, Color.LTGRAY, Color.MAGENTA};

    public ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            offset = Float.parseFloat(animation.getAnimatedValue().toString());
            try {
                // With null positions the eight colours are spaced evenly, so paintColor fills
                // stops 3/7 to 4/7, about 129 to 171 px into the 300 px band. CLAMP keeps
                // textColor outside the band, and the equal y values make the gradient purely
                // horizontal.
                shader = new LinearGradient(offset - 300, 100, offset, 100,
                        new int[]{
                                textColor, textColor, textColor,
                                paintColor, paintColor, textColor,
                                textColor, textColor
                        }, null, Shader.TileMode.CLAMP);
            } catch (Exception e) {
            }
            postInvalidate();
        }
    };

    public HorizontalSlideUnlockView(Context context) {
        this(context, null);
    }

    public HorizontalSlideUnlockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.app_plus_HorizontalSlideUnlockView);
        textSize = (int) typedArray.getDimension(R.styleable.app_plus_HorizontalSlideUnlockView_app_plus_textSize, 60);
        typedArray.recycle();
        Random random = new Random();
        // Chosen once per instance.
        paintColor = gradientColors[random.nextInt(8)];
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(paintColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // initPaint replaces the paint colour with white and the size with 18dp, so the attribute
        // textSize stops affecting the text and paintColor survives only inside the shader.
        initPaint();
        // Measured after initPaint so the bounds match the loaded string at the 18dp size;
        // onMeasure sizes the view from them.
        if (!TextUtils.isEmpty(text)) {
            Rect textBounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), textBounds);
            textWidth = textBounds.width();
            textHeight = textBounds.height();
        }
        maxOffset = 1680;
    }

    public final void initPaint() {
        textColor = getContext().getResources().getColor(android.R.color.white);
        text = getContext().getString(R.string.app_plus_locker_slide_to_unlock);
        paint.setTextSize(ScreenUtil.dpToPx(18.0F));
        paint.setColor(textColor);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopSlide();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (null != shader) {
            paint.setShader(shader);
        }
        // With Align.CENTER, x is the text's centre. The baseline at (viewHeight + textHeight) / 2
        // centres the glyphs roughly; with viewHeight equal to 2 * textHeight it falls at 1.5 *
        // textHeight.
        canvas.drawText(text, viewWidth / 2, (viewHeight + textHeight) / 2, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int suggestedMinimumWidth = getSuggestedMinimumWidth();
        viewWidth = measureDimension(widthMeasureSpec, suggestedMinimumWidth);
        viewHeight = measureDimension(heightMeasureSpec, suggestedMinimumWidth);
        // The final size comes only from the text bounds: 1.5 times the width and 2 times the
        // height, so 200 x 40 text gives a 300 x 80 view.
        viewWidth = (int) (textWidth * 1.5F);
        viewHeight = textHeight * 2;
        setMeasuredDimension(viewWidth, viewHeight);
        // Safe to call on every measure pass, because startSlide does nothing while already
        // running or while viewWidth is 0.
        startSlide(scale);
    }

    /**
     * Standard spec handling: EXACTLY takes the spec size, AT_MOST takes the smaller of the spec
     * size and the default, and UNSPECIFIED takes the default.
     */
    public final int measureDimension(int measureSpec, int defaultSize) {
        int result;
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(specSize, defaultSize);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = defaultSize;
        }
        return result;
    }

    synchronized public void startSlide(float scale) {
        this.scale = scale;
        // The running flag stops repeated measure passes from stacking animators.
        if (!running && viewWidth > 0) {
            running = true;
            boolean ltr = getLayoutDirection() == LAYOUT_DIRECTION_LTR;
            // Left-to-right layouts sweep from min to max and right-to-left layouts sweep back,
            // with each pass lasting 2.8 s and repeating forever.
            slideAnimator = ValueAnimator.ofFloat(ltr ? minOffset : maxOffset, ltr ? maxOffset : minOffset);
            slideAnimator.setDuration(2800);
            slideAnimator.addUpdateListener(updateListener);
            slideAnimator.setRepeatCount(ValueAnimator.INFINITE);
            slideAnimator.start();
            setFocusable(true);
        }
    }

    synchronized public void stopSlide() {
        if (running) {
            running = false;
            if (null != slideAnimator) {
                // The listener is removed before cancelling, so no update arrives after the stop.
                slideAnimator.removeUpdateListener(updateListener);
                slideAnimator.cancel();
            }
        }
    }
}
