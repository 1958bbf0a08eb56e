/*
 * Specialises BasePlayListFragment for online play lists, supplying PlayListPresenter2 as the
 * model and YouTubeOnlineMusicAdapter for song rows. On top of the base screen it adds a favorite
 * toggle for the whole list, with confirmation before removal, and an empty state whose icon
 * depends on the network type. Tapping the empty view reloads the list, local custom mixes get a
 * fixed cover, and each song has a popup menu. The binding, playList, model, adapter and
 * playService it uses are inherited state shared with the base class.
 */
package app.plus.playlist;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import app.databinding2.ColorRes;
import app.databinding2.DrawableIds;
import app.databinding2.DrawableIds2;
import app.databinding2.ResourceIds;
import app.databinding2.StringRes;
import app.db.DatabaseManager;
import app.home.presenter.MusicPlayerSource;
import app.home.presenter.PlayListPresenter2;
import app.model2.SongMenuAction;
import app.ui.dialog.PopupMenuHelper;
import app.util2.AppPrefs;
import app.util2.MusicUtils;
import app.util3.NetworkUtils;
import app.util2.NumberFormatUtils;
import app.util2.PlayDialogs;
import app.util2.ScreenUtil;
import app.util3.ShareHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvatra.sleep.music.plus.dao.OnlinePlayListType;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.IOnlinePlayList;
import com.selvatra.sleep.music.plus.main.adapter.YouTubeOnlineMusicAdapter;

/**
 * Online play list UI
 *
 */
public class OnlinePlayListFragment extends BasePlayListFragment<IOnlinePlayList> {

