/*
 * A vertical index strip that draws its labels evenly from top to bottom and maps a touch's y
 * position to a label. The touched label is reported to a listener, highlighted and shown in an
 * optional hint TextView. Touches are handled in dispatchTouchEvent and always consumed, and
 * setChooseText highlights a label without reporting it.
 */
package com.selvatra.sleep.music.plus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * <b>字母索引侧边栏，HOT、A~Z及#</b>
 */
public class SideBar extends View {
    public String[] letters = {"HOT", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    public TextView hintView;
    public LetterChangedListener listener;
    /**
     * -1 means no label is highlighted.
     */
    public int selectedIndex = -1;
    public Paint paint = new Paint();
    public int selectedColor = Color.parseColor("#ff4081");
    public int normalColor = Color.parseColor("#8fffffff");

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context) {
        super(context);
    }

    public void setTextView(TextView mTextView) {
        this.hintView = mTextView;
    }

    /**
     * Null or empty arrays are ignored and the old labels stay. selectedIndex is kept, so it can
     * point at a different label afterwards.
     */
    public void setIndex(String[] i) {
        if (i != null) {
            if (i.length > 0) {
                letters = i;
                postInvalidate();
            }
        }
    }

    /**
     * The first matching label wins. When nothing matches, the current highlight stays.
     */
    public void setChooseText(String text) {
        if (letters != null && text != null) {
            for (int index = 0; index < letters.length; index++) {
                if (TextUtils.equals(text, letters[index])) {
                    selectedIndex = index;
                    postInvalidate();
                    return;
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = selectedIndex;
        final LetterChangedListener listener = SideBar.this.listener;
        // Scales y to a slot: height 560 with 28 labels and y 100 gives 100 / 560 * 28 = 5, the
        // sixth label. The cast truncates toward zero, so slightly negative y still maps to 0.
        final int currentIndex = (int) (y / getHeight() * letters.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
                // Releasing hides the hint but keeps selectedIndex, so the last label stays
                // highlighted; the listener is not called on release.
                invalidate();
                if (null != hintView) {
                    hintView.setVisibility(INVISIBLE);
                }
                break;

            default:
                // No callback for the same slot or an out-of-range slot, so the listener fires
                // once for each label entered, not for each move.
                if (oldChoose == currentIndex || (currentIndex < 0 || currentIndex >= letters.length)) {
                    break;
                }
                if (listener != null) {
                    listener.onLetterChanged(letters[currentIndex]);
                }
                if (null != hintView) {
                    hintView.setText(letters[currentIndex]);
                    hintView.setVisibility(VISIBLE);
                }
                selectedIndex = currentIndex;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        final float step = height * 1.0f;
        // Each slot is (h - h / n / 2) / n: with h 560 and n 28 that is 550 / 28, about 19.6.
        // Label i sits at baseline (i + 1) * slot, so the last baseline is 550, half a slot above
        // the bottom.
        float singleHeight = (step - step / letters.length / 2) / letters.length;
        for (int index = 0; index < letters.length; index++) {
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            // The first label is drawn smaller, at height / 50 instead of height / 40 using
            // integer division; height 560 gives 11 against 14.
            if (index == 0) {
                paint.setTextSize(getHeight() / 50);
            } else {
                paint.setTextSize(getHeight() / 40);
            }
            if (index == selectedIndex) {
                paint.setColor(selectedColor);
                paint.setFakeBoldText(true);
            } else {
                paint.setColor(normalColor);
            }

            float letterXPos = width / 2 - paint.measureText(letters[index]) / 2;
            float letterYPos = singleHeight + index * singleHeight;
            canvas.drawText(letters[index], letterXPos, letterYPos, paint);
            // Resetting after each label keeps bold and colour from carrying over, which is why
            // typeface and anti-aliasing are set again each pass.
            paint.reset();
        }

    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setOnTouchingLetterChangedListener(final LetterChangedListener listener) {
        this.listener = listener;
    }

    public interface LetterChangedListener {
        /**
         * @param s 索引中的字母
         */
        void onLetterChanged(final String s);
    }
}
