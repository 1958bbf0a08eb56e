/*
 * Batch-management page over downloadable items. onCreate reads the mode flag and creates a
 * MusicDownloadRepository, loadItems builds the adapter and wires the bottom buttons, and initList
 * fills the list from loadMusic(downloadMode). Selection lives on each Downloadable's own selected
 * flag; item clicks and select-all change it and then recompute the toolbar count and the enabled
 * state of the add and delete buttons. Add-to-playlist sends the selected Music items to
 * PlayListSelectFragment, while delete asks for confirmation, removes the selected items through
 * the repository and closes the page with result 2005.
 */
package app.like.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.event2.TaggedEvent;
import app.plus.playlist.MusicListFragment2;
import app.plus.playlist.PlayListSelectFragment;
import app.util2.Navigator;
import app.util2.PlayDialogs;
import c.m.a.a.observer.DefaultObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.Downloadable;
import com.selvatra.sleep.music.plus.like.adapter.LikeManagerAdapter;
import com.selvatra.sleep.music.plus.like.adapter.LikeMusicManagerAdapter;

import data.download.DownloadRepository;
import data.download.MusicDownloadRepository;

import java.util.ArrayList;
import java.util.List;

public class LikeManagerFragment extends MusicListFragment2<Downloadable> implements View.OnClickListener,
		BaseQuickAdapter.OnItemClickListener {

	public LikeManagerAdapter likeManagerAdapter;
	public boolean downloadMode;
	public DownloadRepository downloadManager;

	public static LikeManagerFragment newInstance(boolean mode) {
		LikeManagerFragment fragment = new LikeManagerFragment();
		Bundle args = createArguments(mode);
		fragment.setArguments(args);
		return fragment;
	}


	/**
	 * The flag stored here is read back in onCreate as downloadMode, which decides what loadMusic
	 * returns and which delete title and message the dialog shows.
	 */
	public static Bundle createArguments(boolean downloadManager) {
		Bundle args = new Bundle();
		args.putBoolean("extra_download_manager", downloadManager);
		return args;
	}

	@Override
	public void initList() {
		// Needs likeManagerAdapter from loadItems and downloadManager from onCreate to be set
		// already. Loading runs on the io scheduler and results arrive on the main thread; a null
		// or empty list leaves the adapter as it was.
		downloadManager.loadMusic(downloadMode)
				.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<List<Downloadable>>() {
					@Override
					public void onNext(List<Downloadable> task) {
						super.onNext(task);
						if (task != null && task.size() > 0) {
							items.addAll(task);
							likeManagerAdapter.replaceData(items);
							likeManagerAdapter.notifyDataSetChanged();
						}
					}
				});
	}

	@Override
	public void loadItems() {
		likeManagerAdapter = new LikeMusicManagerAdapter();
		likeManagerAdapter.bindToRecyclerView(binding.recyclerView);
		likeManagerAdapter.setOnItemClickListener(this);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		binding.recyclerView.setAdapter(likeManagerAdapter);
		binding.selectAllParent.setOnClickListener(this);
		updateTitle(0);
		binding.deleteSelectedParent.setOnClickListener(this);
		binding.deleteSelected.setEnabled(false);
		binding.addPlaylistParent.setOnClickListener(this);
		binding.addPlaylist.setEnabled(false);
	}


	/**
	 * Only selected entries that are Music instances are collected; selected Downloadables of
	 * other types are left out, and nothing opens when no Music remains.
	 */
	public final void addToPlaylist() {
		List<Downloadable> songs = likeManagerAdapter.getData();
		if (songs.size() <= 0) return;
		ArrayList<Music> selected = new ArrayList<>();
		for (Downloadable download : songs) {
			if (download instanceof Music) {
				Music music = (Music) download;
				if (music.isSelected()) {
					selected.add(music);
				}
			}
		}
		if (selected.size() <= 0) return;
		Navigator.navigateToFragment(getActivity(), PlayListSelectFragment.class, PlayListSelectFragment.createArgs(selected));
	}

	/**
	 * A true downloadMode picks the play-music texts and a false one the downloading texts;
	 * getDeleteTitle follows the same rule.
	 */
	public final int getDeleteMessage() {
		return downloadMode ? StringRes.app_plus_play_music_delete_content : StringRes.app_plus_downloading_music_delete_des;
	}

	public final int getDeleteTitle() {
		return downloadMode ? StringRes.app_plus_play_music_delete_title : StringRes.app_plus_downloading_music_delete_title;
	}


	public final void confirmDelete() {
		if (!PlayDialogs.isActivityAlive(getActivity()) || likeManagerAdapter == null) return;
		final List<Downloadable> songs = likeManagerAdapter.getData();
		if (songs.size() <= 0) return;
		// The selection is copied before the dialog opens, so the positive button deletes exactly
		// the items that were selected at that moment.
		final ArrayList<Downloadable> selected = new ArrayList<>();
		for (Downloadable song : songs) {
			if (song.isSelected()) {
				selected.add(song);
			}
		}
		if (selected.size() <= 0) {
			return;
		}
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
		builder.setTitle(getDeleteTitle());
		builder.setMessage(getDeleteMessage());
		builder.setNegativeButton(StringRes.app_plus_common_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setPositiveButton(StringRes.app_plus_common_delete, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				deleteItems(selected);
			}
		});
		builder.show();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.add_playlist_parent) {
			addToPlaylist();
		} else if (id == ResourceIds.delete_selected_parent) {
			confirmDelete();
		} else if (id == ResourceIds.select_all) {
			// The checkbox state before the click decides the action: unchecked selects every item
			// and checked clears them all. With 4 items and the box unchecked, all 4 become
			// selected, the box is checked and the title shows 4.
			boolean checked = binding.selectAllCheckBox.isChecked();
			List<Downloadable> songs = likeManagerAdapter.getData();
			int length = 0;
			if (songs.size() > 0) {
				for (Downloadable tmp : songs) {
					tmp.setSelected(!checked);
				}
				likeManagerAdapter.notifyDataSetChanged();
				binding.selectAllCheckBox.setChecked(!checked);
				if (!checked) {
					length = songs.size();
				}
			}
			updateTitle(length);
			// The buttons follow the new select-all state directly instead of a recount of
			// selected items.
			binding.addPlaylist.setEnabled(!checked);
			binding.deleteSelected.setEnabled(!checked);
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle == null) {
			pop();
			return;
		}
		// Without arguments the page pops before the repository is created.
		downloadMode = bundle.getBoolean("extra_download_manager");
		downloadManager = new MusicDownloadRepository();
	}


	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
		Downloadable song = (Downloadable) likeManagerAdapter.getItem(pos);
		if (song == null) return;
		// Toggles one item, then recounts every item's flag instead of keeping a running total.
		// For example, 2 of 3 selected gives the title 2, an unchecked select-all box and enabled
		// buttons.
		song.setSelected(!song.isSelected());
		likeManagerAdapter.notifyItemChanged(pos);
		int length = 0;
		for (Downloadable tmp : (List<Downloadable>) likeManagerAdapter.getData()) {
			if (tmp.isSelected()) {
				length++;
			}
		}
		updateTitle(length);
		likeManagerAdapter.notifyDataSetChanged();
		binding.selectAllCheckBox.setChecked(length == likeManagerAdapter.getItemCount());
		binding.addPlaylist.setEnabled(length > 0);
		binding.deleteSelected.setEnabled(length > 0);
	}

	public final void deleteItems(ArrayList<Downloadable> downloads) {
		// Each item from saveAll is removed in onNext. onCompleted then sends result 2005 and
		// closes the page. The onError override also calls onCompleted, so a failure reports 2005
		// and closes too.
		downloadManager.saveAll(downloads)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new TaggedEvent<Downloadable>() {
					@Override
					public void onCompleted() {
						super.onCompleted();
						setFragmentResult(2005, null);
						pop();
					}

					@Override
					public void onNext(Downloadable download) {
						super.onNext(download);
						downloadManager.remove(download);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						onCompleted();
					}
				});
	}

	/**
	 * The count is formatted into the batch-manager title string.
	 */
	public final void updateTitle(int length) {
		binding.toolbar.setTitle(
				getString(StringRes.app_plus_download_batch_manager_title, length)
		);
	}


}
