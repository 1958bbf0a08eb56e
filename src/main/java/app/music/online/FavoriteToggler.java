/*
 * A contract for switching an online playlist in or out of the favorites.
 */
package app.music.online;

import com.selvatra.sleep.music.plus.data.IOnlinePlayList;

public interface FavoriteToggler {
    void toggleFavorite(IOnlinePlayList playList);
}
