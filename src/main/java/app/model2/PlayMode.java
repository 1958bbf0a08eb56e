/*
 * Playback modes, each carrying its title's string resource id; fromIndex turns a stored ordinal
 * back into a mode.
 */
package app.model2;

import app.databinding2.StringRes;

public enum PlayMode {
    LOOP(StringRes.app_plus_play_mode_loop),
    SHUFFLE(StringRes.app_plus_play_mode_shuffle),
    SINGLE(StringRes.app_plus_play_mode_one);

    public int titleResId;

    PlayMode(int titleResId) {
        this.titleResId = titleResId;
    }


    public static PlayMode fromIndex(int playModeIndex) {
        PlayMode[] values = values();
        // Any index outside 0..2, such as -1 or 3, falls back to LOOP.
        if (playModeIndex > values.length - 1 || playModeIndex < 0) {
            return LOOP;
        }
        return values[playModeIndex];
    }
}
