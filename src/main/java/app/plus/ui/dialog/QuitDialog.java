/*
 * Base for a themed Dialog whose content is inflated from getLayoutId() and set up by initView
 * during construction, at 72% of the screen width. The window is made non-focusable, and dismiss
 * also asks PlayDialogs to schedule its cleanup.
 */
package app.plus.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.databinding2.StyleIds;
import app.util2.ApiLevels;
import app.util2.PlayDialogs;
import app.util2.ScreenUtil;

public abstract class QuitDialog extends Dialog implements View.OnClickListener {


    public QuitDialog(Context context) {
        super(context, StyleIds.app_plus_QuitDialog);
        getWindow().setType(ApiLevels.getSdkLevel());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // For example, a 1080 px screen gives 1080 × 0.72 = 777.6, which is truncated to 777 px.
        int w = (int) (ScreenUtil.getScreenWidth() * 0.72);
        setContentView(createContentView(), new FrameLayout.LayoutParams(w,
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);


    /**
     * Called from the constructor, so getLayoutId and initView run before any subclass field
     * initializers.
     */
    public final View createContentView() {
        View contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        initView(contentView);
        return contentView;
    }


    public void onShown() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the dialog is dismissed, whichever way the dismissal was triggered through
        // this method.
        PlayDialogs.getInstance().scheduleCleanup();
    }
}
