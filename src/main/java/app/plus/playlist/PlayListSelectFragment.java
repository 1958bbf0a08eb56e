/*
 * Shows a list of playlists and adds the Music list passed in its arguments to whichever one the
 * user taps. onCreate reads that list and creates the repository, and initData wires the toolbar
 * and adapter and loads the entries off the main thread. Tapping the item of type -1 opens a name
 * dialog that first creates a CUSTOM playlist. Tapping a PlayList goes straight to
 * addSelectedToPlayList, which reports result 1005 to the opener, closes this screen, and then
 * writes the link rows in the background.
 */
package app.plus.playlist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import c.m.a.a.observer.DefaultObserver;

import app.music.player.core.plus.R;
import app.plus.ui.dialog.BaseDialogBuilder;
import app.plus.ui.dialog.BaseFragment;
import app.ui.binding.BaseRecyclerToolbarBinding;
import app.ui.dialog.AddPlaylistDialog;
import app.db.DatabaseManager;
import app.db.dao.DaoSession2;
import app.util2.MusicUtils;
import app.util2.PlayDialogs;
import app.home.presenter.HomeDataSource;
import app.home.presenter.PlayListRepository;
import app.event2.TaggedEvent;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.dao.MusicType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.dao.entity.MusicDao;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayListDao;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTable;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTableDao;
import com.selvatra.sleep.music.plus.main.adapter.PlayListSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlayListSelectFragment extends BaseFragment<BaseRecyclerToolbarBinding> implements
		BaseQuickAdapter.OnItemClickListener {
	public PlayListSelectAdapter adapter;
	public ArrayList<Music> musics;
	public HomeDataSource presenter;

	/**
	 * The list is stored as parcelables under "DATA", and onCreate reads it back with the same
	 * key.
	 */
	public static Bundle createArgs(ArrayList<Music> musics) {
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("DATA", musics);
		return bundle;
	}

	/**
	 * Wraps one song in a one-element list so that single-song callers share the same argument
	 * format.
	 */
	public static Bundle bundleForMusic(Music music) {
		ArrayList<Music> musicList = new ArrayList<>();
		musicList.add(music);
		return PlayListSelectFragment.createArgs(musicList);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		needWallpaper = true;
		Bundle bundle = getArguments();
		// Without arguments there is nothing to add, so the fragment closes at once and returns
		// before musics and presenter are set.
		if (bundle == null) {
			pop();
			return;
		}
		musics = bundle.getParcelableArrayList("DATA");
		presenter = new PlayListRepository();
	}

	@Override
	public View getRootView() {
		return binding.toolbar;
	}

	@Override
	public int getLayoutId() {
		return R.layout.app_plus_fragment_playlist_select;
	}

	@Override
	public void initData() {
		// The toolbar's back arrow closes the screen without adding anything.
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop();
			}
		});
		adapter = new PlayListSelectAdapter();
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		binding.recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(this);

		// Entries load on the io scheduler and replace the adapter's data on the main thread.
		// onItemClick tells the create entry and PlayList entries apart.
		presenter.loadRecommendItems().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<List<MultiItemEntity>>() {
			@Override
			public void onNext(List<MultiItemEntity> value) {
				super.onNext(value);
				adapter.replaceData(value);
			}
		});
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Guards against an empty list before indexing by position.
		if (this.adapter.getData().size() <= 0) {
			return;
		}

		MultiItemEntity entity = this.adapter.getData().get(position);
		// Item type -1 marks the create-new entry. An entry that is neither that nor a PlayList is
		// ignored.
		if (entity.getItemType() == -1) {
			showCreatePlayListDialog();
		} else if (entity instanceof PlayList) {
			addSelectedToPlayList((PlayList) entity);
		}
	}

	public final void showCreatePlayListDialog() {
		// The dialog is skipped when the activity is no longer alive to host it.
		if (!PlayDialogs.isActivityAlive(getActivity())) {
			return;
		}
		BaseDialogBuilder builder = new AddPlaylistDialog(getActivity());
		builder.setCallback(new BaseDialogBuilder.Callback() {
			@Override
			public void onValue(Object value) {
				Context ctx = getActivity();
				String name = String.valueOf(value);

				// Blank and whitespace-only names are rejected with a toast, and the dialog value
				// is dropped.
				if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
					Toast.makeText(ctx, R.string.app_plus_play_list_name_null, Toast.LENGTH_SHORT).show();
					return;
				}

				// The two type conditions are ORed and then ANDed with the name. The clash check
				// therefore only looks among CUSTOM and FAVORITE playlists, and a match there
				// stops creation with a toast.
				PlayList playList = DatabaseManager.getInstance().getDaoSession().getPlayListDao().queryBuilder()
						.whereOr(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.CUSTOM.ordinal()),
								PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.FAVORITE.ordinal()))
						.where(PlayListDao.Properties.PlayListName.eq(name))
						.unique();
				if (playList != null) {
					Toast.makeText(ctx, ctx.getString(R.string.app_plus_play_list_already_existed, name), Toast.LENGTH_SHORT).show();
					return;
				}

				// The null id lets the DAO assign a key. insert returns that key, and it is stored
				// back on the entity so the link rows reference the new playlist. The initial
				// cover path is the empty string, so the cover refresh after adding runs for this
				// playlist.
				playList = new PlayList(null, name, System.currentTimeMillis(), System.currentTimeMillis(), "", LocalPlayListType.CUSTOM, 0L);
				playList.setPlayListId(DatabaseManager.getInstance().getDaoSession().getPlayListDao().insert(playList));
				// The new playlist appears in the list before the songs are added to it.
				adapter.addData(playList);
				adapter.notifyDataSetChanged();
				addSelectedToPlayList(playList);
			}
		});
		builder.setCancelable(true);
		builder.show(getActivity());
	}

	/**
	 * Sets result 1005 and pops before any database work. The caller treats that result as a
	 * signal to pop itself too. The inserts then finish in the background, and the toasts use
	 * the application context taken before the pop.
	 */
	public final void addSelectedToPlayList(final PlayList playList) {
		final Context appContext = getActivity().getApplicationContext();
		setFragmentResult(1005, null);
		pop();
		final DaoSession2 daoSession = DatabaseManager.getInstance().getDaoSession();
		final PlayMusicTableDao playMusicTableDao = daoSession.getPlayMusicTableDao();
		final MusicDao musicDao = daoSession.getMusicDao();
		// distinct drops repeated Music entries by equals before any work is done. Each surviving
		// song then goes through saveMusicIfNeeded before its link is checked.
		Observable.from(musics)
				.distinct()
				.map(new Func1<Music, Music>() {
					@Override
					public Music call(Music music) {
						MusicUtils.saveMusicIfNeeded(music);
						return music;
					}
				})
				.filter(new Func1<Music, Boolean>() {
					@Override
					public Boolean call(Music music) {
						// Songs already linked to this playlist are filtered out, with one query
						// per song.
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
						// A song that is not LOCAL_MP3 and goes into a FAVORITE or CUSTOM playlist
						// gets needCache set and is written back to the music table before its
						// link row is built.
						if (music.getMusicType() != MusicType.LOCAL_MP3 &&
								(playList.getPlayListType() == LocalPlayListType.FAVORITE || playList.getPlayListType() == LocalPlayListType.CUSTOM)) {
							music.setNeedCache(true);
							musicDao.update(music);
						}
						// Each link row gets a DAO-assigned id, order 0 and the current time.
						return Observable.just(
								new PlayMusicTable(null, playList.getPlayListId(), 0L, System.currentTimeMillis(), music.getMusicId())
						);
					}
				})
				.buffer(100)
				.map(new Func1<List<PlayMusicTable>, Void>() {
					@Override
					public Void call(List<PlayMusicTable> playMusicTables) {
						// Each batch from buffer(100) holds at most 100 rows and is written in one
						// transaction. For example, 150 new songs give batches of 100 and 50.
						playMusicTableDao.insertInTx(playMusicTables);
						return null;
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new TaggedEvent<Void>() {
					@Override
					public void onCompleted() {
						// After all batches are written, DatabaseManager is told the data changed.
						// A playlist with an empty cover path then gets its cover refreshed.
						super.onCompleted();
						DatabaseManager.getInstance().notifyDataChanged();
						if (TextUtils.isEmpty(playList.getCoverPath())) {
							MusicUtils.updatePlaylistCover(playList);
						}
					}

					@Override
					public void onNext(Void value) {
						// onNext runs once per batch, so 150 new songs show the toast twice. A
						// call where every song was already linked emits no batch and shows no
						// toast.
						super.onNext(value);
						Context ctx = appContext;
						String msg = ctx.getResources().getString(R.string.app_plus_play_list_add_success, playList.getPlayListName());
						String msgFavorite = ctx.getResources().getString(R.string.app_plus_play_list_add_success,
								ctx.getResources().getString(R.string.app_plus_play_list_favorite));
						// A FAVORITE target is named by the favorite string resource instead of
						// its stored name.
						if (playList.getPlayListType() == LocalPlayListType.FAVORITE) {
							msg = msgFavorite;
						}
						Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
					}
				});
	}

	@Override
	public boolean needStatusBarPadding() {
		return true;
	}
}
