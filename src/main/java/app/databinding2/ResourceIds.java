/*
 * Holds integer identifiers as named public static final int fields of one final class, and
 * callers read them as ResourceIds.name wherever an int id is expected. The fields come in two
 * styles: some carry a literal and are compile-time constants that javac copies into each caller,
 * while the rest are blank finals that the static initializer at the end of the class fills in
 * once. The class has no methods and no mutable state. The one ordering rule is that Java runs the
 * static initializer before any read of a blank-final field returns its value; reads of the
 * literal-initialized fields never start that initialization.
 */
package app.databinding2;

/**
 * Declared final, so nothing can extend it, and every field is static, so no instance carries
 * data. It declares no constructor, so Java supplies a public no-argument one. Every field is
 * public static final int, so other code can read an id but never reassign it.
 */
public final class ResourceIds {
    /**
     * This is a constant variable because it is initialized with a literal. javac copies
     * 2131296257 into each class that reads it, so reading it does not initialize ResourceIds. If
     * this value changes, callers only see the new value once they are recompiled.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296257;

    public static final int BaseQuickAdapter_dragging_support = 2131296258;

    public static final int BaseQuickAdapter_swiping_support = 2131296259;

    /**
     * Like the other BaseQuickAdapter_ fields, this is a constant expression, so it can serve as a
     * case label in a switch over an id or as an annotation element value.
     */
    public static final int BaseQuickAdapter_viewholder_support = 2131296260;

    /**
     * CW270 and CW90 hold 2131296262 and 2131296263 as literals. As with every inline field,
     * renaming or renumbering one means recompiling each class that uses it.
     */
    public static final int CW270 = 2131296262;

    public static final int CW90 = 2131296263;

    /**
     * This field has no initializer, so it is a blank final. Java requires the static initializer
     * to assign it exactly once, or compilation fails. A read from another class first triggers
     * initialization of ResourceIds and then fetches 2131296270 at run time rather than from the
     * caller's own bytecode.
     */
    public static final int about_item_border;

    public static final int about_item_img;

    public static final int about_item_privacy;

    public static final int about_item_share;

    public static final int about_item_tips;

    public static final int about_item_txt;

    public static final int about_item_update;

    public static final int about_item_user_license;

    /**
     * Unlike its about_item_ siblings, this field keeps its literal. So case
     * ResourceIds.about_item_version compiles as a switch label, but case
     * ResourceIds.about_item_border does not. Its 2131296278 lies between
     * about_item_user_license's 2131296277 and about_logo's 2131296279, both assigned in the
     * static initializer.
     */
    public static final int about_item_version = 2131296278;

    public static final int about_logo;

    public static final int about_name;

    public static final int about_version;

    /**
     * The accessibility_custom_action_ values follow the string order of the names, not the
     * numeric order of the suffixes. _0 is 2131296283 and _1 is 2131296284, then _10 through _19
     * take 2131296285 to 2131296294, and _2 only comes at 2131296295.
     */
    public static final int accessibility_action_clickable_span = 2131296282;

    public static final int accessibility_custom_action_0 = 2131296283;

    public static final int accessibility_custom_action_1 = 2131296284;

    public static final int accessibility_custom_action_10 = 2131296285;

    public static final int accessibility_custom_action_11 = 2131296286;

    public static final int accessibility_custom_action_12 = 2131296287;

    public static final int accessibility_custom_action_13 = 2131296288;

    public static final int accessibility_custom_action_14 = 2131296289;

    public static final int accessibility_custom_action_15 = 2131296290;

    public static final int accessibility_custom_action_16 = 2131296291;

    public static final int accessibility_custom_action_17 = 2131296292;

    public static final int accessibility_custom_action_18 = 2131296293;

    public static final int accessibility_custom_action_19 = 2131296294;

    public static final int accessibility_custom_action_2 = 2131296295;

    public static final int accessibility_custom_action_20 = 2131296296;

    public static final int accessibility_custom_action_21 = 2131296297;

    public static final int accessibility_custom_action_22 = 2131296298;

    public static final int accessibility_custom_action_23 = 2131296299;

    public static final int accessibility_custom_action_24 = 2131296300;

    public static final int accessibility_custom_action_25 = 2131296301;

    public static final int accessibility_custom_action_26 = 2131296302;

    public static final int accessibility_custom_action_27 = 2131296303;

    public static final int accessibility_custom_action_28 = 2131296304;

    public static final int accessibility_custom_action_29 = 2131296305;

    public static final int accessibility_custom_action_3 = 2131296306;

    public static final int accessibility_custom_action_30 = 2131296307;

    public static final int accessibility_custom_action_31 = 2131296308;

    public static final int accessibility_custom_action_4 = 2131296309;

    public static final int accessibility_custom_action_5 = 2131296310;

    public static final int accessibility_custom_action_6 = 2131296311;

    public static final int accessibility_custom_action_7 = 2131296312;

    public static final int accessibility_custom_action_8 = 2131296313;

    /**
     * Adding a suffix to the _0 value does not give the matching id. For example, 2131296283 plus
     * 4 is 2131296287, which is _12; _4 is 2131296309, and this last member, _9, is 2131296314.
     */
    public static final int accessibility_custom_action_9 = 2131296314;

    /**
     * action is a blank final that gets 2131296315 in the static initializer, one below action0's
     * inline 2131296316. So two names that differ by one character also differ in how they
     * compile: only action0 is a constant expression usable as a case label.
     */
    public static final int action;

    public static final int action0 = 2131296316;

    public static final int action_bar = 2131296317;

    public static final int action_bar_activity_content = 2131296318;

    public static final int action_bar_container = 2131296319;

    public static final int action_bar_root = 2131296320;

    public static final int action_bar_spinner = 2131296321;

    public static final int action_bar_subtitle = 2131296322;

    public static final int action_bar_title = 2131296323;

    public static final int action_container = 2131296324;

    public static final int action_context_bar = 2131296325;

    public static final int action_divider = 2131296326;

    public static final int action_image = 2131296327;

    public static final int action_menu_divider = 2131296328;

    public static final int action_menu_presenter = 2131296329;

    public static final int action_mode_bar = 2131296330;

    public static final int action_mode_bar_stub = 2131296331;

    public static final int action_mode_close_button = 2131296332;

    public static final int action_search = 2131296333;

    public static final int action_text = 2131296334;

    public static final int actions = 2131296335;

    public static final int activity_chooser_view_content = 2131296336;

    public static final int ad_external_link = 2131296337;

    public static final int ad_launch = 2131296338;

    public static final int ad_remaining = 2131296339;

