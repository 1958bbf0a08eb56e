/*
 * Lists, vertically, the genre groups contained in one genre type passed under the DATA argument.
 * initData fills the adapter straight from that object's data, so loadData runs only when the
 * adapter asks for more pages. The loadData observer appends each page, settles the load-more
 * footer and then chooses between the list and an empty view. Tapping a row opens the chosen group
 * through Navigator.
 */
package app.plus.playlist;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import c.m.a.a.observer.DefaultObserver;
import app.databinding2.DrawableIds;
import app.databinding2.LayoutRes;
import app.databinding2.StringRes;
import app.plus.ui.dialog.BaseFragment;
import app.ui.list.LoadMoreDefaultView;
import app.ui.binding.PlayListBase;
import app.home.presenter.GenresFirstTypeLoader;
import app.util2.Navigator;
import app.util3.NetworkUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.data.GenresFirst;
import com.selvatra.sleep.music.plus.data.GenresFirstType;
import com.selvatra.sleep.music.plus.main.adapter.GenresSecondListAdapter;

import java.util.ArrayList;

public class GenresSecondListFragment extends BaseFragment<PlayListBase>
		implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

	/**
	 * Supplies both the first rows and the loader. It is null when onCreate pops because arguments
	 * are missing.
	 */
	public GenresFirstType genresFirstType;
	public GenresFirstTypeLoader presenter;
	public GenresSecondListAdapter adapter;

	@Override
	public int getLayoutId() {
		return LayoutRes.app_plus_fragment_online_sencond_list;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		needWallpaper = true;
		Bundle arguments = getArguments();
		// No arguments means nothing to show, so the fragment pops itself before building the
		// loader.
		if (arguments == null) {
			pop();
			return;
		}
		genresFirstType = arguments.getParcelable("DATA");
		presenter = new GenresFirstTypeLoader(genresFirstType);
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void initData() {
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pop();
			}
		});

		binding.toolbar.setTitle(StringRes.app_plus_genres_title);
		adapter = new GenresSecondListAdapter();
		adapter.setOnItemClickListener(this);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getAppContext());
		binding.recyclerView.setLayoutManager(layoutManager);
		adapter.bindToRecyclerView(binding.recyclerView);
		// Must follow bindToRecyclerView, since it checks the bound RecyclerView and turns
		// load-more off when the rows do not fill the screen.
		adapter.disableLoadMoreIfNotFullPage();
		adapter.setLoadMoreView(new LoadMoreDefaultView());
		adapter.setOnLoadMoreListener(this, binding.recyclerView);
		// The first rows come from the passed object rather than from a request, which is why
		// initData does not call loadData.
		adapter.replaceData(genresFirstType.getData());
	}

	public void showEmptyView(boolean visible) {
		if (visible) {

			// Network type 0 picks the no-network image; any other value picks the no-songs image.
			if (NetworkUtils.getNetworkType(getAppContext()) == 0) {
				binding.ivBack.setImageResource(DrawableIds.app_plus_ic_no_network);
			}else{
				binding.ivBack.setImageResource(DrawableIds.app_plus_ic_no_songs);
			}
			binding.ivBack.setVisibility(View.VISIBLE);
			binding.titleText.setVisibility(View.VISIBLE);
		} else {
			binding.ivBack.setVisibility(View.GONE);
			binding.titleText.setVisibility(View.GONE);
		}
	}

	/**
	 * Called from onLoadMoreRequested with clear set to false, so each page is appended after the
	 * rows set in initData.
	 */
	public final void loadData(boolean clear) {
		// no further pages: end paging right away
		if (!presenter.getHasMore()) {
			// With five or fewer items the end footer is hidden. For example, 3 items gives
			// loadMoreEnd(true), while 20 items gives loadMoreEnd(false) and shows the end footer.
			adapter.loadMoreEnd(adapter.getItemCount() <= 5);
			return;
		}

		if (clear) {
			adapter.getData().clear();
			binding.loadingLayout.rootLayout.setVisibility(View.VISIBLE);
			binding.titleText.setVisibility(View.GONE);
			binding.ivBack.setVisibility(View.GONE);
		}

		presenter.loadGenres().subscribe(new DefaultObserver<ArrayList<GenresFirst>>() {
			@Override
			public void onNext(ArrayList<GenresFirst> playLists) {
				super.onNext(playLists);
				// A null or empty page ends paging; a non-empty one is appended and releases the
				// load-more spinner.
				if (playLists != null && playLists.size() > 0) {
					adapter.addData(playLists);
					if (adapter.isLoading()) {
						adapter.loadMoreComplete();
					}
				} else {
					adapter.loadMoreEnd();
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				if (adapter.isLoading()) adapter.loadMoreFail();
				adapter.notifyDataSetChanged();
				// Runs onCompleted by hand so that a failure still hides the loading layout and
				// updates the empty view.
				onCompleted();
			}

			@Override
			public void onCompleted() {
				super.onCompleted();
				// Skips all view work when the response lands after the fragment has been
				// detached.
				if (!isAdded()) return;
				binding.loadingLayout.rootLayout.setVisibility(View.GONE);
				showEmptyView(adapter.getData().isEmpty());
			}
		});

	}


	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The field adapter is read rather than the callback parameter; both refer to the same
		// list here.
		GenresFirst genresFirst = this.adapter.getData().get(position);
		Navigator.openGenresFirst(getActivity(),genresFirst);
	}

	@Override
	public void onLoadMoreRequested() {
		loadData(false);
	}
}
