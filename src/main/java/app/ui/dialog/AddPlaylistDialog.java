/*
 * Dialog builder that asks for a playlist name. getContentView inflates the layout, wires OK and
 * Cancel to onClick, and makes the keyboard's done action press OK. OK passes the field's text to
 * the inherited callback, if one is set, and dismisses. Cancel hides the soft keyboard, then
 * dismisses. The constructor requests that the keyboard be shown when the window appears.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.databinding2.StyleIds;
import app.plus.ui.dialog.BaseDialogBuilder;

public class AddPlaylistDialog extends BaseDialogBuilder implements View.OnClickListener {
    private AppCompatEditText nameEditText;
    private TextView confirmButton;

    public AddPlaylistDialog(Context context) {
        super(context);

        // Uses the dialog created by the base constructor; the visible input state lets the name
        // be typed as soon as the dialog opens.
        this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public int getThemeResId() {
        return StyleIds.app_plus_QuitDialog;
    }

    @Override
    public View getContentView() {
        View contentView = inflater.inflate(LayoutRes.app_plus_dialog_add_playlist, null);
        nameEditText = contentView.findViewById(ResourceIds.create_playlist_et);
        confirmButton = contentView.findViewById(ResourceIds.btn_ok);
        confirmButton.setOnClickListener(this);
        contentView.findViewById(ResourceIds.btn_cancel).setOnClickListener(this);

        nameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                    // IME_NULL is the action id reported for the Enter key, so Enter and the done
                    // action both go through the same OK click handling.
                    case EditorInfo.IME_NULL:
                        confirmButton.performClick();
                        return true;
                }
                // Other actions return false so the editor still handles them itself.
                return false;
            }
        });

        return contentView;
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();

        if (id == ResourceIds.btn_ok) {
            if (callback != null) {
                // The text is passed as typed; an empty name reaches the callback too.
                callback.onValue(nameEditText.getText().toString());
            }
            dismiss();
        } else if (id == ResourceIds.btn_cancel) {
            // Switching the input mode to hidden before dismissing keeps the keyboard requested in
            // the constructor from staying up.
            this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            dismiss();
        }
    }

    @Override
    public void show(Activity activity) {
        super.show(activity);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
