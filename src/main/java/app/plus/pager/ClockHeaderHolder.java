/*
 * Drives a clock header through a binding with time and month labels. The constructor captures the
 * app context and makes the root non-clickable. updateTime writes today's date and the current
 * time formatted for that context. updateTextSizes sets fixed sp sizes on the two labels.
 */
package app.plus.pager;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;

import app.ui.binding.LockerBaseBinding;
import app.util3.AppHolder;
import app.util3.DateUtils;

public class ClockHeaderHolder {
    public LockerBaseBinding binding;
    public Context context;

    public ClockHeaderHolder(LockerBaseBinding binding) {
        this.context = AppHolder.getAppContext();
        this.binding = binding;
        disableClick();
    }

    public final void disableClick() {
        binding.getRoot().setClickable(false);
    }

    public void updateTextSizes() {
        // The test is strictly greater than, so KitKat itself keeps the sizes set in the layout.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            binding.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 66.0F);
            binding.month.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        }
    }

    public void updateTime() {
        binding.month.setText(DateUtils.getTodayDate(context));
        binding.time.setText(DateUtils.formatTime(context, System.currentTimeMillis()));
    }
}
