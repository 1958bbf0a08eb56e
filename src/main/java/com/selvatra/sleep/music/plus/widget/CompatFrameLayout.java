/*
 * Adds nothing to FrameLayout: the three constructors only pass their arguments on, so it lays out
 * and draws exactly like its parent class.
 */
package com.selvatra.sleep.music.plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame layout of the equalizer page (a plain FrameLayout).
 */
public class CompatFrameLayout extends FrameLayout {

    public CompatFrameLayout(Context context) {
        super(context);
    }

    public CompatFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
