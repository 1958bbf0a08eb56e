/*
 * Base fragment that inflates a data-binding layout once and keeps it across view re-creation. It
 * registers with the app event bus from onCreate to onDestroy. initViews runs only on the first
 * onViewCreated, so returning to the fragment reuses the same views and listeners. Subclasses
 * supply the layout id and initViews, and can opt in to status-bar padding through
 * needsTopPadding.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.bus.AppEventBus;
import app.util3.AppHolder;
import app.util3.ScreenUtils;

import androidx.databinding.DataBindingUtil;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseBindingFragment<T extends ViewDataBinding> extends SupportFragment {
    public T binding;
    public boolean needsInit = true;

    public Context getAppContext() {
        Context context = getContext();
        // When the fragment is detached, getContext is null and the process-wide context from
        // AppHolder is used instead.
        return context == null ? AppHolder.getAppContext() : context.getApplicationContext();
    }

    /**
     * Only valid once binding exists; subclasses can override it so that the top padding goes on
     * another view.
     */
    public View getRootView() {
        return binding.getRoot();
    }

    public boolean needsTopPadding() {
        return false;
    }

    /**
     * With an activity this goes through the system back handling; without one it falls back to
     * the fragmentation library's pop.
     */
    public void goBack() {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        } else {
            pop();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppEventBus.getInstance().registerSafe(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept after the view is destroyed, so later calls return the same root
        // without inflating or padding again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);

            if (needsTopPadding()) {
                getRootView().setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppEventBus.getInstance().unregisterSafe(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is cleared after the first run so that initViews is not repeated when the view
        // is created again.
        if (needsInit) {
            initViews();
            needsInit = false;
        }
    }

    public abstract int getLayoutResId();

    public abstract void initViews();

    @Subscribe
    public void onEvent(String str) {
    }
}
