/*
 * A FrameLayout that adds its own red round dot, 8 dp wide, at the end edge and vertically
 * centred. The dot stays hidden until setUpdateVisible(true) shows it.
 */
package com.selvatra.sleep.music.plus.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A row of the About page; the update row shows a dot while a newer version is out.
 */
public class AboutItem extends FrameLayout {
    public View updateDot;

    public AboutItem(Context context) {
        this(context, null);
    }

    public AboutItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AboutItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8 dp converted to pixels and rounded down; at density 3.0 the dot is 24 px across.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        updateDot = new View(context);
        updateDot.setBackground(dot);
        updateDot.setVisibility(GONE);
        addView(updateDot, new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        // Makes the row consume taps itself, even when no click listener is set.
        setClickable(true);
    }

    public void setUpdateVisible(boolean visible) {
        updateDot.setVisibility(visible ? VISIBLE : GONE);
    }
}
