/*
 * Shows a searchable list of artists grouped into letter sections, backed by ArtistListPresenter,
 * which reports back through the ArtistListView callbacks showArtists, showEmpty, showError and
 * showLoading. initData sets up the listeners and the adapter, then asks the presenter for the
 * unfiltered list, and each edit of the search field asks again with the current query. A letter
 * side bar and a sticky header decoration track each other both ways: scrolling highlights the
 * current section's letter, and touching a letter scrolls to that section. Some letter jumps set
 * the list's top padding to zero, and the next scroll-state change or opening search restores it
 * to 36dp.
 */
package app.plus.playlist;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.DrawableIds;
import app.databinding2.LayoutRes;
import app.databinding2.MenuRes;
import app.databinding2.ResourceIds;
import app.home.presenter.ArtistItemView;
import app.home.presenter.ArtistListPresenter;
import app.home.presenter.ArtistListView;
import app.model.ArtistSection;
import app.plus.ui.dialog.BaseFragment;
import app.ui.binding.SideBarBinding;
import app.ui.list.StickyHeaderDecoration;
import app.util2.Navigator;
import app.util2.ScreenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.data.IPlayList;
import com.selvatra.sleep.music.plus.main.adapter.OnlineArtistListAdapter;
import com.selvatra.sleep.music.plus.widget.AutoClearFocusEditText;
import com.selvatra.sleep.music.plus.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

