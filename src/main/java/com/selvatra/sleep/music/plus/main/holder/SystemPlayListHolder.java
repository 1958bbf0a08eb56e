package com.selvatra.sleep.music.plus.main.holder;

import android.text.TextUtils;
import android.view.View;

import com.base.common.rx.SimpleObserver;
import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayMusicTable;
import com.selvatra.sleep.music.plus.data.ILocalPlayList;
import com.media.audio.app.sleep.R;
import com.media.audio.app.sleep.databinding.ItemSystemPlayListBinding;
import com.media.audio.app.sleep.download.task.DownloadTaskManager;
import com.media.audio.app.sleep.player.PlayerController;
import app.util2.MusicUtils;
import com.media.audio.app.sleep.util.PlayingListStore;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Row for a built-in playlist; `from` decides whether the more button shows an arrow, is hidden,
 * or is clickable.
 */
public class SystemPlayListHolder extends BasePlayListHolder<PlayList, ItemSystemPlayListBinding> {

    public Subscription countSubscription;

    public SystemPlayListHolder(ItemSystemPlayListBinding binding, int from) {
        super(binding, from);
    }

    /**
     * Selected only when this list is the stored playing list and the player is actually playing;
     * a paused list shows unselected.
     */
    public final void refreshSelected() {
        boolean selected = TextUtils.equals(PlayingListStore.getPlayingListId(), data.getListId())
                && PlayerController.getInstance().isPlaying();
        ((ItemSystemPlayListBinding) viewBinding).moreButton.setSelected(selected);
    }

    @Override
    public void bind(PlayList item) {
        super.bind(item);
        // Only the default branch registers the more button as a click target.
        if (from == 1) {
            ((ItemSystemPlayListBinding) viewBinding).moreButton.setBackground(null);
            ((ItemSystemPlayListBinding) viewBinding).moreButton.setImageResource(R.drawable.app_plus_ic_all_right);
        } else if (from == 2) {
            ((ItemSystemPlayListBinding) viewBinding).moreButton.setVisibility(View.GONE);
        } else {
            addOnClickListener(((ItemSystemPlayListBinding) viewBinding).moreButton.getId());
        }
        ((ItemSystemPlayListBinding) viewBinding).moreButton.setVisibility(MusicUtils.shouldHideMore() ? View.GONE : View.VISIBLE);
        ((ItemSystemPlayListBinding) viewBinding).coverImage.setImageResource(MusicUtils.getPlayListIcon((ILocalPlayList) item));
        ((ItemSystemPlayListBinding) viewBinding).nameText.setText(item.getName());
        // The download list reads its count straight from the download manager; other types count
        // their music rows off the main thread.
        if (item.getType() == LocalPlayListType.DOWNLOAD) {
            ((ItemSystemPlayListBinding) viewBinding).countText.setText(context.getString(R.string.app_plus_integer,
                    DownloadTaskManager.getInstance().getDownloadedCount()));
        } else {
            loadMusicCount(item);
        }
        refreshSelected();
    }

    @Override
    public void bindPayloads(PlayList item, List<Object> payloads) {
        super.bindPayloads(item, payloads);
        // No payload means a full bind; any payload only refreshes the selected state.
        if (payloads.isEmpty()) {
            bind(item);
            return;
        }

        refreshSelected();
    }

    /**
     * A pending count load is cancelled first, so a recycled row never shows the count of the list
     * it held before.
     */
    public final void loadMusicCount(final PlayList infoEntity) {
        if (countSubscription != null && !countSubscription.isUnsubscribed()) {
            countSubscription.unsubscribe();
        }

        // 获取该播放队列的音乐数量
        countSubscription = Observable.a(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                List<PlayMusicTable> result = infoEntity.getPlayMusicTables();
                int num = 0;
                // A null table list counts as 0.
                if (result != null) {
                    num = result.size();
                }
                subscriber.onNext(num);
                subscriber.c();
            }
        })
                .b(Schedulers.d())
                .a(AndroidSchedulers.mainThread())
                .a(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        super.onNext(integer);
                        String text = context.getString(R.string.app_plus_play_list_count, integer);
                        ((ItemSystemPlayListBinding) viewBinding).countText.setText(text);
                    }
                });

    }
}