    public static final int ad_skip_time = 2131296340;

    public static final int ad_text = 2131296341;

    /**
     * add keeps the literal 2131296342, while add_playlist, add_playlist_btn and
     * add_playlist_parent below are blank finals that get 2131296343 to 2131296345 in the static
     * initializer.
     */
    public static final int add = 2131296342;

    public static final int add_playlist;

    public static final int add_playlist_btn;

    public static final int add_playlist_parent;

    public static final int adjust_height = 2131296346;

    public static final int adjust_width = 2131296347;

    public static final int album = 2131296380;

    public static final int album_img;

    public static final int alertTitle = 2131296382;

    public static final int always = 2131296384;

    public static final int ambiguity;

    public static final int ambiguity_seekbar;

    public static final int app_plus_download_music_id;

    public static final int appbar;

    public static final int artist = 2131296390;

    public static final int async = 2131296391;

    public static final int auto;

    public static final int auto_center = 2131296393;

    public static final int avi;

    public static final int backdrop;

    public static final int backdrop_mock;

    public static final int background;

    public static final int banner;

    public static final int basic_controls = 2131296400;

    public static final int blocking = 2131296402;

    public static final int bottom = 2131296403;

    public static final int bottom_bar_background = 2131296404;

    public static final int bottom_bar_left = 2131296405;

    public static final int bottom_container;

    public static final int bottom_progress;

    public static final int browser_actions_header_text = 2131296408;

    public static final int browser_actions_menu_item_icon = 2131296409;

    public static final int browser_actions_menu_item_text = 2131296410;

    public static final int browser_actions_menu_items = 2131296411;

    public static final int browser_actions_menu_view = 2131296412;

    public static final int btn_buy;

    public static final int btn_cancel;

    public static final int btn_ok;

    public static final int buttonPanel = 2131296418;

    public static final int cancel_action = 2131296419;

    public static final int cb_not_remind;

    public static final int cb_select;

    public static final int cb_select_all;

    public static final int cb_smooth;

    public static final int center = 2131296426;

    public static final int center_container;

    public static final int center_view = 2131296430;

    public static final int center_view_background = 2131296431;

    public static final int chart_max_tv;

    public static final int chart_min_tv;

    public static final int chart_zore_tv;

    public static final int check = 2131296436;

    public static final int checkbox = 2131296437;

    public static final int checked = 2131296438;

    public static final int chronometer = 2131296439;

    public static final int circle = 2131296440;

    public static final int circle_square = 2131296442;

    public static final int click_view;

    public static final int close_button;

    public static final int collapsing_toolbar;

    public static final int comet = 2131296449;

    public static final int commit;

    public static final int common_content;

    public static final int common_notify_content_txt;

    public static final int common_notify_img;

    /**
     * This inline 2131296455 sits between common_notify_img (2131296454) and
     * common_notify_title_txt (2131296456), which are both assigned in the static initializer.
     * Within one prefix, some ids are constants and others are not, so check each field before
     * using it as a switch label.
     */
    public static final int common_notify_open_txt = 2131296455;

    public static final int common_notify_title_txt;

    /**
     * common_recycler holds 2131296457 as a literal, one above common_notify_title_txt's runtime
     * 2131296456.
     */
    public static final int common_recycler = 2131296457;

    public static final int container;

    public static final int content = 2131296459;

    public static final int contentPanel = 2131296460;

    public static final int controller = 2131296461;

    public static final int coordinator = 2131296462;

    public static final int create_playlist_et;

    /**
     * create_playlist_tv is inline at 2131296464, while its neighbour create_playlist_et is a
     * blank final at 2131296463. Any switch over these two ids has to compare create_playlist_et
     * with if or equals logic instead of a case label.
     */
    public static final int create_playlist_tv = 2131296464;

    public static final int cropImageView;

    public static final int cropImageView_normal;

    public static final int custom = 2131296467;

    public static final int customPanel = 2131296468;

    public static final int custom_progress;

    public static final int custom_progress_text;

    public static final int customized_bottom_bg;

    public static final int customized_btn;

    public static final int customized_btn_wrapper;

    public static final int customized_desc_txt;

    public static final int customized_flowlayout;

    public static final int customized_layout;

    public static final int customized_skip_txt;

    public static final int customized_title_txt;

    public static final int daily_title;

    public static final int dark = 2131296480;

    public static final int dark_mock;

    public static final int dataBinding = 2131296482;

    public static final int decor_content_parent = 2131296483;

    public static final int default_activity_button = 2131296484;

    public static final int delete_selected;

    public static final int delete_selected_parent;

    public static final int des;

    public static final int design_bottom_sheet = 2131296488;

    public static final int design_menu_item_action_area = 2131296489;

    public static final int design_menu_item_action_area_stub = 2131296490;

    public static final int design_menu_item_text = 2131296491;

    public static final int design_navigation_view = 2131296492;

    public static final int dialog_button = 2131296494;

    public static final int dialog_permission_cancel;

    public static final int dialog_permission_content;

    public static final int dialog_permission_ok;

    public static final int dialog_permission_title;

    public static final int dialog_youtube_import_cancel_txt;

    public static final int dialog_youtube_import_checkbox;

    public static final int dialog_youtube_import_count_txt;

    public static final int dialog_youtube_import_ok_txt;

    public static final int dialog_youtube_import_recycler;

    public static final int dialog_youtube_import_txt;

    public static final int dialog_youtube_tips_close;

    public static final int disable_mock;

    public static final int dot_container;

    public static final int doubleRipple = 2131296515;

    public static final int download_queue;

    public static final int edit_name;

    public static final int edit_pic;

    public static final int edit_query = 2131296519;

    public static final int embedded_transport_controls = 2131296520;

    public static final int empty_layout;

    public static final int empty_view = 2131296522;

    public static final int end = 2131296523;

    public static final int end_padder = 2131296524;

    public static final int equalizerContainer;

    public static final int equalizer_switch;

    public static final int equalizer_title;

    public static final int equalizer_type_tablayout;

    public static final int equalizer_volume_seekbar;

    public static final int equalizer_volume_txt;

    public static final int et_search;

    /**
     * All 24 exo_ fields from exo_ad_overlay to exo_vr carry literals, running without a break
     * from 2131296535 to 2131296558. So every one of them is a compile-time constant that a switch
     * case can name.
     */
    public static final int exo_ad_overlay = 2131296535;

    public static final int exo_artwork = 2131296536;

    public static final int exo_buffering = 2131296537;

    public static final int exo_content_frame = 2131296538;

    public static final int exo_controller = 2131296539;

    public static final int exo_controller_placeholder = 2131296540;

