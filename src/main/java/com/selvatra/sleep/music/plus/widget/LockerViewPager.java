/*
 * A ViewPager whose paging can be switched off and which hands every touch to a single listener
 * before its own handling. IllegalArgumentException and ArrayIndexOutOfBoundsException thrown by
 * the superclass's touch code are printed and treated as unhandled.
 */
package com.selvatra.sleep.music.plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockerViewPager extends ViewPager {
    public boolean pagingEnabled = true;
    public OnTouchListener touchListener;

    public LockerViewPager(Context context) {
        super(context);
    }

    public LockerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // With paging off it never intercepts, so children get the whole gesture; the
            // short-circuit also skips the superclass call.
            return this.pagingEnabled && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (touchListener != null) {
                // The listener sees each event even when paging is off, and its return value is
                // ignored.
                touchListener.onTouch(this, ev);
            }
            return this.pagingEnabled && super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public void setPagingEnabled(boolean b) {
        this.pagingEnabled = b;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        // The listener is stored rather than passed to super, so it runs only from onTouchEvent
        // above.
        touchListener = listener;
    }
}
