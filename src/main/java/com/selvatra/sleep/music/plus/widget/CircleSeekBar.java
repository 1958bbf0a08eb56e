/*
 * Draws a grey full ring and, over it, a white arc that starts at 12 o'clock and runs clockwise
 * for curProcess/maxProcess of the circle, inside the padding. A touch maps the finger's angle
 * around the centre to a value. That value is stored clamped through setCurProcess, and the
 * listener is told only when it differs from the current one. The setter keeps maxProcess at 1 or
 * more, so the arc's division has a nonzero divisor.
 */
package com.selvatra.sleep.music.plus.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round knob (equalizer bass boost and virtualizer): a ring whose filled arc shows the value
 * from 0 to the max process; dragging around the ring sets it.
 */
public class CircleSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onChanged(CircleSeekBar seekBar, int curValue);
    }

    public int maxProcess = 100;
    public int curProcess;
    public OnSeekBarChangeListener onSeekBarChangeListener;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public CircleSeekBar(Context context) {
        this(context, null);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One 4 dp stroke width is shared by the track and the arc.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.WHITE);
    }

    public void setMaxProcess(int maxProcess) {
        this.maxProcess = Math.max(1, maxProcess);
        invalidate();
    }

    public void setCurProcess(int curProcess) {
        // Clamped to 0..maxProcess; with max 100, setCurProcess(130) stores 100 and
        // setCurProcess(-5) stores 0.
        this.curProcess = Math.max(0, Math.min(maxProcess, curProcess));
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.onSeekBarChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by one stroke width so that the stroke, drawn centred on the oval's
        // edge, stays inside the view.
        float inset = trackPaint.getStrokeWidth();
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        // Starts at -90 degrees, which is 12 o'clock; a value of 25 out of 100 sweeps 90 degrees,
        // a quarter ring ending at 3 o'clock.
        canvas.drawArc(bounds, -90, 360f * curProcess / maxProcess, false, progressPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // While the finger is down or moving, the parent may not take over the gesture; on
            // lift it may intercept again.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
            // angle clockwise from 12 o'clock, 0..360
            double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
            if (angle < 0) {
                angle += 360;
            }
            // Just below the top the angle rounds up to maxProcess, so the top of the ring reads 0
            // from one side and full from the other.
            int value = (int) Math.round(angle / 360 * maxProcess);
            if (value != curProcess) {
                setCurProcess(value);
                if (onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onChanged(this, curProcess);
                }
            }
            // Consumes down, move and up so the whole drag comes to this view.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
