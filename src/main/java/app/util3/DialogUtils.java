/*
 * Creates themed dialogs with no title, set to a given width and wrap-content height, and builds
 * two dialogs on top of them: a score prompt and a single-line text input. Both builders first
 * check that the activity exists and is not finishing. They then inflate a view binding, wire its
 * views' click listeners to dismiss the dialog after their action, and show it. The score dialog
 * records in preferences that it was shown, which AppSettings.shouldShowScore reads.
 */
package app.util3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.databinding.LabelEditDialogBinding;
import app.databinding.ScoreDialogBinding;
import app.util.PrefsHelper;
import com.selvatra.sleep.music.R;

public class DialogUtils {


    /**
     * 创建一个居中的一个Dialog
     * @param activity  上下文
     * @param cancelable 是否能点击按键隐藏
     * @param canceledOnTouchOutside 是否能点击Dialog外部时隐藏
     * @param contentView dialog contentView
     */
    public static Dialog createCenteredDialog(Activity activity,
                                              boolean cancelable,
                                              boolean canceledOnTouchOutside,
                                              View contentView){
        // Takes 78% of the screen width, so 1080 px gives 842; style 5 is not the transparent
        // value 7, so the common custom style applies.
        int width = (int) (ScreenUtils.getScreenWidth()* 0.78f);
        int styleId = 5;
        return createDialog(activity,cancelable,canceledOnTouchOutside,contentView,width,styleId);
    }

    /**
     * 创建一个Dialog
     * @param activity  上下文
     * @param cancelable 是否能点击按键隐藏
     * @param canceledOnTouchOutside 是否能点击Dialog外部时隐藏
     * @param contentView dialog contentView
     * @param width dialog宽度,传WindowManager.LayoutParams.MATCH_PARENT表示填充整个屏幕宽度
     * @param styleId 样式, 7为透明样式
     */
    public static Dialog createDialog(Activity activity,
                                      boolean cancelable,
                                      boolean canceledOnTouchOutside,
                                      View contentView,int width,int styleId){
        Dialog dialog;
        // Only 7 selects the transparent style; every other value falls back to the common custom
        // style.
        if(styleId == 7){
            dialog = new Dialog(activity, R.style.TransparentDialog);
        }
        else{
            dialog = new Dialog(activity, R.style.CommonCustomDialog);
        }
        // The title feature must be requested before setContentView, as Android requires for
        // window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setContentView(contentView);
        // Copies the window's current attributes so that only the width and height change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    /**
     * Only an Activity that is not finishing counts as alive; a null or non-Activity context
     * returns false.
     */
    public static boolean isActivityAlive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity a = (Activity) context;
            return !a.isFinishing();
        }
        return false;
    }

    public static void showScoreDialog(Activity activity) {
        if(!isActivityAlive(activity)){
            return;
        }
        final Dialog dialog;
        final ScoreDialogBinding binding = ScoreDialogBinding.inflate(LayoutInflater.from(activity),null,false);
        // The shown flag is set before the dialog appears, so shouldShowScore returns false from
        // then until the daily reset, even if the dialog is dismissed at once.
        PrefsHelper.setBoolean("SCORE_SHOW",true);
        dialog = DialogUtils.createCenteredDialog(activity,true,false,binding.getRoot());
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.sendFeedbackEmail(activity,"feedback@mail.example");
                dialog.dismiss();
            }
        });
        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title opens the store page and sets alreadyScoreKey, which makes
                // AppSettings.isVipUser true and stops later score prompts and play counting.
                IntentUtils.openInMarket(activity,"com.selvatra.sleep.music");
                dialog.dismiss();
                PrefsHelper.setBoolean(PrefsHelper.alreadyScoreKey,true);
            }
        });
        dialog.show();
    }

    public static void showInputDialog(Activity activity, final TextInputCallback callback,
                                       final View.OnClickListener clickListener, String defaultValue) {
        if(!isActivityAlive(activity)){
            return;
        }
        final Dialog dialog;
        final LabelEditDialogBinding binding = LabelEditDialogBinding.inflate(LayoutInflater.from(activity),null,false);
        dialog = createCenteredDialog(activity,true,true,binding.getRoot());
        // This button hands the typed text to the callback, while okButton only forwards the
        // click; both dismiss the dialog afterwards.
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null){
                    callback.onResult(binding.editLabel.getText().toString());
                }
                dialog.dismiss();
            }
        });
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null){
                    clickListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        binding.editLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables cancelButton only while the field holds text.
                binding.cancelButton.setEnabled(!TextUtils.isEmpty(binding.editLabel.getText()));
            }
        });
        // The watcher is added before the default text is set, so setting a default runs it and
        // enables cancelButton; the cursor is then placed at the end.
        if(!TextUtils.isEmpty(defaultValue)){
            binding.editLabel.setText(defaultValue);
            binding.editLabel.setSelection(defaultValue.length());
        }
        dialog.show();
    }

    /**
     * Receives the entered text as a String passed through the Object parameter.
     */
    public static interface TextInputCallback{
        void onResult(Object object);
    }

}
