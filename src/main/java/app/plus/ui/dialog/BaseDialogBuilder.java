/*
 * Builds a plain Dialog in its constructor from the subclass's theme and content view, then offers
 * chainable setters plus show and dismiss that all act on that one dialog. Callback lets the
 * dialog hand a value back to its caller. The builder registers itself as the dismiss listener,
 * and its onDismiss is empty so that subclasses can override it.
 */
package app.plus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.util2.PlayDialogs;

public abstract class BaseDialogBuilder implements Dialog.OnDismissListener {

    public Context context;
    public Dialog dialog;
    public LayoutInflater inflater;
    public Display display;
    public Callback callback;

    public interface Callback {
        void onValue(Object msg);
    }


    public abstract int getThemeResId();

    public abstract View getContentView();

    /**
     * getThemeResId and getContentView are called from this constructor, before any subclass field
     * initializers have run, so their overrides must not depend on the subclass's own instance
     * fields.
     */
    public BaseDialogBuilder(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        // A theme id of 0 means no theme was chosen, and the dialog then uses the default theme
        // for the context.
        if (getThemeResId() == 0) {
            dialog = new Dialog(context);
        } else {
            dialog = new Dialog(context, getThemeResId());
        }
        // Content width is 80% of the display width, truncated; for example a 1080 px display
        // gives 864 px. The height wraps the content.
        dialog.setContentView(getContentView(), new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        dialog.setOnDismissListener(this);
    }

    public BaseDialogBuilder setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void show(Activity activity) {
        // When the activity is not alive according to PlayDialogs, nothing happens and the dialog
        // stays hidden.
        if (PlayDialogs.isActivityAlive(activity)) {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    public BaseDialogBuilder setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }
}
