/*
 * Hosts a YouTube search screen: a text box over an embedded SearchResultFragment in YouTube mode,
 * whose container stays invisible until the first search. The keyword field tracks the last
 * non-empty text, and performSearch posts it as a SearchRequest for the YouTube result lists and
 * the record list. A KEY_KEYWORD argument fills the box and starts a search 200 ms after setup.
 */
package app.search.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.R;
import app.plus.ui.dialog.BaseFragment;
import app.ui.binding.EditCoverBinding;
import app.search.model.SearchRequest;

import app.bus.AppEventBus;

public class YoutubeSearchFragment extends BaseFragment<EditCoverBinding>
        implements TextView.OnEditorActionListener, TextWatcher, View.OnClickListener {

    public SearchResultFragment resultFragment;
    public String keyword;


    @Override
    public int getLayoutId() {
        return R.layout.app_plus_fragment_youtube_search;
    }

    @Override
    public void initData() {
        // Reused from the child fragment manager when present, so recreation does not stack a
        // second copy.
        resultFragment = findChildFragment(SearchResultFragment.class);
        if (resultFragment == null) {
            resultFragment = SearchResultFragment.newInstance(true);
        }
        loadRootFragment(R.id.search_result_content, resultFragment);

        binding.inputField.setOnEditorActionListener(this);
        binding.inputField.addTextChangedListener(this);

        binding.secondaryImage.setOnClickListener(this);
        binding.frameContainer.setVisibility(View.INVISIBLE);
        binding.primaryImage.setOnClickListener(this);
        if (getArguments() != null) {
            keyword = getArguments().getString("KEY_KEYWORD");
        }
        if(!TextUtils.isEmpty(keyword)){
            // setText also triggers afterTextChanged, which stores the same keyword again and
            // shows the clear icon.
            binding.inputField.setText(keyword);
            // Places the cursor after the last character.
            binding.inputField.setSelection(keyword.length());
            // The search is posted to run 200 ms later instead of inside initData.
            binding.inputField.postDelayed(new Runnable() {
                @Override
                public void run() {
                    performSearch();
                }
            }, 200);

        }
    }

    /**
     * Posts the stored keyword with the YouTube flag set. Nothing is posted while the box is empty.
     */
    public final void performSearch() {
        // The keyboard closes even when nothing ends up being searched.
        hideSoftInput();
        // keyword keeps its last non-empty value after the box is cleared. So this check on the
        // box, not on keyword, is what stops a stale search.
        if (TextUtils.isEmpty(binding.inputField.getText())) {
            return;
        }
        binding.frameContainer.setVisibility(View.VISIBLE);
        AppEventBus.getInstance().post(new SearchRequest(keyword, true));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needWallpaper = true;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            // Returning true consumes the search action. Other IME actions return false and get
            // default handling.
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text hides the clear icon but leaves keyword unchanged.
        if (s == null || TextUtils.isEmpty(s.toString())) {
            binding.secondaryImage.setVisibility(View.GONE);
        } else {
            binding.secondaryImage.setVisibility(View.VISIBLE);
            keyword = s.toString();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_clear_img) {
            // Clearing the text runs afterTextChanged, which hides this icon again.
            binding.inputField.setText("");
        } else if (v.getId() == R.id.search_back_img) {
            pop();
            hideSoftInput();
        }
    }
}
