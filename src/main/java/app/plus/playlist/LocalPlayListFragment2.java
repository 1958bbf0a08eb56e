/*
 * PlayListFragment variant whose true isLocalOnly flag changes loading and NEW_MUSIC_ADDED
 * handling.
 */
package app.plus.playlist;

public class LocalPlayListFragment2 extends PlayListFragment {

    @Override
    public boolean isLocalOnly() {
        return true;
    }

}
