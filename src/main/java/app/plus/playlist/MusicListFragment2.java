/*
 * Abstract base for full-screen list fragments that share one layout and a toolbar whose
 * navigation button closes the fragment. initData always runs setupToolbar, then the subclass's
 * initList, then its loadItems, so a subclass can set up its list before filling it. The items
 * list is created in onCreate, and subclasses fill and read it.
 */
package app.plus.playlist;

import android.os.Bundle;
import android.view.View;

import app.plus.R;
import app.ui.binding.SelectableListBase;
import app.plus.ui.dialog.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class MusicListFragment2<T> extends BaseFragment<SelectableListBase> implements View.OnClickListener
{
    @Override
    public View getRootView() {
        // The toolbar, not the whole layout, is given back as the root view to the base class.
        return binding.toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_plus_fragment_like_manager;
    }

    @Override
    public void initData() {
        setupToolbar();
        initList();
        loadItems();
    }

    public final void setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }

    public void setToolbarTitle(String title) {
        binding.toolbar.setTitle(title);
    }

    /**
     * Null until onCreate runs; after that it starts empty.
     */
    public List<T> items;

    public abstract void initList();

    public abstract void loadItems();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needWallpaper = true;

        items = new ArrayList<T>();
    }

    @Override
    public boolean needStatusBarPadding() {
        return true;
    }
}
