/*
 * Lists the languages held by the LanguageManager singleton and lets the user pick one. setupList
 * creates the adapter over an empty list before loadLanguages swaps in the manager's entries, so
 * that order must hold. A pick is saved, applied to the app resources, and shown in the list and
 * toolbar at once. The heavier follow-up runs in onPause, and only when the languageChanged flag
 * says a pick happened: it deletes a cached request folder and posts a refresh event.
 */
package app.plus.settings.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.DrawableIds;
import app.databinding2.LayoutRes;
import app.databinding2.StringRes;
import app.model.Country;
import app.plus.ui.dialog.BaseFragment;
import app.ui.binding.RecyclerToolbarBaseBinding;
import app.util2.FileUtils;

import app.bus.AppEventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.settings.adapter.ChangeLanguageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ChangeLanguageFragment extends BaseFragment<RecyclerToolbarBaseBinding> implements BaseQuickAdapter.OnItemClickListener {
    public ChangeLanguageAdapter languageAdapter;
    public List<Country> languageList = new ArrayList<>();
    /**
     * Set by every accepted pick and cleared in onPause once the cache clear and refresh event
     * have run, so several picks in one visit lead to a single refresh.
     */
    public boolean languageChanged;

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
        return LayoutRes.app_plus_fragment_change_language;
    }

    @Override
    public void initData() {
        this.setupList();
        this.loadLanguages();
    }

    public final void loadLanguages() {
        ArrayList<Country> languageAssets = LanguageManager.getInstance().getLanguages();
        // The manager's list begins with the system entry it inserted at index 0, so that entry
        // becomes the first row.
        this.languageAdapter.replaceData(languageAssets);
    }

    public final void setupList() {
        this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ChangeLanguageFragment.this.pop();
            }
        });
        // The initial title comes from the language the manager marked as current when it was
        // built.
        this.updateToolbar(LanguageManager.getInstance().getCurrentLanguage());
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        DividerItemDecoration decoration = new DividerItemDecoration(this.getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(DrawableIds.app_plus_common_divider, null));
        this.binding.recyclerView.addItemDecoration(decoration);
        this.languageAdapter = new ChangeLanguageAdapter(LayoutRes.app_plus_holder_change_language, this.languageList);
        this.languageAdapter.setOnItemClickListener(this);
        this.binding.recyclerView.setAdapter(this.languageAdapter);
    }

    public final void updateToolbar(Country language) {
        // The back icon is loaded through a context carrying the saved locale. On API 24 and above
        // it is therefore resolved for the chosen language, not the activity's original
        // configuration.
        binding.toolbar.setNavigationIcon(LanguageManager.wrapContext(getActivity()).getResources().getDrawable(DrawableIds.app_plus_ic_back));

        // The follow-system entry uses a fixed string resource as its title. Any other entry
        // supplies its own title text from the language data.
        if (language.isAutoSystem()) {
            this.binding.toolbar.setTitle(StringRes.app_plus_settings_language_change_title);
        } else {
            this.binding.toolbar.setTitle(language.getChangeLanguageTitle());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needWallpaper = true;
    }

    @Override
    @Subscribe
    public void onEvent(String event) {
    }

    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        Country language = this.languageAdapter.getItem(position);
        // A pick is ignored when the item is null or lacks either its country or its language
        // code. In that case nothing is saved and the flag stays unchanged.
        if (language != null && !TextUtils.isEmpty(language.getShortName()) && !TextUtils.isEmpty(language.getShortLanguage())) {
            // Saving must come before applyLocale, because applyLocale reads the target locale
            // back from preferences through getSavedLanguage.
            LanguageManager.saveLanguage(language);
            LanguageManager.getInstance().applyLocale(this.getAppContext());
            this.languageAdapter.setSelectedLanguage(language);
            this.updateToolbar(language);
            this.languageChanged = true;
        }
    }

    public void onPause() {
        super.onPause();
        if (this.languageChanged) {
            // File(File, String) joins the child onto the cache directory, so the path stays
            // inside the app cache even with the leading slash.
            File file = new File(this.getAppContext().getCacheDir(), "/soundmusic/request/");
            FileUtils.deleteRecursive(file);
            // The event is a plain string, so it reaches subscribers of String events on the app
            // bus. The flag is cleared after this, so a later pause with no new pick repeats
            // nothing.
            AppEventBus.getInstance().post("REFRESH_LANGUAGE_EVENT");
            this.languageChanged = false;
        }
    }
}
