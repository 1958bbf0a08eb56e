/*
 * Shows one local playlist and adapts its header, menus and event handling to the playlist's
 * LocalPlayListType. createModel and createAdapter supply the presenter and a LocalMusicAdapter
 * set up for the type, and the header's menu icon opens a playlist menu whose entries also depend
 * on the type. Each track's menu offers play-next, add-to-playlist, share and remove, where remove
 * either unfavorites the track or takes it out of the playlist. Tagged events are filtered by type
 * before reaching the base handler, and PlayListHolder2 events about this same playlist refresh
 * the cover.
 */
package app.plus.playlist;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.audio.model.PlayListHolder2;
import app.databinding2.DrawableIds;
import app.databinding2.LayoutRes;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.event2.TaggedEvent;
import app.home.presenter.LocalPlayListPresenter;
import app.home.presenter.MusicPlayerSource;
import app.model2.SongMenuAction;
import app.ui.dialog.PopupMenuHelper;
import app.util2.MusicUtils;
import app.util2.Navigator;
import app.util3.ShareHelper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.data.ILocalPlayList;
import com.selvatra.sleep.music.plus.main.adapter.LocalMusicAdapter;

import org.greenrobot.eventbus.Subscribe;

public class LocalPlayListFragment extends BasePlayListFragment<ILocalPlayList> {

    @Override
    public void setupHeaderListeners() {
        super.setupHeaderListeners();
        // The favorite icon shows a vertical menu image for local playlists.
        binding.favoriteIcon.setImageResource(DrawableIds.app_plus_ic_vertical_menu_white);
    }

