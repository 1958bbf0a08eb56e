/*
 * A page with a toolbar that hosts another page. createArguments packs a target fragment class and
 * a title string resource, and initData reads them back, sets the title and loads a new instance
 * of that class into the fragment container. The toolbar's navigation button pops this page, and
 * the page asks for status-bar padding and the wallpaper background.
 */
package app.plus.ui.dialog;

import android.os.Bundle;
import android.view.View;

import app.databinding2.R;
import app.databinding2.ResourceIds;
import app.ui.binding.BaseToolbarFragmentBinding;

public class ToolbarFragment extends BaseFragment<BaseToolbarFragmentBinding> {


    @Override
    public View getRootView() {
        return binding.toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_plus_fragment_common_title;
    }

    @Override
    public void initData() {
        initArguments();
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }


    public final void initArguments() {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // clz is created by reflection, so it needs an accessible no-argument constructor
                // and must implement ISupportFragment. The caught failures are printed and leave
                // the container empty.
                Class clz = (Class) bundle.getSerializable("FRAGMENT_OPEN");
                int titleRes = bundle.getInt("FRAGMENT_TITLE");
                setTitle(titleRes);
                loadRootFragment(ResourceIds.fragment, (me.yokeyword.fragmentation.ISupportFragment) clz.newInstance());
            }
        } catch (java.lang.InstantiationException | IllegalAccessException | ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(int title) {
        binding.toolbar.setTitle(title);
    }


    /**
     * 创建打开指定页面并显示标题的参数
     */
    public static Bundle createArguments(Class<? extends BaseFragment> fragment, int title) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("FRAGMENT_OPEN", fragment);
        arguments.putInt("FRAGMENT_TITLE", title);
        return arguments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so that it is already true when BaseFragment.onViewCreated decides
        // whether to load the wallpaper.
        this.needWallpaper = true;
    }

    @Override
    public boolean needStatusBarPadding() {
        return true;
    }
}
