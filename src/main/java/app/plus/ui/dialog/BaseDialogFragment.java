/*
 * Base for dialog fragments with a data-bound layout and a title-less, themed window sized from
 * the screen width, whose dismiss does nothing once the host is gone. onCreate applies the dialog
 * style, onCreateView inflates getLayoutId() into binding, and onViewCreated configures the
 * window, calls setDialogSize and then applies the cancelable field. The window width is
 * getWidthRatio() of the screen width; the height wraps content unless useHeightRatio is set, in
 * which case it is the width times heightRatio. dismissCallback is told of each dismissal through
 * onDismiss.
 */
package app.plus.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import app.databinding2.StyleIds;
import app.util2.Navigator;

/**
 * 对话框的基类
 */
public abstract class BaseDialogFragment<T extends ViewDataBinding> extends androidx.appcompat.app.AppCompatDialogFragment {
    public static final String TAG = BaseDialogFragment.class.getSimpleName();

    public androidx.fragment.app.FragmentManager manager;
    public boolean cancelable = true;
    /**
     * 宽高比例 当useHeightRatio为true在生效
     */
    public float heightRatio = 1;
    /**
     * 是否使用宽高比例
     */
    public boolean useHeightRatio = false;

    public OnFinishListener finishListener;
    public T binding;
    /**
     * Called after the framework's own dismiss handling in onDismiss; when null, dismissals go
     * unreported.
     */
    public DismissCallback dismissCallback;

    public String getTagName() {
        return TAG;
    }

    public void setFragmentManager(androidx.fragment.app.FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * The removal is committed before show's own add, and the two transactions run in that order,
     * so calling this on a fragment that is already added re-adds it instead of failing. Any
     * exception is caught, and the dialog is then just not shown.
     */
    public void showDialog(androidx.fragment.app.FragmentManager manager) {
        try {
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this);
            transaction.commit();
            super.show(manager, getTagName());
        } catch (Exception e) {
            String s = "BaseDialogFragment:" + e.toString();
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss is routed through dismissAllowingStateLoss, so dismissing after the host
        // has saved its state doesn't throw and passes through the same liveness check.
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Returns without dismissing when the fragment is detached, its activity is not alive
        // according to Navigator, or it has no fragment manager, so a dismiss on a finished page
        // does nothing.
        if (isDetached() || !Navigator.isActivityAlive(getActivity()) || getFragmentManager() == null) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, StyleIds.app_plus_AppTheme_Dialog);
    }

    /**
     * Three quarters of the screen width, for example 810 px on a 1080 px screen; override this to
     * change the width.
     */
    public float getWidthRatio() {
        return 3 / 4f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.onDismissed(dialog);
        }
    }

    public abstract int getLayoutId();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN makes the dialog window hide the status bar while it is shown.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Sizing happens here rather than in onCreate because the dialog and its window exist only
        // after onCreateDialog has run.
        setDialogSize(getDialog());
        // Applied at this point, so a change to cancelable made after construction but before
        // showing still takes effect.
        setCancelable(cancelable);
    }

    public interface DismissCallback {
        void onDismissed(DialogInterface dialog);
    }

    public void setFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * 设置dialog窗口尺寸
     */
    public void setDialogSize(Dialog dialog) {
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            // The metrics come from the activity's default display, so the fragment must be
            // attached to an activity when this runs.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            /** 获取window的属性 */
            Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            /** 按屏幕宽度的比例设置window的宽度 */
            WindowManager.LayoutParams p = window.getAttributes();
            // For example, a 1080 px wide screen with the default ratio gives p.width = 810.
            p.width = (int) (dm.widthPixels * getWidthRatio());
            if (useHeightRatio) {
                // With useHeightRatio on and heightRatio 1.5, a width of 810 px gives a height of
                // 1215 px.
                p.height = (int) (p.width * heightRatio);
            } else {
                p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            // The subclass hook sees the window after the size has been computed but before
            // setAttributes applies it.
            onWindowCreated(window);
            /** 设置window属性 */
            window.setAttributes(p);
            // A ColorDrawable created with no color is transparent, so it replaces the theme's
            // window background with nothing visible.
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

    /**
     * 子类可以适当修改窗口的属性
     */
    public void onWindowCreated(Window window) {
    }
}
