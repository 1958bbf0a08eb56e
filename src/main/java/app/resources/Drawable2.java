/*
 * Holds a second flat table of named int constants, read by name in place of raw numbers, with no
 * methods and no state beyond the fields. Each field is a public static final int with a literal
 * initializer, so it is a compile-time constant, usable as a switch case label and copied into
 * reading classes when they compile. A changed value here reaches those classes only after they
 * are recompiled. Values rise strictly in alphabetical declaration order, from 0x7f080007 to
 * 0x7f0801ed, and all share the upper half 0x7f08.
 */
package app.resources;

/**
 * Final and all-static, so it is used only through its field names. Its values all lie between
 * 0x7f080000 and 0x7f08ffff. That range does not overlap Dimen's 0x7f070000 to 0x7f07ffff, so no
 * int appears in both tables.
 */
public final class Drawable2 {

	/**
	 * Lowest value here: 0x7f080007 works out to 2130706432 + 524288 + 7 = 2131230727. It is
	 * positive because the top byte 0x7f leaves the sign bit clear, and the same holds for every
	 * value in this class.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

	/**
	 * Each following constant up to abc_vector_test is one more than the previous one, so the low
	 * half runs from 0x07 through 0x5c with no gaps. A name inserted into this run needs the later
	 * values shifted to keep them unique and ordered.
	 */
	public static final int abc_action_bar_item_background_material = 0x7f080008;

	public static final int abc_btn_borderless_material = 0x7f080009;

	public static final int abc_btn_check_material = 0x7f08000a;

	public static final int abc_btn_check_material_anim = 0x7f08000b;

	/**
	 * Names that differ only in a numeric suffix, such as _000 and _015 here, sort by that suffix
	 * as text. Their values follow the same order: 0x7f08000c, then 0x7f08000d.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

	public static final int abc_btn_colored_material = 0x7f08000e;

	public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

	public static final int abc_btn_radio_material = 0x7f080010;

	public static final int abc_btn_radio_material_anim = 0x7f080011;

	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

	/**
	 * The same suffix rule applies to _00001 and _00012. Their zero-padded digits keep the text
	 * order and the numeric order the same, giving 0x7f080014 and 0x7f080015.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

	public static final int abc_cab_background_internal_bg = 0x7f080016;

	public static final int abc_cab_background_top_material = 0x7f080017;

	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

	public static final int abc_control_background_material = 0x7f080019;

	public static final int abc_dialog_material_background = 0x7f08001a;

	public static final int abc_edit_text_material = 0x7f08001b;

	public static final int abc_ic_ab_back_material = 0x7f08001c;

	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

	public static final int abc_ic_clear_material = 0x7f08001e;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

	public static final int abc_ic_go_search_api_material = 0x7f080020;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

	public static final int abc_ic_menu_overflow_material = 0x7f080023;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

	public static final int abc_ic_search_api_material = 0x7f080027;

	public static final int abc_ic_star_black_16dp = 0x7f080028;

	public static final int abc_ic_star_black_36dp = 0x7f080029;

	public static final int abc_ic_star_black_48dp = 0x7f08002a;

	public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

	public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

	public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

	public static final int abc_ic_voice_search_api_material = 0x7f08002e;

	public static final int abc_item_background_holo_dark = 0x7f08002f;

	public static final int abc_item_background_holo_light = 0x7f080030;

	public static final int abc_list_divider_material = 0x7f080031;

	public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

	public static final int abc_list_focused_holo = 0x7f080033;

	public static final int abc_list_longpressed_holo = 0x7f080034;

	public static final int abc_list_pressed_holo_dark = 0x7f080035;

	public static final int abc_list_pressed_holo_light = 0x7f080036;

	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

	public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

	public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

	public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

	public static final int abc_list_selector_holo_dark = 0x7f08003b;

	public static final int abc_list_selector_holo_light = 0x7f08003c;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

	public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

	public static final int abc_ratingbar_indicator_material = 0x7f08003f;

	public static final int abc_ratingbar_material = 0x7f080040;

	public static final int abc_ratingbar_small_material = 0x7f080041;

	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

	public static final int abc_seekbar_thumb_material = 0x7f080047;

	public static final int abc_seekbar_tick_mark_material = 0x7f080048;

	public static final int abc_seekbar_track_material = 0x7f080049;

	public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

	public static final int abc_spinner_textfield_background_material = 0x7f08004b;

	public static final int abc_switch_thumb_material = 0x7f08004c;

	public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

	public static final int abc_tab_indicator_material = 0x7f08004e;

	public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

	public static final int abc_text_cursor_material = 0x7f080050;

	public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

	public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

	public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

	public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

	public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

	public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

	public static final int abc_textfield_search_material = 0x7f08005b;

	/**
	 * Last of the first run, at 0x7f08005c. The next value is 0x7f080135, so no name in this class
	 * uses any of the 216 low-half values from 0x5d through 0x134.
	 */
	public static final int abc_vector_test = 0x7f08005c;

	/**
	 * Eight consecutive values, from 0x7f080135 to 0x7f08013c, cover the checkbox and radio names.
	 * Each plain state name sorts just before the _animation name that begins with it, so each
	 * gets the lower value of that pair.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7f080135;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080136;

	public static final int btn_checkbox_unchecked_mtrl = 0x7f080137;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080138;

	public static final int btn_radio_off_mtrl = 0x7f080139;

	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08013a;

	public static final int btn_radio_on_mtrl = 0x7f08013b;

	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08013c;

	/**
	 * Twelve consecutive values, from 0x7f0801d8 to 0x7f0801e3, follow a gap after 0x13c.
	 */
	public static final int notification_action_background = 0x7f0801d8;

	public static final int notification_bg = 0x7f0801d9;

	public static final int notification_bg_low = 0x7f0801da;

	public static final int notification_bg_low_normal = 0x7f0801db;

	public static final int notification_bg_low_pressed = 0x7f0801dc;

	public static final int notification_bg_normal = 0x7f0801dd;

	public static final int notification_bg_normal_pressed = 0x7f0801de;

	public static final int notification_icon_background = 0x7f0801df;

	public static final int notification_template_icon_bg = 0x7f0801e0;

	public static final int notification_template_icon_low_bg = 0x7f0801e1;

	public static final int notification_tile_bg = 0x7f0801e2;

	/**
	 * Sorts after every notification_ name because the two prefixes first differ at the sixth
	 * letter, where y follows i. That gives it the last value of the run, 0x7f0801e3.
	 */
	public static final int notify_panel_notification_icon_bg = 0x7f0801e3;

	/**
	 * A closing pair follows a gap covering 0x1e4 through 0x1eb. Dark sorts before light, so this
	 * name takes 0x7f0801ec.
	 */
	public static final int tooltip_frame_dark = 0x7f0801ec;

	/**
	 * Highest value in the class: 0x7f0801ed is 2131230720 + 493 = 2131231213. A constant appended
	 * after it must be larger to keep the ascending order.
	 */
	public static final int tooltip_frame_light = 0x7f0801ed;

}