public class OnlineArtistListFragment extends BaseFragment<SideBarBinding>
        implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener,
        ArtistListView, AutoClearFocusEditText.OnBackPressedListener,
        SideBar.LetterChangedListener,
        TextWatcher {

    /**
     * Holds ArtistSection rows, with header rows and artist rows mixed together, so every position
     * used below indexes into getData() across both kinds.
     */
    public OnlineArtistListAdapter artistAdapter;
    /**
     * Captured in onPrepareOptionsMenu as the menu's first item and null until then, which is why
     * each use checks for null.
     */
    public MenuItem searchMenuItem;
    public LinearLayoutManager layoutManager;
    public StickyHeaderDecoration sectionDecoration;

    /**
     * Created in onCreate and replaceable through onValue; afterTextChanged checks it for null
     * because text events can fire whenever the field is edited.
     */
    public ArtistListPresenter artistPresenter;

    @Override
    public int getLayoutId() {
        return LayoutRes.app_plus_fragment_online_artist_list;
    }

    @Override
    public void initData() {
        ((AppCompatActivity)getActivity()).setSupportActionBar(binding.toolbar);

        initListeners();
        // The adapter must exist before the load request below, because the presenter's callbacks
        // read and replace artistAdapter's data.
        initAdapter();

        binding.loadingLayout.rootLayout.setVisibility(View.VISIBLE);
        binding.emptyView.emptyText.setVisibility(View.GONE);

        // A null query asks for the full, unfiltered list; the loading layout shown just above
        // stays until showLoading, showEmpty or showError hides it.
        artistPresenter.loadArtists(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called, so the search
        // item would never appear.
        setHasOptionsMenu(true);
        needWallpaper = true;

        artistPresenter = new ArtistListPresenter(getAppContext(), this);
    }

    @Override
    public void onValue(ArtistItemView value) {
        // The value is cast to ArtistListPresenter, so passing any other ArtistItemView throws
        // ClassCastException.
        artistPresenter = (ArtistListPresenter) value;
    }

    public final void initAdapter() {
        artistAdapter = new OnlineArtistListAdapter();
        artistAdapter.bindToRecyclerView(binding.recyclerView);
        artistAdapter.disableLoadMoreIfNotFullPage();
        artistAdapter.setEnableLoadMore(false);
        artistAdapter.setOnItemClickListener(this);
        layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(artistAdapter);
        artistAdapter.setEnableLoadMore(true);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Restore the top padding removed by a letter jump
                if (recyclerView.getPaddingTop() == 0)
                    recyclerView.setPadding(recyclerView.getPaddingLeft(), ScreenUtil.dpToPx(36),
                            recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            }
        });
        // The decoration asks for each position's header name, so every row, header or artist,
        // must carry a header string for its section.
        sectionDecoration = new StickyHeaderDecoration() {
            @Override
            public String getHeaderName(int adapterPosition) {
                return artistAdapter.getData().get(adapterPosition).header;
            }
        };
        // Keeps the side bar's highlighted letter equal to the section currently pinned at the top
        // as the user scrolls.
        sectionDecoration.setOnHeaderChangeListener(new StickyHeaderDecoration.OnHeaderChangeListener() {
            @Override
            public void onHeaderChanged(String header) {
                binding.sideBar.setChooseText(header);
            }
        });
        binding.recyclerView.addItemDecoration(sectionDecoration);
    }

    public final void initListeners() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
        // The back key in the search field and taps on the clear icon are routed to this
        // fragment's onBackPressed handling and onClick.
        binding.toolbarSearch.searchEdit.setOnBackPressedListener(this);
        binding.sideBar.setOnTouchingLetterChangedListener(this);
        binding.toolbarSearch.searchEdit.addTextChangedListener(this);
        binding.toolbarSearch.clearIcon.setOnClickListener(this);
    }

    /**
     * Returning early when the bar is already visible keeps the slide-in animation from
     * restarting. The bar starts 100 px to the right and fully transparent, then slides to 0 and
     * fades in over 200 ms.
     */
    public final void showSearchBar() {
        if (binding.toolbarSearch.getRoot().getVisibility() == View.VISIBLE) {
            return;
        }
        binding.toolbarSearch.getRoot().setTranslationX(100);
        binding.toolbarSearch.getRoot().setAlpha(0);
        binding.toolbarSearch.getRoot().setVisibility(View.VISIBLE);

        binding.toolbarSearch.getRoot().animate()
                .translationX(0)
                .alpha(1)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        showSoftInput(binding.toolbarSearch.searchEdit);
        if (searchMenuItem != null) {
            searchMenuItem.setVisible(false);
        }
        // A previous letter jump may have left the top padding at 0; search results need the 36dp
        // gap restored.
        if (binding.recyclerView.getPaddingTop() == 0)
            binding.recyclerView.setPadding(binding.recyclerView.getPaddingLeft(), ScreenUtil.dpToPx(36),
                    binding.recyclerView.getPaddingRight(), binding.recyclerView.getPaddingBottom());
        // Hidden because the letter index describes the full list, not the filtered results.
        binding.sideBar.setVisibility(View.GONE);
    }

    /**
     * Returns true only when it actually closed an open bar, which lets onBackPressedSupport
     * consume the back press. Clearing the text fires afterTextChanged, which reloads the list
     * with an empty query.
     */
    public final boolean hideSearchBar() {
        if (binding.toolbarSearch.getRoot().getVisibility() == View.VISIBLE) {
            binding.toolbarSearch.getRoot().setVisibility(View.GONE);
            binding.toolbarSearch.searchEdit.setText("");
            hideSoftInput();
            if (searchMenuItem != null) {
                searchMenuItem.setVisible(true);
            }
            binding.sideBar.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Header rows are ignored; for artist rows the payload in section.t is cast to IPlayList
        // and opened.
        ArtistSection section = artistAdapter.getData().get(position);
        if (!section.isHeader)
            Navigator.openPlayList(getActivity(), (IPlayList) section.t);
    }

    public void onRetry() {
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Takes the first menu item as the search item. If the search bar is already open when the
        // menu is prepared again, the item is kept hidden so it does not reappear over the open
        // bar.
        if (menu.size() > 0) {
            searchMenuItem = menu.getItem(0);
            if (binding.toolbarSearch.getRoot().getVisibility() == View.VISIBLE) {
                if (searchMenuItem != null) {
                    searchMenuItem.setVisible(false);
                }
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Short-circuit order: the first back press only closes the search bar; the super handler
        // runs only when no search bar was open.
        return hideSearchBar() || super.onBackPressedSupport();
    }

    @Override
    public void onClick(View v) {
        // Only the clear icon is handled; clearing the text also triggers a reload through
        // afterTextChanged.
        if (v.getId() == ResourceIds.iv_clear) {
            binding.toolbarSearch.searchEdit.setText("");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hideSoftInput();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the search field
        // does not shift while typing.
        String searchQuery = binding.toolbarSearch.searchEdit.getText().toString();
        if ("".equals(searchQuery)) {
            binding.toolbarSearch.clearIcon.setVisibility(View.INVISIBLE);
        } else {
            binding.toolbarSearch.clearIcon.setVisibility(View.VISIBLE);
        }
        // Each change to the text, including clearing it, triggers a new presenter query with the
        // full current text.
        if (artistPresenter != null) {
            artistPresenter.loadArtists(searchQuery);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MenuRes.app_plus_search_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any options item selection opens the search bar, whichever item was chosen, before
        // passing the selection on.
        showSearchBar();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLetterChanged(String s) {
        // indexOfHeader returns -1 when no section exists for the letter; in that case the list
        // stays where it is.
        int position = artistAdapter.indexOfHeader(s);
        if (position != -1) {
            layoutManager.scrollToPositionWithOffset(position, 0);
            // With 100 rows, a header at position 40 gets zero top padding so it lands flush at
            // the top. Position 0, or any position of 95 or more, keeps the 36dp padding instead.
            if (position != 0 && position < artistAdapter.getData().size() - 5) {
                binding.recyclerView.setPadding(binding.recyclerView.getPaddingLeft(), 0,
                        binding.recyclerView.getPaddingRight(), binding.recyclerView.getPaddingBottom());
            } else {
                binding.recyclerView.setPadding(binding.recyclerView.getPaddingLeft(), ScreenUtil.dpToPx(36),
                        binding.recyclerView.getPaddingRight(), binding.recyclerView.getPaddingBottom());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftInput();
    }

    @Override
    public void showLoading() {
        // Hides the loading layout, and shows the empty text only when the adapter currently holds
        // no rows.
        setEmptyViewVisible(artistAdapter.getItemCount() <= 0);
        binding.loadingLayout.rootLayout.setVisibility(View.GONE);
    }

    public final void setEmptyViewVisible(boolean visible) {
        binding.emptyView.emptyText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmpty() {
        // Drops all current rows before showing the no-songs icon, so an empty result never leaves
        // stale artists on screen.
        artistAdapter.getData().clear();
        artistAdapter.notifyDataSetChanged();
        binding.emptyView.emptyIcon.setImageResource(DrawableIds.app_plus_ic_no_songs);
        binding.loadingLayout.rootLayout.setVisibility(View.GONE);
        binding.emptyView.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        // Unlike showEmpty, existing rows are kept; only the icon switches to the no-network image
        // and the empty text is shown.
        binding.emptyView.emptyIcon.setImageResource(DrawableIds.app_plus_ic_no_network);
        binding.loadingLayout.rootLayout.setVisibility(View.GONE);
        binding.emptyView.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showArtists(List<ArtistSection> artists) {
        // The letter index is rebuilt only for unfiltered results, so searching never shrinks the
        // side bar to the matching letters.
        if (TextUtils.isEmpty(binding.toolbarSearch.searchEdit.getText())) {
            ArrayList<String> letters = artistPresenter.getLetters();
            binding.sideBar.setIndex(letters.toArray(new String[letters.size()]));
        }
        // Replaces the whole row list with the presenter's result rather than appending to it.
        artistAdapter.replaceData(artists);
    }
}
