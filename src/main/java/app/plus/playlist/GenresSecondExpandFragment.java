/*
 * Shows a two-column grid of genre playlists for one genre item passed in the fragment arguments,
 * fetched page by page through a GenresFirstLoader. initData wires up the adapter and starts the
 * first load. Later pages come through onLoadMoreRequested, and both paths go through loadData,
 * whose observer appends results, settles the load-more footer and then chooses between the list
 * and an empty view. Tapping a card opens that playlist, while tapping its child view starts,
 * resumes or pauses that playlist through the bound play service. Play, stop and invisibility
 * callbacks refresh the adapter's playing highlight.
 */
package app.plus.playlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import c.m.a.a.observer.DefaultObserver;
import app.databinding2.DrawableIds;
import app.databinding2.LayoutRes;
import app.plus.ui.dialog.BaseServiceFragment;
import app.ui.list.LoadMoreDefaultView;
import app.ui.binding.PlayListBase;
import app.plus.player.banner.FloatWindowManager;
import app.home.presenter.GenresFirstLoader;
import app.music.online.GenresPlayListSource;
import app.util2.AppPrefs;
import app.util2.Navigator;
import app.util3.NetworkUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.BaseOnlinePlayList;
import com.selvatra.sleep.music.plus.data.GenresFirst;
import com.selvatra.sleep.music.plus.data.GenresPlayList;
import com.selvatra.sleep.music.plus.data.IPlayList;
import com.selvatra.sleep.music.plus.main.adapter.GenresSecondExpandListAdapter;

import java.util.ArrayList;

public class GenresSecondExpandFragment extends BaseServiceFragment<PlayListBase>
		implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
		BaseQuickAdapter.RequestLoadMoreListener {

	/**
	 * Read from the KEY_LIST_CONTENT_ACTIVITY argument, and used for the toolbar title and to
	 * build the loader. Like presenter, it stays null when onCreate pops because arguments are
	 * missing.
	 */
	public GenresFirst genresFirst;
	public GenresFirstLoader presenter;
	public GenresSecondExpandListAdapter adapter;

	@Override
	public int getLayoutId() {
		return LayoutRes.app_plus_fragment_online_sencond_list;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		needWallpaper = true;

		Bundle arguments = getArguments();
		// Without arguments there is nothing to show, so the fragment pops itself and returns
		// before building the loader.
		if (arguments == null) {
			pop();
			return;
		}
		genresFirst = arguments.getParcelable("KEY_LIST_CONTENT_ACTIVITY");
		presenter = new GenresFirstLoader(genresFirst);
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

		binding.toolbar.setTitle(genresFirst.getTitle());

		// The adapter starts with no data; rows arrive only through addData in loadData.
		adapter = new GenresSecondExpandListAdapter(null);
		adapter.setOnItemClickListener(this);
		adapter.setOnItemChildClickListener(this);

		GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
		binding.recyclerView.setLayoutManager(layoutManager);
		// Binding must come before disableLoadMoreIfNotFullPage, which works on the bound
		// RecyclerView to turn off load-more while the rows do not fill the screen.
		adapter.bindToRecyclerView(binding.recyclerView);
		adapter.disableLoadMoreIfNotFullPage();
		adapter.setLoadMoreView(new LoadMoreDefaultView());
		adapter.setOnLoadMoreListener(this, binding.recyclerView);

		loadData(true);
	}

	/**
	 * Asks the adapter to refresh which item is shown as playing. It does nothing before initData
	 * has created the adapter.
	 */
	public final void clearAdapter() {
		if (adapter != null) {
			adapter.updatePlayingHighlight();
		}
	}

	@Override
	public void onPlayServiceConnected() {

	}

	@Override
	public void onMusicChanged(Music data) {

	}

	@Override
	public void onPlay() {
		clearAdapter();
	}

	@Override
	public void onStopped() {
		clearAdapter();
	}

	public void showEmptyView(boolean visible) {
		if (visible) {

			// A network type of 0 picks the no-network image; any other value picks the no-songs
			// image.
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
	 * clear is true only for the first load from initData; load-more requests pass false, so new
	 * pages are appended to the existing rows.
	 */
	public final void loadData(boolean clear) {
		// no further pages: end paging right away
		if (!presenter.getHasMore()) {
			// Hides the end footer when five or fewer items are listed. For example, 4 items gives
			// loadMoreEnd(true) and no footer, while 12 items gives loadMoreEnd(false) and the
			// end-of-list footer stays.
			adapter.loadMoreEnd(adapter.getItemCount() <= 5);
			return;
		}

		if (clear) {
			// The backing list is cleared directly, and the loading layout replaces the
			// empty-state views until the observer completes.
			adapter.getData().clear();
			binding.loadingLayout.rootLayout.setVisibility(View.VISIBLE);
			binding.titleText.setVisibility(View.GONE);
			binding.ivBack.setVisibility(View.GONE);
		}

		presenter.loadGenres().subscribe(new DefaultObserver<ArrayList<GenresPlayList>>() {
			@Override
			public void onNext(ArrayList<GenresPlayList> playLists) {
				super.onNext(playLists);
				// A null or empty page is taken as the last one and ends paging. Otherwise the
				// page is appended and any pending load-more spinner is released.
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
				// Calls onCompleted by hand so that a failed request still hides the loading
				// layout and shows the empty view when no rows exist.
				onCompleted();
			}

			@Override
			public void onCompleted() {
				super.onCompleted();
				// The response can arrive after the fragment is detached; this guard keeps it from
				// touching views at that point.
				if (!isAdded()) return;
				binding.loadingLayout.rootLayout.setVisibility(View.GONE);
				showEmptyView(adapter.getData().isEmpty());
			}
		});

	}

	public final void togglePlayback() {
		if (playService != null) {
			playService.pause();
		}
	}

	@Override
	public void onSupportInvisible() {
		super.onSupportInvisible();
		clearAdapter();
	}

	@Override
	public void onPlayListChanged() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

		// Without a bound play service the tap is ignored.
		if (playService == null) return;

		BaseOnlinePlayList playList = this.adapter.getData().get(position);

		//在播放，只切换播放状态
		if (view.isSelected()) {
			togglePlayback();
		} else {
			String currPlayId = AppPrefs.getPlayingListId();//正在播放的id
			if (playList != null) {
				//切到后台正在播放的是在线列表
				if (TextUtils.equals(currPlayId, playList.getUniqueKey())) {
					//正在播放，显示浮点窗口
					if (FloatWindowManager.getInstance().isActive()) {
						togglePlayback();
					} else {
						//在播放，没显示浮点窗口
						playService.resume();
					}
				} else {
					// A different list replaces the service's queue with this playlist wrapped in
					// GenresPlayListSource, with no preloaded songs and starting at index 0.
					playService.setPlayList(new GenresPlayListSource(playList), null, 0);
				}
			}
		}

	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

		// The element is cast to IPlayList for navigation, so every item the adapter holds must
		// implement it.
		IPlayList playList = (IPlayList) this.adapter.getData().get(position);
		Navigator.openPlayList(getActivity(), playList);
	}

	@Override
	public void onLoadMoreRequested() {
		loadData(false);
	}
}
