/*
 * A draggable floating button that remembers its position in preferences. Move events keep the
 * button under the finger. A release that barely moved counts as a click, and any release that
 * moved snaps the button to the nearer side edge with an animation, then dims it after a delay.
 * Dropping it in the bottom band hides it and stores a hidden flag. setCloseLayout must be called
 * before touches arrive, because move and up events change that view's visibility. saveAndRelease
 * stores the snapped position and cancels both animators.
 */
package com.selvatra.sleep.music.plus.widget;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.media.app.audio.sleep.R;
import app.util2.AnimatorUtils;
import app.util.PrefsHelper;
import app.util2.ScreenUtil;

public class FloatLikeView extends FrameLayout {

    public static final int defaultSize = ScreenUtil.dpToPx(40.0F);
    public static final int buttonSize = defaultSize;
    /**
     * Resting x at the right edge: screen width minus the button minus a 16dp margin. For example,
     * if 40dp is 120 px and 16dp is 48 px on a 1080 px screen, maxX is 1080 - 120 - 48 = 912.
     */
    public static final int maxX = ScreenUtil.getScreenWidth() - defaultSize - ScreenUtil.dpToPx(16.0F);
    /**
     * Lowest resting y, which keeps a band of 122dp plus 16dp free above the bottom of the screen.
     */
    public static final int maxY = ScreenUtil.getScreenHeight() - buttonSize - ScreenUtil.dpToPx(122.0F) - ScreenUtil.dpToPx(16.0F);
    public View likeButton;
    /**
     * Touch offset inside this view at ACTION_DOWN, together with dowmY; subtracting it from raw
     * screen coordinates keeps the grabbed point under the finger.
     */
    public float dowmX;
    public float dowmY;
    public float downRawX;
    public float downRawY;
    public float rawX;
    public float rawY;
    public ValueAnimator fadeAnimator;
    /**
     * Snap target set by snapToEdge and written to preferences by saveAndRelease; on first run the
     * constructor falls back to maxX and maxY, the bottom-right resting corner.
     */
    public int savedX;
    public int savedY;
    /**
     * Makes startFade run only once per drag cycle, so repeated snaps do not restart the 3 s
     * delay; resetFade clears it.
     */
    public boolean fadeStarted;
    public View.OnClickListener clickListener;
    public ValueAnimator moveAnimator;
    public View closeLayout;
    public IntEvaluator evaluator = new IntEvaluator();

    public FloatLikeView(@NonNull Context context) {
        this(context, null);
    }

