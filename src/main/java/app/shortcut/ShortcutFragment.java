/*
 * Shows a list of music entries that the user can add as shortcuts. initViews builds a
 * ShortcutPresenterImpl and calls attach, which loads the categories on a background thread and
 * calls showShortcuts or setAddVisible back on the main thread. Tapping a child view in a Music
 * row does three things: it stores the row's service id through AppSettings, shows a toast below
 * Android O, and posts a MusicUpdateEvent. Tapping the shortcut line reloads the list, and
 * onDestroy detaches the presenter.
 */
package app.shortcut;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.repository.DefaultMusicCategorySource;
import app.bus.AppEventBus;
import app.databinding.ShortcutBinding;
import app.event.MusicUpdateEvent;
import app.ui.base.BaseBindingFragment;
import app.util3.AppSettings;
import app.util.analytics.AnalyticsLogger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.R;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.shortcut.ShortcutAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShortcutFragment extends BaseBindingFragment<ShortcutBinding>
        implements ShortcutView, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    public ShortcutPresenter presenter;
    public ShortcutAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shortcut;
    }

    @Override
    public boolean needsTopPadding() {
        return true;
    }

    @Override
    public View getRootView() {
        return binding.toolbar;
    }

    @Override
    public void initViews() {
        // The load starts here, before the adapter exists, but its result is posted to the main
        // thread, so showShortcuts runs only after initViews has set the adapter.
        presenter = new ShortcutPresenterImpl(this, new DefaultMusicCategorySource());
        presenter.attach();
        adapter = new ShortcutAdapter(new ArrayList<>());
        binding.shortcutRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.shortcutRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        binding.shortcutLine.setOnClickListener(this);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        AnalyticsLogger.logEvent(getAppContext(), "wedget");
    }

    // Pinned shortcuts report their own result from Android O on
    public final void showToast(int resId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Toast.makeText(getActivity(), resId, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(final View v) {
        // A click on the shortcut line (the network error entry) reloads; clicks on other ids are
        // ignored here.
        if (v.getId() == R.id.shortcut_line) {
            // attach subscribes again, adding a fresh load to the presenter's subscriptions.
            presenter.attach();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's subscriptions so a pending load does not call back into this
        // destroyed view.
        presenter.detach();
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
        // The parameter shadows the field, so the field is named explicitly to read the list; rows
        // that are not Music are ignored.
        MultiItemEntity entity = this.adapter.getData().get(position);
        if (entity instanceof Music) {
            Music music = (Music) entity;
            // A service id that is already stored is not added twice; only the toast differs, and
            // both branches still post the update and log the event.
            if (!AppSettings.isShortcutAdded(music.getServiceId())) {
                AppSettings.addShortcut(music.getServiceId());
                showToast(R.string.shortcut_add_suc);
            } else {
                showToast(R.string.short_cut_added);
            }
            AppEventBus.getInstance().post(new MusicUpdateEvent(music));
            AnalyticsLogger.logEvent(getAppContext(), "wedget_add");
        }
    }

    @Override
    public void showShortcuts(final List<MultiItemEntity> items) {
        // The whole list is swapped in, then expandAll opens the expandable items so their
        // children show.
        adapter.replaceData(items);
        adapter.expandAll();
    }

    @Override
    public void setAddVisible(final boolean addVisible) {
        binding.shortcutLine.setVisibility(addVisible ? View.VISIBLE : View.GONE);
    }
}
