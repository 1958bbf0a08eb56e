/*
 * Full-screen dialog that lets the user start a rewarded video ad and closes once the ad is
 * closed. newInstance hands the fragment manager to the base dialog, and withArgs then shows the
 * dialog. A tap on the retry label runs showRewardAd, which shows a loading indicator until the ad
 * manager reports the ad shown, rewarded or failed. Closing the ad notifies finishListener and
 * dismisses the dialog, and a tap on the message label dismisses it without an ad.
 */
package app.ui.reward;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ads.callback.AdCallback;
import ads.manager.AdManager;
import app.R;
import app.plus.ui.dialog.BaseDialogFragment;
import app.ui.binding.BaseLoadingBinding;

import androidx.fragment.app.FragmentManager;

public class RewardVideoDialog extends BaseDialogFragment<BaseLoadingBinding> {

    public static RewardVideoDialog newInstance(FragmentManager fragmentManager) {

        RewardVideoDialog retryVideoDialog = new RewardVideoDialog();
        retryVideoDialog.setFragmentManager(fragmentManager);
        return retryVideoDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_plus_watch_reward_video;
    }

    public RewardVideoDialog withArgs() {

        showDialog(manager);
        return this;
    }

    // 设置视频弹窗大小
    @Override
    public void setDialogSize(Dialog dialog) {
        // Sets both dimensions to MATCH_PARENT and removes the decor padding so the layout fills
        // the screen.
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = getDialog().getWindow();
            View view = window.getDecorView();
            view.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            // A no-argument ColorDrawable is transparent, which replaces the default window
            // background.
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

    /**
     * 显示激励视频
     */
    public final void showRewardAd() {

        binding.loadingIndicator.setVisibility(View.VISIBLE);
        binding.loadingIndicator.show();
        // The label is blanked while the ad loads; onShown, onRewarded and onFailed hide the
        // indicator and set it back to Watch.
        binding.retryText.setText("    ");
        AdManager.getInstance().showRewarded(getActivity(), new AdCallback() {

            // the ad is requested once more, only the first time it is rewarded
            public boolean listenerRegistered = false;

            @Override
            public void onStart() {



            }

            @Override
            public void onShown() {


                binding.loadingIndicator.setVisibility(View.GONE);
                binding.loadingIndicator.hide();
                binding.retryText.setText("Watch");
            }

            @Override
            public void onClosed() {

                // finishListener may be unset, so it is checked first; dismissAllowingStateLoss
                // avoids an exception if the host has already saved its state.
                if (finishListener != null) {
                    finishListener.onFinish();
                }
                dismissAllowingStateLoss();


            }

            @Override
            public void onRewarded() {

                binding.loadingIndicator.setVisibility(View.GONE);
                binding.loadingIndicator.hide();
                binding.retryText.setText("Watch");
                // The flag belongs to this anonymous callback, so each tap starts with a fresh
                // flag; passing this again sends the second ad's events to the same handlers.
                if (!listenerRegistered) {
                    AdManager.getInstance().showRewarded(getActivity(), this);
                    listenerRegistered = true;
                }
            }

            @Override
            public void onFailed() {

                binding.loadingIndicator.setVisibility(View.GONE);
                binding.loadingIndicator.hide();
                binding.retryText.setText("Watch");
            }

            @Override
            public void onClicked() {

            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        binding.retryText.setOnClickListener(v -> showRewardAd());
        binding.messageText.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
