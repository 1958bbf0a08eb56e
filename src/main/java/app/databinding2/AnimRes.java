/*
 * Collects int constants that name animation resources, one per field, for code that hands an id
 * to the Android resource system rather than holding an animation itself. Most fields are literals
 * that rise by one in the alphabetical order of the names. Five fields instead copy the same-named
 * field of app.R.anim, so their values are set there and not in this class.
 */
package app.databinding2;

/**
 * Anim resource ids.
 */
public final class AnimRes {
  /**
   * Literals start at 0x7f010000 and rise by one per field in name order, so abc_tooltip_exit, the
   * twelfth field, holds 0x7f01000b.
   */
  public static final int abc_fade_in = 0x7f010000;
  public static final int abc_fade_out = 0x7f010001;
  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
  public static final int abc_popup_enter = 0x7f010003;
  public static final int abc_popup_exit = 0x7f010004;
  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
  public static final int abc_slide_in_bottom = 0x7f010006;
  public static final int abc_slide_in_top = 0x7f010007;
  public static final int abc_slide_out_bottom = 0x7f010008;
  public static final int abc_slide_out_top = 0x7f010009;
  public static final int abc_tooltip_enter = 0x7f01000a;
  public static final int abc_tooltip_exit = 0x7f01000b;
  /**
   * This value is copied from app.R.anim rather than written out. The literal sequence skips
   * 0x7f01000c and 0x7f01000d at this point, but nothing in this class ties these two fields to
   * those values. Such a field is a compile-time constant, usable as a switch case label, only if
   * the app.R.anim field it reads is one.
   */
  public static final int app_plus_anim_alpha_fast_in = app.R.anim.app_plus_anim_alpha_fast_in;
  public static final int app_plus_anim_alpha_fast_out = app.R.anim.app_plus_anim_alpha_fast_out;
  /**
   * The literal sequence resumes here, two past abc_tooltip_exit, so each literal still equals
   * 0x7f010000 plus its position in the list.
   */
  public static final int app_plus_anim_alpha_in = 0x7f01000e;
  public static final int app_plus_anim_alpha_out = 0x7f01000f;
  public static final int app_plus_anim_decelerate_interpolator = 0x7f010010;
  public static final int app_plus_anim_in_from_left = 0x7f010011;
  /**
   * These two fields also read app.R.anim, and the literals around them skip 0x7f010012 and
   * 0x7f010013.
   */
  public static final int app_plus_anim_in_from_right = app.R.anim.app_plus_anim_in_from_right;
  public static final int app_plus_anim_null_and_pending = app.R.anim.app_plus_anim_null_and_pending;
  public static final int app_plus_anim_out_to_fade = 0x7f010014;
  /**
   * This field also comes from app.R.anim. Its neighbours out_to_fade and out_to_right hold
   * 0x7f010014 and 0x7f010016, so the literal 0x7f010015 is skipped.
   */
  public static final int app_plus_anim_out_to_left= app.R.anim.app_plus_anim_out_to_left;
  public static final int app_plus_anim_out_to_right = 0x7f010016;
  public static final int app_plus_float_anim_bottom_in = 0x7f010017;
  public static final int app_plus_float_anim_bottom_out = 0x7f010018;
  public static final int app_plus_float_anim_top_in = 0x7f010019;
  public static final int app_plus_float_anim_top_out = 0x7f01001a;
  public static final int app_plus_float_window_anim_in = 0x7f01001b;
  public static final int app_plus_float_window_anim_out = 0x7f01001c;
  public static final int app_plus_recreate_pending_anim = 0x7f01001d;
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01001e;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01001f;
  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010020;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010021;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010022;
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010023;
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010024;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010025;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010026;
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010027;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010028;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010029;
  public static final int design_bottom_sheet_slide_in = 0x7f01002a;
  public static final int design_bottom_sheet_slide_out = 0x7f01002b;
  public static final int design_snackbar_in = 0x7f01002c;
  public static final int design_snackbar_out = 0x7f01002d;
  public static final int h_fragment_enter = 0x7f01002e;
  public static final int h_fragment_exit = 0x7f01002f;
  public static final int h_fragment_pop_enter = 0x7f010030;
  public static final int h_fragment_pop_exit = 0x7f010031;
  public static final int no_anim = 0x7f010032;
  public static final int pop_exit_no_anim = 0x7f010033;
  public static final int v_fragment_enter = 0x7f010034;
  public static final int v_fragment_exit = 0x7f010035;
  public static final int v_fragment_pop_enter = 0x7f010036;
  public static final int v_fragment_pop_exit = 0x7f010037;
}