    public static final int exo_duration = 2131296541;

    public static final int exo_error_message = 2131296542;

    public static final int exo_ffwd = 2131296543;

    public static final int exo_next = 2131296544;

    public static final int exo_overlay = 2131296545;

    public static final int exo_pause = 2131296546;

    public static final int exo_play = 2131296547;

    public static final int exo_position = 2131296548;

    public static final int exo_prev = 2131296549;

    public static final int exo_progress = 2131296550;

    public static final int exo_progress_placeholder = 2131296551;

    public static final int exo_repeat_toggle = 2131296552;

    public static final int exo_rew = 2131296553;

    public static final int exo_shuffle = 2131296554;

    public static final int exo_shutter = 2131296555;

    public static final int exo_subtitles = 2131296556;

    public static final int exo_track_selection_view = 2131296557;

    public static final int exo_vr = 2131296558;

    public static final int expand_activities_button = 2131296559;

    public static final int expanded_menu = 2131296560;

    public static final int extra_controls = 2131296561;

    /**
     * ffwd (2131296562) and exo_ffwd (2131296543) are separate ids, as are rew and exo_rew
     * (2131296860 and 2131296553), next and exo_next (2131296737 and 2131296544), and prev and
     * exo_prev (2131296828 and 2131296549). A lookup by one of a pair never returns the view
     * tagged with the other.
     */
    public static final int ffwd = 2131296562;

    public static final int fill = 2131296563;

    public static final int filled = 2131296566;

    public static final int fit = 2131296567;

    public static final int fit_image = 2131296568;

    public static final int fixed = 2131296569;

    public static final int fixed_height = 2131296570;

    public static final int fixed_width = 2131296571;

    public static final int floating_bar;

    public static final int floating_download;

    public static final int forever = 2131296574;

    public static final int fragment;

    public static final int free = 2131296576;

    public static final int full_transport_controls = 2131296577;

    public static final int fullscreen = 2131296578;

    public static final int fullscreen_play_container;

    public static final int ghost_view = 2131296580;

    public static final int glide_custom_view_target_tag = 2131296581;

    public static final int gone = 2131296582;

    public static final int group_divider = 2131296583;

    public static final int guideline;

    public static final int guideline1;

    public static final int guideline2;

    public static final int guideline3;

    public static final int guideline_end;

    public static final int guideline_start;

    public static final int header_menu;

    /**
     * The height_ values follow string order too: height_250 is 2131296597, height_280 is
     * 2131296598, height_50 is 2131296599 and height_90 is 2131296600. So the smallest suffix does
     * not get the smallest id.
     */
    public static final int height_250 = 2131296597;

    public static final int height_280 = 2131296598;

    public static final int height_50 = 2131296599;

    public static final int height_90 = 2131296600;

    public static final int hierarchy = 2131296601;

    public static final int home = 2131296602;

    public static final int horizontal = 2131296604;

    public static final int ib_like;

    public static final int ib_menu;

    public static final int icon = 2131296608;

    public static final int icon_group = 2131296609;

    public static final int icon_only = 2131296610;

    public static final int image = 2131296612;

    public static final int info = 2131296613;

    public static final int inside = 2131296614;

    public static final int invisible = 2131296615;

    public static final int isexpand = 2131296616;

    public static final int italic = 2131296617;

    public static final int item_content = 2131296618;

    public static final int item_touch_helper_previous_elevation = 2131296619;

    /**
     * ivCover (2131296621) and iv_cover (2131296628) are different ids that differ only in case
     * and underscore. Code that finds a view with one will not get the view declared with the
     * other.
     */
    public static final int ivCover;

    public static final int iv_anim;

    public static final int iv_arrow;

    public static final int iv_back;

    public static final int iv_banner_favorite;

    public static final int iv_clear;

    public static final int iv_complete;

    public static final int iv_cover;

    public static final int iv_default_flag;

    public static final int iv_delete;

    public static final int iv_download;

    public static final int iv_download_anim;

    public static final int iv_download_complete;

    public static final int iv_empty;

    public static final int iv_exit;

    public static final int iv_favorite;

    public static final int iv_favorite_playlist;

    public static final int iv_favorites;

    public static final int iv_flag;

    public static final int iv_image;

    public static final int iv_like;

    public static final int iv_like_batch;

    public static final int iv_list;

    public static final int iv_lock;

    public static final int iv_manager;

    public static final int iv_menu;

    public static final int iv_mode;

    public static final int iv_next;

    public static final int iv_one;

    public static final int iv_pic;

    public static final int iv_play;

    public static final int iv_play_all;

    public static final int iv_play_container;

    public static final int iv_play_list_menu;

    public static final int iv_prev;

    public static final int iv_preview;

    public static final int iv_refresh;

    public static final int iv_remove;

    public static final int iv_scan;

    public static final int iv_select;

    public static final int iv_select_flag;

    public static final int iv_two;

    public static final int iv_video;

    public static final int labeled = 2131296664;

    public static final int language;

    public static final int language_item = 2131296666;

    public static final int largeLabel = 2131296667;

    public static final int left = 2131296668;

    public static final int library_youtube_import;

    public static final int light = 2131296670;

    public static final int like_float_btn;

    public static final int like_float_close;

    public static final int like_float_view;

    public static final int line;

    public static final int line1;

    public static final int line2;

    public static final int line3 = 2131296677;

    public static final int lineChart;

    public static final int linear = 2131296679;

    public static final int linearLayout = 2131296680;

    public static final int listMode = 2131296683;

    public static final int list_item = 2131296684;

    public static final int ll_not_remind;

    public static final int load_more_load_end_view;

    public static final int load_more_load_fail_view;

    public static final int load_more_loading_view;

    public static final int loading_bar = 2131296689;

    public static final int loading_bar_layout = 2131296690;

    public static final int loading_progress = 2131296691;

    public static final int loading_text = 2131296692;

    public static final int main_container = 2131296693;

    public static final int main_content = 2131296694;

    public static final int main_text = 2131296695;

    public static final int masked = 2131296696;

    public static final int match_view = 2131296697;

    public static final int me_about;

    public static final int me_app_name;

    public static final int me_equalizer;

    public static final int me_feedback;

    public static final int me_item_img;

    /**
     * This is the only inline field among the me_ ids. Its 2131296703 falls between me_item_img
     * (2131296702) and me_item_txt (2131296704), which are assigned in the static initializer. To
     * turn it into a blank final, drop the literal here and add exactly one assignment in that
     * block.
     */
    public static final int me_item_img_wrapper = 2131296703;

    public static final int me_item_txt;

    public static final int me_items_center;

