/*
 * Selection page for starting downloads. The Music list comes in as a parcelable argument; local
 * MP3s and finished songs are filtered out and the rest are shown unselected. The delete button is
 * relabelled as a download button, and pressing it goes through checkWifiThenDownload and
 * showQualityDialog to downloadWithQuality. That method links each selected song to the DOWNLOAD
 * local playlist in the database, applies the chosen quality to YouTube songs and starts a task on
 * MusicTaskManager's shared instance. The page pops as soon as that work is subscribed.
 */
package app.like.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.DrawableIds;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.db.DatabaseManager;
import app.db.dao.DaoSession2;
import app.download.MusicTaskManager;
import app.download.StreamQualityDialog;
import app.event2.TaggedEvent;
import app.plus.playlist.MusicListFragment2;
import app.util2.AppPrefs;
import app.util2.MusicUtils;
import app.util3.NetworkUtils;
import app.util2.PlayDialogs;
import app.util.PrefsHelper;
import app.util2.ToastHelper;
import c.m.a.a.observer.DefaultObserver;
import app.video.stream.StreamQuality;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.dao.MusicType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayListDao;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTable;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTableDao;
import com.selvatra.sleep.music.plus.like.adapter.LikeAllAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class LikeSongsFragment extends MusicListFragment2<Music> implements View.OnClickListener,
		BaseQuickAdapter.OnItemClickListener {

	/**
	 * The two DAOs are set in initList and used on the io thread in downloadWithQuality; playList
	 * caches the DOWNLOAD playlist across the songs of one run.
	 */
	public PlayListDao playListDao;
	public PlayMusicTableDao playMusicTableDao;
	public LikeAllAdapter likeAllAdapter;
	public PlayList playList;

	public static LikeSongsFragment newInstance(ArrayList<Music> selected) {
		LikeSongsFragment fragment = new LikeSongsFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("DATA", selected);
		fragment.setArguments(bundle);
		return fragment;
	}


	@Override
	public boolean needStatusBarPadding() {
		return true;
	}

	@Override
	public View getRootView() {
		return binding.toolbar;
	}

	@Override
	public void initList() {
		DaoSession2 daoSession = DatabaseManager.getInstance().getDaoSession();
		playListDao = daoSession.getPlayListDao();
		playMusicTableDao = daoSession.getPlayMusicTableDao();
		Bundle bundle = getArguments();
		// Missing arguments return without closing the page, while a missing DATA list pops it.
		if (bundle == null) return;
		ArrayList<Music> data = bundle.getParcelableArrayList("DATA");
		if (null == data) {
			//数据为空！
			pop();
			return;
		}
		//清除选中状态，并过滤掉本地歌曲和已经下载完成的歌曲
		rx.Observable.from(data)
				.onBackpressureBuffer()
				.filter(new Func1<Music, Boolean>() {
					@Override
					public Boolean call(Music music) {
						// Clearing runs before the type test, so the songs this filter drops are
						// left unselected too.
						music.setSelected(false);
						return music.getMusicType() != MusicType.LOCAL_MP3 && !music.isFinished();
					}
				})
				.buffer(100)
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(rx.schedulers.Schedulers.io())
				.subscribe(new DefaultObserver<List<Music>>() {
					@Override
					public void onCompleted() {
						super.onCompleted();
						// Songs arrive in lists of up to 100 and are only appended in onNext; the
						// adapter is filled once here, so 250 songs come as 100, 100 and 50 and
						// appear together at completion.
						likeAllAdapter.replaceData(items);
					}

					@Override
					public void onNext(List<Music> task) {
						super.onNext(task);
						if (task != null && task.size() > 0) {
							items.addAll(task);
						}
					}
				});
	}

	@Override
	public void loadItems() {
		likeAllAdapter = new LikeAllAdapter();
		likeAllAdapter.setOnItemClickListener(this);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext(), RecyclerView.VERTICAL, false));
		binding.recyclerView.setAdapter(likeAllAdapter);
		binding.selectAllParent.setOnClickListener(this);
		setToolbarTitle(getString(StringRes.app_plus_play_list_song_selected, 0));
		binding.deleteSelectedParent.setOnClickListener(this);
		// Starts disabled because no song is selected yet; from here on this button starts
		// downloads instead of deleting.
		binding.deleteSelectedParent.setEnabled(false);
		binding.deleteSelected.setText(StringRes.app_plus_common_download);
		binding.ivDelete.setImageResource(DrawableIds.app_plus_ic_file_like);
		binding.addPlaylistParent.setVisibility(View.GONE);
		binding.viewLine.setVisibility(View.GONE);
	}

	public final void checkWifiThenDownload() {
		int type = NetworkUtils.getNetworkType(getAppContext());
		// When the Wi-Fi-only preference is on and the network type is 4, the user is asked first.
		// Accepting turns the preference off and calls this method again, which then skips the
		// dialog and goes on to showQualityDialog.
		if (AppPrefs.isWifiDownloadOnly() && type == 4) {
			PlayDialogs.showDownloadWifiDialog(getActivity(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					PrefsHelper.setBoolean("WIFI_DOWNLOAD_ONLY", false);
					checkWifiThenDownload();
				}
			}, true);
			return;
		}
		showQualityDialog();
	}


	public final void showQualityDialog() {
		// The auto-quality preference or a dead activity skips the dialog and downloads with a
		// null quality, so each song keeps its resolution.
		if (AppPrefs.isStreamLikeAutoQuality() || !PlayDialogs.isActivityAlive(getActivity())) {
			downloadWithQuality(null);
			return;
		}
		StreamQualityDialog dialog = new StreamQualityDialog();
		dialog.setMode(1);
		dialog.showSafely(getFragmentManager());
		// Setting the listener after showSafely is enough, because it is only read when the
		// sheet's action view is clicked.
		dialog.setOnQualitySelectedListener(new StreamQualityDialog.OnQualitySelectedListener() {
			@Override
			public void onQualitySelected(StreamQuality quality) {
				downloadWithQuality(quality);
			}
		});
	}


	@Override
	public void onClick(final View v) {
		int id = v.getId();
		if (id == ResourceIds.select_all) {
			// The checkbox state before the click decides the action: unchecked selects all songs
			// and checked clears them. With an empty list nothing changes, not even the title.
			boolean checked = binding.selectAllCheckBox.isChecked();
			List<Music> songs = likeAllAdapter.getData();
			if (songs.size() > 0) {
				for (Music music : songs) {
					music.setSelected(!checked);
				}
				likeAllAdapter.notifyDataSetChanged();
				setToolbarTitle(getString(StringRes.app_plus_play_list_song_selected, checked ? 0 : songs.size()));
				binding.selectAllCheckBox.setChecked(!checked);
				binding.deleteSelectedParent.setEnabled(!checked);
			}
		} else if (id == ResourceIds.delete_selected_parent) {
			checkWifiThenDownload();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
		Music song = likeAllAdapter.getItem(pos);
		if (song == null) return;
		song.setSelected(!song.isSelected());
		likeAllAdapter.notifyItemChanged(pos);
		// All flags are recounted after each toggle; the select-all box is checked only when the
		// count equals the adapter's item count.
		int length = 0;
		for (Music tmp : likeAllAdapter.getData()) {
			if (tmp.isSelected()) {
				length++;
			}
		}
		likeAllAdapter.notifyDataSetChanged();
		setToolbarTitle(getString(StringRes.app_plus_play_list_song_selected, length));
		binding.selectAllCheckBox.setChecked(length == likeAllAdapter.getItemCount());
		binding.deleteSelectedParent.setEnabled(length > 0);
	}

	public final void downloadWithQuality(final StreamQuality quality) {
		// Runs on the io scheduler over the adapter's current data list; each selected song is
		// saved, linked and given its quality before any download starts.
		rx.Observable.from(likeAllAdapter.getData())//创建一个发射列表中所有歌曲的Observable
				.onBackpressureBuffer()
				.filter(new Func1<Music, Boolean>() {
					@Override
					public Boolean call(Music song) {
						//刷选出所有选中的音乐
						return song.isSelected();
					}
				})

				.filter(new Func1<Music, Boolean>() {
					@Override
					public Boolean call(Music music) {
						//1.首先保存音乐
						MusicUtils.saveMusicIfNeeded(music);
						//2.取得下载歌单：还没有时从数据库查询，已有时清除其歌曲列表
						if (null == playList) {
							playList = playListDao
									.queryBuilder()
									.where(PlayListDao.Properties.LocalPlayListType
											.eq(LocalPlayListType.DOWNLOAD.ordinal()))
									.unique();
						} else {
							playList.clearMusics();
						}
						//3.检查当前歌单是否存在该音乐，不存在则添加
						List<Music> musics = playList.getMusics();
						// A song passes only when the playlist's music list is non-null and does
						// not already contain it. A song already in the download playlist
						// therefore gets no second link row and no new task.
						return null != musics && !musics.contains(music);
					}
				})

				.map(new Func1<Music, Music>() {
					@Override
					public Music call(Music song) {
						// Each passing song gets a new join row with a null key, the playlist id,
						// 0L, the current time in milliseconds and the song's music id.
						PlayMusicTable table = new PlayMusicTable(null, playList.getPlayListId(),
								0L, System.currentTimeMillis(), song.getMusicId());
						playMusicTableDao.insert(table);
						// Quality applies only to YouTube songs.
						if (null != quality && song.isYoutube()) {
							song.setResolution(quality.videoResolution);
						}
						return song;
					}
				})

				.buffer(100)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new TaggedEvent<List<Music>>() {
					@Override
					public void onCompleted() {
						super.onCompleted();
						ToastHelper.showShortToast(StringRes.app_plus_download_add_to_download);
					}

					@Override
					public void onNext(List<Music> task) {
						super.onNext(task);
						// Songs reach the shared MusicTaskManager on the main thread in batches of
						// up to 100; the toast appears only after every batch has been handed
						// over.
						for (Music music : task) {
							MusicTaskManager.getInstance().startDownloadTask(music);
						}
					}
				});
		// pop runs right after subscribing, so the page closes while the chain is still running
		// instead of waiting for its result.
		pop();
	}
}
