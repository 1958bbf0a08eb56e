/*
 * Asks the user to turn on the floating window. OK stores FLOAT_WINDOW_ENABLE as true, cancel
 * shows a tip toast, and both close the dialog. The "not remind" row is hidden on the very first
 * showing and visible on later ones, and its checkbox is read on every dismiss. initView must run
 * before onShown or dismiss, since it assigns the two view fields they use.
 */
package app.settings.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import app.databinding2.ResourceIds;
import app.databinding2.LayoutRes;
import app.databinding2.StringRes;
import app.plus.ui.dialog.QuitDialog;
import app.util.PrefsHelper;

public class FloatSwitchDialog extends QuitDialog {
    public FloatSwitchDialog(Context context) {
        super(context);
    }

    public CheckBox notRemindCheckBox;
    public View notRemindLayout;

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_dialog_float_switch;
    }

    @Override
    public void initView(View view) {
        view.findViewById(ResourceIds.tv_cancel).setOnClickListener(this);
        view.findViewById(ResourceIds.tv_ok).setOnClickListener(this);
        notRemindLayout = view.findViewById(ResourceIds.ll_not_remind);
        notRemindCheckBox = (CheckBox) view.findViewById(ResourceIds.cb_not_remind);
    }

    @Override
    public void onShown() {
        super.onShown();
        // The flag defaults to true, so the first showing turns it false and hides the row; from
        // the second showing on, the row appears.
        boolean isFirst = PrefsHelper.getBoolean("FLOAT_SWITCH_DIALOG_FIRST", true);
        if(isFirst){
            PrefsHelper.setBoolean("FLOAT_SWITCH_DIALOG_FIRST", false);
            notRemindLayout.setVisibility(View.GONE);
        } else {
            notRemindLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Checked on any dismiss, whether from cancel or OK; a ticked box turns
        // NEED_SHOW_FLOAT_SWITCH_DIALOG off.
        if (notRemindCheckBox.isChecked()) {
            PrefsHelper.setBoolean("NEED_SHOW_FLOAT_SWITCH_DIALOG", false);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ResourceIds.tv_cancel) {
            Toast.makeText(getContext(), StringRes.app_plus_play_open_float_window_tips, Toast.LENGTH_SHORT).show();
            dismiss();
        } else if (i == ResourceIds.tv_ok) {
            PrefsHelper.setBoolean("FLOAT_WINDOW_ENABLE", true);
            dismiss();
        }
    }
}