    public static final int me_items_top;

    public static final int me_logo;

    public static final int me_settings;

    public static final int me_share;

    public static final int me_theme;

    public static final int me_youtube_import;

    public static final int media_actions = 2131296712;

    public static final int menu_container;

    public static final int message = 2131296715;

    public static final int mini = 2131296717;

    public static final int minimal_fullscreen = 2131296718;

    public static final int minimal_fullscreen_view = 2131296719;

    public static final int minimal_transport_controls = 2131296720;

    public static final int mtrl_child_content_container = 2131296722;

    public static final int mtrl_internal_children_alpha_tag = 2131296723;

    public static final int multiply = 2131296724;

    public static final int music_item_container = 2131296725;

    public static final int music_taste_desc;

    public static final int music_taste_title;

    public static final int navigation;

    public static final int navigation_header_container = 2131296731;

    public static final int navigation_home;

    public static final int navigation_library;

    public static final int navigation_me;

    public static final int navigation_search;

    public static final int never = 2131296736;

    public static final int next = 2131296737;

    /**
     * next_button is a blank final at 2131296738, while next is inline at 2131296737. They are
     * distinct ids, not aliases.
     */
    public static final int next_button;

    public static final int no_network_img;

    public static final int no_network_layout = 2131296740;

    public static final int no_songs_layout;

    public static final int none = 2131296742;

    public static final int normal = 2131296743;

    public static final int not_show = 2131296744;

    public static final int notification_background = 2131296745;

    public static final int notification_main_column = 2131296746;

    public static final int notification_main_column_container = 2131296747;

    public static final int notify_layout = 2131296751;

    public static final int off = 2131296754;

    public static final int on = 2131296755;

    public static final int onAttachStateChangeListener = 2131296756;

    public static final int onDateChanged = 2131296757;

    public static final int online_item_line;

    public static final int outline = 2131296760;

    public static final int outside = 2131296761;

    public static final int overflow_hide = 2131296762;

    public static final int overflow_show = 2131296763;

    public static final int packed = 2131296764;

    public static final int parallax = 2131296765;

    public static final int parent = 2131296766;

    public static final int parentPanel = 2131296767;

    public static final int parent_matrix = 2131296768;

    public static final int pause = 2131296770;

    public static final int percent = 2131296771;

    public static final int pin = 2131296772;

    public static final int play;

    public static final int play_all;

    public static final int play_artist;

    public static final int play_banner_click_view;

    public static final int play_banner_iv_play;

    /**
     * play_banner_layout is inline at 2131296779. The other play_banner_ fields are blank finals
     * at 2131296777, 2131296778 and 2131296780 to 2131296784, so only this member of the group can
     * be a switch case label.
     */
    public static final int play_banner_layout = 2131296779;

    public static final int play_banner_progress;

    public static final int play_banner_progress_layout;

    public static final int play_banner_sb_progress;

    public static final int play_banner_tv_artist;

    public static final int play_banner_tv_title;

    /**
     * play_btn (2131296785) and play_button (2131296787) are separate ids; passing one where the
     * other is expected finds a different view or none.
     */
    public static final int play_btn;

    public static final int play_button;

    public static final int play_controller;

    public static final int play_developer_txt;

    public static final int play_down;

    public static final int play_favorite;

    public static final int play_fullscreen;

    public static final int play_info_layout;

    /**
     * play_layout keeps its literal 2131296794, one above play_info_layout's runtime 2131296793,
     * while the surrounding play_ fields are assigned in the static initializer.
     */
    public static final int play_layout = 2131296794;

    public static final int play_locker;

    public static final int play_more;

    public static final int play_notify_arts;

    public static final int play_notify_close;

    public static final int play_notify_cover;

    public static final int play_notify_name;

    public static final int play_notify_next;

    public static final int play_notify_play;

    public static final int play_player_container;

    public static final int play_player_virtual;

    public static final int play_player_virtual2;

    public static final int play_playlist;

    public static final int play_seekbar_layout;

    public static final int play_soundcloud_from;

    public static final int play_title;

    public static final int play_view;

    public static final int play_youtube_arrow;

    public static final int play_youtube_icon;

    public static final int play_youtube_layout;

    public static final int player_banner_viewpager;

    public static final int player_card;

    /**
     * player_container is inline at 2131296825. It sits between player_card (2131296824) and
     * playlist_play_pause (2131296826), which are both assigned later.
     */
    public static final int player_container = 2131296825;

    public static final int playlist_play_pause;

    public static final int playlist_sort_btn;

    public static final int prev = 2131296828;

    public static final int preview_first;

    public static final int preview_mock;

    public static final int preview_second;

    public static final int preview_third;

    public static final int progress;

    public static final int progress_anim;

    public static final int progress_bar;

    public static final int progress_bar_layout;

    public static final int progress_circular = 2131296837;

    public static final int progress_container;

    public static final int progress_horizontal = 2131296839;

    public static final int progress_layout;

    public static final int radio = 2131296841;

    public static final int radiogroup_one;

    public static final int radiogroup_two;

    /**
     * The ratio_ values follow string order: ratio_16_9 is 2131296844, ratio_3_4 is 2131296845,
     * ratio_4_3 is 2131296846 and ratio_9_16 is 2131296847. The id gives no hint of the ratio's
     * size.
     */
    public static final int ratio_16_9 = 2131296844;

    public static final int ratio_3_4 = 2131296845;

    public static final int ratio_4_3 = 2131296846;

    public static final int ratio_9_16 = 2131296847;

    public static final int rb_large_center_hall;

    public static final int rb_large_room;

    public static final int rb_medium_center_hall;

    public static final int rb_medium_room;

    public static final int rb_shut_down;

    public static final int rb_small_room;

    public static final int rectangle = 2131296854;

    /**
     * recyclerView (2131296855) and recycler_view (2131296856) are two ids one apart. Using the
     * wrong spelling compiles fine but refers to a different view.
     */
    public static final int recyclerView;

    public static final int recycler_view;

    public static final int refresh_layout;

    public static final int refresh_progress;

    public static final int reverbpreset_bar;

    public static final int rew = 2131296860;

    public static final int right = 2131296861;

    public static final int right_icon = 2131296862;

    public static final int right_side = 2131296863;

    public static final int save_image_matrix = 2131296866;

    public static final int save_non_transition_alpha = 2131296867;

    public static final int save_scale_type = 2131296868;

    public static final int sb_progress;

    public static final int sc_auto;

    public static final int sc_lockscreen;

    public static final int sc_wifi_dl_only;

    public static final int sc_wifi_play;

    public static final int screen = 2131296882;

