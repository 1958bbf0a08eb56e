/*
 * Holds integer identifiers for drawables as public static final fields of one final class, with
 * no methods and no instance state, for other code to read by name. Most fields are set inline,
 * which makes them compile-time constants that Java copies into each reading class when that class
 * is compiled. The rest are blank finals that get their values in the static block at the end, so
 * readers fetch those from this class at run time, once the class is initialised. Every value
 * carries the high bits 0x7f08, and values rise strictly in declaration order, which is also
 * character order of the names with '_' sorting before letters. As a result, no two fields in the
 * table share a value.
 */
package app.databinding2;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
    /**
     * Lowest id in the table, 0x7f080007; from here each value is greater than the one declared
     * before it, and that strict rise is what keeps every id distinct.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public final static int abc_action_bar_item_background_material = 0x7f080008;
    public final static int abc_btn_borderless_material = 0x7f080009;
    public final static int abc_btn_check_material = 0x7f08000a;
    public final static int abc_btn_check_material_anim = 0x7f08000b;
    /**
     * The _000 and _015 names sort next to each other and take the consecutive ids 0x7f08000c and
     * 0x7f08000d, so no value lies between them for a name that would sort between them.
     */
    public final static int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public final static int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public final static int abc_btn_colored_material = 0x7f08000e;
    public final static int abc_btn_default_mtrl_shape = 0x7f08000f;
    public final static int abc_btn_radio_material = 0x7f080010;
    public final static int abc_btn_radio_material_anim = 0x7f080011;
    public final static int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public final static int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public final static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public final static int abc_cab_background_internal_bg = 0x7f080016;
    public final static int abc_cab_background_top_material = 0x7f080017;
    public final static int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public final static int abc_control_background_material = 0x7f080019;
    /**
     * The extra spaces before the equals sign change nothing; 0x7f08001a still sits between
     * 0x7f080019 above and 0x7f08001b below.
     */
    public final static int abc_dialog_material_background    = 0x7f08001a;
    public final static int abc_edit_text_material = 0x7f08001b;
    public final static int abc_ic_ab_back_material = 0x7f08001c;
    public final static int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public final static int abc_ic_clear_material = 0x7f08001e;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public final static int abc_ic_go_search_api_material = 0x7f080020;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public final static int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public final static int abc_ic_menu_overflow_material = 0x7f080023;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public final static int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public final static int abc_ic_search_api_material = 0x7f080027;
    public final static int abc_ic_star_black_16dp = 0x7f080028;
    public final static int abc_ic_star_black_36dp = 0x7f080029;
    public final static int abc_ic_star_black_48dp = 0x7f08002a;
    public final static int abc_ic_star_half_black_16dp = 0x7f08002b;
    public final static int abc_ic_star_half_black_36dp = 0x7f08002c;
    public final static int abc_ic_star_half_black_48dp = 0x7f08002d;
    public final static int abc_ic_voice_search_api_material = 0x7f08002e;
    public final static int abc_item_background_holo_dark = 0x7f08002f;
    public final static int abc_item_background_holo_light = 0x7f080030;
    public final static int abc_list_divider_material = 0x7f080031;
    public final static int abc_list_divider_mtrl_alpha = 0x7f080032;
    public final static int abc_list_focused_holo = 0x7f080033;
    public final static int abc_list_longpressed_holo = 0x7f080034;
    public final static int abc_list_pressed_holo_dark = 0x7f080035;
    public final static int abc_list_pressed_holo_light = 0x7f080036;
    public final static int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public final static int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public final static int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public final static int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public final static int abc_list_selector_holo_dark = 0x7f08003b;
    public final static int abc_list_selector_holo_light = 0x7f08003c;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public final static int abc_popup_background_mtrl_mult = 0x7f08003e;
    public final static int abc_ratingbar_indicator_material = 0x7f08003f;
    public final static int abc_ratingbar_material = 0x7f080040;
    public final static int abc_ratingbar_small_material = 0x7f080041;
    public final static int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public final static int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public final static int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public final static int abc_seekbar_thumb_material = 0x7f080047;
    public final static int abc_seekbar_tick_mark_material = 0x7f080048;
    public final static int abc_seekbar_track_material = 0x7f080049;
    public final static int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public final static int abc_spinner_textfield_background_material = 0x7f08004b;
    public final static int abc_switch_thumb_material = 0x7f08004c;
    public final static int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public final static int abc_tab_indicator_material = 0x7f08004e;
    public final static int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public final static int abc_text_cursor_material = 0x7f080050;
    public final static int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
    public final static int abc_text_select_handle_left_mtrl_light = 0x7f080052;
    public final static int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
    public final static int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
    public final static int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
    public final static int abc_text_select_handle_right_mtrl_light = 0x7f080056;
    public final static int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public final static int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public final static int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public final static int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public final static int abc_textfield_search_material = 0x7f08005b;
    /**
     * Highest abc_ id, 0x7f08005c; the next value declared is 0x7f080064, leaving seven values
     * unused between them, so the sequence rises but is not contiguous.
     */
    public final static int abc_vector_test = 0x7f08005c;
    /**
     * Starts the app_plus_ group, where inline constants and blank finals alternate; each blank
     * final gets, in the static block, the value that fits its sorted place, for example
     * 0x7f080065 for the name below, between 0x7f080064 here and 0x7f080066 two lines down.
     */
    public final static int app_plus_anim_circle_loading = 0x7f080064;
    /**
     * Blank final: Java requires it to be assigned exactly once in a static initializer, so
     * removing its assignment from the static block, or adding a second one, stops the class from
     * compiling.
     */
    public final static int app_plus_anim_playing;
    public final static int app_plus_common_btn_action_bg_selector = 0x7f080066;
    public final static int app_plus_common_btn_action_light_selector = 0x7f080067;
    public final static int app_plus_common_checkbox_gray_selector = 0x7f080068;
    public final static int app_plus_common_checkbox_light_selector = 0x7f080069;
    public final static int app_plus_common_checkbox_selector = 0x7f08006a;
    public final static int app_plus_common_dark_gray_circle_bg = 0x7f08006b;
    /**
     * Set to 0x7f08006c in the static block. Because it is not a compile-time constant, it cannot
     * be used as a case label in a switch, unlike 0x7f08006b directly above.
     */
    public final static int app_plus_common_divider;
    public final static int app_plus_common_gray_circle_bg = 0x7f08006d;
    public final static int app_plus_common_gray_rectangle_bg = 0x7f08006e;
    public final static int app_plus_common_gray_rectangle_corners_bg = 0x7f08006f;
    public final static int app_plus_common_red_circle_bg = 0x7f080070;
    public final static int app_plus_common_red_rectangle_bg = 0x7f080071;
    public final static int app_plus_common_red_thumb = 0x7f080072;
    public final static int app_plus_common_seek_bar_progress = 0x7f080073;
    public final static int app_plus_common_smart_tab_layout_bg = 0x7f080074;
    public final static int app_plus_common_transparent_bg = 0x7f080075;
    public final static int app_plus_common_white_circle_bg = 0x7f080076;
    /**
     * Set to 0x7f080077 in the static block. Since callers read it from this class rather than
     * inlining it, a new value here reaches them without recompiling them; the inline 0x7f080078
     * below is copied into callers when they are compiled.
     */
    public final static int app_plus_common_white_dot_selector;
    public final static int app_plus_common_white_oval_border = 0x7f080078;
    public final static int app_plus_common_white_rectangle_bg = 0x7f080079;
    public final static int app_plus_customized_bottom_bg = 0x7f08007a;
    public final static int app_plus_customized_btn_bg = 0x7f08007b;
    public final static int app_plus_customized_btn_enable_bg = 0x7f08007c;
    public final static int app_plus_customized_btn_normal_bg = 0x7f08007d;
    public final static int app_plus_customized_item_bg = 0x7f08007e;
    public final static int app_plus_customized_item_normal_bg = 0x7f08007f;
    /**
     * Shares the prefix of the neighbouring _bg names, and its value 0x7f080080 keeps the run from
     * 0x7f08007a to 0x7f080084 gap-free.
     */
    public final static int app_plus_customized_item_txt_color = 0x7f080080;
    public final static int app_plus_equalizer_circle_seekbar_bg = 0x7f080081;
    public final static int app_plus_equalizer_progress = 0x7f080082;
    public final static int app_plus_equalizer_radio_btn_selector = 0x7f080083;
    public final static int app_plus_equalizer_thumb = 0x7f080084;
    public final static int app_plus_fullscreen_lock = 0x7f080085;
    /**
     * Gets 0x7f080086 in the static block, so it stays directly below app_plus_ic_add_playlist at
     * 0x7f080087 in value, just as it comes directly before it in name order.
     */
    public final static int app_plus_ic_add;
    public final static int app_plus_ic_add_playlist = 0x7f080087;
    public final static int app_plus_ic_all_pause_small = 0x7f080088;
    public final static int app_plus_ic_all_play_small = 0x7f080089;
    /**
     * This and the next line are blank finals set to 0x7f08008a and 0x7f08008b, filling the space
     * between 0x7f080089 above and 0x7f08008c below.
     */
    public final static int app_plus_ic_all_right;
    public final static int app_plus_ic_back;
    public final static int app_plus_ic_check_mark = 0x7f08008c;
    public final static int app_plus_ic_checked = 0x7f08008d;
    public final static int app_plus_ic_close = 0x7f08008e;
    public final static int app_plus_ic_close_gray = 0x7f08008f;
    public final static int app_plus_ic_close_white_56 = 0x7f080090;
    /**
     * Gets 0x7f080091 in the static block, between app_plus_ic_close_white_56 at 0x7f080090 and
     * app_plus_ic_delete at 0x7f080092.
     */
    public final static int app_plus_ic_default_gray_place_holder;
    public final static int app_plus_ic_delete = 0x7f080092;
    public final static int app_plus_ic_double_arrow_end = 0x7f080093;
    public final static int app_plus_ic_doubleright = 0x7f080094;
    public final static int app_plus_ic_downloading_anim = 0x7f080095;
    public final static int app_plus_ic_downloading_select_wrapper = 0x7f080096;
    public final static int app_plus_ic_drag_menu = 0x7f080097;
    /**
     * Gets 0x7f080098, between app_plus_ic_drag_menu at 0x7f080097 and app_plus_ic_enduser at
     * 0x7f080099.
     */
    public final static int app_plus_ic_edit;
    public final static int app_plus_ic_enduser = 0x7f080099;
    public final static int app_plus_ic_equalizer = 0x7f08009a;
    public final static int app_plus_ic_equalizer_btn = 0x7f08009b;
    /**
     * This and the next two lines are blank finals taking 0x7f08009c, 0x7f08009d and 0x7f08009e in
     * the same order as their names; the inline 0x7f08009f that follows continues the run without
     * overlap.
     */
    public final static int app_plus_ic_favorite;
    public final static int app_plus_ic_favorite_border;
    public final static int app_plus_ic_favorite_border_black;
    public final static int app_plus_ic_favorite_border_gray = 0x7f08009f;
    public final static int app_plus_ic_favorite_border_locker = 0x7f0800a0;
    public final static int app_plus_ic_favorite_gray = 0x7f0800a1;
    public final static int app_plus_ic_favorite_list = 0x7f0800a2;
    public final static int app_plus_ic_favorite_locker = 0x7f0800a3;
    /**
     * With the next line, takes 0x7f0800a4 and 0x7f0800a5 in the static block, ahead of the inline
     * _gray variant at 0x7f0800a6.
     */
    public final static int app_plus_ic_file_like;
    public final static int app_plus_ic_file_like_black;
    public final static int app_plus_ic_file_like_gray = 0x7f0800a6;
    public final static int app_plus_ic_file_like_red = 0x7f0800a7;
    public final static int app_plus_ic_file_liked = 0x7f0800a8;
    public final static int app_plus_ic_file_liked_gray = 0x7f0800a9;
    public final static int app_plus_ic_home_close = 0x7f0800aa;
    public final static int app_plus_ic_home_download = 0x7f0800ab;
    public final static int app_plus_ic_home_title_end = 0x7f0800ac;
    public final static int app_plus_ic_home_title_start = 0x7f0800ad;
    public final static int app_plus_ic_language_selected = 0x7f0800ae;
    public final static int app_plus_ic_launcher_background = 0x7f0800af;
    public final static int app_plus_ic_launcher_foreground = 0x7f0800b0;
    /**
     * Gets 0x7f0800b1 in the static block. Because '_' sorts before 'd', this name and the _like_
     * names below come before app_plus_ic_liked_small at 0x7f0800b4.
     */
    public final static int app_plus_ic_like;
    public final static int app_plus_ic_like_delete_enable = 0x7f0800b2;
    public final static int app_plus_ic_like_gray = 0x7f0800b3;
    public final static int app_plus_ic_liked_small = 0x7f0800b4;
    /**
     * The six numbered entries take consecutive ids in suffix order, so entry n is 0x7f0800b4 plus
     * n; for example, suffix 3 gives 0x7f0800b7, and suffix 6 gives 0x7f0800ba.
     */
    public final static int app_plus_ic_loading_anim_1 = 0x7f0800b5;
    public final static int app_plus_ic_loading_anim_2 = 0x7f0800b6;
    public final static int app_plus_ic_loading_anim_3 = 0x7f0800b7;
    public final static int app_plus_ic_loading_anim_4 = 0x7f0800b8;
    public final static int app_plus_ic_loading_anim_5 = 0x7f0800b9;
    public final static int app_plus_ic_loading_anim_6 = 0x7f0800ba;
    /**
     * Seven blank finals in a row, from this line to app_plus_ic_menu_share, take 0x7f0800bb
     * through 0x7f0800c1 in the static block and end just before app_plus_ic_more at 0x7f0800c2.
     */
    public final static int app_plus_ic_local_music;
    public final static int app_plus_ic_menu_add_song;
    public final static int app_plus_ic_menu_add_to_playlist;
    public final static int app_plus_ic_menu_batch;
    public final static int app_plus_ic_menu_delete;
    public final static int app_plus_ic_menu_play_next;
    public final static int app_plus_ic_menu_share;
    public final static int app_plus_ic_more = 0x7f0800c2;
    public final static int app_plus_ic_move = 0x7f0800c3;
    /**
     * The numbered entries follow the same pattern as the loading set above: entry n is 0x7f0800c3
     * plus n, so suffix 1 is 0x7f0800c4 and suffix 6 is 0x7f0800c9.
     */
    public final static int app_plus_ic_music_play_anim_1 = 0x7f0800c4;
    public final static int app_plus_ic_music_play_anim_2 = 0x7f0800c5;
    public final static int app_plus_ic_music_play_anim_3 = 0x7f0800c6;
    public final static int app_plus_ic_music_play_anim_4 = 0x7f0800c7;
    public final static int app_plus_ic_music_play_anim_5 = 0x7f0800c8;
    public final static int app_plus_ic_music_play_anim_6 = 0x7f0800c9;
    public final static int app_plus_ic_my_about = 0x7f0800ca;
    public final static int app_plus_ic_my_equalizer = 0x7f0800cb;
    public final static int app_plus_ic_my_facebook = 0x7f0800cc;
    public final static int app_plus_ic_my_feedback = 0x7f0800cd;
    public final static int app_plus_ic_my_musictaste = 0x7f0800ce;
    public final static int app_plus_ic_my_settings = 0x7f0800cf;
    /**
     * Gets 0x7f0800d0 in the static block, between 0x7f0800cf above and 0x7f0800d1 below.
     */
    public final static int app_plus_ic_my_share;
    public final static int app_plus_ic_my_theme = 0x7f0800d1;
    public final static int app_plus_ic_my_youtube = 0x7f0800d2;
    /**
     * With the next line, takes 0x7f0800d3 and 0x7f0800d4 in the static block; the name order
     * network before songs matches the value order.
     */
    public final static int app_plus_ic_no_network;
    public final static int app_plus_ic_no_songs;
    public final static int app_plus_ic_play_banner_selector = 0x7f0800d5;
    public final static int app_plus_ic_play_down = 0x7f0800d6;
    public final static int app_plus_ic_play_favorite = 0x7f0800d7;
    public final static int app_plus_ic_play_fullscreen = 0x7f0800d8;
    public final static int app_plus_ic_play_lock = 0x7f0800d9;
    public final static int app_plus_ic_play_locker = 0x7f0800da;
    /**
     * Gets 0x7f0800db, so the _small variant sits one above app_plus_ic_play_locker at 0x7f0800da
     * and one below app_plus_ic_play_loop at 0x7f0800dc.
     */
    public final static int app_plus_ic_play_locker_small;
    public final static int app_plus_ic_play_loop = 0x7f0800dc;
    public final static int app_plus_ic_play_next = 0x7f0800dd;
    public final static int app_plus_ic_play_norscreen = 0x7f0800de;
    public final static int app_plus_ic_play_playlist = 0x7f0800df;
    public final static int app_plus_ic_play_previous = 0x7f0800e0;
    public final static int app_plus_ic_play_shuffle = 0x7f0800e1;
    public final static int app_plus_ic_play_single = 0x7f0800e2;
    public final static int app_plus_ic_play_start = 0x7f0800e3;
    public final static int app_plus_ic_play_stop = 0x7f0800e4;
    public final static int app_plus_ic_play_unlock = 0x7f0800e5;
    /**
     * The playlist names come after app_plus_ic_play_unlock because '_' sorts before 'l', and
     * their values 0x7f0800e6 onward continue from 0x7f0800e5.
     */
    public final static int app_plus_ic_playlist_batch = 0x7f0800e6;
    public final static int app_plus_ic_playlist_pause_action_small = 0x7f0800e7;
    public final static int app_plus_ic_playlist_play_action_small = 0x7f0800e8;
    public final static int app_plus_ic_privacy = 0x7f0800e9;
    /**
     * Gets 0x7f0800ea in the static block, between app_plus_ic_privacy at 0x7f0800e9 and
     * app_plus_ic_right at 0x7f0800eb.
     */
    public final static int app_plus_ic_recent_play;
    public final static int app_plus_ic_right = 0x7f0800eb;
    public final static int app_plus_ic_rotate = 0x7f0800ec;
    public final static int app_plus_ic_search = 0x7f0800ed;
    public final static int app_plus_ic_search_back = 0x7f0800ee;
    public final static int app_plus_ic_search_double_arrow = 0x7f0800ef;
    public final static int app_plus_ic_search_play_count = 0x7f0800f0;
    public final static int app_plus_ic_search_youtube = 0x7f0800f1;
    public final static int app_plus_ic_settings_cache = 0x7f0800f2;
    public final static int app_plus_ic_settings_language = 0x7f0800f3;
    public final static int app_plus_ic_settings_lockscreen = 0x7f0800f4;
    public final static int app_plus_ic_settings_rescan = 0x7f0800f5;
    public final static int app_plus_ic_settings_wifidl = 0x7f0800f6;
    public final static int app_plus_ic_settings_wifiplay = 0x7f0800f7;
    public final static int app_plus_ic_songquality = 0x7f0800f8;
    public final static int app_plus_ic_soundcloud = 0x7f0800f9;
    public final static int app_plus_ic_tab_home = 0x7f0800fa;
    public final static int app_plus_ic_tab_library = 0x7f0800fb;
    public final static int app_plus_ic_tab_me = 0x7f0800fc;
    public final static int app_plus_ic_tab_search = 0x7f0800fd;
    public final static int app_plus_ic_theme_default_flag = 0x7f0800fe;
    public final static int app_plus_ic_unchecked = 0x7f0800ff;
    public final static int app_plus_ic_unchecked_gray = 0x7f080100;
    public final static int app_plus_ic_unchecked_light = 0x7f080101;
    public final static int app_plus_ic_update = 0x7f080102;
    public final static int app_plus_ic_vertical_menu = 0x7f080103;
    /**
     * Gets 0x7f080104, one above the plain app_plus_ic_vertical_menu at 0x7f080103.
     */
    public final static int app_plus_ic_vertical_menu_white;
    public final static int app_plus_ic_video_flag = 0x7f080105;
    public final static int app_plus_ic_white_checkbox = 0x7f080106;
    public final static int app_plus_ic_window_next = 0x7f080107;
    public final static int app_plus_ic_window_pause = 0x7f080108;
    public final static int app_plus_ic_window_play = 0x7f080109;
    public final static int app_plus_ic_youtube = 0x7f08010a;
    public final static int app_plus_library_playlist_play_btn_bg_selector = 0x7f08010b;
    public final static int app_plus_library_playlist_play_btn_selector = 0x7f08010c;
    public final static int app_plus_loading_anim = 0x7f08010d;
    public final static int app_plus_local_scan_action_bg = 0x7f08010e;
    public final static int app_plus_local_scan_progress_ring = 0x7f08010f;
    /**
     * Gets 0x7f080110, following the _ring entry at 0x7f08010f in both name and value.
     */
    public final static int app_plus_local_scan_progressbar;
    public final static int app_plus_material_light_normal = 0x7f080111;
    public final static int app_plus_material_light_selector = 0x7f080112;
    public final static int app_plus_me_item_bg = 0x7f080113;
    public final static int app_plus_me_top_bg = 0x7f080114;
    public final static int app_plus_music_taste_item_bg = 0x7f080115;
    public final static int app_plus_music_taste_normal_bg = 0x7f080116;
    public final static int app_plus_notification_action_btn_bg = 0x7f080117;
    /**
     * Gets 0x7f080118 in the static block, between 0x7f080117 and the inline 0x7f080119.
     */
    public final static int app_plus_play_default_bg;
    public final static int app_plus_play_locker_img = 0x7f080119;
    public final static int app_plus_play_mode_level_list = 0x7f08011a;
    public final static int app_plus_play_play_btn_bg = 0x7f08011b;
    public final static int app_plus_play_state_level_list = 0x7f08011c;
    public final static int app_plus_playlist_play_action_normal_selector = 0x7f08011d;
    public final static int app_plus_playlist_play_action_small_selector = 0x7f08011e;
    public final static int app_plus_search_cursor = 0x7f08011f;
    public final static int app_plus_search_from_youtube_bg = 0x7f080120;
    /**
     * The six numbered entries are blank finals; the static block gives suffix n the value
     * 0x7f080120 plus n, so bg1 is 0x7f080121 and bg6 is 0x7f080126, just below the inline
     * 0x7f080127.
     */
    public final static int app_plus_search_recommend_item_bg1;
    public final static int app_plus_search_recommend_item_bg2;
    public final static int app_plus_search_recommend_item_bg3;
    public final static int app_plus_search_recommend_item_bg4;
    public final static int app_plus_search_recommend_item_bg5;
    public final static int app_plus_search_recommend_item_bg6;
    public final static int app_plus_shape_standard_controller_top_bg = 0x7f080127;
    /**
     * The spelling differs from the _standard_ name above, yet it still sorts after it, since
     * "stan" comes before "star", and its value 0x7f080128 is one higher.
     */
    public final static int app_plus_shape_stardard_controller_bottom_bg = 0x7f080128;
    public final static int app_plus_sidebar_background = 0x7f080129;
    public final static int app_plus_theme_item_checked = 0x7f08012a;
    public final static int app_plus_theme_item_selector = 0x7f08012b;
    public final static int app_plus_theme_item_un_checked = 0x7f08012c;
    /**
     * Gets 0x7f08012d, between app_plus_theme_item_un_checked at 0x7f08012c and the inline
     * 0x7f08012e below.
     */
    public final static int app_plus_wallpaper;
    public final static int app_plus_watch_reword_action_bg = 0x7f08012e;
    public final static int app_plus_watch_rewward_video_bg = 0x7f08012f;
    public final static int app_plus_web_loading_progress = 0x7f080130;
    /**
     * Last blank final in the table; it gets 0x7f080131, between 0x7f080130 and 0x7f080132.
     */
    public final static int app_plus_white_checkbox_selector;
    public final static int app_plus_window_play_pause_selector = 0x7f080132;
    /**
     * From here to the end every field is set inline, so each id from 0x7f080133 on is a
     * compile-time constant that callers copy in when they are compiled.
     */
    public final static int avd_hide_password = 0x7f080133;
    public final static int avd_show_password = 0x7f080134;
    /**
     * The checked and unchecked names sort with the shorter _mtrl form before its _to_ form, as
     * 'm' comes before 't', giving 0x7f080135 before 0x7f080136.
     */
    public final static int btn_checkbox_checked_mtrl = 0x7f080135;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080136;
    public final static int btn_checkbox_unchecked_mtrl = 0x7f080137;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080138;
    public final static int btn_radio_off_mtrl = 0x7f080139;
    public final static int btn_radio_off_to_on_mtrl_animation = 0x7f08013a;
    public final static int btn_radio_on_mtrl = 0x7f08013b;
    public final static int btn_radio_on_to_off_mtrl_animation = 0x7f08013c;
    /**
     * 0x7f08013e follows 0x7f08013c above, leaving 0x7f08013d unused; values still rise across the
     * gap.
     */
    public final static int common_full_open_on_phone = 0x7f08013e;
    /**
     * The sign-in entries run without gaps from 0x7f08013f to 0x7f080150, icon forms before text
     * forms, and within each the dark, disabled and light names in character order.
     */
    public final static int common_google_signin_btn_icon_dark = 0x7f08013f;
    public final static int common_google_signin_btn_icon_dark_focused = 0x7f080140;
    public final static int common_google_signin_btn_icon_dark_normal = 0x7f080141;
    public final static int common_google_signin_btn_icon_dark_normal_background = 0x7f080142;
    public final static int common_google_signin_btn_icon_disabled = 0x7f080143;
    public final static int common_google_signin_btn_icon_light = 0x7f080144;
    public final static int common_google_signin_btn_icon_light_focused = 0x7f080145;
    public final static int common_google_signin_btn_icon_light_normal = 0x7f080146;
    public final static int common_google_signin_btn_icon_light_normal_background = 0x7f080147;
    public final static int common_google_signin_btn_text_dark = 0x7f080148;
    public final static int common_google_signin_btn_text_dark_focused = 0x7f080149;
    public final static int common_google_signin_btn_text_dark_normal = 0x7f08014a;
    public final static int common_google_signin_btn_text_dark_normal_background = 0x7f08014b;
    public final static int common_google_signin_btn_text_disabled = 0x7f08014c;
    public final static int common_google_signin_btn_text_light = 0x7f08014d;
    public final static int common_google_signin_btn_text_light_focused = 0x7f08014e;
    public final static int common_google_signin_btn_text_light_normal = 0x7f08014f;
    public final static int common_google_signin_btn_text_light_normal_background = 0x7f080150;
    /**
     * Follows 0x7f080150 after three unused values; its _thumb variant comes next at 0x7f080155,
     * since the shorter name sorts first.
     */
    public final static int custom_progress = 0x7f080154;
    public final static int custom_progress_thumb = 0x7f080155;
    public final static int design_bottom_navigation_item_background = 0x7f080156;
    public final static int design_fab_background = 0x7f080157;
    public final static int design_ic_visibility = 0x7f080158;
    public final static int design_ic_visibility_off = 0x7f080159;
    public final static int design_password_eye = 0x7f08015a;
    public final static int design_snackbar_background = 0x7f08015b;
    /**
     * This group runs without gaps from 0x7f08015e to 0x7f080184, with the controls, edit, icon
     * and notification subgroups in name order.
     */
    public final static int exo_controls_fastforward = 0x7f08015e;
    public final static int exo_controls_fullscreen_enter = 0x7f08015f;
    public final static int exo_controls_fullscreen_exit = 0x7f080160;
    public final static int exo_controls_next = 0x7f080161;
    public final static int exo_controls_pause = 0x7f080162;
    public final static int exo_controls_play = 0x7f080163;
    public final static int exo_controls_previous = 0x7f080164;
    public final static int exo_controls_repeat_all = 0x7f080165;
    public final static int exo_controls_repeat_off = 0x7f080166;
    public final static int exo_controls_repeat_one = 0x7f080167;
    public final static int exo_controls_rewind = 0x7f080168;
    public final static int exo_controls_shuffle_off = 0x7f080169;
    public final static int exo_controls_shuffle_on = 0x7f08016a;
    public final static int exo_controls_vr = 0x7f08016b;
    public final static int exo_edit_mode_logo = 0x7f08016c;
    public final static int exo_icon_circular_play = 0x7f08016d;
    public final static int exo_icon_fastforward = 0x7f08016e;
    public final static int exo_icon_fullscreen_enter = 0x7f08016f;
    public final static int exo_icon_fullscreen_exit = 0x7f080170;
    public final static int exo_icon_next = 0x7f080171;
    public final static int exo_icon_pause = 0x7f080172;
    public final static int exo_icon_play = 0x7f080173;
    public final static int exo_icon_previous = 0x7f080174;
    public final static int exo_icon_repeat_all = 0x7f080175;
    public final static int exo_icon_repeat_off = 0x7f080176;
    public final static int exo_icon_repeat_one = 0x7f080177;
    public final static int exo_icon_rewind = 0x7f080178;
    public final static int exo_icon_shuffle_off = 0x7f080179;
    public final static int exo_icon_shuffle_on = 0x7f08017a;
    public final static int exo_icon_stop = 0x7f08017b;
    public final static int exo_icon_vr = 0x7f08017c;
    public final static int exo_notification_fastforward = 0x7f08017d;
    public final static int exo_notification_next = 0x7f08017e;
    public final static int exo_notification_pause = 0x7f08017f;
    public final static int exo_notification_play = 0x7f080180;
    public final static int exo_notification_previous = 0x7f080181;
    public final static int exo_notification_rewind = 0x7f080182;
    public final static int exo_notification_small_icon = 0x7f080183;
    public final static int exo_notification_stop = 0x7f080184;
    /**
     * Follows the last exo_ value, 0x7f080184, directly at 0x7f080185.
     */
    public final static int fragmentation_help = 0x7f080185;
    public final static int fragmentation_ic_expandable = 0x7f080186;
    public final static int fragmentation_ic_right = 0x7f080187;
    public final static int fragmentation_ic_stack = 0x7f080188;
    public final static int googleg_disabled_color_18 = 0x7f080189;
    public final static int googleg_standard_color_18 = 0x7f08018a;
    /**
     * The ic_ group has gaps, for example 0x7f08018b before this line and 0x7f08018e after the
     * next, so neighbouring names here are not always one apart.
     */
    public final static int ic_aspect_ratio = 0x7f08018c;
    public final static int ic_audiotrack = 0x7f08018d;
    public final static int ic_check = 0x7f08018f;
    public final static int ic_chevron_left = 0x7f080190;
    public final static int ic_chevron_right = 0x7f080191;
    public final static int ic_default_album_image = 0x7f080193;
    public final static int ic_forward_30 = 0x7f080194;
    public final static int ic_fullscreen = 0x7f080195;
    /**
     * Sorts after ic_fullscreen because it extends that name, and takes 0x7f080196, one above
     * ic_fullscreen at 0x7f080195.
     */
    public final static int ic_fullscreen_exit = 0x7f080196;
    public final static int ic_help = 0x7f080197;
    public final static int ic_launch = 0x7f08019b;
    /**
     * Jumps from ic_launch at 0x7f08019b to 0x7f0801a2, leaving six values unused; the rise
     * continues.
     */
    public final static int ic_mtrl_chip_checked_black = 0x7f0801a2;
    public final static int ic_mtrl_chip_checked_circle = 0x7f0801a3;
    public final static int ic_mtrl_chip_close_circle = 0x7f0801a4;
    public final static int ic_pause_circle_filled = 0x7f0801a9;
    public final static int ic_play_circle_filled = 0x7f0801aa;
    public final static int ic_replay_circle_filled = 0x7f0801b3;
    public final static int ic_rewind_10 = 0x7f0801b4;
    public final static int ic_sd = 0x7f0801b6;
    public final static int ic_settings = 0x7f0801b9;
    /**
     * Follows ic_settings at 0x7f0801b9 after ten unused values, at 0x7f0801c4.
     */
    public final static int ic_skip_next = 0x7f0801c4;
    public final static int ic_skip_previous = 0x7f0801c5;
    public final static int ic_speed = 0x7f0801c6;
    public final static int ic_subtitle_off = 0x7f0801c8;
    public final static int ic_subtitle_on = 0x7f0801c9;
    public final static int ic_unmute = 0x7f0801cb;
    /**
     * Five consecutive ids, 0x7f0801d0 to 0x7f0801d4, in name order of their suffixes.
     */
    public final static int media_session_service_notification_ic_music_note = 0x7f0801d0;
    public final static int media_session_service_notification_ic_pause = 0x7f0801d1;
    public final static int media_session_service_notification_ic_play = 0x7f0801d2;
    public final static int media_session_service_notification_ic_skip_to_next = 0x7f0801d3;
    public final static int media_session_service_notification_ic_skip_to_previous = 0x7f0801d4;
    public final static int mtrl_snackbar_background = 0x7f0801d5;
    public final static int mtrl_tabs_default_indicator = 0x7f0801d6;
    public final static int navigation_empty_icon = 0x7f0801d7;
    /**
     * Entries from here to notify_panel_notification_icon_bg are contiguous, 0x7f0801d8 to
     * 0x7f0801e3; notification_ sorts before notify_ because 'i' comes before 'y'.
     */
    public final static int notification_action_background = 0x7f0801d8;
    public final static int notification_bg = 0x7f0801d9;
    public final static int notification_bg_low = 0x7f0801da;
    public final static int notification_bg_low_normal = 0x7f0801db;
    public final static int notification_bg_low_pressed = 0x7f0801dc;
    public final static int notification_bg_normal = 0x7f0801dd;
    public final static int notification_bg_normal_pressed = 0x7f0801de;
    public final static int notification_icon_background = 0x7f0801df;
    public final static int notification_template_icon_bg = 0x7f0801e0;
    public final static int notification_template_icon_low_bg = 0x7f0801e1;
    public final static int notification_tile_bg = 0x7f0801e2;
    public final static int notify_panel_notification_icon_bg = 0x7f0801e3;
    /**
     * Starts after four unused values following 0x7f0801e3.
     */
    public final static int sample_footer_loading = 0x7f0801e8;
    public final static int sample_footer_loading_progress = 0x7f0801e9;
    public final static int title_bar_gradient = 0x7f0801eb;
    public final static int tooltip_frame_dark = 0x7f0801ec;
    /**
     * Highest id in the table, 0x7f0801ed; every value declared above is below it.
     */
    public final static int tooltip_frame_light = 0x7f0801ed;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        // Runs once, when the class is initialised. Each assignment pairs with exactly one blank
        // final declared above and gives it the value that keeps the table rising in name order.
        app_plus_anim_playing = 0x7f080065;
        app_plus_common_divider = 0x7f08006c;
        app_plus_common_white_dot_selector = 0x7f080077;
        // With the inline entries above, fills 0x7f080086 to 0x7f08008b without gaps: add here,
        // then add_playlist, the two _small entries, all_right and back.
        app_plus_ic_add = 0x7f080086;
        app_plus_ic_all_right = 0x7f08008a;
        app_plus_ic_back = 0x7f08008b;
        app_plus_ic_default_gray_place_holder = 0x7f080091;
        app_plus_ic_edit = 0x7f080098;
        // The three favorite values 0x7f08009c, 0x7f08009d and 0x7f08009e match the order of their
        // declarations, not only of these lines.
        app_plus_ic_favorite = 0x7f08009c;
        app_plus_ic_favorite_border = 0x7f08009d;
        app_plus_ic_favorite_border_black = 0x7f08009e;
        app_plus_ic_file_like = 0x7f0800a4;
        app_plus_ic_file_like_black = 0x7f0800a5;
        app_plus_ic_like = 0x7f0800b1;
        // The menu assignments from here to app_plus_ic_menu_share are consecutive, 0x7f0800bb
        // through 0x7f0800c1, one per name, in name order.
        app_plus_ic_local_music = 0x7f0800bb;
        app_plus_ic_menu_add_song = 0x7f0800bc;
        app_plus_ic_menu_add_to_playlist = 0x7f0800bd;
        app_plus_ic_menu_batch = 0x7f0800be;
        app_plus_ic_menu_delete = 0x7f0800bf;
        app_plus_ic_menu_play_next = 0x7f0800c0;
        app_plus_ic_menu_share = 0x7f0800c1;
        app_plus_ic_my_share = 0x7f0800d0;
        // These two values, 0x7f0800d3 and 0x7f0800d4, sit directly between app_plus_ic_my_youtube
        // at 0x7f0800d2 and the inline 0x7f0800d5.
        app_plus_ic_no_network = 0x7f0800d3;
        app_plus_ic_no_songs = 0x7f0800d4;
        app_plus_ic_play_locker_small = 0x7f0800db;
        app_plus_ic_recent_play = 0x7f0800ea;
        app_plus_ic_vertical_menu_white = 0x7f080104;
        app_plus_local_scan_progressbar = 0x7f080110;
        app_plus_play_default_bg = 0x7f080118;
        // Suffix n maps to 0x7f080120 plus n, so these six assignments run from 0x7f080121 to
        // 0x7f080126 without a gap.
        app_plus_search_recommend_item_bg1 = 0x7f080121;
        app_plus_search_recommend_item_bg2 = 0x7f080122;
        app_plus_search_recommend_item_bg3 = 0x7f080123;
        app_plus_search_recommend_item_bg4 = 0x7f080124;
        app_plus_search_recommend_item_bg5 = 0x7f080125;
        app_plus_search_recommend_item_bg6 = 0x7f080126;
        // 0x7f08012d lies between the inline 0x7f08012c and 0x7f08012e declared around this field.
        app_plus_wallpaper = 0x7f08012d;
        // Last assignment in the block. After it, every blank final in the class has its single
        // value.
        app_plus_white_checkbox_selector = 0x7f080131;
    }
}
