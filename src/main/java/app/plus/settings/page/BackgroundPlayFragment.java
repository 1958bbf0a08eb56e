/*
 * Shows the background-playback help page, whose description contains a tappable locker icon.
 * buildFunctionText formats a placeholder token into a localized string. It then lays an icon span
 * and a click span over that token's range, so the token is drawn as the icon and a tap on it
 * opens the locker screen.
 */
package app.plus.settings.page;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import app.databinding2.DrawableIds;
import app.databinding2.LayoutRes;
import app.databinding2.StringRes;
import app.plus.ui.dialog.BaseFragment;
import app.span.LockerIconSpan;
import app.ui.binding.ToolbarTitleBinding;

import com.selvatra.sleep.music.plus.locker.LockerActivity;

public class BackgroundPlayFragment extends BaseFragment<ToolbarTitleBinding> {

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
        return LayoutRes.app_plus_fragment_background_play;
    }

    @Override
    public void initData() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        
        binding.titleText.setText(buildFunctionText(getAppContext()));
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, so
        // the icon would draw but do nothing when tapped.
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public CharSequence buildFunctionText(Context context) {
        String description =
                context.getResources().getString(StringRes.app_plus_settings_background_function_des, "R.drawable.app_plus_ic_play_locker_small");
        SpannableString spannable = new SpannableString(description);

        // The placeholder text is replaced by the locker icon, which also opens the locker screen
        int index = description.indexOf("R.drawable.app_plus_ic_play_locker_small");
        // The span range comes from searching for the inserted token. Every translation of the
        // template must therefore keep its format argument, or indexOf returns -1 and the range is
        // invalid.
        LockerIconSpan span =
                new LockerIconSpan(context, DrawableIds.app_plus_ic_play_locker_small, 1);
        spannable.setSpan(span, index, index + "R.drawable.app_plus_ic_play_locker_small".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The click span covers exactly the icon's range, so the tappable area matches the drawn
        // icon and not the surrounding sentence.
        ClickableSpan singleSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // getActivity() is read when the icon is tapped, not when the text was built.
                LockerActivity.launch(getActivity(), true);
            }
        };
        spannable.setSpan(singleSpan, index, index + "R.drawable.app_plus_ic_play_locker_small".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needWallpaper = true;
    }

}