    public FloatLikeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatLikeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.app_plus_float_like_view, this);
        likeButton = findViewById(R.id.like_float_btn);
        savedX = PrefsHelper.getInt("PREFS_KEY_LIKE_FLOAT_X", maxX);
        savedY = PrefsHelper.getInt("PREFS_KEY_LIKE_FLOAT_Y", maxY);
        setX(savedX);
        setY(savedY);
    }

    /**
     * Left edge from the finger's raw x minus the grab offset, clamped to [0, screenWidth -
     * defaultSize]; for example, rawX 500 with dowmX 20 gives 480.
     */
    private int getPx() {
        int px = (int) (rawX - dowmX);
        if (px <= 0) {
            px = 0;
        }
        if (px >= ScreenUtil.getScreenWidth() - defaultSize) {
            px = ScreenUtil.getScreenWidth() - defaultSize;
        }
        return px;
    }

    /**
     * Same as getPy's x counterpart, but the top is clamped to the status bar height so the button
     * cannot slide under it.
     */
    private int getPy() {
        int py = (int) (rawY - dowmY);
        if (py <= ScreenUtil.getStatusBarHeight()) {
            py = ScreenUtil.getStatusBarHeight();
        }
        if (py >= ScreenUtil.getScreenHeight() - buttonSize) {
            py = ScreenUtil.getScreenHeight() - buttonSize;
        }
        return py;
    }

    /**
     * True inside the bottom 56dp of the screen, the drop zone that dismisses the button.
     */
    public final boolean isAtBottom(int y) {
        return y >= ScreenUtil.getScreenHeight() - ScreenUtil.dpToPx(56.0F);
    }

    /**
     * When this returns true, the caller must stop positioning the view, since it is already gone
     * and the close target is hidden.
     */
    public final boolean hideIfAtBottom(int py) {
        if (isAtBottom(py)) {
            hideFloat();
            closeLayout.setVisibility(INVISIBLE);
            return true;
        }
        return false;
    }

    public void hideFloat() {
        setVisibility(GONE);
        // Read back by isFloatShown, which returns true when the flag was never written.
        PrefsHelper.setBoolean("PREFS_KEY_LIKE_FLOAT_SHOW", false);
    }

    public void saveAndRelease() {
        PrefsHelper.setInt("PREFS_KEY_LIKE_FLOAT_X", savedX);
        PrefsHelper.setInt("PREFS_KEY_LIKE_FLOAT_Y", savedY);
        AnimatorUtils.cancelAnimator(moveAnimator);
        AnimatorUtils.cancelAnimator(fadeAnimator);
    }

    public boolean isFadeStarted() {
        return fadeStarted;
    }

    public boolean isFloatShown() {
        return PrefsHelper.getBoolean("PREFS_KEY_LIKE_FLOAT_SHOW", true);
    }

    public final void snapToEdge() {
        final int px = getPx();
        final int py = getPy();
        // A drop in the bottom band hides the button instead of snapping it.
        if (hideIfAtBottom(py)) {
            return;
        }
        // Places the view at the clamped drop point first so the animation starts where the finger
        // let go.
        setY(py);
        setX(px);
        final int forX;
        // The half of the screen holding px picks the edge: the right edge goes to maxX, the left
        // edge to a 16dp margin.
        if (px >= ScreenUtil.getScreenWidth() / 2) {
            forX = maxX;
        } else {
            forX = ScreenUtil.dpToPx(16.0F);
        }
        int forYTemp = py;
        // Only the lower limit is tightened here; getPy already kept y below the status bar.
        if (forYTemp > maxY) {
            forYTemp = maxY;
        }
        final int forY = forYTemp;
        // Stored before animating, so saveAndRelease stores the final spot even if the animation
        // is cancelled midway.
        savedX = forX;
        savedY = forY;
        AnimatorUtils.cancelAnimator(moveAnimator);
        moveAnimator = ValueAnimator.ofFloat(0f, 1f);
        // 150 ms per half screen width of horizontal travel; for example, width 1080 with px 300
        // snapping left to 48 gives 252 / 540 * 150, about 70 ms.
        long duration = (long) ((Math.abs(forX - px) * 1f / (ScreenUtil.getScreenWidth() / 2)) * 150f);
        moveAnimator.setDuration(duration);
        moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                setX(evaluator.evaluate(fraction, px, forX));
                setY(evaluator.evaluate(fraction, py, forY));
            }
        });
        moveAnimator.start();
        startFade();
    }

    /**
     * After a 3 s delay, fades only likeButton's alpha from 1 to 0.56 over 300 ms; the container
     * keeps full opacity.
     */
    public void startFade() {
        if (fadeStarted) {
            return;
        }
        AnimatorUtils.cancelAnimator(fadeAnimator);
        fadeAnimator = ValueAnimator.ofFloat(1f, 0.56f);
        fadeAnimator.setStartDelay(3000);
        fadeAnimator.setDuration(300);
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Object value = animation.getAnimatedValue();
                likeButton.setAlpha((Float) value);
            }
        });
        fadeAnimator.start();
        fadeStarted = true;
    }

    /**
     * Called on every move: cancels any pending or running dim, restores full alpha and moves the
     * view to the finger.
     */
    public final void resetFade() {
        AnimatorUtils.cancelAnimator(fadeAnimator);
        fadeStarted = false;
        likeButton.setAlpha(1);
        setX(getPx());
        setY(getPy());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, default handling applies. Otherwise the method always returns true, so
        // move and up events keep arriving.
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dowmX = event.getX();
                dowmY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                //初始化坐标点
                rawX = event.getRawX();
                // Seeding with the down position makes an up without any move compare equal, so it
                // clicks without snapping.
                rawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                rawX = event.getRawX();
                rawY = event.getRawY();
                //传递偏移量，开始移动悬浮球
                resetFade();
                closeLayout.setVisibility(VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                //按下与抬起相距不超过15像素视为点击
                if (Math.abs(downRawX - rawX) <= 15 &&
                        Math.abs(downRawY - rawY) <= 15) {
                    if (clickListener != null) {
                        // The listener receives likeButton, not this container.
                        clickListener.onClick(likeButton);
                    }
                }
                // Any movement at all snaps, so a tap that drifts a few pixels both clicks and
                // snaps.
                if (downRawX != rawX || downRawY != rawY) {
                    snapToEdge();
                }
                closeLayout.setVisibility(INVISIBLE);
                break;
        }
        return true;
    }

    public void setCloseLayout(View closeLayout) {
        this.closeLayout = closeLayout;
    }

    public void setOnBtnClickListener(OnClickListener listener) {
        clickListener = listener;
    }
}
