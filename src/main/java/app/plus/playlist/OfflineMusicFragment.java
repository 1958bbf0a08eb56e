/*
 * Lists the music of the local play list and lets the user play it, scan for new files, open batch
 * management, or delete a track together with its file. onCreate creates the LocalIdPlayList
 * source, and reloadItems fetches from it on an io thread. On the main thread the result updates
 * the count, header, empty state and adapter. A NEW_MUSIC_ADDED string event resets the source and
 * reloads.
 */
package app.plus.playlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.event2.TaggedEvent;
import app.music.online.LocalIdPlayList;
import app.music.online.PlayListSource2;
import app.plus.settings.page.LocalScanFragment;
import app.util2.MusicUtils;
import app.util2.Navigator;

import c.m.a.a.observer.DefaultObserver;

import com.selvatra.sleep.music.plus.dao.entity.Music;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OfflineMusicFragment extends MusicListFragment {

    public PlayListSource2 playListObserver;

    @Override
    public void initData() {
        binding.emptyTitleText.setVisibility(View.GONE);
        binding.emptyText.setText(StringRes.app_plus_play_list_is_empty);
        super.initData();
    }

    @Override
    public void reloadItems() {
        // Shows the loading layout and unsubscribes any earlier fetch so that an older result
        // cannot overwrite a newer one.
        binding.loadingLayout.rootLayout.setVisibility(View.VISIBLE);
        if(disposable!=null)
            disposable.unsubscribe();
        disposable = playListObserver.fetchMusic()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<Music>>() {
                    @Override
                    public void onNext(List<Music> value) {
                        super.onNext(value);
                        // The count goes into the play-all label, so 12 tracks put 12 into the
                        // label. An empty list disables play-all, hides the header menu and shows
                        // the empty layout.
                        binding.countText.setText(getString(StringRes.app_plus_play_list_play_all, value.size()));
                        binding.playAllIcon.setEnabled(!value.isEmpty());
                        if(value.size() > 0){
                            binding.headerMenu.setVisibility(View.VISIBLE);
                            binding.emptyLayout.setVisibility(View.GONE);
                        }else{
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                            binding.headerMenu.setVisibility(View.GONE);
                        }
                        adapter.replaceData(value);
                        binding.loadingLayout.rootLayout.setVisibility(View.GONE);
                    }
                });
        // Cleared as soon as the fetch starts, not when its result arrives.
        pendingRefresh = false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.iv_scan) {
            Navigator.navigateToFragment(getActivity(), LocalScanFragment.class, null);
        } else if (id == ResourceIds.iv_manager) {
            Navigator.navigateToFragment(getActivity(), BatchMusicManagerFragment.class, null);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created here because reloadItems and onEvent use it; it uses the same list id that
        // getListType returns.
        playListObserver = new LocalIdPlayList("LOCAL_PLAY_LIST_ID");
    }

    @Override
    @Subscribe
    public void onEvent(String event) {
        // Only this exact string triggers a reload; other string events are ignored.
        if (TextUtils.equals(event, "NEW_MUSIC_ADDED")) {
            playListObserver.reset();
            reloadItems();
        }
    }

    @Override
    public void deleteMusic(final Music music) {
        // Removes the row at once, then on an io thread deletes the record and then the file. The
        // toast reports only whether the file deletion returned true.
        final int index = adapter.getData().indexOf(music);
        if (index >= 0) {
            adapter.remove(index);
        }
        rx.Observable.just(music)
                .map(new rx.functions.Func1<Music, Music>() {
                    @Override
                    public Music call(Music music) {
                        MusicUtils.deleteMusic(music);
                        return music;
                    }
                })
                .map(new rx.functions.Func1<Music, Boolean>() {
                    @Override
                    public Boolean call(Music music) {
                        return MusicUtils.deleteMusicFile(getAppContext(), music);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TaggedEvent<Boolean>() {
                    @Override
                    public void onNext(Boolean value) {
                        super.onNext(value);
                        if (value) {
                            Toast.makeText(getAppContext(), StringRes.app_plus_common_success, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getAppContext(), StringRes.app_plus_common_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public String getListType() {
        return "LOCAL_PLAY_LIST_ID";
    }
}