    /**
     * Batch management is added for every type, add-song only for custom and favorite lists, and
     * delete and edit only for custom lists. Every listener returns false, so it does not report
     * the item as consumed.
     */
    public final void showPlayListMenu(View anchor) {
        PopupMenu popupMenu = PopupMenuHelper.createPopupMenu(getActivity(), anchor);
        Menu menu = popupMenu.getMenu();
        menu.add(SongMenuAction.BATCH_MANAGER.titleId)
                .setIcon(SongMenuAction.BATCH_MANAGER.iconId)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Casts playList to PlayList, so the list shown here must be a PlayList
                        // for this entry to work.
                        Navigator.navigateToFragment(getActivity(), PlayMusicManagerFragment.class, PlayMusicManagerFragment.createArgs((PlayList) playList));
                        return false;
                    }
                });

        if (playList.getPlayListType() == LocalPlayListType.CUSTOM ||
                playList.getPlayListType() == LocalPlayListType.FAVORITE) {
            menu.add(SongMenuAction.ADD_SONG.titleId)
                    .setIcon(SongMenuAction.ADD_SONG.iconId)
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Opens the song picker for this playlist; the boxed id is unboxed
                            // with longValue().
                            Navigator.navigateToFragment(getActivity(), SelectPlayListFragment.class, SelectPlayListFragment.newArguments(((PlayList) playList).getPlayListId().longValue()));
                            return false;
                        }
                    });
        }

        if (playList.getPlayListType() == LocalPlayListType.CUSTOM) {
            menu.add(SongMenuAction.DELETE.titleId)
                    .setIcon(SongMenuAction.DELETE.iconId)
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            Activity attachActivity = LocalPlayListFragment.this.getActivity();
                            // Skips the dialog when the fragment has no activity or the activity
                            // is finishing.
                            if (attachActivity == null || attachActivity.isFinishing()) {
                                return false;
                            }
                            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle(StringRes.app_plus_play_list_delete_title);
                            builder.setMessage(StringRes.app_plus_play_list_delete_content);
                            builder.setNegativeButton(StringRes.app_plus_common_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                            builder.setPositiveButton(StringRes.app_plus_common_delete, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Deletes this playlist on an io thread; pop() runs straight
                                    // after subscribing, so the screen closes without waiting for
                                    // the result.
                                    MusicUtils.deletePlaylists(new PlayList[]{(PlayList) playList})
                                            .subscribeOn(rx.schedulers.Schedulers.io())
                                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribe(new TaggedEvent());
                                    pop();
                                }
                            });

                            builder.show();
                            return false;
                        }
                    });
            menu.add(SongMenuAction.EDIT.titleId)
                    .setIcon(SongMenuAction.EDIT.iconId)
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            Navigator.navigateToFragment(getActivity(), PlayListEditFragment.class, PlayListEditFragment.newArguments((PlayList) playList));
                            return false;
                        }
                    });
        }

        popupMenu.show();
    }


    @Override
    public void setAppBarScrollable(boolean scrollable) {
        super.setAppBarScrollable(scrollable);
        // A true flag shows the add label (custom and favorite lists only) and the empty message;
        // false shows the play label and hides the message. Other list types keep their label
        // either way.
        if (playList.getPlayListType() == LocalPlayListType.CUSTOM ||
                playList.getPlayListType() == LocalPlayListType.FAVORITE)
            binding.playText.setText(scrollable ? StringRes.app_plus_common_add : StringRes.app_plus_common_play);
        binding.emptyText.setVisibility(scrollable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Play on an empty list opens the song picker instead of playing, except for a download
        // list; any click not matched here goes to the base class.
        if (v.getId() == ResourceIds.play && adapter.getData().isEmpty() &&
                playList.getPlayListType() != LocalPlayListType.DOWNLOAD) {
            Navigator.navigateToFragment(getActivity(), SelectPlayListFragment.class, SelectPlayListFragment.newArguments(((PlayList) playList).getPlayListId().longValue()));
        } else if (v.getId() == ResourceIds.iv_favorite_playlist) {
            showPlayListMenu(v);
        } else
            super.onClick(v);
    }

    @Override
    @Subscribe
    public void onEvent(TaggedEvent bean) {
        // Events with an empty or null tag are ignored.
        String eventId = bean.getTag();
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        LocalPlayListType type = playList.getPlayListType();
        // A recent-play list ignores the recent-play add and update events, and every other tag
        // goes on to the base handler.
        if (type == LocalPlayListType.RECENT_PLAY) {
            switch (eventId) {
                case "RECENT_PLAY_ADD_EVENT":
                case "RECENT_PLAY_UPDATE_EVENT":
                    return;
                default:
                    break;
            }
        } else if (type == LocalPlayListType.FAVORITE) {
            // On a favorite change a favorite list reloads from scratch: model.reset() runs before
            // loadMusicList(true), and the base handler is skipped for this tag.
            if (TextUtils.equals("MUSIC_FAVORITE_EVENT", eventId)) {
                model.reset();
                loadMusicList(true);
                return;
            }
        }
        super.onEvent(bean);
    }

    @Override
    public MusicPlayerSource createModel(ILocalPlayList playList) {
        return new LocalPlayListPresenter(playList);
    }

    @Override
    public BaseQuickAdapter<Music, BaseViewHolder> createAdapter(ILocalPlayList playList) {
        final LocalMusicAdapter adapter = new LocalMusicAdapter(LayoutRes.app_plus_local_music_item);
        // Reads the type from the field this.playList, not the parameter; setForceActive is on
        // only for recent-play lists and setHideFavorite only for favorite lists.
        final LocalPlayListType type = this.playList.getPlayListType();
        adapter.setForceActive(type == LocalPlayListType.RECENT_PLAY);
        adapter.setHideFavorite(type == LocalPlayListType.FAVORITE);
        return adapter;
    }

    @Override
    public void showItemMenu(View anchor, final Music music) {
        PopupMenu popupMenu = PopupMenuHelper.createPopupMenu(getActivity(), anchor);
        Menu menu = popupMenu.getMenu();
        // Play-next appears only for tracks that MusicUtils.canPlayMusic accepts, and it queues
        // the track right after the current one.
        if (MusicUtils.canPlayMusic(music)) {
            menu.add(SongMenuAction.PLAY_NEXT.titleId)
                    .setIcon(SongMenuAction.PLAY_NEXT.iconId)
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            playService.addMusicAfterCurrent(music);
                            return false;
                        }
                    });
        }

        menu.add(SongMenuAction.ADD_PLAY_LIST.titleId)
                .setIcon(SongMenuAction.ADD_PLAY_LIST.iconId)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The add-to-playlist entry opens the track's detail through
                        // openMusicDetail.
                        openMusicDetail(music);
                        return false;
                    }
                });

        menu.add(SongMenuAction.SHARE.titleId)
                .setIcon(SongMenuAction.SHARE.iconId)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Shares a fixed text with a store link formatted into the string
                        // resource; nothing about the chosen track goes into it.
                        ShareHelper.shareText(getActivity(), getString(StringRes.app_plus_app_share_content, "https://play.google.com/store/apps/details?id=com.example.player&referrer=utm_source%3Dgoogle%26utm_medium%3Dcpc%26utm_term%3DPromote%26utm_content%3DPromote%26utm_campaign%3DMusic%26anid%3Dadmob"));
                        return false;
                    }
                });


        menu.add(SongMenuAction.REMOVE.titleId)
                .setIcon(SongMenuAction.REMOVE.iconId)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // Removes the row first so the list updates at once; indexOf depends on
                        // Music equality, and a track it does not find stays in the adapter but is
                        // still removed below.
                        int index = adapter.getData().indexOf(music);
                        if (index >= 0) {
                            adapter.remove(index);
                        }
                        // In a favorite list, remove means toggling the favorite off; any other
                        // list removes the track from the playlist.
                        if (playList.getPlayListType() == LocalPlayListType.FAVORITE) {
                            MusicUtils.toggleFavorite(music);
                        } else {
                            MusicUtils.removeMusicFromPlaylist((PlayList) playList, music, getAppContext());
                        }
                        return false;
                    }
                });
        popupMenu.show();
    }

    @Subscribe
    public void onEvent(PlayListHolder2 bean) {
        // Refreshes the cover only when the event's playlist has the same unique key as this one,
        // and ignores an event with no playlist.
        PlayList mPlayList = bean.playList;
        if (null == mPlayList) return;
        if (!TextUtils.equals(mPlayList.getUniqueKey(), playList.getUniqueKey())) return;
        refreshCover();
    }
}
