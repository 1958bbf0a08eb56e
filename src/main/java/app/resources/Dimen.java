/*
 * Holds a flat table of named int constants that other code reads by name instead of writing the
 * raw number. There are no methods and no state beyond the fields. Every field is a public static
 * final int with a literal initializer, so each is a compile-time constant: the compiler copies
 * its value into any class that reads it, and it can serve as a switch case label. Values rise
 * strictly in declaration order, which is also alphabetical, and all lie between 0x7f070006 and
 * 0x7f070123.
 */
package app.resources;

/**
 * Declared final and holding only static members, so callers use Dimen.name and never need an
 * instance. Every value here has upper sixteen bits 0x7f07, while every Drawable2 value has
 * 0x7f08, so no number in this class equals one in Drawable2. Because the values are inlined at
 * compile time, editing one here reaches already-compiled readers only after they are recompiled.
 */
public final class Dimen {

	/**
	 * Lowest value in the class. As a worked number, 0x7f070006 is 2130706432 + 458752 + 6 =
	 * 2131165190. The top byte 0x7f leaves the sign bit clear, so this and every other value here
	 * is positive as a signed int.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f070006;

	/**
	 * From here to abc_text_size_title_material_toolbar, each constant is exactly one more than
	 * the one before it. A name inserted inside this run therefore needs every later value shifted
	 * up to keep the values unique and strictly ascending.
	 */
	public static final int abc_action_bar_content_inset_with_nav = 0x7f070007;

	public static final int abc_action_bar_default_height_material = 0x7f070008;

	public static final int abc_action_bar_default_padding_end_material = 0x7f070009;

	public static final int abc_action_bar_default_padding_start_material = 0x7f07000a;

	public static final int abc_action_bar_elevation_material = 0x7f07000b;

	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000c;

	public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000d;

	public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000e;

	public static final int abc_action_bar_stacked_max_height = 0x7f07000f;

	public static final int abc_action_bar_stacked_tab_max_width = 0x7f070010;

	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070011;

	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070012;

	public static final int abc_action_button_min_height_material = 0x7f070013;

	public static final int abc_action_button_min_width_material = 0x7f070014;

	public static final int abc_action_button_min_width_overflow_material = 0x7f070015;

	public static final int abc_alert_dialog_button_bar_height = 0x7f070016;

	public static final int abc_alert_dialog_button_dimen = 0x7f070017;

	public static final int abc_button_inset_horizontal_material = 0x7f070018;

	public static final int abc_button_inset_vertical_material = 0x7f070019;

	public static final int abc_button_padding_horizontal_material = 0x7f07001a;

	public static final int abc_button_padding_vertical_material = 0x7f07001b;

	public static final int abc_cascading_menus_min_smallest_width = 0x7f07001c;

	public static final int abc_config_prefDialogWidth = 0x7f07001d;

	public static final int abc_control_corner_material = 0x7f07001e;

	public static final int abc_control_inset_material = 0x7f07001f;

	public static final int abc_control_padding_material = 0x7f070020;

	public static final int abc_dialog_corner_radius_material = 0x7f070021;

	public static final int abc_dialog_fixed_height_major = 0x7f070022;

	public static final int abc_dialog_fixed_height_minor = 0x7f070023;

	public static final int abc_dialog_fixed_width_major = 0x7f070024;

	public static final int abc_dialog_fixed_width_minor = 0x7f070025;

	public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070026;

	public static final int abc_dialog_list_padding_top_no_title = 0x7f070027;

	public static final int abc_dialog_min_width_major = 0x7f070028;

	public static final int abc_dialog_min_width_minor = 0x7f070029;

	public static final int abc_dialog_padding_material = 0x7f07002a;

	public static final int abc_dialog_padding_top_material = 0x7f07002b;

	public static final int abc_dialog_title_divider_material = 0x7f07002c;

	public static final int abc_disabled_alpha_material_dark = 0x7f07002d;

	public static final int abc_disabled_alpha_material_light = 0x7f07002e;

	public static final int abc_dropdownitem_icon_width = 0x7f07002f;

	public static final int abc_dropdownitem_text_padding_left = 0x7f070030;

	public static final int abc_dropdownitem_text_padding_right = 0x7f070031;

	public static final int abc_edit_text_inset_bottom_material = 0x7f070032;

	public static final int abc_edit_text_inset_horizontal_material = 0x7f070033;

	public static final int abc_edit_text_inset_top_material = 0x7f070034;

	public static final int abc_floating_window_z = 0x7f070035;

	public static final int abc_list_item_height_large_material = 0x7f070036;

	public static final int abc_list_item_height_material = 0x7f070037;

	public static final int abc_list_item_height_small_material = 0x7f070038;

	public static final int abc_list_item_padding_horizontal_material = 0x7f070039;

	public static final int abc_panel_menu_list_width = 0x7f07003a;

	public static final int abc_progress_bar_height_material = 0x7f07003b;

	public static final int abc_search_view_preferred_height = 0x7f07003c;

	public static final int abc_search_view_preferred_width = 0x7f07003d;

	public static final int abc_seekbar_track_background_height_material = 0x7f07003e;

	public static final int abc_seekbar_track_progress_height_material = 0x7f07003f;

	public static final int abc_select_dialog_padding_start_material = 0x7f070040;

	public static final int abc_switch_padding = 0x7f070041;

