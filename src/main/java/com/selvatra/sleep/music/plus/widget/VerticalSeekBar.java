/*
 * Lays out a normal horizontal SeekBar with width and height swapped, then draws it turned a
 * quarter turn counter-clockwise, so its start sits at the bottom. Touches never reach the base
 * class. The finger's height above the bottom padding becomes the progress directly, and the
 * listener set here is told of each change as a user change.
 */
package com.selvatra.sleep.music.plus.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A SeekBar standing upright (minimum at the bottom), for the equalizer bands.
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Swaps the sizes so the base class lays its track along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the specs swapped and then swaps the result back, so a tall view gets a
        // long track.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating by -90 and then shifting by the height puts the left end of the horizontal
        // drawing at the bottom.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-runs the swapped size pass after a change made in code, so the thumb is placed for
        // the new value.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int height = getHeight() - getPaddingTop() - getPaddingBottom();
                if (height > 0) {
                    // With height 200 and no padding, a touch at y 50 is 150 from the bottom, a
                    // fraction of 0.75, which is progress 75 at max 100. Touches above or below
                    // the track clamp to max or 0.
                    float fromBottom = getHeight() - getPaddingBottom() - event.getY();
                    int progress = Math.round(getMax() * Math.max(0f, Math.min(1f, fromBottom / height)));
                    // setProgress of ProgressBar reports a user change through the listener.
                    setProgressFromUser(progress);
                }
                break;
            default:
        }
        // Returns true for every event while enabled, so the view keeps the whole gesture.
        return true;
    }

    private void setProgressFromUser(int progress) {
        // Skips unchanged values, so a drag within one step does not call the listener again.
        if (progress == getProgress()) {
            return;
        }
        super.setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        if (listener != null) {
            listener.onProgressChanged(this, progress, true);
        }
    }

    /**
     * Kept here because touches call this listener directly, with fromUser true.
     */
    private OnSeekBarChangeListener listener;

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        this.listener = l;
        super.setOnSeekBarChangeListener(l);
    }
}
