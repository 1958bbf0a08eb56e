/*
 * First splash page, with a continue button and a privacy text. The button asks SplashActivity to
 * move on and then stores false under PREFS_KEY_FIRST_START. The text opens the privacy policy
 * page through IntentUtils. The host activity must be a SplashActivity, because goToMain casts to
 * it.
 */
package app.splash2;

import android.net.Uri;
import android.view.View;

import app.databinding.GuidelineButtonBinding;
import app.ui.base.BaseBindingFragment;
import app.util.PrefsHelper;
import app.util3.IntentUtils;

import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.splash.SplashActivity;

public class SplashFirstFragment extends BaseBindingFragment<GuidelineButtonBinding> implements View.OnClickListener {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_splash_first;
    }

    @Override
    public void initViews() {
        binding.button.setOnClickListener(this);
        binding.text.setOnClickListener(this);
    }

    public final void goToMain() {
        ((SplashActivity) getActivity()).navigateNext();
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.splash_first_btn:
                goToMain();
                // The flag is cleared only from the button; opening the policy leaves it
                // unchanged.
                PrefsHelper.setBoolean("PREFS_KEY_FIRST_START", false);
                break;
            case R.id.splash_private_txt: {
                IntentUtils.openUri(getActivity(), Uri.parse("https://privacy.example/policy"));
                break;
            }
        }
    }
}
