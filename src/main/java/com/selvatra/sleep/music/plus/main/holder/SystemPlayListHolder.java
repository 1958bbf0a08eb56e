/*
 * Shows one local playlist row: an icon picked from the playlist, its name, a track-count line and
 * a play icon. The play icon is selected only when this playlist is the one stored as playing and
 * the float window reports active. Download playlists take their count directly from the download
 * task manager. Other playlists count their play-music tables on an io thread and post the
 * formatted text on the main thread. A full bind runs setData, while a bind with payloads only
 * recomputes the play icon's selected state.
 */
package com.selvatra.sleep.music.plus.main.holder;

import android.text.TextUtils;
import android.view.View;

import c.m.a.a.observer.DefaultObserver;
import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTable;
import com.selvatra.sleep.music.plus.data.ILocalPlayList;
import com.media.audio.app.sleep.R;
import app.ui.binding.PlaylistItemBinding;
import app.download.MusicTaskManager;
import app.plus.player.banner.FloatWindowManager;
import app.util2.AppPrefs;
import app.util2.MusicUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SystemPlayListHolder extends BasePlayListHolder<PlayList, PlaylistItemBinding> {

    /**
     * The pending count query; it is cancelled before a new one starts, so a recycled row only
     * shows its latest playlist's count.
     */
    public Subscription countSubscription;

    public SystemPlayListHolder(PlaylistItemBinding binding, int from) {
        super(binding, from);
    }

    /**
     * Both conditions must hold. For example, a playlist that matches the stored id while the
     * float window is inactive stays unselected.
     */
    public final void refreshSelected() {
        boolean selected = TextUtils.equals(AppPrefs.getPlayingListId(), data.getUniqueKey())
                && FloatWindowManager.getInstance().isActive();
        binding.playIcon.setSelected(selected);
    }

    @Override
    public void setData(PlayList item) {
        super.setData(item);
        // Mode 1 turns the play icon into a fixed image with no background, mode 2 hides it, and
        // any other mode makes it a click target.
        if (mode == 1) {
            binding.playIcon.setBackground(null);
            binding.playIcon.setImageResource(R.drawable.app_plus_ic_all_right);
        } else if (mode == 2) {
            binding.playIcon.setVisibility(View.GONE);
        } else {
            addOnClickListener(binding.playIcon.getId());
        }
        // This overrides the visibility set above. The icon is hidden in mode 2 or whenever the
        // system player is enabled, and is visible otherwise, including in mode 1.
        binding.playIcon.setVisibility(mode == 2 || MusicUtils.isSystemPlayerEnabled() ? View.GONE : View.VISIBLE);
        binding.flagIcon.setImageResource(MusicUtils.getPlaylistIconRes((ILocalPlayList) item));
        binding.titleText.setText(item.getName());
        // Download playlists skip the table query and show the task manager's key count, read
        // directly on the main thread.
        if (item.getPlayListType() == LocalPlayListType.DOWNLOAD) {
            binding.countText.setText(context.getString(R.string.app_plus_integer,
                    MusicTaskManager.getInstance().getKeyCount()));
        } else {
            loadMusicCount(item);
        }
        refreshSelected();
    }

    @Override
    public void bind(PlayList item, List<Object> payloads) {
        super.bind(item, payloads);
        if (payloads.isEmpty()) {
            setData(item);
            return;
        }

        refreshSelected();
    }

    public final void loadMusicCount(final PlayList infoEntity) {
        // An unsubscribe is only attempted on a query that is still running.
        if (countSubscription != null && !countSubscription.isUnsubscribed()) {
            countSubscription.unsubscribe();
        }

        // 获取该播放队列的音乐数量
        countSubscription = Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // Null tables count as zero, and the source always emits exactly one value and
                // then completes.
                List<PlayMusicTable> result = infoEntity.getPlayMusicTables();
                int num = 0;
                if (result != null) {
                    num = result.size();
                }
                subscriber.onNext(num);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Integer>() {
                    // Runs on the main thread and formats the count into the count string
                    // resource.
                    @Override
                    public void onNext(Integer integer) {
                        super.onNext(integer);
                        String text = context.getString(R.string.app_plus_play_list_count, integer);
                        binding.countText.setText(text);
                    }
                });

    }
}
