/*
 * A fragment that only inflates the common content layout and sets up no views of its own.
 */
package app.alarm.ui;

import app.databinding.LoadingBinding;
import app.ui.base.BaseBindingFragment;

import com.selvatra.sleep.music.R;

public class ContentFragment extends BaseBindingFragment<LoadingBinding> {
    @Override
    public int getLayoutResId() {
        return R.layout.common_content_layout;
    }

    @Override
    public void initViews() {

    }
}
