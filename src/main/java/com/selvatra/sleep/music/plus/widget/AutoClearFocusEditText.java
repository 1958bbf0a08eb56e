package com.selvatra.sleep.music.plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Search field that gives up its focus when the keyboard is closed with back, and tells its
 * listener about that back press first.
 */
public class AutoClearFocusEditText extends AppCompatEditText {

    public interface OnBackPressedListener {
        /** @return true when the back press was handled. */
        boolean onBackPressedSupport();
    }

    public OnBackPressedListener onBackPressedListener;

    public AutoClearFocusEditText(Context context) {
        super(context);
    }

    public AutoClearFocusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoClearFocusEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBackPressedListener(OnBackPressedListener listener) {
        this.onBackPressedListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
            if (onBackPressedListener != null && onBackPressedListener.onBackPressedSupport()) {
                return true;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
