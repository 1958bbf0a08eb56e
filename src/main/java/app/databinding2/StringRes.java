/*
 * Holds a flat table of int identifiers for string entries: one public static final field per
 * name, with no methods and no per-instance state. Most fields get their value where they are
 * declared. That makes them constant expressions, which other classes may use as switch case
 * labels and which get fixed into those classes when they are compiled. The rest are declared
 * blank and filled in by the single static initializer at the end, so reading one of them loads
 * this class and runs that block first. Every shown value begins with 0x7f11, and only the low
 * bits tell entries apart.
 */
package app.databinding2;

/**
 * Marked final so it cannot be subclassed. Every member is static, so callers read values through
 * the class name, as in StringRes.app_language_key, and have no need for an instance. Since every
 * field is final, nothing here can change once class initialization is done.
 */
public final class StringRes {
    /**
     * The abc_ run goes from 0x7f11000e to 0x7f110028 in steps of one, in the same order as the
     * names sort: 27 names, and 0x28 - 0x0e + 1 = 27. A name added inside this run must not take a
     * value already held by another constant. No two constants shown in this class share a value,
     * and code that looks entries up by value relies on that.
     */
    public final static int abc_action_bar_home_description = 0x7f11000e;
    public final static int abc_action_bar_up_description = 0x7f11000f;
    public final static int abc_action_menu_overflow_description = 0x7f110010;
    public final static int abc_action_mode_done = 0x7f110011;
    public final static int abc_activity_chooser_view_see_all = 0x7f110012;
    public final static int abc_activitychooserview_choose_application = 0x7f110013;
    public final static int abc_capital_off = 0x7f110014;
    public final static int abc_capital_on = 0x7f110015;
    /**
     * The nine menu shortcut label names sort in the same order as their values, 0x7f110016
     * through 0x7f11001e, with abc_prepend_shortcut_label following directly at 0x7f11001f.
     */
    public final static int abc_menu_alt_shortcut_label = 0x7f110016;
    public final static int abc_menu_ctrl_shortcut_label = 0x7f110017;
    public final static int abc_menu_delete_shortcut_label = 0x7f110018;
    public final static int abc_menu_enter_shortcut_label = 0x7f110019;
    public final static int abc_menu_function_shortcut_label = 0x7f11001a;
    public final static int abc_menu_meta_shortcut_label = 0x7f11001b;
    public final static int abc_menu_shift_shortcut_label = 0x7f11001c;
    public final static int abc_menu_space_shortcut_label = 0x7f11001d;
    public final static int abc_menu_sym_shortcut_label = 0x7f11001e;
    public final static int abc_prepend_shortcut_label = 0x7f11001f;
    public final static int abc_search_hint = 0x7f110020;
    public final static int abc_searchview_description_clear = 0x7f110021;
    public final static int abc_searchview_description_query = 0x7f110022;
    public final static int abc_searchview_description_search = 0x7f110023;
    public final static int abc_searchview_description_submit = 0x7f110024;
    public final static int abc_searchview_description_voice = 0x7f110025;
    public final static int abc_shareactionprovider_share_with = 0x7f110026;
    public final static int abc_shareactionprovider_share_with_application = 0x7f110027;
    public final static int abc_toolbar_collapse_description = 0x7f110028;
    /**
     * 0x7f110032 is ten above abc_toolbar_collapse_description (0x7f110028 + 0x0a). Values are not
     * contiguous from one name group to the next, so no constant should be computed from another
     * by adding an offset.
     */
    public final static int app_language_key = 0x7f110032;
    /**
     * First of the blank finals. It has no initializer, so it is not a constant expression: it
     * cannot appear as a switch case label or an annotation argument, and it is read from this
     * class at run time. Its value, 0x7f110033, comes from the static block, which must assign it
     * exactly once or the class does not compile.
     */
    public final static int app_name;
    public final static int app_plus_app_share;
    public final static int app_plus_app_share_content;
    public final static int app_plus_common_add;
    public final static int app_plus_common_added;
    public final static int app_plus_common_bath_mange;
    public final static int app_plus_common_cancel;
    /**
     * Inline constants and blank finals interleave here in name order. cover takes 0x7f11003a
     * directly, between cancel (0x7f110039) and delete (0x7f11003b), both of which are set in the
     * static block. Together the two styles still give consecutive values in name order. Moving a
     * field from one style to the other keeps its number, but changes whether callers see a
     * compile-time constant.
     */
    public final static int app_plus_common_cover = 0x7f11003a;
    public final static int app_plus_common_delete;
    public final static int app_plus_common_download;
    /**
     * downloading holds 0x7f11003d inline, one above download (0x7f11003c, set in the static
     * block) and one below empty_music (0x7f11003e). Names that differ only by a suffix still get
     * separate, adjacent values.
     */
    public final static int app_plus_common_downloading = 0x7f11003d;
    public final static int app_plus_common_empty_music = 0x7f11003e;
    public final static int app_plus_common_failed;
    public final static int app_plus_common_favorite_added;
    public final static int app_plus_common_favorite_removed;
    /**
     * go_to (0x7f110042) and loading (0x7f110043) are inline, right after the three blank finals
     * failed, favorite_added and favorite_removed, which the static block sets to 0x7f11003f
     * through 0x7f110041.
     */
    public final static int app_plus_common_go_to = 0x7f110042;
    public final static int app_plus_common_loading = 0x7f110043;
    public final static int app_plus_common_locked;
    public final static int app_plus_common_name = 0x7f110045;
    public final static int app_plus_common_next_song;
    public final static int app_plus_common_no_network;
    public final static int app_plus_common_not_remind_again = 0x7f110048;
    public final static int app_plus_common_ok;
    public final static int app_plus_common_pause;
    public final static int app_plus_common_play;
    public final static int app_plus_common_recommend;
    public final static int app_plus_common_remove;
    public final static int app_plus_common_removed;
    public final static int app_plus_common_return;
    /**
     * rotate through see_more hold 0x7f110050 to 0x7f110053 inline, just after return (0x7f11004f
     * in the static block). select_all then takes 0x7f110054, again from the static block.
     */
    public final static int app_plus_common_rotate = 0x7f110050;
    public final static int app_plus_common_save = 0x7f110051;
    public final static int app_plus_common_search = 0x7f110052;
    public final static int app_plus_common_see_more = 0x7f110053;
    public final static int app_plus_common_select_all;
    public final static int app_plus_common_skip = 0x7f110055;
    public final static int app_plus_common_success;
    public final static int app_plus_common_unknown = 0x7f110057;
    public final static int app_plus_common_unlocked;
    public final static int app_plus_customized_desc = 0x7f110059;
    public final static int app_plus_customized_generating = 0x7f11005a;
    public final static int app_plus_customized_music = 0x7f11005b;
    public final static int app_plus_customized_music_playlist_des;
    public final static int app_plus_customized_title = 0x7f11005d;
    /**
     * The four dialog_youtube_import_ entries before title are blank finals. The static block
     * gives them 0x7f11005e through 0x7f110061 in declaration order, so title's inline 0x7f110062
     * follows straight on.
     */
    public final static int app_plus_dialog_youtube_import_count;
    public final static int app_plus_dialog_youtube_import_empty;
    public final static int app_plus_dialog_youtube_import_failed;
    public final static int app_plus_dialog_youtube_import_success;
    public final static int app_plus_dialog_youtube_import_title = 0x7f110062;
    public final static int app_plus_download_add_to_download;
    public final static int app_plus_download_batch_manager_title;
    public final static int app_plus_download_downloaded_selected = 0x7f110065;
    public final static int app_plus_download_downloading_selected = 0x7f110066;
    public final static int app_plus_download_error_out_of_space;
    public final static int app_plus_download_has_add_to_download;
    public final static int app_plus_download_has_add_to_videos_download;
    public final static int app_plus_download_only_wifi_off_tips;
    public final static int app_plus_download_only_wifi_tips;
    public final static int app_plus_download_pause_all_tips;
    public final static int app_plus_download_pause_music_queue_count;
    /**
     * select_quantity sits inline at 0x7f11006e, between pause_music_queue_count (0x7f11006d) and
     * start_all_tips (0x7f11006f), which are both assigned in the static block.
     */
    public final static int app_plus_download_select_quantity = 0x7f11006e;
    public final static int app_plus_download_start_all_tips;
    public final static int app_plus_download_start_no_task = 0x7f110070;
    public final static int app_plus_download_start_no_task_action = 0x7f110071;
    public final static int app_plus_download_status_completed;
    public final static int app_plus_download_status_error;
    public final static int app_plus_download_status_paused;
    public final static int app_plus_download_status_pending;
    public final static int app_plus_downloading_music_delete_des;
    public final static int app_plus_downloading_music_delete_title;
    public final static int app_plus_downloading_music_queue_count;
    public final static int app_plus_equalizer_custom;
    /**
     * The equalizer names other than custom are inline, 0x7f11007a to 0x7f11007d. custom takes
     * 0x7f110079 from the static block, which puts it first among them.
     */
    public final static int app_plus_equalizer_low_stress = 0x7f11007a;
    public final static int app_plus_equalizer_title = 0x7f11007b;
    public final static int app_plus_equalizer_virtualization = 0x7f11007c;
    public final static int app_plus_equalizer_volume = 0x7f11007d;
    public final static int app_plus_float_format;
    public final static int app_plus_genres_title;
    public final static int app_plus_head_set_xc = 0x7f110080;
    public final static int app_plus_head_set_xp = 0x7f110081;
    public final static int app_plus_integer;
    public final static int app_plus_large_hall = 0x7f110083;
    public final static int app_plus_large_room = 0x7f110084;
    public final static int app_plus_local_scan_cancel = 0x7f110085;
    public final static int app_plus_locker_charging_text = 0x7f110086;
    public final static int app_plus_locker_low_power_title = 0x7f110087;
    public final static int app_plus_locker_notify_play;
    public final static int app_plus_locker_slide_to_unlock;
    public final static int app_plus_main_library_tab_my_library;
    public final static int app_plus_main_library_tab_offline;
    public final static int app_plus_main_tab_home;
    public final static int app_plus_main_tab_library;
    public final static int app_plus_main_tab_me;
    public final static int app_plus_main_tab_search;
    public final static int app_plus_me_about = 0x7f110090;
    public final static int app_plus_me_feedback = 0x7f110091;
    public final static int app_plus_me_follow_us = 0x7f110092;
    public final static int app_plus_me_update = 0x7f110093;
    public final static int app_plus_medium_center_hall = 0x7f110094;
    public final static int app_plus_medium_room = 0x7f110095;
    /**
     * Every app_plus_notification_ entry is a blank final. The static block gives these seventeen
     * names the consecutive values 0x7f110096 through 0x7f1100a6 in the order they are declared
     * here (0xa6 - 0x96 + 1 = 17). None of them can stand where Java requires a constant
     * expression.
     */
    public final static int app_plus_notification_content_15;
    public final static int app_plus_notification_content_18;
    public final static int app_plus_notification_content_18_dl;
    public final static int app_plus_notification_content_21;
    public final static int app_plus_notification_content_24_dl;
    public final static int app_plus_notification_content_24_no_dl;
    public final static int app_plus_notification_content_48_dl;
    public final static int app_plus_notification_content_48_no_dl;
    public final static int app_plus_notification_content_8;
    public final static int app_plus_notification_content_8_prev_none;
    public final static int app_plus_notification_downloaded_one;
    public final static int app_plus_notification_downloaded_three;
    public final static int app_plus_notification_downloaded_two;
    public final static int app_plus_notification_downloading_content;
    public final static int app_plus_notification_empty_content;
    public final static int app_plus_notification_music_downloading_title;
    public final static int app_plus_notification_scan_music;
    public final static int app_plus_permission_dialog_account;
    public final static int app_plus_permission_dialog_radio;
    public final static int app_plus_permission_dialog_storage_content;
    /**
     * The permission group changes style partway. The first three names are set in the static
     * block to 0x7f1100a7 through 0x7f1100a9, and dialog_title onward are inline from 0x7f1100aa
     * to 0x7f1100ad.
     */
    public final static int app_plus_permission_dialog_title = 0x7f1100aa;
    public final static int app_plus_permission_float_switch_dialog_des = 0x7f1100ab;
    public final static int app_plus_permission_float_switch_dialog_title = 0x7f1100ac;
    public final static int app_plus_permission_play_float = 0x7f1100ad;
    public final static int app_plus_play_developed_with;
    public final static int app_plus_play_goto_youtube;
    public final static int app_plus_play_list;
    public final static int app_plus_play_list_add_already = 0x7f1100b1;
    public final static int app_plus_play_list_add_failure = 0x7f1100b2;
    public final static int app_plus_play_list_add_music;
    public final static int app_plus_play_list_add_new = 0x7f1100b4;
    public final static int app_plus_play_list_add_songs_success;
    public final static int app_plus_play_list_add_success;
    public final static int app_plus_play_list_add_to_play_list;
    public final static int app_plus_play_list_already_existed;
    public final static int app_plus_play_list_cancel_favorite_tips_des;
    public final static int app_plus_play_list_cancel_favorite_tips_title;
    public final static int app_plus_play_list_count;
    /**
     * create_title keeps 0x7f1100bc inline, between count (0x7f1100bb) and current_position
     * (0x7f1100bd), both of which come from the static block.
     */
    public final static int app_plus_play_list_create_title = 0x7f1100bc;
    public final static int app_plus_play_list_current_position;
    public final static int app_plus_play_list_custom_title;
    public final static int app_plus_play_list_delete_content;
    public final static int app_plus_play_list_delete_title;
    public final static int app_plus_play_list_edit_info;
    public final static int app_plus_play_list_edit_name_hint = 0x7f1100c2;
    public final static int app_plus_play_list_edit_order = 0x7f1100c3;
    public final static int app_plus_play_list_empty_des = 0x7f1100c4;
    public final static int app_plus_play_list_empty_title = 0x7f1100c5;
    public final static int app_plus_play_list_favorite;
    public final static int app_plus_play_list_is_empty;
    public final static int app_plus_play_list_local_music;
    public final static int app_plus_play_list_local_songs_count;
    public final static int app_plus_play_list_name_null;
    public final static int app_plus_play_list_online_empty;
    public final static int app_plus_play_list_online_empty_replace;
    public final static int app_plus_play_list_online_title;
    public final static int app_plus_play_list_play_all;
    public final static int app_plus_play_list_recent_add = 0x7f1100cf;
    public final static int app_plus_play_list_recent_play;
    /**
     * selected and selected_title hold 0x7f1100d1 and 0x7f1100d2 inline. song_selected, declared
     * after them, gets 0x7f1100d3 from the static block.
     */
    public final static int app_plus_play_list_selected = 0x7f1100d1;
    public final static int app_plus_play_list_selected_title = 0x7f1100d2;
    public final static int app_plus_play_list_song_selected;
    public final static int app_plus_play_list_soundcloud_result = 0x7f1100d4;
    public final static int app_plus_play_list_tab_album = 0x7f1100d5;
    public final static int app_plus_play_list_tab_artist = 0x7f1100d6;
    public final static int app_plus_play_list_tab_local;
    /**
     * The three play mode names get 0x7f1100d8 through 0x7f1100da in the static block. Code that
     * picks between them cannot write them as switch case labels, because case labels need
     * constant expressions. It has to compare the values at run time instead, for example with if
     * and else.
     */
    public final static int app_plus_play_mode_loop;
    public final static int app_plus_play_mode_one;
    public final static int app_plus_play_mode_shuffle;
    public final static int app_plus_play_music_delete_content;
    public final static int app_plus_play_music_delete_title;
    public final static int app_plus_play_open_float_window_tips;
    public final static int app_plus_play_open_float_window_tips_not_remind;
    public final static int app_plus_play_time_start;
    public final static int app_plus_play_youtube_pause_tips_des;
    public final static int app_plus_play_youtube_pause_tips_title = 0x7f1100e1;
    public final static int app_plus_search_artist_hint_text = 0x7f1100e2;
    public final static int app_plus_search_clear_history_tips_content;
    public final static int app_plus_search_clear_history_tips_title;
    public final static int app_plus_search_hint = 0x7f1100e5;
    public final static int app_plus_search_keyword_record = 0x7f1100e6;
    public final static int app_plus_search_music_on_youtube = 0x7f1100e7;
    public final static int app_plus_settings = 0x7f1100e8;
    public final static int app_plus_settings_background_advantage_des = 0x7f1100e9;
    public final static int app_plus_settings_background_advantage_title = 0x7f1100ea;
    public final static int app_plus_settings_background_function_des;
    /**
     * function_title is inline at 0x7f1100ec, but function_des just above it is a blank final set
     * to 0x7f1100eb. Neighbouring names of the same kind can use either style.
     */
    public final static int app_plus_settings_background_function_title = 0x7f1100ec;
    public final static int app_plus_settings_background_introduction_des = 0x7f1100ed;
    public final static int app_plus_settings_background_introduction_title = 0x7f1100ee;
    public final static int app_plus_settings_cache_management = 0x7f1100ef;
    public final static int app_plus_settings_clear_cache;
    public final static int app_plus_settings_fan_page = 0x7f1100f1;
    public final static int app_plus_settings_function = 0x7f1100f2;
    public final static int app_plus_settings_import_playlist = 0x7f1100f3;
    public final static int app_plus_settings_language = 0x7f1100f4;
    public final static int app_plus_settings_language_change_auto;
    public final static int app_plus_settings_language_change_title;
    public final static int app_plus_settings_like_quality = 0x7f1100f7;
    public final static int app_plus_settings_like_quality_auto = 0x7f1100f8;
    public final static int app_plus_settings_music_added;
    public final static int app_plus_settings_music_lock_screen = 0x7f1100fa;
    public final static int app_plus_settings_play_and_like;
    public final static int app_plus_settings_privacy_protocols = 0x7f1100fc;
    public final static int app_plus_settings_scan_audio_again = 0x7f1100fd;
    public final static int app_plus_settings_stream_quality_set_default = 0x7f1100fe;
    public final static int app_plus_settings_terminal_protocols = 0x7f1100ff;
    public final static int app_plus_settings_update_already_new;
    public final static int app_plus_settings_version_name;
    /**
     * The wifi names mix styles. wifi_download_des, wifi_download_title and wifi_only_des are
     * inline at 0x7f110102 to 0x7f110104. wifi_only_tips gets 0x7f110105 from the static block,
     * and wifi_only_title is inline again at 0x7f110106.
     */
    public final static int app_plus_settings_wifi_download_des = 0x7f110102;
    public final static int app_plus_settings_wifi_download_title = 0x7f110103;
    public final static int app_plus_settings_wifi_only_des = 0x7f110104;
    public final static int app_plus_settings_wifi_only_tips;
    public final static int app_plus_settings_wifi_only_title = 0x7f110106;
    public final static int app_plus_shut_down = 0x7f110107;
    public final static int app_plus_small_room = 0x7f110108;
    public final static int app_plus_splash_agree = 0x7f110109;
    public final static int app_plus_splash_private = 0x7f11010a;
    public final static int app_plus_splash_start = 0x7f11010b;
    public final static int app_plus_splash_welcome = 0x7f11010c;
    public final static int app_plus_subscribed;
    public final static int app_plus_subscription;
    public final static int app_plus_subscription_action = 0x7f11010f;
    public final static int app_plus_subscription_action_buy;
    public final static int app_plus_subscription_function = 0x7f110111;
    public final static int app_plus_subscription_function_for_subscribers = 0x7f110112;
    /**
     * The sku names are all inline and consecutive, 0x7f110113 through 0x7f11011a: the four
     * numbered ones first, then the four period names in name order.
     */
    public final static int app_plus_subscription_sku_1 = 0x7f110113;
    public final static int app_plus_subscription_sku_2 = 0x7f110114;
    public final static int app_plus_subscription_sku_3 = 0x7f110115;
    public final static int app_plus_subscription_sku_4 = 0x7f110116;
    public final static int app_plus_subscription_sku_one_month = 0x7f110117;
    public final static int app_plus_subscription_sku_six_month = 0x7f110118;
    public final static int app_plus_subscription_sku_three_month = 0x7f110119;
    public final static int app_plus_subscription_sku_year = 0x7f11011a;
    public final static int app_plus_theme = 0x7f11011b;
    public final static int app_plus_theme_ambiguity = 0x7f11011c;
    public final static int app_plus_theme_transparency = 0x7f11011d;
    /**
     * The five tips_ names are blank finals, set to 0x7f11011e through 0x7f110122.
     * watch_video_download_title follows inline at 0x7f110123.
     */
    public final static int app_plus_tips_app_not_found;
    public final static int app_plus_tips_fullscreen_unlock;
    public final static int app_plus_tips_load_error_try_later;
    public final static int app_plus_tips_no_email_installed;
    public final static int app_plus_tips_online_load_error;
    public final static int app_plus_watch_video_download_title = 0x7f110123;
    public final static int app_plus_youtube_import_txt = 0x7f110124;
    /**
     * From here to the end of the field list, every field carries its value inline, so each one is
     * a constant expression. The value 0x7f110126 is two above app_plus_youtube_import_txt
     * (0x7f110124), not one.
     */
    public final static int appbar_scrolling_view_behavior = 0x7f110126;
    public final static int bottom_sheet_behavior = 0x7f110127;
    public final static int character_counter_content_description = 0x7f110128;
    public final static int character_counter_pattern = 0x7f110129;
    /**
     * Sits alone at 0x7f11012b, after character_counter_pattern (0x7f110129). The next shown value
     * is 0x7f110130.
     */
    public final static int com_mopub_nativeads_sponsored_by = 0x7f11012b;
    /**
     * Fifteen consecutive values, 0x7f110130 through 0x7f11013e, one per name in the order
     * declared here (0x13e - 0x130 + 1 = 15).
     */
    public final static int common_google_play_services_enable_button = 0x7f110130;
    public final static int common_google_play_services_enable_text = 0x7f110131;
    public final static int common_google_play_services_enable_title = 0x7f110132;
    public final static int common_google_play_services_install_button = 0x7f110133;
    public final static int common_google_play_services_install_text = 0x7f110134;
    public final static int common_google_play_services_install_title = 0x7f110135;
    public final static int common_google_play_services_notification_channel_name = 0x7f110136;
    public final static int common_google_play_services_notification_ticker = 0x7f110137;
    public final static int common_google_play_services_unknown_issue = 0x7f110138;
    public final static int common_google_play_services_unsupported_text = 0x7f110139;
    public final static int common_google_play_services_update_button = 0x7f11013a;
    public final static int common_google_play_services_update_text = 0x7f11013b;
    public final static int common_google_play_services_update_title = 0x7f11013c;
    public final static int common_google_play_services_updating_text = 0x7f11013d;
    public final static int common_google_play_services_wear_update_text = 0x7f11013e;
    public final static int common_open_on_phone = 0x7f110141;
    public final static int common_signin_button_text = 0x7f110143;
    public final static int common_signin_button_text_long = 0x7f110144;
    public final static int content_country_key = 0x7f110145;
    public final static int content_language_key = 0x7f110146;
    public final static int default_localization_key = 0x7f110147;
    public final static int default_notification_channel_name = 0x7f110148;
    /**
     * Forty consecutive values, 0x7f11014b through 0x7f110172, in declaration order; the controls,
     * download, item and track names follow one another without a break (0x172 - 0x14b + 1 = 40).
     */
    public final static int exo_controls_fastforward_description = 0x7f11014b;
    public final static int exo_controls_fullscreen_description = 0x7f11014c;
    public final static int exo_controls_hide = 0x7f11014d;
    public final static int exo_controls_next_description = 0x7f11014e;
    public final static int exo_controls_pause_description = 0x7f11014f;
    public final static int exo_controls_play_description = 0x7f110150;
    public final static int exo_controls_previous_description = 0x7f110151;
    public final static int exo_controls_repeat_all_description = 0x7f110152;
    public final static int exo_controls_repeat_off_description = 0x7f110153;
    public final static int exo_controls_repeat_one_description = 0x7f110154;
    public final static int exo_controls_rewind_description = 0x7f110155;
    public final static int exo_controls_show = 0x7f110156;
    public final static int exo_controls_shuffle_off_description = 0x7f110157;
    public final static int exo_controls_shuffle_on_description = 0x7f110158;
    public final static int exo_controls_stop_description = 0x7f110159;
    public final static int exo_controls_vr_description = 0x7f11015a;
    public final static int exo_download_completed = 0x7f11015b;
    public final static int exo_download_description = 0x7f11015c;
    public final static int exo_download_downloading = 0x7f11015d;
    public final static int exo_download_failed = 0x7f11015e;
    public final static int exo_download_notification_channel_name = 0x7f11015f;
    public final static int exo_download_removing = 0x7f110160;
    public final static int exo_item_list = 0x7f110161;
    public final static int exo_track_bitrate = 0x7f110162;
    public final static int exo_track_mono = 0x7f110163;
    public final static int exo_track_resolution = 0x7f110164;
    public final static int exo_track_role_alternate = 0x7f110165;
    public final static int exo_track_role_closed_captions = 0x7f110166;
    public final static int exo_track_role_commentary = 0x7f110167;
    public final static int exo_track_role_supplementary = 0x7f110168;
    public final static int exo_track_selection_auto = 0x7f110169;
    public final static int exo_track_selection_none = 0x7f11016a;
    public final static int exo_track_selection_title_audio = 0x7f11016b;
    public final static int exo_track_selection_title_text = 0x7f11016c;
    public final static int exo_track_selection_title_video = 0x7f11016d;
    public final static int exo_track_stereo = 0x7f11016e;
    public final static int exo_track_surround = 0x7f11016f;
    public final static int exo_track_surround_5_point_1 = 0x7f110170;
    public final static int exo_track_surround_7_point_1 = 0x7f110171;
    public final static int exo_track_unknown = 0x7f110172;
    public final static int fab_transformation_scrim_behavior = 0x7f110173;
    public final static int fab_transformation_sheet_behavior = 0x7f110174;
    /**
     * fcm_fallback_notification_channel_label is at 0x7f110176, and the two fragmentation_ names
     * follow at 0x7f11017a and 0x7f11017b, so the step between neighbours here is larger than one.
     */
    public final static int fcm_fallback_notification_channel_label = 0x7f110176;
    public final static int fragmentation_stack_help = 0x7f11017a;
    public final static int fragmentation_stack_view = 0x7f11017b;
    public final static int gravity_center = 0x7f110181;
    public final static int gravity_left = 0x7f110182;
    public final static int gravity_right = 0x7f110183;
    public final static int hide_bottom_view_on_scroll_behavior = 0x7f110184;
    public final static int infinite_videos = 0x7f110186;
    public final static int infinite_videos_mini = 0x7f110187;
    public final static int load_end = 0x7f110188;
    public final static int load_failed = 0x7f110189;
    public final static int mtrl_chip_close_icon_content_description = 0x7f1101a7;
    public final static int recaptcha_cookies_key = 0x7f1101c4;
    /**
     * Seven consecutive values, 0x7f1101ca through 0x7f1101d0, one per name in the order s1 to s7.
     */
    public final static int s1 = 0x7f1101ca;
    public final static int s2 = 0x7f1101cb;
    public final static int s3 = 0x7f1101cc;
    public final static int s4 = 0x7f1101cd;
    public final static int s5 = 0x7f1101ce;
    public final static int s6 = 0x7f1101cf;
    public final static int s7 = 0x7f1101d0;
    public final static int search_menu_title = 0x7f1101d5;
    /**
     * Each stream quality name is paired with a _des name one value above it: high at 0x7f1101e5
     * and 0x7f1101e6, smooth at 0x7f1101e7 and 0x7f1101e8, standard at 0x7f1101e9 and 0x7f1101ea.
     */
    public final static int stream_high_quality = 0x7f1101e5;
    public final static int stream_high_quality_des = 0x7f1101e6;
    public final static int stream_smooth_quality = 0x7f1101e7;
    public final static int stream_smooth_quality_des = 0x7f1101e8;
    public final static int stream_standard_quality = 0x7f1101e9;
    public final static int stream_standard_quality_des = 0x7f1101ea;
    /**
     * 0x7f1101fc, the highest value in the class. It closes the run in which declaration order
     * follows value order.
     */
    public final static int youtube_restricted_mode_enabled = 0x7f1101fc;
    /**
     * A second run begins, with the values aligned in a column, and from here on declaration order
     * does not follow value order. These MediaControlView_ names hold the lowest values in the
     * class, 0x7f110000 through 0x7f11000d, and end one below abc_action_bar_home_description
     * (0x7f11000e), so the two runs meet without overlapping.
     */
    public final static int MediaControlView_ad_remaining_time                 = 0x7f110000;
    public final static int MediaControlView_ad_skip_wait_time                 = 0x7f110001;
    public final static int MediaControlView_ad_text                           = 0x7f110002;
    public final static int MediaControlView_audio_track_none_text             = 0x7f110003;
    public final static int MediaControlView_audio_track_number_text           = 0x7f110004;
    public final static int MediaControlView_audio_track_text                  = 0x7f110005;
    public final static int MediaControlView_custom_playback_speed_text        = 0x7f110006;
    public final static int MediaControlView_playback_speed_normal             = 0x7f110007;
    public final static int MediaControlView_playback_speed_text               = 0x7f110008;
    public final static int MediaControlView_subtitle_off_text                 = 0x7f110009;
    public final static int MediaControlView_subtitle_track_number_and_lang_text = 0x7f11000a;
    public final static int MediaControlView_subtitle_track_number_text        = 0x7f11000b;
    public final static int MediaControlView_time_placeholder                  = 0x7f11000c;
    public final static int MediaControlView_video_quality_auto_text           = 0x7f11000d;
    /**
     * The mcv2_ names take 0x7f11018e through 0x7f1101a3 in order. They lie above load_failed
     * (0x7f110189) and below mtrl_chip_close_icon_content_description (0x7f1101a7) from the first
     * run.
     */
    public final static int mcv2_back_button_desc              = 0x7f11018e;
    public final static int mcv2_cc_is_off                     = 0x7f11018f;
    public final static int mcv2_cc_is_on                      = 0x7f110190;
    public final static int mcv2_error_dialog_button           = 0x7f110191;
    public final static int mcv2_ffwd_button_desc              = 0x7f110192;
    public final static int mcv2_full_screen_button_desc       = 0x7f110193;
    public final static int mcv2_launch_button_desc            = 0x7f110194;
    public final static int mcv2_music_artist_unknown_text     = 0x7f110195;
    public final static int mcv2_music_title_unknown_text      = 0x7f110196;
    public final static int mcv2_next_button_desc              = 0x7f110197;
    public final static int mcv2_non_music_title_unknown_text  = 0x7f110198;
    public final static int mcv2_overflow_left_button_desc     = 0x7f110199;
    public final static int mcv2_overflow_right_button_desc    = 0x7f11019a;
    public final static int mcv2_pause_button_desc             = 0x7f11019b;
    public final static int mcv2_play_button_desc              = 0x7f11019c;
    public final static int mcv2_playback_error_text           = 0x7f11019d;
    public final static int mcv2_previous_button_desc         = 0x7f11019e;
    public final static int mcv2_replay_button_desc            = 0x7f11019f;
    public final static int mcv2_rewind_button_desc            = 0x7f1101a0;
    public final static int mcv2_seek_bar_desc                 = 0x7f1101a1;
    public final static int mcv2_settings_button_desc          = 0x7f1101a2;
    public final static int mcv2_video_quality_button_desc     = 0x7f1101a3;
    /**
     * The password and path names hold 0x7f1101b0 through 0x7f1101b4, yet they are declared before
     * more_than_100_videos (0x7f1101a5). Reading down the file to find the next free value goes
     * wrong in this part; a new constant has to be checked against every value in the class.
     */
    public final static int password_toggle_content_description = 0x7f1101b0;
    public final static int path_password_eye                  = 0x7f1101b1;
    public final static int path_password_eye_mask_strike_through = 0x7f1101b2;
    public final static int path_password_eye_mask_visible      = 0x7f1101b3;
    public final static int path_password_strike_through       = 0x7f1101b4;
    /**
     * 0x7f1101a5 and 0x7f1101a6 come just before mtrl_chip_close_icon_content_description
     * (0x7f1101a7), and no_videos takes 0x7f1101aa. Values from the two runs interleave in this
     * range.
     */
    public final static int more_than_100_videos               = 0x7f1101a5;
    public final static int more_than_100_videos_mini          = 0x7f1101a6;
    public final static int no_videos                          = 0x7f1101aa;
    /**
     * pause_button_content_description at 0x7f1101b5 follows path_password_strike_through
     * (0x7f1101b4) directly, even though no_videos is declared between them.
     */
    public final static int pause_button_content_description  = 0x7f1101b5;
    /**
     * The eight picker_ names hold 0x7f1101b6 through 0x7f1101bd in name order. They sit between
     * pause_button_content_description (0x7f1101b5) and play_button_content_description
     * (0x7f1101be).
     */
    public final static int picker_cancel       = 0x7f1101b6;
    public final static int picker_day          = 0x7f1101b7;
    public final static int picker_hour         = 0x7f1101b8;
    public final static int picker_minute       = 0x7f1101b9;
    public final static int picker_month        = 0x7f1101ba;
    public final static int picker_sure         = 0x7f1101bb;
    public final static int picker_title        = 0x7f1101bc;
    public final static int picker_year         = 0x7f1101bd;
    public final static int play_button_content_description   = 0x7f1101be;
    /**
     * 0x7f1101de and 0x7f1101df fall between search_menu_title (0x7f1101d5) and
     * status_bar_notification_info_overflow (0x7f1101e4) in value order. That last one is one
     * below stream_high_quality (0x7f1101e5) from the first run.
     */
    public final static int skip_to_next_item_button_content_description = 0x7f1101de;
    public final static int skip_to_previous_item_button_content_description = 0x7f1101df;
    public final static int status_bar_notification_info_overflow = 0x7f1101e4;
    /**
     * Declared last, but its value falls between load_failed (0x7f110189) and
     * mcv2_back_button_desc (0x7f11018e), near the other load_ names.
     */
    public final static int loading                            = 0x7f11018c;

