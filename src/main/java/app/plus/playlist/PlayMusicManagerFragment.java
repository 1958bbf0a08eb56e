/*
 * Batch editor for the songs of one playlist: the user ticks rows, drags them into a new order,
 * and deletes the ticked songs or adds them to another playlist. onCreate reads the PlayList from
 * the arguments, and initList loads its link rows in order on an io thread. loadItems wires the
 * adapter, the drag helper, and buttons that stay disabled until something is ticked. Reordering
 * is written back in onStop. Adding goes through PlayListSelectFragment with request 1005, and
 * when that screen answers 1005 this one closes too.
 */
package app.plus.playlist;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.m.a.a.observer.DefaultObserver;

import app.music.player.core.plus.R;
import app.db.DatabaseManager;
import app.event2.TaggedEvent;
import app.util3.AppHolder;
import app.util2.MusicUtils;
import app.util2.PlayDialogs;
import app.ui.list.HeaderViewHolderCallback;
import app.ui.list.ItemTouchCallback;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTable;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTableDao;
import com.selvatra.sleep.music.plus.main.adapter.PlayMusicManagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlayMusicManagerFragment extends MusicListFragment2<Music> implements
		BaseQuickAdapter.OnItemClickListener, HeaderViewHolderCallback {
	public PlayList playList;
	public PlayMusicManagerAdapter adapter;
	public ItemTouchHelper itemTouchHelper;

	/**
	 * The playlist is passed as a parcelable under PLAY_LIST_DATA, and onCreate reads it with the
	 * same key.
	 */
	public static Bundle createArgs(PlayList playList) {
		Bundle args = new Bundle();
		args.putParcelable("PLAY_LIST_DATA", playList);
		return args;
	}

	@Override
	public void initList() {
		// Without a playlist nothing is loaded and the list stays empty.
		if (playList == null) return;

		// Rows are sorted by PlayMusicOrder and, among equal orders, by the highest PlayMusicId
		// first. Rows inserted with order 0 by the add screens therefore list the highest ids on
		// top among themselves.
		DatabaseManager.getInstance().getDaoSession().getPlayMusicTableDao().queryBuilder()
				.where(PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId()))
				.orderAsc(PlayMusicTableDao.Properties.PlayMusicOrder)
				.orderDesc(PlayMusicTableDao.Properties.PlayMusicId)
				.rx().list()
				.map(new Func1<List<PlayMusicTable>, List<PlayMusicTable>>() {
					@Override
					public List<PlayMusicTable> call(List<PlayMusicTable> playMusicTables) {
						if (playMusicTables != null && playMusicTables.size() > 0) {
							for (PlayMusicTable playMusicTable : playMusicTables) {
								// load each related music here, off the main thread
								playMusicTable.getMusic();
							}
						}
						return playMusicTables;
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<List<PlayMusicTable>>() {
					@Override
					public void onNext(List<PlayMusicTable> value) {
						super.onNext(value);
						adapter.replaceData(value);
					}
				});
	}

	@Override
	public void loadItems() {
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		// The adapter gets this fragment as its HeaderViewHolderCallback, so it can hand a holder
		// to bindViewHolder below to start a drag.
		adapter = new PlayMusicManagerAdapter(this);
		adapter.bindToRecyclerView(binding.recyclerView);
		adapter.setOnItemClickListener(this);

		// ItemTouchCallback wraps the adapter so that rows can be moved by dragging.
		ItemTouchCallback itemTouchCallback = new ItemTouchCallback(adapter);
		itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
		itemTouchHelper.attachToRecyclerView(binding.recyclerView);

		binding.selectAllParent.setOnClickListener(this);
		updateTitle(0);

		binding.deleteSelectedParent.setOnClickListener(this);
		// Delete and add start disabled. onItemClick and the select-all branch of onClick enable
		// them.
		binding.deleteSelected.setEnabled(false);

		binding.addPlaylistParent.setOnClickListener(this);
		binding.addPlaylist.setEnabled(false);
	}

	/**
	 * Collects the Music of every ticked row. With no rows or no ticks, nothing opens.
	 */
	public final void openPlayListSelect() {
		List<PlayMusicTable> data = adapter.getData();
		if (data.size() <= 0) {
			return;
		}
		ArrayList<Music> selected = new ArrayList<>();
		for (PlayMusicTable playMusicTable : data) {
			if (playMusicTable.isSelected()) {
				selected.add(playMusicTable.getMusic());
			}
		}
		if (selected.size() <= 0) {
			return;
		}

		PlayListSelectFragment fragment = new PlayListSelectFragment();
		Bundle bundle = PlayListSelectFragment.createArgs(selected);
		fragment.setArguments(bundle);
		// Request code 1005 pairs with the result that PlayListSelectFragment sets before closing,
		// which onFragmentResult uses to close this screen as well.
		startForResult(fragment, 1005);
	}

	public final void updateTitle(int selectedCount) {
		binding.toolbar.setTitle(getString(R.string.app_plus_download_batch_manager_title, selectedCount));
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.add_playlist_parent) {
			openPlayListSelect();
		} else if (id == R.id.delete_selected_parent) {
			showDeleteDialog();
		} else if (id == R.id.select_all) {
			// The checkbox still holds its old state here. If it was checked, every row is cleared
			// and the count goes to 0. Otherwise all rows are ticked and the count is the list
			// size, so 8 rows give a title of 8.
			boolean select = binding.selectAllCheckBox.isChecked();
			List<PlayMusicTable> data = adapter.getData();
			int size = data.size();
			int selectedCount = 0;
			if (size > 0) {
				for (PlayMusicTable fileBean : data) {
					fileBean.setSelected(!select);
				}
				adapter.notifyDataSetChanged();

				binding.selectAllCheckBox.setChecked(!select);
				selectedCount = select ? 0 : size;
			}

			updateTitle(selectedCount);
			// The buttons follow the new state: they are enabled after select-all and disabled
			// after clearing.
			binding.addPlaylist.setEnabled(!select);
			binding.deleteSelected.setEnabled(!select);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			playList = arguments.getParcelable("PLAY_LIST_DATA");
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		PlayMusicTable bean = this.adapter.getItem(position);
		if (bean == null) {
			return;
		}
		// Toggles the tapped row and recounts every row, so the title, the select-all box and both
		// buttons match the flags. The box is checked only when the count equals the item count.
		bean.setSelected(!bean.isSelected());
		this.adapter.notifyItemChanged(position);
		int selected = 0;
		for (PlayMusicTable fileBean : this.adapter.getData()) {
			if (fileBean.isSelected()) {
				selected++;
			}
		}

		updateTitle(selected);

		this.adapter.notifyDataSetChanged();

		binding.selectAllCheckBox.setChecked(selected == this.adapter.getItemCount());
		binding.addPlaylist.setEnabled(selected > 0);
		binding.deleteSelected.setEnabled(selected > 0);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Runs only when the adapter reports a change and still has rows. All rows are then
		// written back in one transaction on the io scheduler, so fields set on them in the
		// adapter reach the database. The subscriber carries the MUSIC_SORT_CHANGED_EVENT tag.
		if (adapter != null && adapter.isChanged() && adapter.getItemCount() > 0) {
			List<PlayMusicTable> data = adapter.getData();
			PlayMusicTableDao playMusicTableDao = DatabaseManager.getInstance().getDaoSession().getPlayMusicTableDao();
			playMusicTableDao.rx().updateInTx(data).subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new TaggedEvent("MUSIC_SORT_CHANGED_EVENT"));
		}
	}

	@Override
	public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
		// Starts a drag for the holder the adapter passes in through the callback set in
		// loadItems.
		itemTouchHelper.startDrag(viewHolder);
	}


	public final void showDeleteDialog() {
		// Returns quietly when the activity cannot show a dialog, when the adapter is not yet set,
		// when the list is empty, or when no row is ticked.
		if (!PlayDialogs.isActivityAlive(getActivity())) {
			return;
		}
		if (adapter == null) return;
		List<PlayMusicTable> data = adapter.getData();
		if (data.size() <= 0) {
			return;
		}
		// The ticked songs are captured when the dialog opens, and the delete button removes this
		// captured list.
		final ArrayList<Music> selected = new ArrayList<>();
		for (PlayMusicTable playMusicTable : data) {
			if (playMusicTable.isSelected()) {
				selected.add(playMusicTable.getMusic());
			}
		}
		if (selected.size() <= 0) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.app_plus_play_music_delete_title);
		builder.setMessage(R.string.app_plus_play_music_delete_content);
		builder.setNegativeButton(R.string.app_plus_common_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setPositiveButton(R.string.app_plus_common_delete, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				removeMusics(selected);
			}
		});
		builder.show();
	}

	public final void removeMusics(ArrayList<Music> selected) {
		// With no playlist, each song's record and file are deleted on the io scheduler under the
		// DELETE_MUSIC_EVENT tag. With a playlist, the songs are only removed from it through
		// MusicUtils, using the application context.
		if (playList == null) {
			Observable.just(selected).map(new Func1<ArrayList<Music>, Void>() {
						@Override
						public Void call(ArrayList<Music> musics) {
							for (Music music : musics) {
								MusicUtils.deleteMusic(music);
								MusicUtils.deleteMusicFile(getActivity(), music);
							}
							return null;
						}
					}).subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new TaggedEvent<Void>("DELETE_MUSIC_EVENT") {
						@Override
						public void onError(Throwable e) {
							super.onError(e);
						}

						@Override
						public void onCompleted() {
							super.onCompleted();
						}
					});
		} else {
			MusicUtils.removeMusicsFromPlaylist(playList, selected, AppHolder.getAppContext());
		}

		// The screen closes right after the removal starts, without waiting for it to finish.
		pop();
	}


	@Override
	public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
		super.onFragmentResult(requestCode, resultCode, data);

		// Only a 1005 result for request 1005, as sent by PlayListSelectFragment after adding,
		// closes this screen.
		if (requestCode == 1005 && resultCode == 1005) {
			pop();
		}
	}
}
