package com.selvatra.sleep.music.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.bus.AppEventBus;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * Sets the layout of getLayoutId as the content through its binding, registers on the event bus
 * from onCreate to onDestroy, then calls initData.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends SupportActivity {
    public B binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        AppEventBus.getInstance().registerSafe(this);
        initData();
    }

    @Override
    public void onDestroy() {
        AppEventBus.getInstance().unregisterSafe(this);
        super.onDestroy();
    }

    /**
     * Adds the fragment to the container, tagged with its class name.
     */
    public void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commit();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    /**
     * The bus accepts only subscribers with at least one subscribing method; this one ignores
     * the event.
     */
    @Subscribe
    public void onEvent(String event) {
    }
}