    static {
        // Runs once, when the class is initialized, for instance on the first read of any blank
        // final assigned here. Reading an inline constant from another class does not trigger it,
        // because those values are fixed at compile time. Each line here must name a field
        // declared above without an initializer: assigning a field that already has a value, or
        // leaving a blank final out, stops compilation.
        app_name = 0x7f110033;
        app_plus_app_share = 0x7f110034;
        app_plus_app_share_content = 0x7f110035;
        app_plus_common_add = 0x7f110036;
        app_plus_common_added = 0x7f110037;
        app_plus_common_bath_mange = 0x7f110038;
        app_plus_common_cancel = 0x7f110039;
        app_plus_common_delete = 0x7f11003b;
        app_plus_common_download = 0x7f11003c;
        app_plus_common_failed = 0x7f11003f;
        app_plus_common_favorite_added = 0x7f110040;
        app_plus_common_favorite_removed = 0x7f110041;
        app_plus_common_locked = 0x7f110044;
        app_plus_common_next_song = 0x7f110046;
        app_plus_common_no_network = 0x7f110047;
        app_plus_common_ok = 0x7f110049;
        app_plus_common_pause = 0x7f11004a;
        app_plus_common_play = 0x7f11004b;
        app_plus_common_recommend = 0x7f11004c;
        app_plus_common_remove = 0x7f11004d;
        app_plus_common_removed = 0x7f11004e;
        app_plus_common_return = 0x7f11004f;
        app_plus_common_select_all = 0x7f110054;
        app_plus_common_success = 0x7f110056;
        app_plus_common_unlocked = 0x7f110058;
        app_plus_customized_music_playlist_des = 0x7f11005c;
        app_plus_dialog_youtube_import_count = 0x7f11005e;
        app_plus_dialog_youtube_import_empty = 0x7f11005f;
        app_plus_dialog_youtube_import_failed = 0x7f110060;
        app_plus_dialog_youtube_import_success = 0x7f110061;
        app_plus_download_add_to_download = 0x7f110063;
        app_plus_download_batch_manager_title = 0x7f110064;
        app_plus_download_error_out_of_space = 0x7f110067;
        app_plus_download_has_add_to_download = 0x7f110068;
        app_plus_download_has_add_to_videos_download = 0x7f110069;
        app_plus_download_only_wifi_off_tips = 0x7f11006a;
        app_plus_download_only_wifi_tips = 0x7f11006b;
        app_plus_download_pause_all_tips = 0x7f11006c;
        app_plus_download_pause_music_queue_count = 0x7f11006d;
        app_plus_download_start_all_tips = 0x7f11006f;
        app_plus_download_status_completed = 0x7f110072;
        app_plus_download_status_error = 0x7f110073;
        app_plus_download_status_paused = 0x7f110074;
        app_plus_download_status_pending = 0x7f110075;
        app_plus_downloading_music_delete_des = 0x7f110076;
        app_plus_downloading_music_delete_title = 0x7f110077;
        app_plus_downloading_music_queue_count = 0x7f110078;
        app_plus_equalizer_custom = 0x7f110079;
        app_plus_float_format = 0x7f11007e;
        app_plus_genres_title = 0x7f11007f;
        app_plus_integer = 0x7f110082;
        app_plus_locker_notify_play = 0x7f110088;
        app_plus_locker_slide_to_unlock = 0x7f110089;
        app_plus_main_library_tab_my_library = 0x7f11008a;
        app_plus_main_library_tab_offline = 0x7f11008b;
        app_plus_main_tab_home = 0x7f11008c;
        app_plus_main_tab_library = 0x7f11008d;
        app_plus_main_tab_me = 0x7f11008e;
        app_plus_main_tab_search = 0x7f11008f;
        // The notification assignments run from 0x7f110096 to 0x7f1100a6 with no step skipped. In
        // this part of the block, each line is one above the line before it.
        app_plus_notification_content_15 = 0x7f110096;
        app_plus_notification_content_18 = 0x7f110097;
        app_plus_notification_content_18_dl = 0x7f110098;
        app_plus_notification_content_21 = 0x7f110099;
        app_plus_notification_content_24_dl = 0x7f11009a;
        app_plus_notification_content_24_no_dl = 0x7f11009b;
        app_plus_notification_content_48_dl = 0x7f11009c;
        app_plus_notification_content_48_no_dl = 0x7f11009d;
        app_plus_notification_content_8 = 0x7f11009e;
        app_plus_notification_content_8_prev_none = 0x7f11009f;
        app_plus_notification_downloaded_one = 0x7f1100a0;
        app_plus_notification_downloaded_three = 0x7f1100a1;
        app_plus_notification_downloaded_two = 0x7f1100a2;
        app_plus_notification_downloading_content = 0x7f1100a3;
        app_plus_notification_empty_content = 0x7f1100a4;
        app_plus_notification_music_downloading_title = 0x7f1100a5;
        app_plus_notification_scan_music = 0x7f1100a6;
        app_plus_permission_dialog_account = 0x7f1100a7;
        app_plus_permission_dialog_radio = 0x7f1100a8;
        app_plus_permission_dialog_storage_content = 0x7f1100a9;
        app_plus_play_developed_with = 0x7f1100ae;
        app_plus_play_goto_youtube = 0x7f1100af;
        // play_list alone gets 0x7f1100b0 here. The inline add_already and add_failure take
        // 0x7f1100b1 and 0x7f1100b2, so the next line here jumps to 0x7f1100b3.
        app_plus_play_list = 0x7f1100b0;
        app_plus_play_list_add_music = 0x7f1100b3;
        app_plus_play_list_add_songs_success = 0x7f1100b5;
        app_plus_play_list_add_success = 0x7f1100b6;
        app_plus_play_list_add_to_play_list = 0x7f1100b7;
        app_plus_play_list_already_existed = 0x7f1100b8;
        app_plus_play_list_cancel_favorite_tips_des = 0x7f1100b9;
        app_plus_play_list_cancel_favorite_tips_title = 0x7f1100ba;
        app_plus_play_list_count = 0x7f1100bb;
        app_plus_play_list_current_position = 0x7f1100bd;
        app_plus_play_list_custom_title = 0x7f1100be;
        app_plus_play_list_delete_content = 0x7f1100bf;
        app_plus_play_list_delete_title = 0x7f1100c0;
        app_plus_play_list_edit_info = 0x7f1100c1;
        app_plus_play_list_favorite = 0x7f1100c6;
        app_plus_play_list_is_empty = 0x7f1100c7;
        app_plus_play_list_local_music = 0x7f1100c8;
        app_plus_play_list_local_songs_count = 0x7f1100c9;
        app_plus_play_list_name_null = 0x7f1100ca;
        app_plus_play_list_online_empty = 0x7f1100cb;
        app_plus_play_list_online_empty_replace = 0x7f1100cc;
        app_plus_play_list_online_title = 0x7f1100cd;
        app_plus_play_list_play_all = 0x7f1100ce;
        app_plus_play_list_recent_play = 0x7f1100d0;
        app_plus_play_list_song_selected = 0x7f1100d3;
        app_plus_play_list_tab_local = 0x7f1100d7;
        // These three values feed the play mode names. Because they are assigned here rather than
        // where the fields are declared, callers read them from the class at run time.
        app_plus_play_mode_loop = 0x7f1100d8;
        app_plus_play_mode_one = 0x7f1100d9;
        app_plus_play_mode_shuffle = 0x7f1100da;
        app_plus_play_music_delete_content = 0x7f1100db;
        app_plus_play_music_delete_title = 0x7f1100dc;
        app_plus_play_open_float_window_tips = 0x7f1100dd;
        app_plus_play_open_float_window_tips_not_remind = 0x7f1100de;
        app_plus_play_time_start = 0x7f1100df;
        app_plus_play_youtube_pause_tips_des = 0x7f1100e0;
        app_plus_search_clear_history_tips_content = 0x7f1100e3;
        app_plus_search_clear_history_tips_title = 0x7f1100e4;
        app_plus_settings_background_function_des = 0x7f1100eb;
        app_plus_settings_clear_cache = 0x7f1100f0;
        app_plus_settings_language_change_auto = 0x7f1100f5;
        app_plus_settings_language_change_title = 0x7f1100f6;
        app_plus_settings_music_added = 0x7f1100f9;
        app_plus_settings_play_and_like = 0x7f1100fb;
        app_plus_settings_update_already_new = 0x7f110100;
        app_plus_settings_version_name = 0x7f110101;
        app_plus_settings_wifi_only_tips = 0x7f110105;
        app_plus_subscribed = 0x7f11010d;
        app_plus_subscription = 0x7f11010e;
        app_plus_subscription_action_buy = 0x7f110110;
        app_plus_tips_app_not_found = 0x7f11011e;
        app_plus_tips_fullscreen_unlock = 0x7f11011f;
        app_plus_tips_load_error_try_later = 0x7f110120;
        app_plus_tips_no_email_installed = 0x7f110121;
        // The last assignment. The values in this block rise from 0x7f110033 to 0x7f110122 in line
        // order, in the same order the names are declared above. A new blank final therefore needs
        // both a declaration and an assignment here, each at the matching position.
        app_plus_tips_online_load_error = 0x7f110122;
    }

}