	/**
	 * The text-size names sort by their text, so body_1 and body_2 come before button, and
	 * display_1 through display_4 follow in numeric order. Their values rise by one each, from
	 * 0x7f070042 to 0x7f070049.
	 */
	public static final int abc_text_size_body_1_material = 0x7f070042;

	public static final int abc_text_size_body_2_material = 0x7f070043;

	public static final int abc_text_size_button_material = 0x7f070044;

	public static final int abc_text_size_caption_material = 0x7f070045;

	public static final int abc_text_size_display_1_material = 0x7f070046;

	public static final int abc_text_size_display_2_material = 0x7f070047;

	public static final int abc_text_size_display_3_material = 0x7f070048;

	public static final int abc_text_size_display_4_material = 0x7f070049;

	public static final int abc_text_size_headline_material = 0x7f07004a;

	public static final int abc_text_size_large_material = 0x7f07004b;

	public static final int abc_text_size_medium_material = 0x7f07004c;

	public static final int abc_text_size_menu_header_material = 0x7f07004d;

	public static final int abc_text_size_menu_material = 0x7f07004e;

	public static final int abc_text_size_small_material = 0x7f07004f;

	public static final int abc_text_size_subhead_material = 0x7f070050;

	public static final int abc_text_size_subtitle_material_toolbar = 0x7f070051;

	public static final int abc_text_size_title_material = 0x7f070052;

	/**
	 * Last of the first consecutive run, at 0x7f070053. The next constant jumps to 0x7f07006f, so
	 * no name in this class holds any of the 27 low-half values from 0x54 through 0x6e.
	 */
	public static final int abc_text_size_title_material_toolbar = 0x7f070053;

	/**
	 * Starts a second run of seven consecutive values, from 0x7f07006f to 0x7f070075, covering the
	 * compat names.
	 */
	public static final int compat_button_inset_horizontal_material = 0x7f07006f;

	public static final int compat_button_inset_vertical_material = 0x7f070070;

	public static final int compat_button_padding_horizontal_material = 0x7f070071;

	public static final int compat_button_padding_vertical_material = 0x7f070072;

	public static final int compat_control_corner_material = 0x7f070073;

	public static final int compat_notification_large_icon_max_height = 0x7f070074;

	public static final int compat_notification_large_icon_max_width = 0x7f070075;

	/**
	 * After a jump from 0x75 to 0xa4, these two names take adjacent values. The next name then
	 * jumps again, to 0xb2.
	 */
	public static final int disabled_alpha_material_dark = 0x7f0700a4;

	public static final int disabled_alpha_material_light = 0x7f0700a5;

	/**
	 * Seven consecutive values, from 0x7f0700b2 to 0x7f0700b8, cover the highlight and hint names.
	 * Within each dark/light pair the dark name sorts first and gets the lower value.
	 */
	public static final int highlight_alpha_material_colored = 0x7f0700b2;

	public static final int highlight_alpha_material_dark = 0x7f0700b3;

	public static final int highlight_alpha_material_light = 0x7f0700b4;

	public static final int hint_alpha_material_dark = 0x7f0700b5;

	public static final int hint_alpha_material_light = 0x7f0700b6;

	public static final int hint_pressed_alpha_material_dark = 0x7f0700b7;

	public static final int hint_pressed_alpha_material_light = 0x7f0700b8;

	/**
	 * The low half passes 0xff here: 0x7f0700fe and 0x7f0700ff are followed by 0x7f070100. So the
	 * run of fifteen notification values, from 0xfe to 0x10c, crosses a byte boundary without a
	 * gap.
	 */
	public static final int notification_action_icon_size = 0x7f0700fe;

	public static final int notification_action_text_size = 0x7f0700ff;

	public static final int notification_big_circle_margin = 0x7f070100;

	public static final int notification_content_margin_start = 0x7f070101;

	public static final int notification_large_icon_height = 0x7f070102;

	public static final int notification_large_icon_width = 0x7f070103;

	public static final int notification_main_column_padding_top = 0x7f070104;

	public static final int notification_media_narrow_margin = 0x7f070105;

	public static final int notification_right_icon_size = 0x7f070106;

	public static final int notification_right_side_padding_top = 0x7f070107;

	public static final int notification_small_icon_background_padding = 0x7f070108;

	public static final int notification_small_icon_size_as_large = 0x7f070109;

	public static final int notification_subtext_size = 0x7f07010a;

	public static final int notification_top_pad = 0x7f07010b;

	public static final int notification_top_pad_large_text = 0x7f07010c;

	/**
	 * Final run of eight values, from 0x7f07011c to 0x7f070123. It follows a gap covering 0x10d
	 * through 0x11b, which no name in this class uses.
	 */
	public static final int tooltip_corner_radius = 0x7f07011c;

	public static final int tooltip_horizontal_padding = 0x7f07011d;

	public static final int tooltip_margin = 0x7f07011e;

	public static final int tooltip_precise_anchor_extra_offset = 0x7f07011f;

	public static final int tooltip_precise_anchor_threshold = 0x7f070120;

	public static final int tooltip_vertical_padding = 0x7f070121;

	public static final int tooltip_y_offset_non_touch = 0x7f070122;
	/**
	 * Highest value in the class: 0x7f070123 is 2131165184 + 291 = 2131165475. A constant added
	 * after it keeps the ascending order only if its value is larger than this.
	 */
	public static final int tooltip_y_offset_touch = 0x7f070123;

}
