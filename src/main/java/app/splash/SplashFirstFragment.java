/*
 * First-launch page with two click targets: the start button opens the main activity, finishes the
 * host activity and then clears the first-start preference flag, while the privacy text opens the
 * privacy page through Navigator.
 */
package app.splash;

import android.net.Uri;
import android.view.View;

import app.R;
import app.plus.ui.dialog.BaseFragment;
import app.ui.binding.AbstractSplashBinding;
import app.util2.Navigator;
import app.util.PrefsHelper;

import com.selvatra.sleep.music.plus.main.activity.MainActivity;

/**
 * first start page
 */
public class SplashFirstFragment extends BaseFragment<AbstractSplashBinding> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.app_plus_fragment_splash_first;
    }

    @Override
    public void initData() {
        binding.firstButton.setOnClickListener(this);
        binding.privacyText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.splash_first_btn) {
            Navigator.startActivityClass(MainActivity.class, getActivity());
            getActivity().finish();

            // finish() only schedules the activity to close, so this line still runs and later
            // launches can see first start as done.
            PrefsHelper.setBoolean("PREFS_KEY_FIRST_START", false);
        } else if (v.getId() == R.id.splash_private_txt) {
            Navigator.openUri(getActivity(), Uri.parse("https://privacy.example/home"));
        }
    }
}
