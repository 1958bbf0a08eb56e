/*
 * A RecyclerView that intercepts a move only after it passes the touch slop along an axis its
 * layout manager can scroll, so a parent that scrolls the other way keeps the gesture. The start
 * point is tracked for the most recently pressed pointer.
 */
package com.selvatra.sleep.music.plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

public class NestedRecyclerView extends RecyclerView {
    /**
     * Mirrors the slop chosen through setScrollingTouchSlop so the intercept test uses the same
     * threshold as the superclass.
     */
    public int mTouchSlop;
    /**
     * -1 until the first ACTION_DOWN.
     */
    public int ACTIVE_POINTER_ID = -1;
    public int startX;
    public int startY;

    public NestedRecyclerView(Context context) {
        this(context, null);
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        mTouchSlop = viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = MotionEventCompat.getActionMasked(e);
        int actionIndex = MotionEventCompat.getActionIndex(e);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                ACTIVE_POINTER_ID = MotionEventCompat.getPointerId(e, 0);
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel.
                startX = (int) (e.getX() + 0.5f);
                startY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEventCompat.ACTION_POINTER_DOWN:
                // A newly pressed pointer becomes the active one, and its slop is measured from
                // where it landed.
                ACTIVE_POINTER_ID = MotionEventCompat.getPointerId(e, actionIndex);
                startX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
                startY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE: {
                int index = MotionEventCompat.findPointerIndex(e, ACTIVE_POINTER_ID);
                // If the active pointer is missing from this event, the move is not intercepted.
                if (index < 0) {
                    return false;
                }

                int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);
                // Once dragging, control falls through to the default branch and the superclass
                // keeps handling the gesture.
                if (getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
                    int dx = x - startX;
                    int dy = y - startY;
                    boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    boolean canScrollVertically = getLayoutManager().canScrollVertically();

                    boolean startScroll = false;
                    // For a horizontal-only list with slop 24, dx 30 and dy 40 fail this test
                    // because |dx| < |dy| and vertical scrolling is not possible, so the gesture
                    // stays with the parent. A list that scrolls both ways only needs either axis
                    // past the slop.
                    if (canScrollHorizontally && Math.abs(dx) > mTouchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > mTouchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                        startScroll = true;
                    }
                    // Even after passing the slop check, the superclass still makes the final
                    // decision.
                    return startScroll && super.onInterceptTouchEvent(e);
                }
            }
            default:
                return super.onInterceptTouchEvent(e);
        }
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Only the two known constants update mTouchSlop; any other value leaves it unchanged.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;

            default:
                break;
        }
    }
}
