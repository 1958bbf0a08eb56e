/*
 * Hosts the search screen: a text box plus two child fragments, a history list and a result list,
 * switched by setLoadingState. Typing updates keyword and copies the text into the YouTube row. A
 * keyboard submit or a SearchKeywordEvent posts a SearchItem on the app event bus and switches to
 * the result panel. Attach and detach keep SearchStateManager's visible flag in step with the
 * screen.
 */
package app.search.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ads.manager.AdManager;

import app.databinding2.AnimRes;
import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.plus.ui.dialog.BaseFragment;
import app.search.SearchStateManager;
import app.search.history.SearchHistoryImpl;
import app.search.model.SearchKeywordEvent;
import app.search.model.SearchItem;
import app.search.presenter.SearchHistoryPresenter;
import app.ui.binding.AbstractSearchBinding;
import app.util2.Navigator;

import app.bus.AppEventBus;

import org.greenrobot.eventbus.Subscribe;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SearchFragment extends BaseFragment<AbstractSearchBinding> implements TextView.OnEditorActionListener, TextWatcher, View.OnClickListener {
    public String keyword;

    public SearchRecordFragment historyFragment;

    public SearchResultFragment resultFragment;

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_search;
    }

    @Override
    public void initData() {
        // Looks for an existing child first and creates one only when none is found.
        historyFragment = findChildFragment(SearchRecordFragment.class);
        if (historyFragment == null) {
            historyFragment = new SearchRecordFragment();
        }
        // The presenter is not stored; any wiring between SearchHistoryImpl and historyFragment
        // happens in its constructor.
        new SearchHistoryPresenter(new SearchHistoryImpl(), historyFragment);
        loadRootFragment(ResourceIds.search_history_content, historyFragment);

        resultFragment = findChildFragment(SearchResultFragment.class);
        if (resultFragment == null) {
            resultFragment = SearchResultFragment.newInstance(false);
        }
        loadRootFragment(ResourceIds.search_result_content, resultFragment);
        this.binding.searchEdit.setOnEditorActionListener(this);
        this.binding.searchEdit.addTextChangedListener(this);
        this.binding.searchClear.setOnClickListener(this);
        this.binding.searchBack.setOnClickListener(this);
        this.binding.getRoot().findViewById(ResourceIds.search_from_youtube_layout).setOnClickListener(this);
        // Starts on the history panel, and gives the box focus and the keyboard so typing can
        // begin at once.
        setLoadingState(false);
        this.binding.searchEdit.setFocusable(true);
        this.binding.searchEdit.setFocusableInTouchMode(true);
        this.binding.searchEdit.requestFocus();
        showSoftInput(this.binding.searchEdit);
    }

    public final void submitSearch() {
        hideSoftInput();
        // The keyboard is hidden even when the box is empty and nothing is posted.
        if (TextUtils.isEmpty(binding.searchEdit.getText())) {
            return;
        }
        // The box searches SoundCloud (the YouTube row opens YoutubeSearchFragment). keyword can
        // still hold an older value, because emptying the box never clears it.
        AppEventBus.getInstance().post(new SearchItem(keyword));
        // The result panel stays shown until the box is emptied, which switches back in
        // afterTextChanged.
        setLoadingState(true);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: typing "rain" hides history but leaves the result panel hidden, so both are
        // invisible until a submit. Clearing the box shows history again, yet keyword still holds
        // "rain".
        if (s == null || TextUtils.isEmpty(s.toString())) {
            binding.searchClear.setVisibility(View.GONE);
            setLoadingState(false);
        } else {
            binding.searchHistory.setVisibility(View.INVISIBLE);
            binding.searchClear.setVisibility(View.VISIBLE);
            binding.searchYoutubeText.setText(s);
            keyword = s.toString();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.search_clear_img) {
            // Setting empty text runs afterTextChanged, which resets the panels.
            binding.searchEdit.setText("");
        } else if (v.getId() == ResourceIds.search_from_youtube_layout) {
            // A null Bundle is passed when nothing has been typed yet.
            Bundle args = null;
            if (!TextUtils.isEmpty(keyword)) {
                args = new Bundle();
                args.putString("KEY_KEYWORD", keyword);
            }
            Navigator.navigateToFragment(getActivity(), YoutubeSearchFragment.class, args);
        } else if (v.getId() == ResourceIds.search_back_img) {
            pop();
            hideSoftInput();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed; returning false leaves other actions to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitSearch();
            return true;
        }
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // While this flag is true, SearchStateManager.refreshSearch posts no reset.
        SearchStateManager.getInstance().setSearchVisible(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needWallpaper = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Destroys all ads, then clears the visible flag so later refreshSearch calls can post
        // resets again.
        AdManager.getInstance().destroyAll();
        SearchStateManager.getInstance().setSearchVisible(false);
    }

    @Subscribe
    public void onEvent(SearchKeywordEvent event) {
        // setText runs afterTextChanged, so for non-empty text keyword is updated before
        // submitSearch posts it. For example, an event with "rain" posts SearchItem("rain").
        binding.searchEdit.setText(event.getKeyword());
        binding.searchEdit.setSelection(event.getKeyword().length());
        submitSearch();
    }

    public void setLoadingState(boolean loading) {
        // The two panels are always opposite: true shows results and hides history, and false does
        // the reverse.
        binding.searchHistory.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        binding.searchResult.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Fast alpha fades replace the default enter and exit transitions.
        FragmentAnimator fragmentAnimator = new FragmentAnimator();
        fragmentAnimator.setEnter(AnimRes.app_plus_anim_alpha_fast_in);
        fragmentAnimator.setExit(AnimRes.app_plus_anim_alpha_fast_out);
        return fragmentAnimator;
    }
}
