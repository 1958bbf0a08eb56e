/*
 * Runs the me tab, whose seven menu items open settings, about, equalizer or theme screens, share
 * the app, send feedback by email, or start an account import. The import goes through
 * AccountPermissionHelper, which calls startAccountSync once GET_ACCOUNTS is held. The sync drives
 * the shared YouTubeImportManager, which also receives this fragment's activity results. The
 * subscription card is refreshed from SubscriptionPrefs in initData and again on each
 * SubscriptionUpdateEvent.
 */
package app.plus.playlist;

import android.content.Intent;
import android.view.View;

import app.audio.EqualizerFragment;
import app.databinding2.LayoutRes;
import app.databinding2.StringRes;
import app.plus.settings.page.AboutFragment;
import app.plus.settings.page.SettingsFragment;
import app.plus.ui.dialog.BaseFragment;
import app.plus.settings.SettingsActivity;
import app.ui.binding.MeFragmentBinding;
import app.util.youtube.YouTubeImportManager;
import app.util3.IntentUtils;
import app.util2.Navigator;
import app.util2.PermissionUtils;
import app.util3.ShareHelper;
import app.wallpaper.preview.ThemeFragment;

import c.h.a.billing.SubscriptionPrefs;
import c.h.a.billing.SubscriptionUpdateEvent;

import org.greenrobot.eventbus.Subscribe;

public class MeFragment extends BaseFragment<MeFragmentBinding> {

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_me;
    }

    @Override
    public void initData() {
        binding.meItem4.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigateToFragment(getActivity(), SettingsFragment.class, null);
            }
        });

        binding.meItem1.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigateToFragment(getActivity(), AboutFragment.class, null);
            }
        });

        binding.meItem5.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share message is the share-content string with a store listing address
                // filled into its placeholder.
                ShareHelper.shareText(getActivity(), getString(StringRes.app_plus_app_share_content,
                        "https://play.google.com/store/apps/details?id=com.example.sleepmusic&referrer=utm_source%3Dgoogle%26utm_medium%3Dcpc%26utm_term%3DPromote%26utm_content%3DPromote%26utm_campaign%3DMusic%26anid%3Dadmob"));
            }
        });

        binding.meItem3.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands a fixed feedback address to an email helper.
                IntentUtils.sendFeedbackEmail(getActivity(), "feedback@mail.example");
            }
        });

        binding.meItem7.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the permission check rather than calling startAccountSync directly,
                // so the sync waits for GET_ACCOUNTS.
                AccountPermissionHelper.requestAccountPermission(MeFragment.this);
            }
        });
        binding.meItem2.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigateToFragment(getActivity(), EqualizerFragment.class, null);
            }
        });

        binding.meItem6.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startFragmentActivity(getActivity(), ThemeFragment.class, null);
            }
        });

        // Resets the singleton import manager whenever the view is set up, before any item can
        // start an import.
        YouTubeImportManager.getInstance().reset();

        updateSubscriptionView();
        binding.cardView.setOnClickListener(this::onAccountClick);
    }
    public void startAccountSync() {
        // The importing flag lives in the shared manager. While it is set, a double tap, or an
        // import already started from PlayListFragment.showAccountDialog, is ignored here. The
        // pending flag is cleared before the import starts.
        if (YouTubeImportManager.getInstance().isImporting()) return;
        YouTubeImportManager.getInstance().setImporting(true);
        YouTubeImportManager.getInstance().setPendingImport(false);
        YouTubeImportManager.getInstance().startYouTubeImport(this);
    }

    public void showPermissionRationale() {
        // Explains why the permission is needed; the retry runs requestAccountPermission again,
        // which either syncs or prompts again.
        PermissionUtils.requestPermission(getActivity(), StringRes.app_plus_permission_dialog_account, new Runnable() {
            @Override
            public void run() {
                AccountPermissionHelper.requestAccountPermission(MeFragment.this);
            }
        });
    }

    public void showPermissionDenied() {
        // Used when the system will not prompt again; unlike the rationale, it has no retry
        // attached.
        PermissionUtils.requestPermissionDefault(getActivity(), StringRes.app_plus_permission_dialog_account);
    }

    public final void updateSubscriptionView() {
        // Subscribed users see the subscribed label without nameText; everyone else sees nameText
        // and the subscription label.
        if (SubscriptionPrefs.isSubscribed()) {
            binding.nameText.setVisibility(View.GONE);
            binding.versionText.setText(StringRes.app_plus_subscribed);
        } else {
            binding.nameText.setVisibility(View.VISIBLE);
            binding.versionText.setText(StringRes.app_plus_subscription);
        }
    }

    public final void onAccountClick(View view) {
        Navigator.navigateToFragment(getActivity(), SettingsActivity.class, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed on with this fragment, since startAccountSync launched the import
        // from it.
        YouTubeImportManager.getInstance().onActivityResult(requestCode, resultCode, data, this);
    }

    @Subscribe
    public void onEvent(SubscriptionUpdateEvent event) {
        updateSubscriptionView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper acts only on request code 8, the code it used when asking.
        AccountPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }
}
