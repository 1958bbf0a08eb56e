/*
 * Lets the user tick songs from a source list and add them to a target playlist. initList reads
 * both playlist ids from the arguments. It loads the target playlist into the playList field and
 * fills items from the source on an io thread, then hands them to the adapter on the main thread.
 * Taps toggle each Music's selected flag and keep the toolbar count and the select-all box in
 * step. The add button runs addSelectedMusics, which needs playList to have been set by initList;
 * it writes link rows in batches and closes the fragment.
 */
package app.plus.playlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import c.m.a.a.observer.DefaultObserver;

import app.music.player.core.plus.R;
import app.db.DatabaseManager;
import app.event2.TaggedEvent;
import app.util2.MusicUtils;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayListDao;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTable;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTableDao;
import com.selvatra.sleep.music.plus.main.adapter.MusicSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class MusicSelectFragment extends MusicListFragment2<Music> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

	public MusicSelectAdapter adapter;
	public PlayList playList;

	/**
	 * playListId names the playlist that songs are added to. selectPlayListId names the source
	 * list, and -1 picks the local library instead of a stored playlist.
	 */
	public static Bundle createArgs(long playListId, long selectPlayListId) {
		Bundle bundle = new Bundle();
		bundle.putLong("playListId", playListId);
		bundle.putLong("selectPlayListId", selectPlayListId);
		return bundle;
	}

	@Override
	public void initList() {
		Bundle bundle = getArguments();
		if (bundle == null) {
			pop();
			return;
		}
		// A missing playListId falls back to 0, and a missing selectPlayListId falls back to -1,
		// which selects the local-library case below.
		final long playListId = bundle.getLong("playListId", 0L);
		long selectPlayListId = bundle.getLong("selectPlayListId", -1L);

		final boolean localOnly = selectPlayListId == -1L;

		// items is cleared first so that a repeated initList does not append onto an earlier load.
		items.clear();
		final PlayListDao playListDao = DatabaseManager.getInstance().getDaoSession().getPlayListDao();

		// The source playlist is looked up first. The map step then fetches the target playlist
		// into the field as a side effect and passes the source on unchanged. Both queries run on
		// the io scheduler set further down.
		playListDao.queryBuilder().where(PlayListDao.Properties.PlayListId.eq(selectPlayListId)).rx()
				.unique().map(new Func1<PlayList, PlayList>() {
			@Override
			public PlayList call(PlayList playList) {
				MusicSelectFragment.this.playList = playListDao.queryBuilder()
						.where(PlayListDao.Properties.PlayListId.eq(playListId))
						.unique();

				return playList;
			}

		}).flatMap(new Func1<PlayList, Observable<List<Music>>>() {
			@Override
			public Observable<List<Music>> call(PlayList playList) {
				// localOnly is tested before the source playlist is read, so in the -1 case the
				// looked-up source row is never dereferenced. A DOWNLOAD source lists the
				// downloaded songs. Any other source yields its own music list as one emission.
				if (localOnly) {
					return MusicUtils.loadLocalMusics("LOCAL_PLAY_LIST_ID");
				}
				if (playList.getPlayListType() == LocalPlayListType.DOWNLOAD) {
					return MusicUtils.loadDownloadedMusics();
				}
				return Observable.just(playList.getMusics());
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<List<Music>>() {
			@Override
			public void onNext(List<Music> value) {
				super.onNext(value);
				// Each emission appends, so every list the source yields ends up in items.
				items.addAll(value);
			}

			@Override
			public void onError(Throwable e) {
				// An error is routed to onCompleted, so songs already appended still reach the
				// adapter.
				super.onError(e);
				onCompleted();
			}

			@Override
			public void onCompleted() {
				super.onCompleted();
				// When nothing loaded, replaceData is skipped and the adapter keeps its current
				// contents.
				if (items.size() > 0) {
					adapter.replaceData(items);
				}
			}
		});
	}

	@Override
	public void loadItems() {
		adapter = new MusicSelectAdapter();
		adapter.setOnItemClickListener(this);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		binding.recyclerView.setAdapter(adapter);

		binding.selectAllParent.setOnClickListener(this);
		// The title starts at zero selected. The shared delete button is relabelled and given the
		// add icon. The add-to-playlist control and its divider are hidden because this screen
		// adds directly.
		setToolbarTitle(getString(R.string.app_plus_play_list_song_selected, 0));
		binding.deleteSelectedParent.setOnClickListener(this);
		binding.deleteSelected.setText(R.string.app_plus_common_add);
		binding.ivDelete.setImageResource(R.drawable.app_plus_ic_add);
		binding.addPlaylistParent.setVisibility(View.GONE);
		binding.viewLine.setVisibility(View.GONE);
	}

	/**
	 * Collects the ticked songs, drops any already linked to playList, and inserts one link row
	 * for each remaining song. No scheduler is set, so the queries and inserts run synchronously
	 * on the calling thread before pop() closes the fragment.
	 */
	public final void addSelectedMusics() {
		final List<Music> selected = new ArrayList<>();
		List<Music> musics = adapter.getData();
		if (musics.size() > 0) {
			for (Music music : musics) {
				if (music.isSelected()) {
					selected.add(music);
				}
			}
		}

		final PlayMusicTableDao playMusicTableDao = DatabaseManager.getInstance().getDaoSession().getPlayMusicTableDao();

		Observable.from(selected)
				.distinct()
				.filter(new Func1<Music, Boolean>() {
					@Override
					public Boolean call(Music music) {
						List<PlayMusicTable> playMusicTables = playMusicTableDao.queryBuilder()
								.where(PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId()))
								.where(PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId()))
								.list();
						return playMusicTables == null || playMusicTables.size() <= 0;
					}
				})
				.flatMap(new Func1<Music, Observable<PlayMusicTable>>() {
					@Override
					public Observable<PlayMusicTable> call(Music music) {

						// The null id lets the DAO assign a key, and the row gets order 0 and the
						// current time.
						return Observable.just(
								new PlayMusicTable(null, playList.getPlayListId(), 0L, System.currentTimeMillis(), music.getMusicId())
						);
					}
				}).buffer(100).map(new Func1<List<PlayMusicTable>, Void>() {
			@Override
			public Void call(List<PlayMusicTable> playMusicTables) {
				if (playMusicTables != null && playMusicTables.size() > 0) {
					playMusicTableDao.insertInTx(playMusicTables);
				}
				return null;
			}
		}).subscribe(new TaggedEvent<Void>("ADD_MUSIC_EVENT") {
			@Override
			public void onNext(Void value) {
				super.onNext(value);
			}

			@Override
			public void onCompleted() {
				// The toast depends on selected, not on the rows inserted. It therefore also shows
				// when every chosen song was already in the playlist.
				if (selected.size() > 0) {
					Toast.makeText(MusicSelectFragment.this.getActivity(), R.string.app_plus_play_list_add_songs_success, Toast.LENGTH_SHORT).show();

					// For a FAVORITE target, the chosen Music objects are also saved through
					// DatabaseManager.
					if (playList.getPlayListType() == LocalPlayListType.FAVORITE) {
						DatabaseManager.getInstance().saveMusics(selected);
					}
				}
				// A playlist with an empty cover path has its cover refreshed through MusicUtils
				// once the inserts are done.
				if (TextUtils.isEmpty(playList.getCoverPath())) {
					MusicUtils.updatePlaylistCover(playList);
				}
				super.onCompleted();
			}
		});
		pop();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.select_all) {
			// The box still holds its old state here. If it was checked, every song is cleared and
			// the count goes to 0. Otherwise every song is ticked and the count is the list size.
			// The box is then flipped to match, and an empty list changes nothing.
			boolean select = binding.selectAllCheckBox.isChecked();
			List<Music> musics = adapter.getData();
			int size = musics.size();
			if (size > 0) {
				for (Music fileBean : musics) {
					fileBean.setSelected(!select);
				}
				adapter.notifyDataSetChanged();
				setToolbarTitle(getString(R.string.app_plus_play_list_song_selected, select ? 0 : musics.size()));

				binding.selectAllCheckBox.setChecked(!select);
			}
		} else if (id == R.id.delete_selected_parent) {
			addSelectedMusics();
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		Music bean = this.adapter.getItem(position);
		if (bean == null) {
			return;
		}
		// Toggles the tapped song and then recounts every item instead of adjusting a running
		// total, so the count cannot drift from the flags.
		bean.setSelected(!bean.isSelected());
		this.adapter.notifyItemChanged(position);
		int selected = 0;
		for (Music fileBean : this.adapter.getData()) {
			if (fileBean.isSelected()) {
				selected++;
			}
		}
		this.adapter.notifyDataSetChanged();
		setToolbarTitle(getString(R.string.app_plus_play_list_song_selected, selected));

		// The select-all box is checked only when every item is ticked: 3 of 3 selected checks it,
		// and 2 of 3 clears it.
		binding.selectAllCheckBox.setChecked(selected == this.adapter.getItemCount());
	}
}
