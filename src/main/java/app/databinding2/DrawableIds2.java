/*
 * Declares 27 int constants, in a final class with no methods, each naming an image by its field
 * name. The values are all different, so a value maps back to exactly one name. Other code reads
 * them by name, and each value is fixed when that code is compiled.
 */
package app.databinding2;

public final class DrawableIds2 {

    /**
     * These are static final ints with constant initializers, so Java copies their values into
     * every class that reads them at compile time. Changing a value here means recompiling those
     * callers, or they keep the old number.
     */
    public static final int app_plus_ic_app_logo = 2131623937;
    public static final int app_plus_ic_video_default_place_holder_large = 2131623953;
    public static final int app_plus_ic_default_video_small = 2131623938;
    public static final int app_plus_ic_music_default_place_holder_light = 2131623941;
    public static final int app_plus_ic_music_default_place_holder_small = 2131623943;
    public static final int app_plus_ic_music_default_place_holder_medium = 2131623942;
    public static final int app_plus_ic_music_default_place_holder_large = 2131623940;

    /**
     * The values are not in declaration order and do not follow the grouping by blank lines. Never
     * work out one constant from another by adding an offset; always read each one by its own
     * name.
     */
    public static final int app_plus_ic_notification = 2131623944;
    public static final int app_plus_ic_notification_play = 2131623951;
    public static final int app_plus_ic_notification_pause = 2131623950;
    public static final int app_plus_ic_notification_play_next = 2131623952;
    public static final int app_plus_ic_notification_close = 2131623945;
    public static final int app_plus_ic_notification_downloading = 2131623949;
    public static final int app_plus_ic_notification_downloaded_completed = 2131623946;
    public static final int app_plus_ic_notification_downloaded_error = 2131623947;

    public static final int app_plus_ic_loading = 2131623939;

    public static final int app_plus_img_custom_mix = 2131623956;

    public static final int app_plus_img_notification_default_large_icon = 2131623960;
    public static final int app_plus_ic_notification_downloaded_info = 2131623948;
    public static final int app_plus_img_background_play_mode = 2131623954;
    public static final int app_plus_img_float_switch_tips = 2131623957;
    public static final int app_plus_img_genres_place_holder = 2131623958;
    public static final int app_plus_img_item_content_music = 2131623959;
    public static final int app_plus_img_youtube_pause_tips = 2131623962;
    public static final int app_plus_img_chats = 2131623955;

    public static final int app_plus_logo_transparent = 2131623963;
    public static final int app_plus_img_theme_preview = 2131623961;


}
