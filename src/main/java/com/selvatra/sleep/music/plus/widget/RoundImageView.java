/*
 * Clips the image to a rounded rectangle whose four corner radii come from XML. The radii array
 * holds x and y pairs for the top-left, top-right, bottom-right and bottom-left corners, the
 * layout Path.addRoundRect expects, and the clip path is rebuilt from the current size on every
 * draw.
 */
package com.selvatra.sleep.music.plus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.media.app.audio.sleep.R;

public class RoundImageView extends AppCompatImageView {

    public Path clipPath;
    public RectF rect;
    public float[] radii = new float[8];

    public RoundImageView(final Context context) {
        this(context, null);
    }

    public RoundImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShape();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.app_plus_RoundImageView);
        try {
            // A non-zero uniform radius fills all eight slots first. A per-corner attribute then
            // overrides only its own pair, so radius 8dp with left_top 16dp gives slots 0 and 1
            // the value 16dp and the rest 8dp.
            float radius = array.getDimensionPixelOffset(R.styleable.app_plus_RoundImageView_app_plus_radius, 0);
            if (radius != 0) {
                for (int index = 0; index < radii.length; index++) {
                    radii[index] = radius;
                }
            }
            int[] attrArr = new int[]{R.styleable.app_plus_RoundImageView_app_plus_left_top_radius,
                    R.styleable.app_plus_RoundImageView_app_plus_right_top_radius,
                    R.styleable.app_plus_RoundImageView_app_plus_right_bottom_radius,
                    R.styleable.app_plus_RoundImageView_app_plus_left_bottom_radius};
            for (int index = 0; index < attrArr.length; index++) {
                int attr = attrArr[index];
                float radius1 = array.getDimensionPixelOffset(attr, 0);
                if (radius1 != 0) {
                    radii[index * 2] = radius1;
                    radii[(index * 2) + 1] = radius1;
                }
            }
        } finally {
            array.recycle();
        }
    }

    /**
     * The path and rectangle are created once and refilled on each draw.
     */
    public final void initShape() {
        clipPath = new Path();
        rect = new RectF();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        int w = getWidth();
        int h = getHeight();

        // Refilled every frame so size changes are picked up without a separate layout hook.
        rect.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(rect, radii, Path.Direction.CW);
        // The clip must be set before super draws the drawable, or the corners would not be cut.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
