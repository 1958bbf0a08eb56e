/*
 * A no-argument callback that BaseDialogFragment keeps in finishListener and that is set through
 * setFinishListener.
 */
package app.plus.ui.dialog;

/**
 * 窗口完成动作回调
 */
public interface OnFinishListener {
    void onFinish();
}