    public static final int scrollIndicatorDown = 2131296884;

    public static final int scrollIndicatorUp = 2131296885;

    public static final int scrollView = 2131296886;

    public static final int scrollable = 2131296887;

    public static final int search_back_img;

    public static final int search_badge = 2131296889;

    public static final int search_bar = 2131296890;

    public static final int search_button = 2131296891;

    public static final int search_clear_img;

    public static final int search_close_btn = 2131296893;

    public static final int search_container = 2131296894;

    public static final int search_edit;

    public static final int search_edit_bg;

    public static final int search_edit_frame = 2131296897;

    public static final int search_from_youtube_layout;

    public static final int search_go_btn = 2131296899;

    public static final int search_history_content;

    public static final int search_mag_icon = 2131296901;

    public static final int search_music_result_recycler;

    public static final int search_plate = 2131296903;

    public static final int search_playlist_result_cover;

    public static final int search_playlist_result_item_content;

    public static final int search_playlist_result_item_favorite;

    public static final int search_playlist_result_item_title;

    public static final int search_recommend_icon;

    public static final int search_recommend_item_bg;

    public static final int search_recommend_item_txt;

    public static final int search_recommend_recycler;

    public static final int search_recommend_title;

    public static final int search_recommend_top_edit_bg;

    public static final int search_record_header_delete;

    public static final int search_record_item_close;

    public static final int search_record_item_txt;

    public static final int search_result_content;

    public static final int search_result_item_content;

    public static final int search_result_item_cover;

    public static final int search_result_item_favorite;

    public static final int search_result_item_like;

    public static final int search_result_item_more;

    public static final int search_result_item_play_count;

    public static final int search_result_item_play_count_img;

    public static final int search_result_item_title;

    public static final int search_src_text = 2131296926;

    public static final int search_top_bg;

    public static final int search_voice_btn = 2131296928;

    public static final int search_youtube_txt;

    /**
     * seekBar1 to seekBar5 take 2131296930 to 2131296934 in the static initializer, so seekBar3 is
     * 2131296930 plus 2 = 2131296932. This holds only while the suffixes stay single digits;
     * accessibility_custom_action_ shows how a two-digit suffix breaks it.
     */
    public static final int seekBar1;

    public static final int seekBar2;

    public static final int seekBar3;

    public static final int seekBar4;

    public static final int seekBar5;

    public static final int select_all;

    public static final int select_dialog_listview = 2131296936;

    public static final int selected = 2131296937;

    public static final int set_wallpaper;

    public static final int setting_background_play;

    public static final int setting_clear_cache;

    public static final int setting_language;

    public static final int setting_like_quality;

    public static final int setting_lockscreen;

    public static final int setting_play;

    public static final int setting_scan;

    public static final int setting_wifi_dl;

    public static final int setting_wifi_play;

    public static final int settings = 2131296949;

    public static final int shortcut = 2131296950;

    /**
     * show_always and show_on_touch keep literals 2131296961 and 2131296962, so both can appear as
     * switch case labels.
     */
    public static final int show_always = 2131296961;

    public static final int show_on_touch = 2131296962;

    public static final int sidebar;

    public static final int simpleRipple = 2131296964;

    public static final int slide_content = 2131296965;

    public static final int smallLabel = 2131296966;

    public static final int smart = 2131296967;

    public static final int snackbar_action = 2131296968;

    public static final int snackbar_text = 2131296969;

    public static final int sort_btn;

    public static final int spacer = 2131296973;

    public static final int spherical_gl_surface_view = 2131296974;

    public static final int splash_first_btn;

    public static final int splash_first_btn_wrapper;

    public static final int splash_first_content;

    public static final int splash_private_agree_txt;

    public static final int splash_private_txt;

    public static final int splash_private_welcome_txt;

    public static final int split_action_bar = 2131296981;

    public static final int spread = 2131296982;

    public static final int spread_inside = 2131296983;

    public static final int square = 2131296984;

    public static final int src_atop = 2131296985;

    public static final int src_in = 2131296986;

    public static final int src_over = 2131296987;

    public static final int standard = 2131296988;

    public static final int start = 2131296989;

    public static final int status_bar_latest_event_content = 2131296990;

    public static final int status_holder;

    public static final int stream_quality_header;

    public static final int stress_bar;

    public static final int stress_bar_layout;

    public static final int stretch = 2131296995;

    public static final int sub_text = 2131296996;

    public static final int submenuarrow = 2131296997;

    public static final int submit_area = 2131296998;

    public static final int subs_recycler;

    public static final int subscription;

    public static final int subtitle = 2131297001;

    /**
     * surfaceView (2131297002) and surface_view (2131297003) are distinct inline ids. textureView
     * and texture_view (2131297037 and 2131297038) below follow the same pattern.
     */
    public static final int surfaceView = 2131297002;

    public static final int surface_view = 2131297003;

    public static final int system = 2131297004;

    /**
     * tabLayout (2131297005) and tab_layout (2131297007) are both blank finals with different
     * values, and the inline tabMode at 2131297006 sits between them.
     */
    public static final int tabLayout;

    public static final int tabMode = 2131297006;

    public static final int tab_layout;

    public static final int tab_rb;

    /**
     * The tag_ fields run from 2131297009 to 2131297016, and each is inline, so all can be named
     * in a switch.
     */
    public static final int tag_accessibility_actions = 2131297009;

    public static final int tag_accessibility_clickable_spans = 2131297010;

    public static final int tag_accessibility_heading = 2131297011;

    public static final int tag_accessibility_pane_title = 2131297012;

    public static final int tag_screen_reader_focusable = 2131297013;

    public static final int tag_transition_group = 2131297014;

    public static final int tag_unhandled_key_event_manager = 2131297015;

    public static final int tag_unhandled_key_listeners = 2131297016;

    public static final int target;

    public static final int task_pb;

    public static final int text = 2131297019;

    public static final int text2 = 2131297020;

    public static final int textSpacerNoButtons = 2131297021;

    public static final int textSpacerNoTitle = 2131297022;

    /**
     * textView1 to textView7 get 2131297024 to 2131297030 in the static initializer, one apart in
     * suffix order.
     */
    public static final int textView1;

    public static final int textView2;

    public static final int textView3;

    public static final int textView4;

    public static final int textView5;

    public static final int textView6;

    public static final int textView7;

    public static final int textWatcher = 2131297031;

    public static final int text_content;

    public static final int text_input_password_toggle = 2131297033;

    public static final int textinput_counter = 2131297034;

    public static final int textinput_error = 2131297035;

    public static final int textinput_helper_text = 2131297036;

