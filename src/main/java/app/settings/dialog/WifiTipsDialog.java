/*
 * Offers to drop the Wi-Fi-only video rule. OK clears VIDEO_WIFI_ONLY, asks the PlayService to
 * resume playback and closes, while cancel only closes. The service also serves as the dialog's
 * context.
 */
package app.settings.dialog;

import android.view.View;

import app.databinding2.ResourceIds;
import app.databinding2.LayoutRes;
import app.plus.ui.dialog.QuitDialog;
import app.util.PrefsHelper;

import com.selvatra.sleep.music.plus.service.PlayService;

public class WifiTipsDialog extends QuitDialog {

    public PlayService playService;

    public WifiTipsDialog(PlayService playService) {
        super(playService);
        this.playService = playService;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_dialog_wifi_tips;
    }

    @Override
    public void initView(View view) {
        view.findViewById(ResourceIds.tv_cancel).setOnClickListener(this);
        view.findViewById(ResourceIds.tv_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ResourceIds.tv_cancel) {
            dismiss();
        } else if (i == ResourceIds.tv_ok) {
            // The settings screen writes this same key from one of its switches. It is cleared
            // here before resumePlayer is called.
            PrefsHelper.setBoolean("VIDEO_WIFI_ONLY", false);
            if (playService != null) {
                playService.resumePlayer();
            }
            dismiss();
        }
    }
}
