/*
 * Builds the About screen: initData fills in the version line, shows the update marker from a
 * saved upgrade flag, and sends the update, share, privacy and license rows to one click handler
 * keyed by view id. The update row reads the same flag again when tapped. When the flag is set it
 * opens the store page for a fixed package; otherwise it shows a short "already newest" toast.
 */
package app.plus.settings.page;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.plus.ui.dialog.BaseFragment;
import app.ui.binding.AboutBinding;
import app.util2.AppPrefs;
import app.util2.Navigator;
import app.util3.ShareHelper;
import app.util3.DeviceUtils;

public class AboutFragment extends BaseFragment<AboutBinding> implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needWallpaper = true;
    }

    @Override
    public boolean needStatusBarPadding() {
        return true;
    }

    @Override
    public View getRootView() {
        return binding.toolbar;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_about;
    }

    @Override
    public void initData() {
        // The version name is passed as the template's format argument, so the localized template
        // must keep exactly one placeholder for it.
        binding.nameText.setText(
            getString(StringRes.app_plus_settings_version_name, DeviceUtils.getVersionName())
        );

        // The marker uses the same preference check as the update branch in onClick, so what the
        // row shows and what a tap does stay in step.
        binding.updateItem.setUpdateVisible(AppPrefs.hasVersionUpgraded(getAppContext()));
        binding.updateItem.setOnClickListener(this);

        binding.shareItem.setOnClickListener(this);
        binding.privacyItem.setOnClickListener(this);
        binding.userLicenseItem.setOnClickListener(this);
        
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the ids of the four rows registered in initData are matched, and any other view
        // falls through and does nothing. The toolbar has its own listener.
        if (id == ResourceIds.about_item_update) {
            if (AppPrefs.hasVersionUpgraded(getAppContext())) {
                Navigator.openPlayStore(getActivity(), "com.example.sleep.music.plus");
            } else {
                Toast.makeText(getAppContext(), StringRes.app_plus_settings_update_already_new, Toast.LENGTH_SHORT).show();
            }
        } else if (id == ResourceIds.about_item_share) {
            // A fixed store link with tracking query parameters fills the share template's format
            // argument, and the finished text goes to the system share flow.
            ShareHelper.shareText(getActivity(), getString(StringRes.app_plus_app_share_content, "https://play.google.com/store/apps/details?id=com.example.sleep.music&referrer=utm_source%3Dgoogle%26utm_medium%3Dcpc%26utm_term%3DPromote%26utm_content%3DPromote%26utm_campaign%3DMusic%26anid%3Dadmob"));
        } else if (id == ResourceIds.about_item_privacy) {
            Navigator.openUri(getActivity(), Uri.parse("https://sleep-app.example/privacy"));
        } else if (id == ResourceIds.about_item_user_license) {
            Navigator.openUri(getActivity(), Uri.parse("https://sleep-app.example/privacy"));
        }
    }
}