    public static final int textureView = 2131297037;

    public static final int texture_view = 2131297038;

    public static final int theme_content = 2131297039;

    public static final int theme_header;

    public static final int thumb;

    public static final int time = 2131297042;

    public static final int time_current = 2131297043;

    public static final int time_end = 2131297044;

    public static final int time_interpunct = 2131297045;

    public static final int title;

    public static final int titleDividerNoCustom = 2131297051;

    public static final int title_bar = 2131297052;

    public static final int title_bar_left = 2131297053;

    public static final int title_bar_right = 2131297054;

    public static final int title_content;

    public static final int title_data_layout = 2131297056;

    public static final int title_layout;

    public static final int title_template = 2131297058;

    public static final int title_text = 2131297059;

    public static final int toolbar;

    public static final int toolbar_view;

    public static final int top = 2131297062;

    public static final int top_container;

    /**
     * topPanel is declared after top_container, yet its 2131297063 lies between top's 2131297062
     * and top_container's 2131297064. Declaration order does not always match value order, so read
     * the value from the field rather than inferring it from the field's position.
     */
    public static final int topPanel = 2131297063;

    public static final int touch_outside = 2131297065;

    public static final int transition_current_scene = 2131297066;

    public static final int transition_layout_save = 2131297067;

    public static final int transition_position = 2131297068;

    public static final int transition_scene_layoutid_cache = 2131297069;

    public static final int transition_transform = 2131297070;

    public static final int transparency;

    public static final int transparency_seekbar;

    public static final int turn_right;

    /**
     * tv_ambiguity is inline at 2131297076, while ambiguity is a blank final at 2131296385.
     * Despite the shared word, they are unrelated ids.
     */
    public static final int tv_ambiguity = 2131297076;

    public static final int tv_app_name;

    public static final int tv_artist;

    public static final int tv_author;

    public static final int tv_cache;

    public static final int tv_cancel;

    public static final int tv_content;

    public static final int tv_count;

    public static final int tv_cover_title;

    public static final int tv_current_time;

    public static final int tv_des;

    public static final int tv_download_count;

    public static final int tv_duration;

    public static final int tv_empty;

    public static final int tv_empty_title;

    public static final int tv_file_size;

    public static final int tv_function_des;

    public static final int tv_like;

    public static final int tv_month;

    public static final int tv_name;

    public static final int tv_name_title;

    public static final int tv_ok;

    public static final int tv_one;

    public static final int tv_play;

    public static final int tv_playing;

    public static final int tv_playlist;

    public static final int tv_price;

    public static final int tv_progress;

    public static final int tv_progress_status;

    /**
     * tv_prompt is the only inline tv_ field. Its 2131297106 falls between tv_progress_status
     * (2131297105) and tv_scan_progress (2131297107), both assigned in the static initializer.
     */
    public static final int tv_prompt = 2131297106;

    public static final int tv_scan_progress;

    public static final int tv_see_more;

    public static final int tv_sku_des;

    public static final int tv_sku_name;

    public static final int tv_status;

    public static final int tv_stream_quality;

    public static final int tv_subscription;

    public static final int tv_tab = 2131297114;

    public static final int tv_time;

    public static final int tv_timer;

    public static final int tv_title;

    public static final int tv_total_time;

    public static final int tv_two;

    public static final int unchecked = 2131297120;

    public static final int uniform = 2131297121;

    public static final int unlabeled = 2131297123;

    public static final int unload_img;

    public static final int unload_layout;

    public static final int up = 2131297126;

    public static final int video_decoder_gl_surface_view = 2131297128;

    /**
     * viewPager (2131297129), view_pager (2131297132) and viewpager (2131297133) are three
     * separate ids. Only viewpager is a compile-time constant; the other two are read from this
     * class at run time.
     */
    public static final int viewPager;

    public static final int view_line;

    public static final int view_offset_helper = 2131297131;

    public static final int view_pager;

    public static final int viewpager = 2131297133;

    public static final int virtualiza_bar_layout;

    public static final int visible = 2131297135;

    public static final int wave = 2131297136;

    public static final int webView;

    public static final int when_playing = 2131297145;

    public static final int wide = 2131297146;

    public static final int wrap = 2131297148;

    public static final int wrap_content = 2131297149;

    public static final int youtube_import_close;

    public static final int youtube_import_layout;

    public static final int youtube_import_txt;

    /**
     * zoom holds 2131297153, one above youtube_import_txt's runtime 2131297152. Like every value
     * in this class, it is positive and below 2147483647, so it fits in an int without overflow.
     */
    public static final int zoom = 2131297153;

