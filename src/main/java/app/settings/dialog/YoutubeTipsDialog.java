/*
 * Tip dialog raised with a PlayService as its context. The commit button opens LockerActivity,
 * asks the service to resume after the network is restored, then dismisses. The dialog also closes
 * from its close button, or when the event bus posts the string EVENT_CLOSE_YOUTUBE_TIPS while it
 * is showing. Every dismiss path stores the "not remind" choice and calls
 * setResumeAfterNetwork(false) on the service.
 */
package app.settings.dialog;

import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

import app.bus.AppEventBus;
import app.databinding2.ResourceIds;
import app.databinding2.LayoutRes;
import app.plus.ui.dialog.QuitDialog;
import app.util.PrefsHelper;

import com.selvatra.sleep.music.plus.locker.LockerActivity;
import com.selvatra.sleep.music.plus.service.PlayService;

import org.greenrobot.eventbus.Subscribe;

public class YoutubeTipsDialog extends QuitDialog {
    public YoutubeTipsDialog(PlayService service) {
        super(service);
        this.playService = service;
        // let the dialog window take focus
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_dialog_youtube_tips;
    }

    public CheckBox notRemindCheckBox;
    public View notRemindLayout;
    public PlayService playService;

    @Override
    public void initView(View view) {
        view.findViewById(ResourceIds.commit).setOnClickListener(this);
        notRemindCheckBox = (CheckBox) view.findViewById(ResourceIds.cb_not_remind);
        notRemindLayout = view.findViewById(ResourceIds.ll_not_remind);
        view.findViewById(ResourceIds.dialog_youtube_tips_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onShown() {
        super.onShown();
        // The row stays hidden for the first two showings: the count goes from 0 to 1, then from 1
        // to 2. At the third showing the count is 2, so the row appears and the counter stops
        // changing.
        int showCount = PrefsHelper.getInt("YOUTUBE_PAUSE_TIPS_COUNT", 0);
        if (showCount < 2) {
            showCount += 1;
            PrefsHelper.setInt("YOUTUBE_PAUSE_TIPS_COUNT", showCount);
            notRemindLayout.setVisibility(View.GONE);
        } else {
            notRemindLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (notRemindCheckBox.isChecked()) {
            PrefsHelper.setBoolean("NEED_SHOW_YOUTUBE_PAUSE_TIPS", false);
        }
        if (playService != null) {
            // Runs on every dismiss, so after commit the service first gets
            // resumeAfterNetworkRestore and then setResumeAfterNetwork(false).
            playService.setResumeAfterNetwork(false);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows the window's attach and detach, so the String subscriber receives
        // events only while the dialog is attached.
        AppEventBus.getInstance().registerSafe(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppEventBus.getInstance().unregisterSafe(this);
    }

    @Subscribe
    public void onEvent(String event) {
        if ("EVENT_CLOSE_YOUTUBE_TIPS".equals(event)) {
            if (isShowing()) {
                dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.commit) {
            LockerActivity.launch(getContext(),true);
            if (playService != null) {
                playService.resumeAfterNetworkRestore();
            }
            dismiss();
        }
    }
}
