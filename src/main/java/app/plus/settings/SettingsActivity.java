package app.plus.settings;

import android.view.View;

import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.plus.ui.dialog.ToolbarFragment;
import app.ui.subscription.SubscriptionFragment;

/**
 * The plus subscription page: the app's subscription screen under the plus toolbar, opened through
 * Navigator.navigateToFragment.
 */
public class SettingsActivity extends ToolbarFragment {

    @Override
    public void initData() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        setTitle(StringRes.app_plus_subscription);
        loadRootFragment(ResourceIds.fragment, new SubscriptionFragment());
    }
}