    // Assigned here, so these ids are not compile-time constants.
    static {
        // Java runs these assignments once, in the order written, while it initializes the class.
        // No other code can see a blank-final field until this block finishes. Deleting a line
        // here leaves its field unassigned, and repeating one assigns a final twice; javac rejects
        // both.
        about_item_border = 2131296270;
        about_item_img = 2131296271;
        about_item_privacy = 2131296272;
        about_item_share = 2131296273;
        about_item_tips = 2131296274;
        about_item_txt = 2131296275;
        about_item_update = 2131296276;
        about_item_user_license = 2131296277;
        about_logo = 2131296279;
        about_name = 2131296280;
        about_version = 2131296281;
        action = 2131296315;
        add_playlist = 2131296343;
        add_playlist_btn = 2131296344;
        add_playlist_parent = 2131296345;
        album_img = 2131296381;
        ambiguity = 2131296385;
        ambiguity_seekbar = 2131296386;
        app_plus_download_music_id = 2131296388;
        appbar = 2131296389;
        auto = 2131296392;
        avi = 2131296394;
        backdrop = 2131296395;
        backdrop_mock = 2131296396;
        background = 2131296397;
        banner = 2131296398;
        bottom_container = 2131296406;
        bottom_progress = 2131296407;
        btn_buy = 2131296413;
        btn_cancel = 2131296414;
        btn_ok = 2131296415;
        cb_not_remind = 2131296422;
        cb_select = 2131296423;
        cb_select_all = 2131296424;
        cb_smooth = 2131296425;
        center_container = 2131296427;
        chart_max_tv = 2131296433;
        chart_min_tv = 2131296434;
        chart_zore_tv = 2131296435;
        click_view = 2131296443;
        close_button = 2131296446;
        collapsing_toolbar = 2131296448;
        commit = 2131296450;
        common_content = 2131296451;
        common_notify_content_txt = 2131296453;
        common_notify_img = 2131296454;
        common_notify_title_txt = 2131296456;
        container = 2131296458;
        create_playlist_et = 2131296463;
        cropImageView = 2131296465;
        cropImageView_normal = 2131296466;
        custom_progress = 2131296469;
        custom_progress_text = 2131296470;
        customized_bottom_bg = 2131296471;
        customized_btn = 2131296472;
        customized_btn_wrapper = 2131296473;
        customized_desc_txt = 2131296474;
        customized_flowlayout = 2131296475;
        customized_layout = 2131296476;
        customized_skip_txt = 2131296477;
        customized_title_txt = 2131296478;
        daily_title = 2131296479;
        dark_mock = 2131296481;
        delete_selected = 2131296485;
        delete_selected_parent = 2131296486;
        des = 2131296487;
        dialog_permission_cancel = 2131296497;
        dialog_permission_content = 2131296498;
        dialog_permission_ok = 2131296499;
        dialog_permission_title = 2131296500;
        dialog_youtube_import_cancel_txt = 2131296503;
        dialog_youtube_import_checkbox = 2131296504;
        dialog_youtube_import_count_txt = 2131296505;
        dialog_youtube_import_ok_txt = 2131296506;
        dialog_youtube_import_recycler = 2131296507;
        dialog_youtube_import_txt = 2131296508;
        dialog_youtube_tips_close = 2131296509;
        disable_mock = 2131296513;
        dot_container = 2131296514;
        download_queue = 2131296516;
        edit_name = 2131296517;
        edit_pic = 2131296518;
        empty_layout = 2131296521;
        equalizerContainer = 2131296527;
        equalizer_switch = 2131296528;
        equalizer_title = 2131296529;
        equalizer_type_tablayout = 2131296530;
        equalizer_volume_seekbar = 2131296531;
        equalizer_volume_txt = 2131296532;
        et_search = 2131296533;
        floating_bar = 2131296572;
        floating_download = 2131296573;
        fragment = 2131296575;
        fullscreen_play_container = 2131296579;
        guideline = 2131296585;
        guideline1 = 2131296586;
        guideline2 = 2131296587;
        guideline3 = 2131296588;
        guideline_end = 2131296594;
        guideline_start = 2131296595;
        header_menu = 2131296596;
        ib_like = 2131296606;
        ib_menu = 2131296607;
        ivCover = 2131296621;
        iv_anim = 2131296622;
        iv_arrow = 2131296623;
        iv_back = 2131296624;
        iv_banner_favorite = 2131296625;
        iv_clear = 2131296626;
        iv_complete = 2131296627;
        iv_cover = 2131296628;
        iv_default_flag = 2131296629;
        iv_delete = 2131296630;
        iv_download = 2131296631;
        iv_download_anim = 2131296632;
        iv_download_complete = 2131296633;
        iv_empty = 2131296634;
        iv_exit = 2131296635;
        iv_favorite = 2131296636;
        iv_favorite_playlist = 2131296637;
        iv_favorites = 2131296638;
        iv_flag = 2131296639;
        iv_image = 2131296640;
        iv_like = 2131296641;
        iv_like_batch = 2131296642;
        iv_list = 2131296643;
        iv_lock = 2131296644;
        iv_manager = 2131296645;
        iv_menu = 2131296646;
        iv_mode = 2131296647;
        iv_next = 2131296648;
        iv_one = 2131296649;
        iv_pic = 2131296650;
        iv_play = 2131296651;
        iv_play_all = 2131296652;
        iv_play_container = 2131296653;
        iv_play_list_menu = 2131296654;
        iv_prev = 2131296655;
        iv_preview = 2131296656;
        iv_refresh = 2131296657;
        iv_remove = 2131296658;
        iv_scan = 2131296659;
        iv_select = 2131296660;
        iv_select_flag = 2131296661;
        iv_two = 2131296662;
        iv_video = 2131296663;
        language = 2131296665;
        library_youtube_import = 2131296669;
        like_float_btn = 2131296671;
        like_float_close = 2131296672;
        like_float_view = 2131296673;
        line = 2131296674;
        line1 = 2131296675;
        line2 = 2131296676;
        lineChart = 2131296678;
        ll_not_remind = 2131296685;
        load_more_load_end_view = 2131296686;
        load_more_load_fail_view = 2131296687;
        load_more_loading_view = 2131296688;
        me_about = 2131296698;
        me_app_name = 2131296699;
        me_equalizer = 2131296700;
        me_feedback = 2131296701;
        // me_item_img gets 2131296702 here, while the inline me_item_img_wrapper already holds
        // 2131296703 without this block running.
        me_item_img = 2131296702;
        me_item_txt = 2131296704;
        me_items_center = 2131296705;
        me_items_top = 2131296706;
        me_logo = 2131296707;
        me_settings = 2131296708;
        me_share = 2131296709;
        me_theme = 2131296710;
        me_youtube_import = 2131296711;
        menu_container = 2131296713;
        music_taste_desc = 2131296726;
        music_taste_title = 2131296727;
        navigation = 2131296730;
        navigation_home = 2131296732;
        navigation_library = 2131296733;
        navigation_me = 2131296734;
        navigation_search = 2131296735;
        next_button = 2131296738;
        no_network_img = 2131296739;
        no_songs_layout = 2131296741;
        online_item_line = 2131296759;
        play = 2131296773;
        play_all = 2131296774;
        play_artist = 2131296775;
        play_banner_click_view = 2131296777;
        play_banner_iv_play = 2131296778;
        play_banner_progress = 2131296780;
        play_banner_progress_layout = 2131296781;
        play_banner_sb_progress = 2131296782;
        play_banner_tv_artist = 2131296783;
        play_banner_tv_title = 2131296784;
        play_btn = 2131296785;
        play_button = 2131296787;
        play_controller = 2131296788;
        play_developer_txt = 2131296789;
        play_down = 2131296790;
        play_favorite = 2131296791;
        play_fullscreen = 2131296792;
        play_info_layout = 2131296793;
        play_locker = 2131296797;
        play_more = 2131296798;
        play_notify_arts = 2131296799;
        play_notify_close = 2131296800;
        play_notify_cover = 2131296801;
        play_notify_name = 2131296802;
        play_notify_next = 2131296803;
        play_notify_play = 2131296804;
        play_player_container = 2131296805;
        play_player_virtual = 2131296806;
        play_player_virtual2 = 2131296807;
        play_playlist = 2131296808;
        play_seekbar_layout = 2131296812;
        play_soundcloud_from = 2131296814;
        play_title = 2131296818;
        play_view = 2131296819;
        play_youtube_arrow = 2131296820;
        play_youtube_icon = 2131296821;
        play_youtube_layout = 2131296822;
        player_banner_viewpager = 2131296823;
        player_card = 2131296824;
        playlist_play_pause = 2131296826;
        playlist_sort_btn = 2131296827;
        preview_first = 2131296829;
        preview_mock = 2131296830;
        preview_second = 2131296831;
        preview_third = 2131296832;
        progress = 2131296833;
        progress_anim = 2131296834;
        progress_bar = 2131296835;
        progress_bar_layout = 2131296836;
        progress_container = 2131296838;
        progress_layout = 2131296840;
        radiogroup_one = 2131296842;
        radiogroup_two = 2131296843;
        rb_large_center_hall = 2131296848;
        rb_large_room = 2131296849;
        rb_medium_center_hall = 2131296850;
        rb_medium_room = 2131296851;
        rb_shut_down = 2131296852;
        rb_small_room = 2131296853;
        recyclerView = 2131296855;
        recycler_view = 2131296856;
        refresh_layout = 2131296857;
        refresh_progress = 2131296858;
        reverbpreset_bar = 2131296859;
        sb_progress = 2131296869;
        sc_auto = 2131296870;
        sc_lockscreen = 2131296872;
        sc_wifi_dl_only = 2131296873;
        sc_wifi_play = 2131296874;
        search_back_img = 2131296888;
        search_clear_img = 2131296892;
        search_edit = 2131296895;
        search_edit_bg = 2131296896;
        search_from_youtube_layout = 2131296898;
        search_history_content = 2131296900;
        search_music_result_recycler = 2131296902;
        search_playlist_result_cover = 2131296904;
        search_playlist_result_item_content = 2131296905;
        search_playlist_result_item_favorite = 2131296906;
        search_playlist_result_item_title = 2131296907;
        search_recommend_icon = 2131296908;
        search_recommend_item_bg = 2131296909;
        search_recommend_item_txt = 2131296910;
        search_recommend_recycler = 2131296911;
        search_recommend_title = 2131296912;
        search_recommend_top_edit_bg = 2131296913;
        search_record_header_delete = 2131296914;
        search_record_item_close = 2131296915;
        search_record_item_txt = 2131296916;
        search_result_content = 2131296917;
        search_result_item_content = 2131296918;
        search_result_item_cover = 2131296919;
        search_result_item_favorite = 2131296920;
        search_result_item_like = 2131296921;
        search_result_item_more = 2131296922;
        search_result_item_play_count = 2131296923;
        search_result_item_play_count_img = 2131296924;
        search_result_item_title = 2131296925;
        search_top_bg = 2131296927;
        search_youtube_txt = 2131296929;
        seekBar1 = 2131296930;
        seekBar2 = 2131296931;
        seekBar3 = 2131296932;
        seekBar4 = 2131296933;
        seekBar5 = 2131296934;
        select_all = 2131296935;
        set_wallpaper = 2131296938;
        setting_background_play = 2131296939;
        setting_clear_cache = 2131296940;
        setting_language = 2131296942;
        setting_like_quality = 2131296943;
        setting_lockscreen = 2131296944;
        setting_play = 2131296945;
        setting_scan = 2131296946;
        setting_wifi_dl = 2131296947;
        setting_wifi_play = 2131296948;
        sidebar = 2131296963;
        sort_btn = 2131296972;
        splash_first_btn = 2131296975;
        splash_first_btn_wrapper = 2131296976;
        splash_first_content = 2131296977;
        splash_private_agree_txt = 2131296978;
        splash_private_txt = 2131296979;
        splash_private_welcome_txt = 2131296980;
        status_holder = 2131296991;
        stream_quality_header = 2131296992;
        stress_bar = 2131296993;
        stress_bar_layout = 2131296994;
        subs_recycler = 2131296999;
        subscription = 2131297000;
        tabLayout = 2131297005;
        tab_layout = 2131297007;
        tab_rb = 2131297008;
        target = 2131297017;
        task_pb = 2131297018;
        textView1 = 2131297024;
        textView2 = 2131297025;
        textView3 = 2131297026;
        textView4 = 2131297027;
        textView5 = 2131297028;
        textView6 = 2131297029;
        textView7 = 2131297030;
        text_content = 2131297032;
        theme_header = 2131297040;
        thumb = 2131297041;
        // title receives 2131297050. Reading it, like reading any field assigned in this block,
        // initializes ResourceIds first if that has not yet happened.
        title = 2131297050;
        title_content = 2131297055;
        title_layout = 2131297057;
        toolbar = 2131297060;
        toolbar_view = 2131297061;
        top_container = 2131297064;
        transparency = 2131297071;
        transparency_seekbar = 2131297072;
        turn_right = 2131297073;
        tv_app_name = 2131297077;
        tv_artist = 2131297078;
        tv_author = 2131297079;
        tv_cache = 2131297080;
        tv_cancel = 2131297081;
        tv_content = 2131297082;
        tv_count = 2131297083;
        tv_cover_title = 2131297084;
        tv_current_time = 2131297085;
        tv_des = 2131297086;
        tv_download_count = 2131297087;
        tv_duration = 2131297088;
        tv_empty = 2131297089;
        tv_empty_title = 2131297090;
        tv_file_size = 2131297092;
        tv_function_des = 2131297093;
        tv_like = 2131297094;
        tv_month = 2131297095;
        tv_name = 2131297096;
        tv_name_title = 2131297097;
        tv_ok = 2131297098;
        tv_one = 2131297099;
        tv_play = 2131297100;
        tv_playing = 2131297101;
        tv_playlist = 2131297102;
        tv_price = 2131297103;
        tv_progress = 2131297104;
        tv_progress_status = 2131297105;
        tv_scan_progress = 2131297107;
        tv_see_more = 2131297108;
        tv_sku_des = 2131297109;
        tv_sku_name = 2131297110;
        tv_status = 2131297111;
        tv_stream_quality = 2131297112;
        tv_subscription = 2131297113;
        tv_time = 2131297115;
        tv_timer = 2131297116;
        tv_title = 2131297117;
        tv_total_time = 2131297118;
        tv_two = 2131297119;
        unload_img = 2131297124;
        unload_layout = 2131297125;
        viewPager = 2131297129;
        view_line = 2131297130;
        view_pager = 2131297132;
        virtualiza_bar_layout = 2131297134;
        webView = 2131297137;
        youtube_import_close = 2131297150;
        youtube_import_layout = 2131297151;
        // This assignment ends the block. A new blank-final field declared above needs exactly one
        // matching line in this block. Reordering these lines changes only the order in which
        // values are stored during initialization, not the values themselves.
        youtube_import_txt = 2131297152;
    }
}