    @Override
    public void setupHeaderListeners() {
        super.setupHeaderListeners();
        // Builds the empty message by highlighting the replace string inside it, using a 14dp size
        // and the primary colour.
        String emptyOnline = getString(StringRes.app_plus_play_list_online_empty);
        String toReplace = getString(StringRes.app_plus_play_list_online_empty_replace);
        binding.emptyText.setText(NumberFormatUtils.highlightText(emptyOnline,
                toReplace, ScreenUtil.dpToPx(14), ContextCompat.getColor(getAppContext(), ColorRes.app_plus_colorPrimary), 34));

        // The whole-list favorite icon is only made visible for online lists.
        binding.favoriteIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshCover() {
        super.refreshCover();

        if (playList != null) {
            // The icon's selected state mirrors whether the database already holds this list as a
            // favorite; it is refreshed with the cover and skipped while playList is null.
            binding.favoriteIcon.setSelected(DatabaseManager.getInstance().isFavorite(playList));
        }
    }

    @Override
    public void setAppBarScrollable(boolean scrollable) {
        super.setAppBarScrollable(scrollable);
        // A scrollable app bar shows the empty icon and text, and a non-scrollable one hides them.
        // A network type of 0 selects the no-network icon; any other value selects the no-songs
        // icon.
        if (scrollable) {
            if (NetworkUtils.getNetworkType(getAppContext()) == 0) {
                binding.emptyIcon.setImageResource(DrawableIds.app_plus_ic_no_network);
            } else {
                binding.emptyIcon.setImageResource(DrawableIds.app_plus_ic_no_songs);
            }
            binding.emptyIcon.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.VISIBLE);
        } else {
            binding.emptyIcon.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == ResourceIds.iv_favorite_playlist) {
            // Selected means the list is already a favorite. Removing asks for confirmation first,
            // while adding happens at once.
            if (binding.favoriteIcon.isSelected()) {
                // Skips the dialog when the activity is no longer alive, since building it needs a
                // live activity.
                if (!PlayDialogs.isActivityAlive(getActivity())) {
                    return;
                }
                //弹出取消收藏提示
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(StringRes.app_plus_play_list_cancel_favorite_tips_title);
                builder.setMessage(StringRes.app_plus_play_list_cancel_favorite_tips_des);
                builder.setNegativeButton(StringRes.app_plus_common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton(StringRes.app_plus_common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((PlayListPresenter2) model).toggleFavorite(playList);
                        // The icon is flipped locally after toggling rather than re-reading the
                        // database; it stays correct as long as toggleFavorite succeeds.
                        binding.favoriteIcon.setSelected(!binding.favoriteIcon.isSelected());
                    }
                });
                builder.show();
            } else {
                ((PlayListPresenter2) model).toggleFavorite(playList);
                binding.favoriteIcon.setSelected(!binding.favoriteIcon.isSelected());
            }
        } else if (vId == ResourceIds.iv_empty || vId == ResourceIds.tv_empty) {
            // Tapping the empty icon or text resets the model's state, then starts loading the
            // list again.
            model.reset();
            loadMusicList(true);
        } else {
            super.onClick(view);
        }
    }

    @Override
    public Object getCoverSource() {
        // Only a LOCAL list whose service id equals LOCAL_CUSTOM_SERVICE_ID gets the custom-mix
        // drawable; every other list uses the base cover.
        if (playList.getPlayListType() == OnlinePlayListType.LOCAL &&
                TextUtils.equals(playList.getServiceId(), IOnlinePlayList.LOCAL_CUSTOM_SERVICE_ID)) {
            return DrawableIds2.app_plus_img_custom_mix;
        }
        return super.getCoverSource();
    }

    @Override
    public MusicPlayerSource createModel(IOnlinePlayList entity) {
        // Factory called with the play-list entity; onClick relies on this being a
        // PlayListPresenter2 when it casts model.
        return new PlayListPresenter2(entity);
    }

    @Override
    public BaseQuickAdapter<Music, BaseViewHolder> createAdapter(IOnlinePlayList entity) {
        return new YouTubeOnlineMusicAdapter();
    }

    @Override
    public void showItemMenu(View anchor, final Music musicBean) {
        PopupMenu popupMenu = PopupMenuHelper.createPopupMenu(getActivity(), anchor);
        Menu menu = popupMenu.getMenu();
        // Download is offered only when AppPrefs.isSupported() is true and the song is not already
        // finished.
        if (AppPrefs.isSupported() && !musicBean.isFinished()) {
            menu.add(SongMenuAction.DOWNLOAD.titleId)
                    .setIcon(SongMenuAction.DOWNLOAD.iconId)
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            selectMusicForPermission(musicBean);
                            return false;
                        }
                    });
        }

        // Label and icon reflect the favorite state when the menu is built; after a toggle the
        // adapter is notified so the rows redraw.
        boolean alreadyFavorite = DatabaseManager.getInstance().isFavorite(musicBean);
        menu.add(alreadyFavorite ? StringRes.app_plus_common_favorite_added : StringRes.app_plus_play_list_favorite)
                .setIcon(alreadyFavorite ? DrawableIds.app_plus_ic_favorite : SongMenuAction.FAVORITE.iconId)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        toggleFavorite(musicBean);
                        adapter.notifyDataSetChanged();
                        return false;
                    }
                });
        // Play-next is only offered for songs MusicUtils.canPlayMusic accepts.
        if (MusicUtils.canPlayMusic(musicBean)) {
            menu.add(SongMenuAction.PLAY_NEXT.titleId)
                    .setIcon(SongMenuAction.PLAY_NEXT.iconId)
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            playService.addMusicAfterCurrent(musicBean);
                            return false;
                        }
                    });
        }

        // The add-to-play-list entry opens the song's detail view rather than adding the song
        // directly.
        menu.add(SongMenuAction.ADD_PLAY_LIST.titleId)
                .setIcon(SongMenuAction.ADD_PLAY_LIST.iconId)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        openMusicDetail(musicBean);
                        return false;
                    }
                });

        menu.add(SongMenuAction.SHARE.titleId)
                .setIcon(SongMenuAction.SHARE.iconId)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The shared text is the app share string formatted with a fixed store
                        // link. Returning false here and in the other items leaves the click
                        // unconsumed.
                        ShareHelper.shareText(getActivity(), getString(StringRes.app_plus_app_share_content,
                                "https://play.google.com/store/apps/details?id=com.example.player&referrer=utm_source%3Dgoogle%26utm_medium%3Dcpc%26utm_term%3DPromote%26utm_content%3DPromote%26utm_campaign%3DMusic%26anid%3Dadmob"));
                        return false;
                    }
                });

        popupMenu.show();
    }

}
