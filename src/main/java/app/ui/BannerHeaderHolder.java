/*
 * Holds a header binding, makes its root non-clickable when built, and on each refresh writes the
 * current time and today's date into two text views using the application context.
 */
package app.ui;

import android.content.Context;

import app.databinding.LockerViewBinding;
import app.util3.AppHolder;
import app.util3.DateUtils;

public class BannerHeaderHolder {
    public Context context;
    public LockerViewBinding binding;

    public BannerHeaderHolder(LockerViewBinding binding) {
        this.context = AppHolder.getAppContext();
        this.binding = binding;
        disableClickable();
    }

    public final void disableClickable() {
        binding.getRoot().setClickable(false);
    }

    public void refresh() {
        binding.timerText.setText(DateUtils.formatTime(context, System.currentTimeMillis()));
        binding.statusText.setText(DateUtils.getTodayDate(context));
    }


}
