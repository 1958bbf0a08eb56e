/*
 * Menu actions, each pairing a title string resource id with an icon drawable id. Both are exposed
 * as the public fields titleId and iconId for building menu rows.
 */
package app.model2;

import app.databinding2.DrawableIds;
import app.databinding2.StringRes;

public enum SongMenuAction {
    ADD_PLAY_LIST(
            StringRes.app_plus_play_list_add_to_play_list,
            DrawableIds.app_plus_ic_menu_add_to_playlist
    ),
    PLAY_NEXT(
            StringRes.app_plus_common_next_song,
            DrawableIds.app_plus_ic_menu_play_next
    ),
    SHARE(
            StringRes.app_plus_app_share,
            DrawableIds.app_plus_ic_menu_share
    ),
    DELETE(
            StringRes.app_plus_common_delete,
            DrawableIds.app_plus_ic_menu_delete
    ),
    /**
     * REMOVE reuses the delete icon, so it and DELETE differ only by title. Code telling them
     * apart must compare the constants, not iconId.
     */
    REMOVE(
            StringRes.app_plus_common_remove,
            DrawableIds.app_plus_ic_menu_delete
    ),
    ADD_SONG(
            StringRes.app_plus_play_list_add_music,
            DrawableIds.app_plus_ic_menu_add_song
    ),
    BATCH_MANAGER(
            StringRes.app_plus_common_bath_mange,
            DrawableIds.app_plus_ic_menu_batch
    ),
    EDIT(
            StringRes.app_plus_play_list_edit_info,
            DrawableIds.app_plus_ic_edit
    ),
    DOWNLOAD(
            StringRes.app_plus_common_download,
            DrawableIds.app_plus_ic_file_like_black
    ),
    FAVORITE(
            StringRes.app_plus_play_list_favorite,
            DrawableIds.app_plus_ic_favorite_border_black
    );

    /**
     * These fields are public and not final, so a change made through one constant is seen by
     * every later reader of it.
     */
    public int titleId;
    public int iconId;

    SongMenuAction(int titleId, int iconId) {
        this.titleId = titleId;
        this.iconId = iconId;
    }

}
